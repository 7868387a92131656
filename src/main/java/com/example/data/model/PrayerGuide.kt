package com.example.data.model

/**
 * khilafiyah defaults to null and commonMistakes to an empty list, so guides may omit both.
 */
data class PrayerGuide(
    val id: String,
    val title: String,
    val rakaatInfo: String,
    val category: String,
    val description: String,
    val steps: List<PrayerStep>,
    val khilafiyah: String? = null,
    val commonMistakes: List<String> = emptyList()
)
