package com.example.data.model

/**
 * Only stepName, movementDescription, arabic, latin, translation, hikmah and source are required;
 * label, note, variants and wordByWord default to null or empty.
 */
data class PrayerStep(
    val stepName: String,
    val defaultLabel: String? = null,
    val defaultNote: String? = null,
    val variants: List<PrayerVariant> = emptyList(),
    val movementDescription: String,
    val arabic: String,
    val latin: String,
    val translation: String,
    val wordByWord: List<WordMeaning> = emptyList(),
    val hikmah: String,
    val source: String
)
