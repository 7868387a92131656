package com.example.data.quran

import com.example.core.i18n.AppLanguage
import com.example.core.i18n.ContentTranslator
import org.json.JSONObject

/**
 * The whole Qur'an, parsed from surah metadata JSON plus the Arabic text and
 * the translation text.
 */
class QuranData private constructor(
    val surahs: List<Surah>,
    val juzStarts: List<JuzStart>,
    private val sajdah: Set<AyahRef>,
    private val arabic: List<List<String>>,
    private val translation: List<List<String>>
) {
    fun surah(number: Int): Surah = surahs[number - 1]

    fun ayah(surah: Int, ayah: Int): Ayah =
        Ayah(surah, ayah, arabic[surah - 1][ayah - 1], translation[surah - 1][ayah - 1])

    fun ayat(surah: Int): List<Ayah> =
        (1..surahs[surah - 1].ayatCount).map { ayah(surah, it) }

    fun isSajdah(surah: Int, ayah: Int): Boolean = AyahRef(surah, ayah) in sajdah

    /** Juz containing [surah]:[ayah]. */
    fun juzOf(surah: Int, ayah: Int): Int {
        return juzStarts.last { it.surah < surah || (it.surah == surah && it.ayah <= ayah) }.juz
    }

    /** Search surah name (Latin/Arabic/meaning) or bare number. Empty query → all. */
    fun search(query: String): List<Surah> {
        val q = query.trim().lowercase()
        if (q.isEmpty()) return surahs
        val normalized = normalizeName(q)
        return surahs.filter {
            it.number.toString() == q ||
                normalizeName(it.latin).contains(normalized) ||
                it.meaning.lowercase().contains(q) ||
                // Translated meaning is matched as well.
                ContentTranslator.translateSurahMeaning(it.number, it.meaning, AppLanguage.EN).lowercase().contains(q) ||
                it.arabic.contains(q)
        }
    }

    companion object {
        // Used when the parsed first ayah of surah 1 is blank.
        const val BISMILLAH_FALLBACK = "\u0628\u0650\u0633\u0652\u0645\u0650 \u0671\u0644\u0644\u064e\u0651\u0647\u0650 \u0671\u0644\u0631\u064e\u0651\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0671\u0644\u0631\u064e\u0651\u062d\u0650\u064a\u0645\u0650"

        private val line = Regex("""(\d+)\|(\d+)\|(.*)""")

        /** Drops harakat and small Qur'anic marks, leaving the letters for matching. */
        internal fun letters(word: String): String = buildString {
            for (c in word) if (c !in '\u064B'..'\u065F' && c != '\u0670' && c !in '\u06D6'..'\u06ED') append(c)
        }

        /**
         * Drops a leading bismillah from [text] ANCHORED BY ITS LETTERS: the first
         * words are removed only if they spell out exactly [skeleton]. A
         * non-bismillah opener won't match, and a bismillah followed by nothing
         * is left intact.
         */
        internal fun stripBismillah(text: String, skeleton: List<String>): String {
            val words = text.split(' ')
            if (words.size <= skeleton.size) return text
            for (i in skeleton.indices) {
                if (letters(words[i]) != skeleton[i]) return text
            }
            return words.drop(skeleton.size).joinToString(" ").trim()
        }

        internal fun normalizeName(s: String): String =
            s.lowercase().replace(Regex("[^a-z0-9]"), "")

        private fun parse(text: String, surahCount: Int, ayatCounts: List<Int>): List<List<String>> {
            val out = MutableList(surahCount) { s -> MutableList(ayatCounts[s]) { "" } }
            text.lineSequence().forEach { raw ->
                val m = line.matchEntire(raw) ?: return@forEach
                val s = m.groupValues[1].toInt()
                val a = m.groupValues[2].toInt()
                out[s - 1][a - 1] = m.groupValues[3].trim()
            }
            return out
        }

        fun fromSources(metaJson: String, arabicText: String, translationText: String): QuranData {
            val meta = JSONObject(metaJson)

            val ms = meta.getJSONArray("surahs")
            val surahs = (0 until ms.length()).map { i ->
                val o = ms.getJSONObject(i)
                Surah(
                    number = o.getInt("number"),
                    arabic = o.getString("arabic"),
                    latin = o.getString("latin"),
                    meaning = o.getString("meaning"),
                    ayatCount = o.getInt("ayat"),
                    makkiyah = o.getBoolean("makkiyah"),
                    ruku = o.getInt("ruku"),
                )
            }

            val mj = meta.getJSONArray("juz")
            val juzStarts = (0 until mj.length()).map { i ->
                val o = mj.getJSONObject(i)
                JuzStart(o.getInt("juz"), o.getInt("surah"), o.getInt("ayah"))
            }

            val sj = meta.getJSONArray("sajdah")
            val sajdah = (0 until sj.length()).map { i ->
                val o = sj.getJSONObject(i)
                AyahRef(o.getInt("surah"), o.getInt("ayah"))
            }.toSet()

            val counts = surahs.map { it.ayatCount }
            val arabicParsed = parse(arabicText, surahs.size, counts)
            val translation = parse(translationText, surahs.size, counts)

            // Strip the leading bismillah from the first ayah of every surah except
            // surah 1 (where it is the first ayah) and surah 9 (which has none).
            // The letter skeleton comes from surah 1's first ayah, or from
            // BISMILLAH_FALLBACK when that is blank.
            val bismillah = arabicParsed[0][0].ifBlank { BISMILLAH_FALLBACK }
            val skeleton = bismillah.split(' ').map { letters(it) }
            val arabic = arabicParsed.mapIndexed { i, list ->
                if (i + 1 == 1 || i + 1 == 9) list
                else list.mapIndexed { idx, a -> if (idx == 0) stripBismillah(a, skeleton) else a }
            }

            return QuranData(surahs, juzStarts, sajdah, arabic, translation)
        }
    }
}
