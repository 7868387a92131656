/*
 * Supplication text with its source; note defaults to null, needsVerification to false.
 */
package com.example.data.model

data class Supplication(
    val id: String,
    val arabic: String,
    val latin: String,
    val translation: String,
    val source: String,
    val note: String? = null,
    val needsVerification: Boolean = false
)
