package com.example.data.model

/**
 * correctIndex is a zero-based position in options, so it must stay below options.size.
 */
data class QuizQuestion(
    val id: String,
    val situation: String,
    val question: String,
    val options: List<String>,
    val correctIndex: Int,
    val explanation: String
)
