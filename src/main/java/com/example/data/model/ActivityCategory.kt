/*
 * Defines three activity categories, each pairing a display label with a badge color stored as a
 * Long.
 */
package com.example.data.model

enum class ActivityCategory(val label: String, val badgeColor: Long) {
    IBADAH("Ibadah", 0xFF1B4332),
    ADAB("Adab", 0xFF2D6A4F),
    DUNIA("Aktivitas Dunia", 0xFFB8860B)
}
