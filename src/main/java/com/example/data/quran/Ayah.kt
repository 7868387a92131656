package com.example.data.quran

/** Satu ayat Al-Qur'an beserta terjemahannya. */
data class Ayah(val surah: Int, val number: Int, val arabic: String, val translation: String)
