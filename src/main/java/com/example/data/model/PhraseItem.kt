/*
 * Immutable record of one phrase with its Arabic text, Latin text, meaning, categories and
 * dialogue; the three reply fields default to null, so a phrase may omit them.
 */
package com.example.data.model

data class PhraseItem(
    val id: String,
    val arabicText: String,
    val latinText: String,
    val meaning: String,
    val usageContext: String,
    val replyArabic: String? = null,
    val replyLatin: String? = null,
    val replyMeaning: String? = null,
    val categories: List<String>,
    val dialogue: String,
)
