package com.example.data.ai

import com.example.data.model.HabitProfile

/** Hasil satu putaran: teks balasan + profil terbaru + apa saja yang berubah. */
internal data class AssistantReply(
    val text: String,
    val updatedProfile: HabitProfile? = null,
    val changes: List<String> = emptyList()
)
