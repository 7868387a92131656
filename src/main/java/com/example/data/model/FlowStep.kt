package com.example.data.model

/**
 * Langkah dalam Guided Flow.
 */
data class FlowStep(
    val title: String,
    val actionText: String,
    val arabicText: String? = null,
    val latinText: String? = null,
    val translationText: String? = null,
    val sourceText: String? = null,
    val insightText: String? = null
)
