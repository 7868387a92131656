/*
 * Tests the Quran data layer in four areas. It checks TajweedDetector's rule choice on short
 * Arabic snippets, and Memorization's grading, session planning, hints, progress codec and
 * epoch-day arithmetic. It loads the bundled assets through QuranRepository and parses small
 * inline sources with QuranData.fromSources. Most tajweed assertions look only at the first
 * detected rule, so each one concerns the earliest match in its snippet.
 */
package com.example.quran

import androidx.test.core.app.ApplicationProvider
import com.example.data.quran.AyahProgress
import com.example.data.quran.AyahRef
import com.example.data.quran.Memorization
import com.example.data.quran.QuranContext
import com.example.data.quran.QuranData
import com.example.data.quran.QuranRepository
import com.example.data.quran.TajweedDetector
import com.example.data.quran.TajweedType.GHUNNAH_MUSYADDADAH
import com.example.data.quran.TajweedType.IDGHAM_BILAGHUNNAH
import com.example.data.quran.TajweedType.IDGHAM_MIMI
import com.example.data.quran.TajweedType.IDZHAR_HALQI
import com.example.data.quran.TajweedType.IKHFA_HAQIQI
import com.example.data.quran.TajweedType.IKHFA_SYAFAWI
import com.example.data.quran.TajweedType.IQLAB
import com.example.data.quran.TajweedType.MAD_JAIZ_MUNFASHIL
import com.example.data.quran.TajweedType.MAD_LAZIM
import com.example.data.quran.TajweedType.MAD_WAJIB_MUTTASHIL
import com.example.data.quran.TajweedType.QALQALAH_KUBRA
import com.example.data.quran.TajweedType.QALQALAH_SUGHRA
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuranRulesTest {
    /**
     * first() throws NoSuchElementException when nothing is detected. That is why the no-match
     * cases call detect(...).isEmpty() instead.
     */
    private fun first(text: String) = TajweedDetector.detect(text).first().rule

    @Test
    fun tajweedRulesFollowTheLetterAfterNunMimAndMadd() {
        assertEquals(GHUNNAH_MUSYADDADAH, first("\u0625\u0650\u0646\u0651\u064E").type)
        val ikhfa = first("\u0645\u0650\u0646\u0652 \u062A\u064E\u062D\u0652\u062A\u0650\u0647\u064E\u0627")
        assertEquals(IKHFA_HAQIQI, ikhfa.type)
        // The cause text must include the letter that is the argument of contains.
        assertTrue(ikhfa.cause.contains("\u062A"))
        assertEquals(IQLAB, first("\u0645\u0650\u0646\u0652 \u0628\u064E\u0639\u0652\u062F\u0650").type)
        assertEquals(IDZHAR_HALQI, first("\u0645\u064E\u0646\u0652 \u0623\u064E\u0639\u0652\u0637\u064E\u0649").type)
        assertEquals(IDGHAM_BILAGHUNNAH, first("\u0645\u0650\u0646\u0652 \u0631\u0651\u064E\u0628\u0651\u0650\u0647\u0650\u0645\u0652").type)
        assertEquals(IKHFA_SYAFAWI, first("\u0647\u064F\u0645\u0652 \u0628\u0650\u0647\u0650").type)
        assertEquals(IDGHAM_MIMI, first("\u0644\u064E\u0647\u064F\u0645\u0652 \u0645\u064E\u0627").type)
        // Qalqalah: kubra at the end of the ayah (before tanwin), sughra on a sukun inside a word.
        assertEquals(QALQALAH_KUBRA, first("\u0623\u064E\u062D\u064E\u062F\u064C").type)
        assertEquals(QALQALAH_SUGHRA, first("\u064A\u064E\u0642\u0652\u062A\u064F\u0644\u064F\u0648\u0646\u064E \u0641\u0650\u064A").type)
        // Madd: hamzah after the maddah sign is muttashil, a shaddah after it is lazim.
        assertEquals(MAD_WAJIB_MUTTASHIL, first("\u062C\u064E\u0627\u0653\u0621\u064E").type)
        assertEquals(MAD_LAZIM, first("\u0627\u0644\u0636\u0651\u064E\u0627\u0653\u0644\u0651\u0650\u064A\u0646\u064E").type)
        // No hamzah or shaddah after it in the word: a disjoined letter is lazim, a maddah at the word's
        // end (its hamzah past the stop mark) munfashil; a hamzah above its seat is still muttashil.
        assertEquals(MAD_LAZIM, first("\u0627\u0644\u0653\u0645\u0653").type)
        assertEquals(MAD_JAIZ_MUNFASHIL, first("\u0639\u064E\u0644\u0651\u064E\u0645\u0652\u062A\u064E\u0646\u064E\u0627\u0653 \u06D6").type)
        assertEquals(MAD_WAJIB_MUTTASHIL, first("\u062E\u064E\u0637\u0650\u064A\u0653\u0640\u064E\u0654\u062A\u064F\u0647\u064F\u06E5").type)
        // Inside one word nun sukun before ya is no idgham; a tanwin on such a word still meets the next.
        assertTrue(TajweedDetector.detect("\u0671\u0644\u062F\u0651\u064F\u0646\u0652\u064A\u064E\u0627").isEmpty())
        assertEquals(IKHFA_HAQIQI, first("\u0642\u0650\u0646\u0652\u0648\u064E\u0627\u0646\u064C \u062F\u064E\u0627\u0646\u0650\u064A\u064E\u0629\u064C").type)
        // The small high sukun (U+06E1) is not read as sukun, which is why the asset keeps U+0652.
        assertTrue(TajweedDetector.detect("\u0645\u0650\u0646\u06E1 \u062A\u064E\u062D\u06E1\u062A\u0650\u0647\u064E\u0627").isEmpty())
    }

    @Test
    fun memorizationGradesPlansHintsAndStoresProgress() {
        // A non-fluent recall resets the level to 0 and makes the ayah due on today, 100, whatever
        // its level was.
        assertEquals(AyahProgress(0, 100), Memorization.grade(AyahProgress(4, 90), fluent = false, today = 100))
        // With no earlier progress, a fluent recall gives level 1, due the next day (101).
        assertEquals(AyahProgress(1, 101), Memorization.grade(null, fluent = true, today = 100))
        // A fluent recall at level 2 rises to level 3 with a 7-day gap. At level 5 it stays at 5
        // and the gap is 30 days.
        assertEquals(AyahProgress(3, 107), Memorization.grade(AyahProgress(2, 90), fluent = true, today = 100))
        assertEquals(AyahProgress(5, 130), Memorization.grade(AyahProgress(5, 90), fluent = true, today = 100))

        // Due reviews first (oldest due first), then new ayat in reading order; not-yet-due ones wait.
        val progress = mapOf(1 to AyahProgress(1, 99), 2 to AyahProgress(2, 95), 3 to AyahProgress(3, 200))
        // Ayah 2 (due 95) and ayah 1 (due 99) are both due by day 100, so they come first, oldest
        // due first. Ayah 3 (due 200) is left out. Ayat 4 and 5 have no progress and follow in
        // reading order.
        assertEquals(listOf(2, 1, 4, 5), Memorization.plan(5, progress, today = 100))
        // A long surah with no progress is cut to SESSION_SIZE ayat.
        assertEquals(Memorization.SESSION_SIZE, Memorization.plan(286, emptyMap(), 100).size)
        // A startAyah past the surah's 7 ayat leaves only ayah 7 in the plan.
        assertEquals(listOf(7), Memorization.plan(7, emptyMap(), 100, startAyah = 9))
        // A surah count of 0 gives an empty plan, not an error.
        assertEquals(emptyList<Int>(), Memorization.plan(0, emptyMap(), 100))

        // Stop signs are not words but stay in the hint.
        val ayah = "\u0642\u064F\u0644\u0652 \u0647\u064F\u0648\u064E \u06DA \u0671\u0644\u0644\u0651\u064E\u0647\u064F \u0623\u064E\u062D\u064E\u062F\u064C"
        // The string has five space-separated tokens. The stop sign is not counted as a word, so
        // the count is 4.
        assertEquals(4, Memorization.wordCount(ayah))
        // hint(ayah, 2) returns the first two words plus the stop sign that follows them. A count
        // of 0 gives the empty string.
        assertEquals("\u0642\u064F\u0644\u0652 \u0647\u064F\u0648\u064E \u06DA", Memorization.hint(ayah, 2))
        assertEquals("", Memorization.hint(ayah, 0))

        // Entries are separated by ';' and read as surah:ayah:level:due. Only 2:255 is kept. 'bad'
        // has too few fields and 2:2:x has a non-numeric level, while 115:1 and the level of 9 are
        // also rejected. Bad entries are skipped without failing the whole string.
        val decoded = Memorization.decode("2:255:3:100;bad;115:1:1:5;2:1:9:1;2:2:x:1")
        assertEquals(mapOf("2:255" to AyahProgress(3, 100)), decoded)
        // Encoding and then decoding returns the same map.
        assertEquals(decoded, Memorization.decode(Memorization.encode(decoded)))
        // 86_399_999 ms is the last millisecond of epoch day 0 at a zero offset.
        assertEquals(0L, Memorization.epochDay(86_399_999L, 0))
        // 86_399_999 − 3_600_000 + 25_200_000 = 107_999_999 ms, which is past 86_400_000, so a +7
        // h offset moves this instant into day 1.
        assertEquals(1L, Memorization.epochDay(86_399_999L - 3_600_000L, 7 * 3_600_000L))
        // −1 ms gives day −1, not 0, so the division floors toward negative infinity.
        assertEquals(-1L, Memorization.epochDay(-1L, 0))
    }

    @Test
    fun realAssetsLoadWithMetaTextsSearchAndContext() {
        // load is called inside runBlocking because it suspends while reading the bundled assets.
        val q = runBlocking { QuranRepository.load(ApplicationProvider.getApplicationContext()) }
        assertEquals(114, q.surahs.size)
        assertEquals(6236, q.surahs.sumOf { it.ayatCount })
        assertEquals(556, q.surahs.sumOf { it.ruku })
        // Every ayah of every surah needs both non-blank Arabic text and a non-blank translation.
        assertTrue(q.surahs.all { s -> q.ayat(s.number).all { it.arabic.isNotBlank() && it.translation.isNotBlank() } })
        // 2:141 is still in juz 1, 2:142 starts juz 2, and the last surah falls in juz 30.
        assertEquals(listOf(1, 2, 30), listOf(q.juzOf(2, 141), q.juzOf(2, 142), q.juzOf(114, 6)))
        assertTrue(q.isSajdah(96, 19))
        assertFalse(q.isSajdah(96, 18))
        // search matches a latin name written without punctuation, an English meaning, and a plain
        // surah number.
        assertEquals(listOf(3), q.search("ali imran").map { it.number })
        assertEquals(listOf(2), q.search("the cow").map { it.number })
        assertEquals(listOf(114), q.search("114").map { it.number })
        assertEquals(
            "Bacaan Al-Qur'an pengguna di aplikasi: terakhir dibaca QS. Al-Baqarah ayat 255 (juz 3); ayat bertanda: Al-Fatihah:1.",
            QuranContext.describe(q, AyahRef(2, 255), setOf("1:1", "x"))
        )
        // More than 50 ikhfa haqiqi matches in surah 2 show that the detector works on the
        // characters the asset actually uses.
        assertTrue(q.ayat(2).sumOf { a -> TajweedDetector.detect(a.arabic).count { it.rule.type == IKHFA_HAQIQI } } > 50)
    }

    @Test
    fun fromSourcesSkipsNonAyahLinesAndStripsALeadingBismillah() {
        val meta = """{"surahs":[{"number":1,"arabic":"a","latin":"Al-Fatihah","meaning":"m","ayat":1,"makkiyah":true,"ruku":1},
            {"number":2,"arabic":"b","latin":"Al-Baqarah","meaning":"m","ayat":2,"makkiyah":false,"ruku":40}],
            "juz":[{"juz":1,"surah":1,"ayah":1}],"sajdah":[]}"""
        val b = QuranData.BISMILLAH_FALLBACK
        // The Arabic source has a '#' header line and a blank line, and neither becomes an ayah.
        // The bismillah is kept when it is all of 1:1, but it is stripped from the start of 2:1.
        // Ayah 2:2 has no translation line, so its translation is empty.
        val q = QuranData.fromSources(meta, "# header\n1|1|$b\n2|1|$b \u0627\u0644\u0645\n\n2|2|x", "1|1|a\n2|1|b")
        assertEquals(b, q.ayah(1, 1).arabic)
        assertEquals("\u0627\u0644\u0645", q.ayah(2, 1).arabic)
        assertEquals("", q.ayah(2, 2).translation)
    }
}
