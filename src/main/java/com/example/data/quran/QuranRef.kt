package com.example.data.quran

/**
 * Referensi rentang ayat: label, ejaan Latin (opsional), dan sitasi QS
 * yang sudah dirumuskan.
 */
data class QuranRef(
    val surah: Int,
    val firstAyah: Int,      // ayat pertama yang ditampilkan (1 = mulai dari awal surah)
    val lastAyah: Int,       // ayat terakhir yang ditampilkan
    val label: String,       // label tampilan
    val citation: String,    // contoh: "QS. Al-Fatihah: 1-7"
    val latin: String? = null, // ejaan Latin (opsional)
)
