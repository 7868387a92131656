package com.example.data.model

/**
 * Langkah dalam Guided Flow.
 */
data class FlowStep(
    val title: String,
    val spokenText: String,
    val supplicationArabic: String? = null,
    val supplicationLatin: String? = null,
    val supplicationTranslation: String? = null,
    val supplicationSource: String? = null,
    val whyItMatters: String? = null
)
