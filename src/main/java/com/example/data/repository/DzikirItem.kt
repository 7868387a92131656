package com.example.data.repository

import com.example.data.model.Supplication

/**
 * countNote is nullable text rather than a number, so it can be left out or hold a repetition phrase,
 * not only digits.
 */
data class DzikirItem(
    val title: String,
    val countNote: String?,
    val supplication: Supplication
)
