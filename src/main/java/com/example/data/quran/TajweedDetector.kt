package com.example.data.quran

/**
 * TajweedDetector: lightweight pattern-based detector for common Tajwid rules
 * based on diacritics and structural Quranic patterns.
 *
 * Detects:
 *   - Ghunnah (غنة): nun/mim bertasydid (نّ / مّ)
 *   - Mad Wajib Muttashil (مد واجب متصل): mad followed by hamzah in same word
 *   - Mad Jaiz Munfashil (مد جائز منفصل): mad + hamzah/halqi at next word start, or at word end
 *   - Mad Lazim (مد لازم): mad followed by shaddah in same word, or a disjoined letter
 *   - Qalqalah (قلقلة): ق ط ب ج د with sukun or at word-final
 *   - Ikhfa Haqiqi (إخفاء حقيقي): nun sukun/tanwin + 15 ikhfa letters
 *   - Idgham Bighunnah (إدغام بغنة): nun sukun/tanwin + ي ن م و
 *   - Idgham Bilaghunnah (إدغام بلا غنة): nun sukun/tanwin + ل ر
 *   - Idhar Halqi (إظهار حلقي): nun sukun/tanwin + halqi letters ء ه ع غ ح خ
 *   - Iqlab (إقلاب): nun sukun/tanwin + ب
 *   - Ikhfa Syafawi (إخفاء شفوي): mim sukun + ب
 *   - Idgham Mimi (إدغام ميمي): mim sukun + م
 *   - Idzhar Syafawi (إظهار شفوي): mim sukun + other letters
 */
object TajweedDetector {

    // Tashkeel code points
    private const val MADDAH = '\u0653'
    private const val SHADDAH = '\u0651'
    private const val SUKUN = '\u0652'
    private const val FATHATAN = '\u064B'
    private const val DAMMATAN = '\u064C'
    private const val KASRATAN = '\u064D'
    private const val SMALL_MEEM_ISOLATED = '\u06E2'
    private const val SMALL_MEEM_LOW = '\u06ED'

    // Tanwin forms (fathatan, dammatan, kasratan, and variants with shadda)
    private val TANWIN_SET = setOf(FATHATAN, DAMMATAN, KASRATAN, '\u08F0', '\u08F1', '\u08F2')

    // Qalqalah letters in Arabic: ق=qaf, ط=tha, ب=ba, ج=jim, د=dal
    private val QALQALAH_LETTERS = setOf('\u0642', '\u0637', '\u0628', '\u062C', '\u062F')

    // Halq (throat) letters for Idzhar Halqi: ء ه ع غ ح خ + أ إ ؤ ئ
    private val HALQI_LETTERS = setOf('\u0621', '\u0647', '\u0639', '\u063A', '\u062D', '\u062E', '\u0623', '\u0625', '\u0626', '\u0624')

    // Idgham bighunnah: ي ن م و
    private val IDGHAM_BIGHUNNAH_LETTERS = setOf('\u064A', '\u0646', '\u0645', '\u0648')

    // Idgham bilaghunnah: ل ر
    private val IDGHAM_BILAGHUNNAH_LETTERS = setOf('\u0644', '\u0631')

    // Ikhfa haqiqi: ت ث ج د ذ ز س ش ص ض ط ظ ف ق ك
    private val IKHFA_LETTERS = setOf('\u062A', '\u062B', '\u062C', '\u062F', '\u0630', '\u0632', '\u0633', '\u0634', '\u0635', '\u0636', '\u0637', '\u0638', '\u0641', '\u0642', '\u0643')

    /**
     * Detect tajwid segments in an Arabic ayah string.
     * Returns a list of TajweedSegment sorted by startIndex.
     */
    fun detect(ayahArabic: String): List<TajweedSegment> {
        val segments = mutableListOf<TajweedSegment>()

        // We work word-by-word to build context for multi-word rules (Idgham, Iqlab, Ikhfa).
        val words = extractWordRanges(ayahArabic)

        for ((wi, wordRange) in words.withIndex()) {
            val (wStart, wEnd, word) = wordRange
            val isLastWord = wi == words.size - 1
            val nextWordRaw = if (wi + 1 < words.size) words[wi + 1].text else null

            // ── Ghunnah: شدة on نّ / مّ ──────────────────────────────────────
            detectGhunnah(word, wStart)?.let { segments += it }

            // ── Mad rules ─────────────────────────────────────────────────────
            detectMad(word, wStart, nextWordRaw)?.let { segments += it }

            // ── Qalqalah: ق ط ب ج د with sukun or at word-final ──────────────
            detectQalqalah(word, wStart, isLastWord)?.let { segments += it }

            // ── Iqlab explicit marks (small meem) ────────────────────────────
            detectIqlabExplicit(word, wStart)?.let { segments += it }

            // ── Nun Sukun / Tanwin + next word rules ─────────────────────────
            detectNunOrTanwin(word, wStart, nextWordRaw)?.let { segments += it }

            // ── Mim Sukun + next word ──────────────────────────────────────────
            detectMimSukun(word, wStart, nextWordRaw)?.let { segments += it }
        }

        // Remove overlapping segments, keeping the earliest-starting one
        return deduplicateSegments(segments)
    }

    // ── Data class for word ranges ────────────────────────────────────────────
    private data class WordRange(val start: Int, val end: Int, val text: String)

    private fun extractWordRanges(text: String): List<WordRange> {
        val result = mutableListOf<WordRange>()
        var start = -1
        for (i in text.indices) {
            val c = text[i]
            // Any whitespace run separates words; WordRange end is exclusive, so substring(start,
            // end) equals text.
            if (c.isWhitespace()) {
                if (start != -1) {
                    result += WordRange(start, i, text.substring(start, i))
                    start = -1
                }
            } else {
                if (start == -1) start = i
            }
        }
        /**
         * Flushes a final word that has no trailing whitespace; empty or all-whitespace input
         * gives no words and detect returns an empty list.
         */
        if (start != -1) result += WordRange(start, text.length, text.substring(start))
        return result
    }

    // ── Ghunnah ───────────────────────────────────────────────────────────────
    private fun detectGhunnah(word: String, wStart: Int): TajweedSegment? {
        // Search for nun+shadda, mim+shadda sequences
        for (i in 0 until word.length - 1) {
            val c = word[i]
            if (c == '\u0646' || c == '\u0645') {
                // Check if the next character is shadda
                val next = word.getOrNull(i + 1)
                if (next == SHADDAH) {
                    val rule = TajweedRule(
                        type = TajweedType.GHUNNAH_MUSYADDADAH,
                        cause = "Huruf ${if (c == '\u0646') "Nun" else "Mim"} bertasydid ($c\u0651).",
                        guide = "Tahan dengung (ghunnah) di rongga hidung selama 2 sampai 3 harakat penuh."
                    )
                    // The segment covers the whole word, not only the doubled letter, and only the
                    // first match in the word is reported.
                    return TajweedSegment(wStart, wStart + word.length, word, rule)
                }
            }
        }
        return null
    }

    // ── Mad rules ─────────────────────────────────────────────────────────────
    private fun detectMad(word: String, wStart: Int, nextWordRaw: String?): TajweedSegment? {
        // Must contain maddah sign (ٓ) → long vowel
        if (!word.contains(MADDAH)) return null

        // Determine what follows the maddah sign in the same word
        val afterMaddah = word.substringAfter(MADDAH)
        // U+0654 is a hamzah written above its seat (ـٔ), as the Uthmani text has it in خَطِيٓـَٔتُهُۥ.
        val hamzahFollows = afterMaddah.any { it == '\u0621' || it == '\u0623' || it == '\u0626' || it == '\u0624' || it == '\u0654' }
        val shaddahOnSameWord = afterMaddah.contains(SHADDAH)

        // Shaddah is tested before hamzah, so a word with both after the maddah is labelled Mad
        // Lazim.
        val rule: TajweedRule = when {
            // Mad Lazim: followed by shaddah in same word
            shaddahOnSameWord -> TajweedRule.of(TajweedType.MAD_LAZIM)
            // Mad Wajib Muttashil: hamzah same word
            hamzahFollows -> TajweedRule.of(TajweedType.MAD_WAJIB_MUTTASHIL)
            // Mad Jaiz Munfashil: hamzah/halqi letter at beginning of NEXT word
            nextWordRaw != null && firstBaseLetter(nextWordRaw) in HALQI_LETTERS ->
                TajweedRule.of(TajweedType.MAD_JAIZ_MUNFASHIL)
            // No hamzah or shaddah after the maddah in this word: the disjoined letters that open
            // some surahs carry no vowel marks and hold a sukun asli; elsewhere the hamzah opens a
            // later word, past a stop mark or in the next ayah
            word.none { it in FATHATAN..SUKUN } -> TajweedRule.of(TajweedType.MAD_LAZIM)
            else -> TajweedRule.of(TajweedType.MAD_JAIZ_MUNFASHIL)
        }
        return TajweedSegment(wStart, wStart + word.length, word, rule)
    }

    // ── Qalqalah ──────────────────────────────────────────────────────────────
    private fun detectQalqalah(word: String, wStart: Int, isLastWord: Boolean): TajweedSegment? {
        for (i in word.indices) {
            val c = word[i]
            if (c in QALQALAH_LETTERS) {
                // getOrNull returns null past the end, so a letter at the last index never counts
                // as having sukun.
                val hasSukun = word.getOrNull(i + 1) == SUKUN
                // A letter followed only by one tanwin mark still counts as word-final.
                val isWordFinal = i == word.length - 1 || (i == word.length - 2 && word[i + 1] in TANWIN_SET)
                // Without sukun, a final qalqalah letter only qualifies in the ayah's last word;
                // Kubra is chosen for a hit at word end, Sughra for one inside the word.
                if (hasSukun || (isLastWord && isWordFinal)) {
                    val type = if (isWordFinal) TajweedType.QALQALAH_KUBRA else TajweedType.QALQALAH_SUGHRA
                    return TajweedSegment(wStart, wStart + word.length, word, TajweedRule.of(type, c.toString()))
                }
            }
        }
        return null
    }

    // ── Iqlab explicit (small meem marks) ────────────────────────────────────
    private fun detectIqlabExplicit(word: String, wStart: Int): TajweedSegment? {
        // Either small meem mark alone is enough to label the whole word Iqlab, with no check on
        // nun or the next letter.
        if (!word.contains(SMALL_MEEM_ISOLATED) && !word.contains(SMALL_MEEM_LOW)) return null
        val rule = TajweedRule.of(TajweedType.IQLAB)
        return TajweedSegment(wStart, wStart + word.length, word, rule)
    }

    // ── Nun Sukun / Tanwin + following word letter ─────────────────────────────
    private fun detectNunOrTanwin(word: String, wStart: Int, nextWordRaw: String?): TajweedSegment? {
        // Check if word contains tanwin or nun sukun, or ends with nun
        val hasTanwin = word.any { it in TANWIN_SET }
        val hasNunSukun = word.contains("\u0646\u0652")  // نْ
        // A plain final nun with no sukun mark is still treated as a possible nun sakinah.
        val isBareNun = word.endsWith("\u0646")  // plain nun at end (may be sukun if next is hamzah)

        if (!hasTanwin && !hasNunSukun && !isBareNun) return null

        // Determine trigger letter: letter after نْ in the same word, or first base letter of next word
        val triggerLetter = when {
            // When the word ends in a bare nun, the nun sukun inside it is not used as the
            // trigger; the next word's first letter decides instead.
            hasNunSukun && !isBareNun -> {
                // look beyond the نْ within same word first
                val afterNun = word.indexOf("\u0646\u0652") + 2
                // Example: in a word with نْ followed by ت, the trigger is ت and the rule is
                // Ikhfa; if nothing follows inside the word, the next word's first letter is used.
                val inWord = findNextBaseLetter(word, afterNun)
                // Idgham applies only across words: before ي or و inside the word the nun is read
                // clearly and gives no rule, so only a tanwin can still meet the next word.
                if (inWord in IDGHAM_BIGHUNNAH_LETTERS && !hasTanwin) return null
                inWord?.takeUnless { it in IDGHAM_BIGHUNNAH_LETTERS } ?: nextWordRaw?.let { firstBaseLetter(it) }
            }
            nextWordRaw != null -> firstBaseLetter(nextWordRaw)
            else -> null
        } ?: return null

        // Order matters because some sets overlap: ج and د are in IKHFA_LETTERS and also
        // QALQALAH_LETTERS, and halqi is checked before the others so hamzah forms always give
        // Idzhar.
        val type: TajweedType? = when {
            triggerLetter in HALQI_LETTERS -> TajweedType.IDZHAR_HALQI
            triggerLetter in IDGHAM_BIGHUNNAH_LETTERS -> TajweedType.IDGHAM_BIGHUNNAH
            triggerLetter in IDGHAM_BILAGHUNNAH_LETTERS -> TajweedType.IDGHAM_BILAGHUNNAH
            triggerLetter == '\u0628' -> TajweedType.IQLAB
            triggerLetter in IKHFA_LETTERS -> TajweedType.IKHFA_HAQIQI
            else -> null
        }
        if (type == null) return null
        return TajweedSegment(wStart, wStart + word.length, word, TajweedRule.of(type, triggerLetter.toString()))
    }

    // ── Mim Sukun + next word ─────────────────────────────────────────────────
    private fun detectMimSukun(word: String, wStart: Int, nextWordRaw: String?): TajweedSegment? {
        // Any word ending in plain mim qualifies, whatever precedes it; the last word of the ayah
        // never does because a next word is required.
        val hasMimSukun = word.contains("\u0645\u0652") || word.endsWith("\u0645")
        if (!hasMimSukun || nextWordRaw == null) return null

        val trigger = firstBaseLetter(nextWordRaw) ?: return null
        // Every trigger other than ب and م falls through to Idzhar Syafawi, so the ف/و branch
        // gives the same result as else.
        val type = when (trigger) {
            '\u0628' -> TajweedType.IKHFA_SYAFAWI       // ب
            '\u0645' -> TajweedType.IDGHAM_MIMI          // م
            '\u0641', '\u0648' -> TajweedType.IDZHAR_SYAFAWI  // ف و
            else -> TajweedType.IDZHAR_SYAFAWI
        }
        return TajweedSegment(wStart, wStart + word.length, word, TajweedRule.of(type, trigger.toString()))
    }

    // ── Helpers ───────────────────────────────────────────────────────────────
    /** Returns the first plain Arabic base letter (skips diacritics). */
    private fun firstBaseLetter(word: String): Char? {
        for (c in word) {
            if (isArabicBaseLetter(c)) return c
        }
        return null
    }

    private fun findNextBaseLetter(word: String, startIndex: Int): Char? {
        for (i in startIndex until word.length) {
            val c = word[i]
            if (isArabicBaseLetter(c)) return c
        }
        return null
    }

    /**
     * Ranges cover hamzah through ghain and feh through yeh plus alef wasla; tashkeel from U+064B
     * upward and small Quranic marks fall outside and are skipped.
     */
    private fun isArabicBaseLetter(c: Char): Boolean =
        c in '\u0621'..'\u063A' || c in '\u0641'..'\u064A' || c == '\u0671'

    private fun deduplicateSegments(segments: List<TajweedSegment>): List<TajweedSegment> {
        if (segments.size <= 1) return segments
        // A stable sort keeps detector call order among segments with the same start, so for a
        // word matched by several rules the first in detect()'s order wins (Ghunnah, then Mad,
        // Qalqalah, Iqlab, Nun/Tanwin, Mim); changing that call order changes which rule is shown.
        val sorted = segments.sortedBy { it.startIndex }
        val result = mutableListOf<TajweedSegment>()
        var lastEnd = -1
        for (seg in sorted) {
            // Every segment spans its whole word, so segments on one word share start and end;
            // only the first is kept and later ones from the same word start before lastEnd and
            // are dropped.
            if (seg.startIndex >= lastEnd) {
                result += seg
                lastEnd = seg.endIndex
            }
        }
        return result
    }
}
