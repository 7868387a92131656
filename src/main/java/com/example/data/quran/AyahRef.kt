package com.example.data.quran

/** Alamat satu ayat (nomor surah dan ayat). */
data class AyahRef(val surah: Int, val ayah: Int)
