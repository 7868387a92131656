package com.example.data.quran

/** Riwayat ringkas dengan sumber agar bisa ditelusuri. */
data class Riwayat(
    val text: String,
    val source: String,
    /** Riwayat yang diperdebatkan keabsahannya oleh ulama. */
    val disputed: Boolean = false,
)
