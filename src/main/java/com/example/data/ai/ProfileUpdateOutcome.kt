package com.example.data.ai

import com.example.data.model.HabitProfile

/** Hasil pembaruan profil oleh AI. */
data class ProfileUpdateOutcome(
    val profile: HabitProfile,
    val changes: List<String>,        // perubahan yang diterapkan
    val rejected: List<String>        // perubahan yang ditolak
)
