package com.example.data.model

/**
 * Only title, gestureInstruction, arabic, transliteration, translation, significance and reference
 * are required; primaryVariantName, description, variants and wordByWord default to null or empty.
 */
data class PrayerStep(
    val title: String,
    val primaryVariantName: String? = null,
    val description: String? = null,
    val variants: List<PrayerVariant> = emptyList(),
    val gestureInstruction: String,
    val arabic: String,
    val transliteration: String,
    val translation: String,
    val wordByWord: List<WordMeaning> = emptyList(),
    val significance: String,
    val reference: String
)
