/*
 * Groups an ordered list of dzikir items under an id, a label, a summary and an optional note.
 */
package com.example.data.repository

data class DzikirPackage(
    val id: String,
    val label: String,
    val summary: String,
    val items: List<DzikirItem>,
    val note: String? = null
)
