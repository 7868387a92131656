package com.example.data.model

/**
 * correctAnswerIndex is a zero-based position in options, so it must stay below options.size.
 */
data class QuizQuestion(
    val id: String,
    val scenario: String,
    val prompt: String,
    val options: List<String>,
    val correctAnswerIndex: Int,
    val explanation: String
)
