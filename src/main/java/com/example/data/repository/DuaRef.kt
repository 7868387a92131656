/*
 * Holds one supplication's title, Arabic, Latin and translated text, plus optional source and
 * note.
 */
package com.example.data.repository

data class DuaRef(
    val id: String,
    val title: String,
    val arabic: String,
    val latin: String,
    val translation: String,
    val source: String? = null,
    val note: String? = null
)
