package com.example.core.i18n

import com.example.data.quran.AyahNote
import com.example.data.quran.QariInfo
import com.example.data.quran.QuranRef
import com.example.data.quran.Riwayat
import com.example.data.quran.SurahNote
import com.example.data.quran.TajweedCategory
import com.example.data.quran.TajweedRule
import com.example.data.quran.TajweedType

// Translates Quran references, surah and ayah notes, tajweed labels and rules, qari
// descriptions and Syafii notes into English when the language is English.
object ContentTranslator {

    /**
     * A surah number with no English entry, including out-of-range numbers, falls back to the
     * given meaning.
     */
    fun translateSurahMeaning(surahNumber: Int, defaultMeaning: String, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return defaultMeaning
        return surahMeaningEn[surahNumber] ?: defaultMeaning
    }

    fun translateSurahPlace(makkiyah: Boolean, lang: String): String {
        // Non-English callers get the Arabic-derived terms, not a caller-supplied string.
        if (!AppLanguage.isEnglish(lang)) return if (makkiyah) "Makkiyah" else "Madaniyah"
        return if (makkiyah) "Meccan" else "Medinan"
    }

    fun translateQuranRef(ref: QuranRef, lang: String): QuranRef {
        if (!AppLanguage.isEnglish(lang)) return ref

        // The exact label "Ayat Kursi" is matched before the prefix rule so it gets its gloss;
        // other labels pass through unchanged.
        val enLabel = when {
            ref.label == "Ayat Kursi" -> "Ayat Kursi (Verse of the Throne)"
            // Only the first "Surat " is replaced, e.g. "Surat Al-Mulk" becomes "Surah Al-Mulk".
            ref.label.startsWith("Surat ") -> ref.label.replaceFirst("Surat ", "Surah ")
            else -> ref.label
        }
        return ref.copy(label = enLabel)
    }

    fun translateRiwayat(r: Riwayat, lang: String): Riwayat {
        if (!AppLanguage.isEnglish(lang)) return r
        // Lookup is by the exact source text; any change in wording or spacing of the source
        // misses the map and leaves the text as is.
        val enText = riwayatTextMap[r.text] ?: r.text
        return r.copy(text = enText)
    }

    fun translateSurahNote(note: SurahNote, lang: String): SurahNote {
        if (!AppLanguage.isEnglish(lang)) return note
        // The theme is keyed by surah number only, so every note for the same surah gets the same
        // English theme.
        val enTheme = surahThemeMap[note.surah] ?: note.theme
        // Each virtue goes through translateRiwayat, so a riwayat text missing from riwayatTextMap
        // passes through unchanged rather than failing.
        val enVirtues = note.virtues.map { translateRiwayat(it, lang) }
        return note.copy(theme = enTheme, virtues = enVirtues)
    }

    fun translateAyahNote(note: AyahNote, lang: String): AyahNote {
        if (!AppLanguage.isEnglish(lang)) return note
        // Notes are looked up by "surah:firstAyah", e.g. surah 2 starting at ayah 255 gives
        // "2:255"; a note whose key is absent from either map keeps its own title or body.
        val key = "${note.surah}:${note.firstAyah}"
        val enTitle = ayahNoteTitleMap[key] ?: note.title
        val enBody = ayahNoteBodyMap[key] ?: note.body
        val enRiwayat = note.riwayat.map { translateRiwayat(it, lang) }
        return note.copy(title = enTitle, body = enBody, riwayat = enRiwayat)
    }

    fun translateQuranDisclaimer(lang: String): String {
        return if (AppLanguage.isEnglish(lang)) {
            "This summary is compiled for convenience and is not a substitute for tafsir books. Verify hadith numbers in the original books and consult a teacher if anything is unclear."
        } else {
            "Ringkasan ini disusun untuk memudahkan, bukan pengganti kitab tafsir. Periksa nomor hadits pada kitabnya dan tanyakan kepada guru bila ada yang meragukan."
        }
    }

    /**
     * The raw text is used only when the language is not English; in English it is discarded and
     * the fixed English disclaimer returned, whatever raw held.
     */
    fun translateQuranDisclaimer(raw: String, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return raw
        return translateQuranDisclaimer(lang)
    }

    fun translateTajweedCategoryLabel(cat: TajweedCategory, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return cat.label
        // The when is exhaustive over TajweedCategory with no else branch, so adding a category
        // fails to compile until a label is added here.
        return when (cat) {
            TajweedCategory.NUN_MATI_TANWIN -> "Rules of Nun Sukun & Tanwin"
            TajweedCategory.MIM_MATI -> "Rules of Mim Sukun"
            TajweedCategory.MAD -> "Rules of Madd (Elongation)"
            TajweedCategory.QALQALAH -> "Rules of Qalqalah (Echo/Bounce)"
            TajweedCategory.GHUNNAH -> "Rules of Ghunnah (Nasalization)"
            TajweedCategory.WAQAF -> "Rules of Waqaf (Stopping Signs)"
        }
    }

    fun translateTajweedCause(rule: TajweedRule, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return rule.cause
        // Exhaustive over TajweedType: a new type must get an English cause here before the build
        // succeeds.
        return when (rule.type) {
            TajweedType.IKHFA_HAQIQI -> "Nun Sukun (نْ) or Tanwin meets one of the 15 Ikhfa letters."
            TajweedType.IDGHAM_BIGHUNNAH -> "Nun Sukun (نْ) or Tanwin meets Ya, Nun, Mim, or Waw (ي، ن، م، و)."
            TajweedType.IDGHAM_BILAGHUNNAH -> "Nun Sukun (نْ) or Tanwin meets Lam or Ra (ل، ر)."
            TajweedType.IQLAB -> "Nun Sukun (نْ) or Tanwin meets the letter Ba (ب)."
            TajweedType.IDZHAR_HALQI -> "Nun Sukun (نْ) or Tanwin meets a throat (halqi) letter (ء، هـ، ع، غ، ح، خ)."
            TajweedType.IKHFA_SYAFAWI -> "Mim Sukun (مْ) meets the letter Ba (ب)."
            TajweedType.IDGHAM_MIMI -> "Mim Sukun (مْ) meets another Mim (م)."
            TajweedType.IDZHAR_SYAFAWI -> "Mim Sukun (مْ) meets any letter other than Mim or Ba."
            TajweedType.MAD_WAJIB_MUTTASHIL -> "A Madd letter is followed by a Hamzah (ء) within the same connected word."
            TajweedType.MAD_JAIZ_MUNFASHIL -> "A Madd letter ends a word and is followed by a Hamzah at the beginning of the next word."
            TajweedType.MAD_LAZIM -> "A Madd letter is followed by a letter with a permanent sukun or shaddah."
            TajweedType.MAD_THABII -> "Original Madd: Alif after fathah, Wawu after dhammah, or Ya after kasrah."
            TajweedType.QALQALAH_SUGHRA -> "One of the Qalqalah letters (ق، ط، ب، ج، د) carries a sukun in the middle of a word."
            TajweedType.QALQALAH_KUBRA -> "One of the Qalqalah letters (ق، ط، ب، ج، د) appears at the end of a word when stopping (waqf)."
            TajweedType.GHUNNAH_MUSYADDADAH -> "The letter Nun or Mim carries a shaddah (نّ / مّ)."
        }
    }

    fun translateTajweedGuide(rule: TajweedRule, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return rule.guide
        // Exhaustive over TajweedType, like the cause text; each new type needs an English guide.
        return when (rule.type) {
            TajweedType.IKHFA_HAQIQI -> "Conceal the 'N' sound toward the articulation point of the next letter with nasalization held for 2 counts."
            TajweedType.IDGHAM_BIGHUNNAH -> "Merge the Nun/Tanwin sound into the following letter completely while holding a nasal hum for 2 counts."
            TajweedType.IDGHAM_BILAGHUNNAH -> "Merge the Nun/Tanwin cleanly into Lam or Ra without any nasalization."
            TajweedType.IQLAB -> "Convert the Nun/Tanwin sound into a soft Mim (م) with lightly touching lips and hold nasalization for 2 counts."
            TajweedType.IDZHAR_HALQI -> "Pronounce the Nun Sukun or Tanwin clearly, firmly, and distinctly without nasal hum."
            TajweedType.IKHFA_SYAFAWI -> "Conceal the Mim sound at the lips with a gentle nasal hum for 2 counts before pronouncing Ba."
            TajweedType.IDGHAM_MIMI -> "Merge the first Mim into the second Mim completely with a nasal hum held for 2 counts."
            TajweedType.IDZHAR_SYAFAWI -> "Pronounce the Mim Sukun clearly at the lips without prolonged hum, especially before Waw or Fa."
            TajweedType.MAD_WAJIB_MUTTASHIL -> "Obligatory to elongate for 4 to 5 counts (harakat)."
            TajweedType.MAD_JAIZ_MUNFASHIL -> "Permissible to elongate for 2, 4, or 5 counts (conventionally 4-5 counts in Hafsh 'an 'Asim)."
            TajweedType.MAD_LAZIM -> "Obligatory to elongate fully for 6 counts with strong emphasis."
            TajweedType.MAD_THABII -> "Elongate naturally for 2 counts (one moderate breath movement)."
            TajweedType.QALQALAH_SUGHRA -> "Bounce the letter lightly and crisply without a pause in breath."
            TajweedType.QALQALAH_KUBRA -> "Bounce the letter strongly, firmly, and clearly when stopping."
            TajweedType.GHUNNAH_MUSYADDADAH -> "Hold the nasal resonance in the nasal cavity for 2 to 3 full counts."
        }
    }

    fun translateQariDescription(qari: QariInfo, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return qari.description
        // Matched by qari id; an unknown id keeps its original description even in English.
        return when (qari.id) {
            "alafasy" -> "Melodious, crystal-clear articulation; ideal for tajweed study"
            "sudais" -> "Imam of Masjidil Haram; uplifting & iconic Makkah cadence"
            "shuraim" -> "Imam of Masjidil Haram; brisk, clear & authoritative"
            "minshawi" -> "Golden Egyptian recitation; deeply soulful & exact tajweed"
            "husary" -> "Classic instructional standard; unhurried & precise makhraj"
            "ajamy" -> "Strong, resonant voice; dynamic & heart-stirring"
            "ghamadi" -> "Warm, soothing voice; gentle and deeply moving"
            "abbad" -> "Clear, unhurried delivery; balanced and easy to memorize"
            "juhany" -> "Imam of Masjidil Haram; resonant and dignified"
            "hudhaify" -> "Imam of Masjid Nabawi; deliberate pace, ideal for beginners"
            "rifai" -> "Soft, heartfelt recitation; calm and contemplative"
            "dussary" -> "Vibrant, expressive recitation; beloved by youth"
            "basit" -> "Legendary Egyptian master; rich, majestic murattal"
            "basfar" -> "Distinct, measured articulation; great for following along"
            "jibreel" -> "Emotional, prayerful tone; famous for Qunut & night prayers"
            "muaiqly" -> "Imam of Masjidil Haram; calm, steady & crystal clear"
            "shatri" -> "Clear, serene rhythm; pleasant for extended listening"
            "qatami" -> "Soft, tranquil cadence; soothing for nightly reflection"
            "ayyoub" -> "Imam of Masjid Nabawi; classic Madinah melody"
            "tunaiji" -> "Crisp, clear pronunciation; great for memorization practice"
            else -> qari.description
        }
    }

    /**
     * The incoming notes are ignored in English: a fixed five-item list is returned whatever its
     * length or content, so edits to the source notes must be mirrored here by hand.
     */
    fun translateSyafiiNotes(notes: List<String>, lang: String): List<String> {
        if (!AppLanguage.isEnglish(lang)) return notes
        return listOf(
            "Adhkar are recited after the final salam and before standing for ba'diyah sunnah prayers.",
            "According to the Shafi'i school, adhkar and supplications after prayer are sunnah to be recited quietly; the imam may raise his voice temporarily to teach the congregation.",
            "Supplication (dua) is made with raised hands after adhkar, not in between them.",
            "The count of 33, 33, 33 followed by the 100th-completing tahlil is most common; the 33, 33, 34 variation is also authentic.",
            "Sections marked 'Needs Verification' have debated narration strength. Consult your teacher or trusted fiqh books.",
        )
    }

}
