package com.example.data.quran

/**
 * Catatan kontekstual untuk ayat-ayat tertentu. Memakai rentang ayat agar satu catatan
 * bisa menjelaskan satu kisah/kalimat yang dibaca di beberapa ayat.
 */
data class AyahNote(
    val surah: Int,
    val firstAyah: Int,
    val title: String,
    val body: String,
    val riwayat: List<Riwayat> = emptyList(),
    val lastAyah: Int = firstAyah
) {
    /**
     * Both ends are inclusive; by default lastAyah equals firstAyah, so the note covers a single
     * ayah.
     */
    fun covers(ayah: Int): Boolean = ayah in firstAyah..lastAyah
}
