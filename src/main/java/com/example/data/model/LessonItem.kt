/*
 * Immutable record of one lesson: its category, duration in minutes, ordered content paragraphs,
 * daily mission, reflection prompt and sources.
 */
package com.example.data.model

data class LessonItem(
    val id: String,
    val category: String,
    val title: String,
    val durationMinutes: Int,
    val summary: String,
    val content: List<String>,
    val dailyMission: String,
    val reflectionPrompt: String,
    val sources: List<String>,
)
