package com.example

/** Where the Quran reader is open: a surah and a position in it (0 = the start of the surah). */
data class QuranTarget(val surah: Int, val position: Int)
