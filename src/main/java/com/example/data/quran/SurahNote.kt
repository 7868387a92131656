package com.example.data.quran

/** Catatan untuk satu surah: tema dan keutamaannya. */
data class SurahNote(
    val surah: Int,
    val background: String,
    val riwayat: List<Riwayat> = emptyList(),
)
