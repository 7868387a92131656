/*
 * Holds one numbered insight level with its texts and daily action.
 */
package com.example.data.model

data class InsightLevel(
    val levelNumber: Int,
    val levelName: String,
    val title: String,
    val description: String,
    val dailyAction: String
)
