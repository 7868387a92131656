package com.example.data.quran

/** Titik awal tiap juz. */
data class JuzStart(val juz: Int, val surah: Int, val ayah: Int)
