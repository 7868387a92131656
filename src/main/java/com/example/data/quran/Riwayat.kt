package com.example.data.quran

/** Riwayat ringkas dengan sumber agar bisa ditelusuri. */
data class Riwayat(
    val teks: String,
    val sumber: String,
    /** Riwayat yang diperdebatkan keabsahannya oleh ulama. */
    val isPossiblyWeak: Boolean = false,
)
