package com.example.data.model

/**
 * niatFatihahNote defaults to null and commonMistakes to an empty list, so guides may omit both.
 */
data class PrayerGuide(
    val id: String,
    val title: String,
    val rakaatCount: String,
    val type: String,
    val description: String,
    val steps: List<PrayerStep>,
    val niatFatihahNote: String? = null,
    val commonMistakes: List<String> = emptyList()
)
