/*
 * Summarizes the user's last-read ayah and up to five bookmarks into one sentence, dropping any
 * reference that is malformed or out of range; returns an empty string when nothing valid remains.
 */
package com.example.data.quran

/**
 * Builds a compact description of the user's reading context:
 * where they last read and which ayat they bookmarked.
 */
object QuranContext {
    private const val MAX_BOOKMARKS = 5

    fun describe(quran: QuranData, lastRead: AyahRef?, bookmarks: Set<String>): String {
        val parts = mutableListOf<String>()

        lastRead?.takeIf { it.isValidIn(quran) }?.let {
            parts += "terakhir dibaca QS. ${quran.surah(it.surah).latin} ayat ${it.ayah} (juz ${quran.juzOf(it.surah, it.ayah)})"
        }

        // Keys must look like "2:255"; anything with other than two parts, non-numeric parts, or
        // an ayah past the surah's count (e.g. "2:300") is dropped before sorting.
        val marked = bookmarks.mapNotNull { key ->
            val (s, a) = key.split(":").takeIf { it.size == 2 } ?: return@mapNotNull null
            val ref = AyahRef(s.toIntOrNull() ?: return@mapNotNull null, a.toIntOrNull() ?: return@mapNotNull null)
            ref.takeIf { it.isValidIn(quran) }
        }.sortedWith(compareBy({ it.surah }, { it.ayah })).take(MAX_BOOKMARKS)

        if (marked.isNotEmpty()) {
            parts += "ayat bertanda: " + marked.joinToString(", ") { "${quran.surah(it.surah).latin}:${it.ayah}" }
        }

        if (parts.isEmpty()) return ""
        return "Bacaan Al-Qur'an pengguna di aplikasi: ${parts.joinToString("; ")}."
    }

    /**
     * The surah range check runs first so quran.surah(surah) is never called with a number outside
     * 1..114.
     */
    private fun AyahRef.isValidIn(quran: QuranData): Boolean =
        surah in 1..114 && ayah in 1..quran.surah(surah).ayatCount
}
