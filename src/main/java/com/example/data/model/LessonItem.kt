package com.example.data.model

/**
 * Every field is required, so each lesson must carry its summary, body paragraphs, daily action,
 * reflection prompt and sources.
 */
data class LessonItem(
    val id: String,
    val track: String,
    val title: String,
    val readMinutes: Int,
    val summary: String,
    val bodyParagraphs: List<String>,
    val actionToday: String,
    val reflectionPrompt: String,
    val sources: List<String>,
)
