package com.example.data.quran

/**
 * Catatan kontekstual untuk ayat-ayat tertentu. Memakai rentang ayat agar satu catatan
 * bisa menjelaskan satu kisah/kalimat yang dibaca di beberapa ayat.
 */
data class AyahNote(
    val surah: Int,
    val ayah: Int,
    val label: String,
    val tafsirSingkat: String,
    val riwayat: List<Riwayat> = emptyList(),
    val ayahTo: Int = ayah
) {
    /**
     * Both ends are inclusive; by default ayahTo equals ayah, so the note covers a single
     * ayah.
     */
    fun covers(ayah: Int): Boolean = ayah in this.ayah..ayahTo
}
