package com.example.data.ai

/**
 * Persona asisten AI dengan peran, gaya, dan batas masing-masing.
 *
 * Setiap persona membawa:
 *  - [description]   ringkasan peran & kapan dipakai.
 *  - [greeting]      pembuka ramah dari persona.
 *  - [starters]      contoh pertanyaan siap pakai.
 *  - [inputHint]     placeholder kotak pesan menyesuaikan peran.
 *  - [promptBlock]   instruksi sistem persona, berisi gaya bahasa, batas,
 *                    dan format jawaban.
 */
data class AssistantPersona(
    val id: String,
    val name: String,
    val tagline: String,
    val description: String,
    val iconKey: String,
    val greeting: String,
    val starters: List<String>,
    val inputHint: String,
    val promptBlock: String,
    /** Izinkan persona memperbarui profil pengguna. */
    val canUpdateProfile: Boolean,
    /** Locale untuk pengenal suara. Default id-ID. */
    val voiceLocale: String = "id-ID",
)
