package com.example.data.model

/**
 * The three reply fields default to null together, letting phrases without a reply omit them.
 */
data class PhraseItem(
    val id: String,
    val arabic: String,
    val latin: String,
    val meaning: String,
    val whenToUse: String,
    val replyArabic: String? = null,
    val replyLatin: String? = null,
    val replyMeaning: String? = null,
    val environments: List<String>,
    val exampleDialog: String,
)
