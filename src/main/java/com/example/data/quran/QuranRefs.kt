/*
 * Defines fixed references to Ayat Kursi and a few often-cited surahs, and finds which of them a
 * piece of free text mentions. Each regex is paired with the references it stands for. detect runs
 * every regex over the text, orders the hits by where each one starts, flattens them into
 * references and drops repeats. Because QuranRef is a data class, repeats are compared by value.
 * Four references take their Latin text from DzikirSholatData, which is read when this object is
 * first initialized.
 */
package com.example.data.quran

import com.example.data.repository.DzikirSholatData

/**
 * Referensi surah yang sering disebut, beserta pola untuk mengenalinya dalam teks.
 */
object QuranRefs {

    val FATIHAH = QuranRef(
        surah = 1, firstAyah = 1, lastAyah = 7,
        label = "Surat Al-Fatihah",
        citation = "QS. Al-Fatihah: 1-7",
        latin = "Bismillahir rahmanir rahim. Alhamdu lillahi rabbil 'alamin. " +
            "Ar-rahmanir rahim. Maliki yaumid din. Iyyaka na'budu wa iyyaka nasta'in. " +
            "Ihdinash shiratal mustaqim. Shiratal ladzina an'amta 'alaihim ghairil maghdhubi 'alaihim wa lad dhallin",
    )
    val AYAT_KURSI = QuranRef(
        surah = 2, firstAyah = 255, lastAyah = 255,
        label = "Ayat Kursi",
        citation = "QS. Al-Baqarah: 255",
        latin = DzikirSholatData.ayatKursi.latin,
    )
    val KAFIRUN = QuranRef(
        surah = 109, firstAyah = 1, lastAyah = 6,
        label = "Surat Al-Kafirun",
        citation = "QS. Al-Kafirun: 1-6",
        latin = "Qul ya ayyuhal kafirun. La a'budu ma ta'budun. Wa la antum 'abiduna ma a'bud. " +
            "Wa la ana 'abidun ma 'abattum. Wa la antum 'abiduna ma a'bud. Lakum dinukum wa liyadin",
    )
    val IKHLAS = QuranRef(
        surah = 112, firstAyah = 1, lastAyah = 4,
        label = "Surat Al-Ikhlas",
        citation = "QS. Al-Ikhlas: 1-4",
        latin = DzikirSholatData.ikhlas.latin,
    )
    val FALAQ = QuranRef(
        surah = 113, firstAyah = 1, lastAyah = 5,
        label = "Surat Al-Falaq",
        citation = "QS. Al-Falaq: 1-5",
        latin = DzikirSholatData.falaq.latin,
    )
    val NAS = QuranRef(
        surah = 114, firstAyah = 1, lastAyah = 6,
        label = "Surat An-Nas",
        citation = "QS. An-Nas: 1-6",
        latin = DzikirSholatData.nas.latin,
    )

    /**
     * These two set no Latin text, so latin is null and callers must handle that.
     */
    val AL_MULK = QuranRef(
        surah = 67, firstAyah = 1, lastAyah = 30,
        label = "Surat Al-Mulk",
        citation = "QS. Al-Mulk: 1-30",
    )
    val AL_A_LA = QuranRef(
        surah = 87, firstAyah = 1, lastAyah = 19,
        label = "Surat Al-A'la",
        citation = "QS. Al-A'la: 1-19",
    )

    /**
     * Lists the references in declaration order; detect does not use this list.
     */
    val all: List<QuranRef> = listOf(
        FATIHAH, AYAT_KURSI, KAFIRUN, IKHLAS, FALAQ, NAS,
        AL_MULK, AL_A_LA,
    )

    /**
     * All patterns ignore case. The five al-/an- names have no leading word boundary and accept a
     * hyphen, one whitespace character or nothing, so "Alfatihah" matches. An-Nas refuses a
     * following letter or apostrophe, which keeps "An-Nasa'i" from counting as a mention. Al-Mulk
     * needs a surat/surah prefix or a hyphen. "3 qul" expands to three references. For "Baca 3 qul
     * lalu Ayat Kursi", the hits start at 16 and 5, so detect returns IKHLAS, FALAQ, NAS,
     * AYAT_KURSI.
     */
    private val patterns: List<Pair<Regex, List<QuranRef>>> = listOf(
        Regex("ayat\\s+kursi", RegexOption.IGNORE_CASE) to listOf(AYAT_KURSI),
        Regex("al[-\\s]?fatihah", RegexOption.IGNORE_CASE) to listOf(FATIHAH),
        Regex("al[-\\s]?kafirun", RegexOption.IGNORE_CASE) to listOf(KAFIRUN),
        Regex("al[-\\s]?ikhlas", RegexOption.IGNORE_CASE) to listOf(IKHLAS),
        Regex("al[-\\s]?falaq", RegexOption.IGNORE_CASE) to listOf(FALAQ),
        Regex("an[-\\s]?nas(?![\\p{L}'’])", RegexOption.IGNORE_CASE) to listOf(NAS),
        Regex("(?:\\b(?:surat|surah)\\s+al[-\\s]?mulk\\b|\\bal-mulk\\b|\\btabarakalladz\\w*)", RegexOption.IGNORE_CASE) to listOf(AL_MULK),
        Regex("\\bal-a['’ʻ]?la\\b|\\bsabbihisma\\b", RegexOption.IGNORE_CASE) to listOf(AL_A_LA),
        Regex("\\b(?:3|tiga|three)\\s+quls?\\b", RegexOption.IGNORE_CASE) to listOf(IKHLAS, FALAQ, NAS),
    )

    /**
     * Mendeteksi surah yang disebut dalam [text], dikembalikan sesuai urutan
     * kemunculan dan tanpa duplikat.
     */
    fun detect(text: String): List<QuranRef> =
        patterns
            .flatMap { (regex, refs) ->
                regex.findAll(text).map { it.range.first to refs }
            }
            .sortedBy { it.first }
            .flatMap { it.second }
            .distinct()
}
