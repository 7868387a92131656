package com.example.data.recap

import com.example.data.quran.AyahProgress
import com.example.data.quran.AyahRef

/** Bahan mentah satu rekap; [RecapSnapshot] yang menyaring dan membatasi nilainya. */
data class RecapInputs(
    val day: String,
    val appVersion: String,
    val locale: String?,
    val city: String?,
    val plannedActivityIds: Set<String>,
    val completedActivityIds: Set<String>,
    val activeDaysLast7: Int,
    val lastRead: AyahRef?,
    val bookmarkCount: Int,
    val memo: Map<String, AyahProgress>,
    val habitCompletenessPct: Int,
    val aiRequestsToday: Int,
    /** Jumlah ayat per surah, untuk memeriksa posisi baca terakhir. */
    val ayatCountOf: (Int) -> Int,
)
