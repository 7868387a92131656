package com.example.data.quran

/**
 * number is 1-based, since hasBismillahHeader treats Al-Fatihah as 1.
 */
data class Surah(
    val number: Int,
    val arabic: String,
    val latin: String,
    val meaning: String,
    val ayatCount: Int,
    val makkiyah: Boolean,
    /** Jumlah ruku'. */
    val ruku: Int,
) {
    val placeLabel get() = if (makkiyah) "Makkiyah" else "Madaniyah"

    /** Semua surah kecuali Al-Fatihah (1) dan At-Taubah (9) diberi header Bismillah. */
    val hasBismillahHeader get() = number != 1 && number != 9
}
