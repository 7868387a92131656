package com.example.data.model

/**
 * One alternative reading of a step, with its own label and source; note defaults to null.
 */
data class PrayerVariant(
    val label: String,
    val arabic: String,
    val latin: String,
    val translation: String,
    val source: String,
    val note: String? = null
)
