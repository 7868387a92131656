package com.example.data.quran

/** Catatan untuk satu surah: tema dan keutamaannya. */
data class SurahNote(
    val surah: Int,
    val theme: String,
    val virtues: List<Riwayat> = emptyList(),
)
