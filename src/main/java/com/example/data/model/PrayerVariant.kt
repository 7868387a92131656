package com.example.data.model

/**
 * One alternative reading of a step, with its own name and reference; description defaults to null.
 */
data class PrayerVariant(
    val name: String,
    val arabic: String,
    val transliteration: String,
    val translation: String,
    val reference: String,
    val description: String? = null
)
