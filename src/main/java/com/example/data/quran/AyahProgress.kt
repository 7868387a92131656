package com.example.data.quran

/** Progres hafalan per ayat: kotak [box] dan hari jatuh tempo [dueDay]. */
data class AyahProgress(val box: Int, val dueDay: Long)
