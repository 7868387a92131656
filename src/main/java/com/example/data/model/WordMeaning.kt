/*
 * One entry of a PrayerStep's wordByWord list; all three fields are required.
 */
package com.example.data.model

data class WordMeaning(
    val arabicWord: String,
    val latinWord: String,
    val meaningIndo: String
)
