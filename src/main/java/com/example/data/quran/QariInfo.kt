package com.example.data.quran

/**
 * One selectable recitation. Plain data for the Qari picker.
 * [folder] is the recitation's directory key and [id] its identifier;
 * [description] is the line shown under the name.
 */
data class QariInfo(
    val id: String,
    val name: String,
    val folder: String,
    val description: String,
)
