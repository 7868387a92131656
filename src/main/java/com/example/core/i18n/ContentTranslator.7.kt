package com.example.core.i18n

import com.example.data.ai.AssistantPersona
import com.example.data.calendar.EventKind
import com.example.data.calendar.HijriDate
import com.example.data.calendar.IslamicEvent
import com.example.data.calendar.WeeklySunnah
import com.example.data.model.PersonalizationTip

// Turns Indonesian content (tips, calendar events, hijri dates and assistant
// persona texts) into English when the language is English.
object ContentTranslator {

    // ── Personalization Tips ──────────────────────────────────────────────────

    fun translatePersonalizationTip(tip: PersonalizationTip, lang: String): PersonalizationTip {
        // For any non-English language the tip is returned untouched. Every translate function
        // here follows the same rule.
        if (!AppLanguage.isEnglish(lang)) return tip
        
        val enTitle = when {
            tip.title == "Atasi Rasa Kantuk & Berat Bangun Pagi" -> "Overcoming Morning Drowsiness"
            tip.title == "Ubah Waktu Perjalanan Jadi Ladang Pahala" -> "Turn Your Commute into a Field of Reward"
            // These titles have a variable part in parentheses. Only the fixed prefix is replaced,
            // so the suffix stays as it is. For example, "Persiapan Keluarga & Anak (2 anak)"
            // becomes "Family & Children Prep (2 anak)".
            tip.title.startsWith("Persiapan Keluarga & Anak (") -> tip.title.replace("Persiapan Keluarga & Anak (", "Family & Children Prep (")
            tip.title.startsWith("Pengingat Dhuha di Sela Kerja (") -> tip.title.replace("Pengingat Dhuha di Sela Kerja (", "Dhuha Reminder Amidst Work (")
            tip.title == "Lengkapi Profil untuk Saran Lebih Akurat" -> "Complete Your Profile for Tailored Suggestions"
            else -> tip.title
        }

        // The advice is chosen by the Indonesian title, not by the already translated enTitle. The
        // tip's original title has to be used for the lookup.
        val enAdvice = when {
            tip.title == "Atasi Rasa Kantuk & Berat Bangun Pagi" ->
                "Try moving your sleep time 15 minutes earlier than ${tip.advice.substringAfter("biasanya (").substringBefore(")")}. Perform ablution before bed and recite Tasbih Fatimah (33x Subhanallah, 33x Alhamdulillah, 34x Allahu Akbar) to relieve physical fatigue."
            tip.title == "Ubah Waktu Perjalanan Jadi Ladang Pahala" ->
                "Recite the leaving-home and vehicle supplications. Use the first 10 minutes of your commute for morning/evening adhkar or listening to Quran recitation."
            // The match here is on the prefix without "(", so it also covers titles with no
            // parenthesised suffix.
            tip.title.startsWith("Persiapan Keluarga & Anak") ->
                "Set aside 5 minutes before leaving to pray over your children (placing your hand on their head and reciting 'Allahumma faqqihhu fid-din') and greet your spouse warmly."
            tip.title.startsWith("Pengingat Dhuha di Sela Kerja") ->
                "Take a 5-minute break around 09:30 (before peak work fatigue) for 2 rak'ahs of Dhuha prayer as charity for all 360 joints of your body."
            tip.title == "Lengkapi Profil untuk Saran Lebih Akurat" ->
                "Fill out your Habit Profile or tell the AI Assistant about your daily routine so your worship schedule fits your life seamlessly."
            else -> tip.advice
        }

        // The reasons are rebuilt by cutting values out of the Indonesian whyItAppeared text
        // (after "pukul ", "transportasi ", "baru "). If a marker is missing, substringAfter
        // returns the whole string, and that whole Indonesian sentence ends up inside the English
        // text.
        val enReason = when {
            tip.title == "Atasi Rasa Kantuk & Berat Bangun Pagi" ->
                "Suggested because you noted feeling sleepy in the morning and sleeping around ${tip.whyItAppeared.substringAfter("pukul ").substringBefore(".")}."
            tip.title == "Ubah Waktu Perjalanan Jadi Ladang Pahala" ->
                "Suggested based on your transport mode (${tip.whyItAppeared.substringAfter("transportasi ").substringBefore(" dan")}) and morning departure time (${tip.whyItAppeared.substringAfter("pukul ").substringBefore(".")})."
            tip.title.startsWith("Persiapan Keluarga & Anak") ->
                "Suggested because your profile includes family & children commitments."
            tip.title.startsWith("Pengingat Dhuha di Sela Kerja") ->
                "Tailored to your busy work start around ${tip.whyItAppeared.substringAfter("pukul ").substringBefore(".")}."
            tip.title == "Lengkapi Profil untuk Saran Lebih Akurat" ->
                "Your profile completeness is currently ${tip.whyItAppeared.substringAfter("baru ").substringBefore(" —")} — a few more details will make your schedule much more personal."
            else -> tip.whyItAppeared
        }

        // Only title, advice and whyItAppeared are replaced. All other fields of the tip are
        // carried over by copy.
        return tip.copy(
            title = enTitle,
            advice = enAdvice,
            whyItAppeared = enReason
        )
    }

    // ── Calendar Events ───────────────────────────────────────────────────────

    fun translateEventKindBadge(kind: EventKind, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return kind.label
        // The when covers every EventKind value with no else branch. Adding a new kind will fail
        // to compile until a label is added here.
        return when (kind) {
            EventKind.HARI_BESAR -> "Major Day"
            EventKind.RAMADAN -> "Ramadan"
            EventKind.PUASA -> "Sunnah Fast"
            EventKind.MUSIM_IBADAH -> "Season of Worship"
        }
    }

    fun translateHijriMonth(month: Int, lang: String): String {
        // The Indonesian month name comes from a HijriDate built with a fixed year and day 1. Only
        // the month argument changes the result.
        if (!AppLanguage.isEnglish(lang)) return HijriDate(1446, month, 1).monthName
        return when (month) {
            1 -> "Muharram"
            2 -> "Safar"
            3 -> "Rabi' al-Awwal"
            4 -> "Rabi' al-Akhir"
            5 -> "Jumada al-Ula"
            6 -> "Jumada al-Akhirah"
            7 -> "Rajab"
            8 -> "Sha'ban"
            9 -> "Ramadan"
            10 -> "Shawwal"
            11 -> "Dhu al-Qa'dah"
            12 -> "Dhu al-Hijjah"
            else -> ""
        }
    }

    fun formatHijriDate(date: HijriDate, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return date.format()
        // The English format is built as "day month year AH". For example, day 10, month 12, year
        // 1446 gives "10 Dhu al-Hijjah 1446 AH".
        return "${date.day} ${translateHijriMonth(date.month, lang)} ${date.year} AH"
    }

    fun translateWeeklySunnah(w: WeeklySunnah, lang: String): WeeklySunnah {
        if (!AppLanguage.isEnglish(lang)) return w
        // dayOfWeek is treated as 1-based with Sunday = 1, so 2, 5 and 6 are Monday, Thursday and
        // Friday. Any other day is returned without translation.
        return when (w.dayOfWeek) {
            2 /* Monday */ -> w.copy(
                title = "Monday Fasting",
                tip = "The day deeds are presented to Allah and the day the Prophet (ﷺ) was born. Form the intention from the night before or before Dhuhr if no food has been eaten.",
                source = "Sahih Muslim no. 1162; At-Tirmidhi no. 747"
            )
            5 /* Thursday */ -> w.copy(
                title = "Thursday Fasting",
                tip = "The day deeds are presented to Allah. Recommended to combine with Monday fasting as a weekly routine.",
                source = "At-Tirmidhi no. 747"
            )
            6 /* Friday */ -> w.copy(
                title = "Friday Sunnahs",
                tip = "Perform ritual bath (ghusl), wear clean clothes and fragrance, arrive early at the mosque, recite Surah Al-Kahfi, and increase salawat and supplication.",
                source = "Sahih Al-Bukhari & Muslim; Al-Hakim (Al-Kahfi)"
            )
            else -> w
        }
    }

    fun translateIslamicEvent(e: IslamicEvent, lang: String): IslamicEvent {
        if (!AppLanguage.isEnglish(lang)) return e
        
        // Titles and summaries are keyed by the event id, not by the Indonesian text. An unknown
        // id keeps its original title or summary.
        val enTitle = when (e.id) {
            "idul_fitri" -> "Eid al-Fitr"
            "nuzulul_quran" -> "Nuzulul Quran"
            "arafah" -> "Day of 'Arafah Fast"
            "maulid" -> "Mawlid of the Prophet Muhammad (ﷺ)"
            "isra_miraj" -> "Isra' and Mi'raj"
            "lailatul_qadar" -> "Laylatul Qadr (Last 10 Nights)"
            "awal_ramadan" -> "1st of Ramadan — Obligatory Fasting Begins"
            "tasua_asyura" -> "Tasu'a and 'Ashura Fasting"
            "ayyamul_bidh" -> "Ayyamul Bidh Fast (Mid-Month)"
            "nisfu_syaban" -> "Mid-Sha'ban (Nisfu Sha'ban)"
            "sepuluh_dzulhijjah" -> "First 10 Days of Dhu al-Hijjah"
            "idul_adha" -> "Eid al-Adha"
            "hari_tasyrik" -> "Days of Tashriq"
            "puasa_syawal" -> "Six Days of Shawwal Fast"
            "tahun_baru_islam" -> "Islamic New Year (1st Muharram)"
            "awal_syaban" -> "Beginning of Sha'ban"
            else -> e.title
        }

        val enSummary = when (e.id) {
            "idul_fitri" -> "The celebration concluding Ramadan with Eid prayer, takbir, Zakat al-Fitr, and strengthening kinship."
            "nuzulul_quran" -> "Commemoration of the first revelation of the Holy Quran to the Prophet Muhammad (ﷺ) in the Cave of Hira."
            "arafah" -> "Fasting on 9th Dhu al-Hijjah for non-pilgrims expiates the minor sins of the previous year and the coming year."
            "maulid" -> "Commemorating the birth of Prophet Muhammad (ﷺ). A time to study his biography (sirah), emulate his noble character, and increase salawat."
            "isra_miraj" -> "The miraculous night journey and ascension of Prophet Muhammad (ﷺ), where the gift of the five daily prayers was enjoined."
            "lailatul_qadar" -> "The Night of Decree in the last ten odd nights of Ramadan, better than a thousand months of worship."
            "awal_ramadan" -> "The blessed month of obligatory fasting, Quran recitation, charity, and spiritual renewal."
            "tasua_asyura" -> "Fasting on the 9th and 10th of Muharram. Fasting on 'Ashura expiates the minor sins of the past year."
            "ayyamul_bidh" -> "Three days of voluntary fasting in the middle of each lunar month (13th, 14th, 15th)."
            "nisfu_syaban" -> "Mid-Sha'ban, a night of forgiveness, supplication, and preparation for Ramadan."
            "sepuluh_dzulhijjah" -> "The most beloved ten days to Allah for righteous deeds, takbir, voluntary fasting, and preparing for sacrifice."
            "idul_adha" -> "The Festival of Sacrifice on 10th Dhu al-Hijjah with Eid prayer, udhiyah (qurbani) sacrifice, and glorifying Allah."
            "hari_tasyrik" -> "The 11th, 12th, and 13th of Dhu al-Hijjah—days of eating, drinking, and remembering Allah. Fasting is prohibited."
            "puasa_syawal" -> "Fasting six days in Shawwal following Ramadan carries the immense reward of fasting an entire year."
            "tahun_baru_islam" -> "The first day of Muharram, one of the four sacred months. A recommended moment for muhasabah (self-reflection) and setting good intentions."
            "awal_syaban" -> "The month preceding Ramadan where deeds are raised to Allah and the Prophet (ﷺ) fasted frequently."
            else -> e.summary
        }

        // Practice strings with no entry in practiceMap pass through unchanged, so untranslated
        // items stay in Indonesian instead of being dropped.
        val enPrep = e.preparation.map { practiceMap[it] ?: it }
        val enOnTheDay = e.onTheDay.map { practiceMap[it] ?: it }

        // Notes are matched by a substring of the Indonesian text, so small edits to the wording
        // elsewhere still match. A null note stays null.
        val enNote = e.note?.let { note ->
            when {
                note.contains("Tidak dijadwalkan di bulan Ramadan") ->
                    "Not scheduled in Ramadan (full obligatory fasting) and Dhu al-Hijjah (the 13th is a Tashriq day where fasting is forbidden)."
                note.contains("Ulama berbeda pendapat") ->
                    "Scholars differ on the authenticity of hadiths regarding specific virtues and rituals for Nisfu Sha'ban. Focus on undisputed deeds: seeking forgiveness, Ayyamul Bidh fasting, and forgiving others."
                else -> note
            }
        }

        // The supplication is translated through translateSupplication with the same language. A
        // null dua stays null.
        val enDua = e.dua?.let { translateSupplication(it, lang) }

        // Only the translated fields are replaced. Dates and the other event fields carry over
        // unchanged.
        return e.copy(
            title = enTitle,
            summary = enSummary,
            preparation = enPrep,
            onTheDay = enOnTheDay,
            dua = enDua,
            note = enNote
        )
    }

    // Maps Indonesian practice names to their English wording.
    private val practiceMap: Map<String, String>

    // ── Assistant Personas ────────────────────────────────────────────────────

    fun translatePersonaTagline(p: AssistantPersona, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return p.tagline
        // Persona texts are keyed by persona id. Any id not listed keeps its original text.
        return when (p.id) {
            "ustadz" -> "Knowledge and evidence"
            "pelatih" -> "Accompanying your memorization"
            "ummi" -> "Family and children"
            "liyaumi" -> "Your daily companion"
            "sahabat" -> "When your heart is tired"
            else -> p.tagline
        }
    }

    fun translatePersonaDescription(p: AssistantPersona, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return p.description
        return when (p.id) {
            "ustadz" -> "Explains meanings of verses, hadith, and supplications with sources. AI character, not a real scholar."
            "pelatih" -> "Practices memorization via Q&A with verse text from the Quran in the app. AI character."
            "ummi" -> "Nurturing prayer, supplication, and etiquette in children through small habits. AI character, not a real person."
            "liyaumi" -> "Intentions, daily etiquette, supplications, and your routine schedule. Can update your profile via chat."
            "sahabat" -> "A gentle listener offering small steps rooted in Islamic values. Not a substitute for a psychologist."
            else -> p.description
        }
    }

    fun translatePersonaGreeting(p: AssistantPersona, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return p.greeting
        return when (p.id) {
            "ustadz" -> "Peace be upon you. I am Ustadz Fikri, an AI companion in Liyaumi to help you understand verses, hadith, and supplications.\n\nI am an AI, not a real scholar, and do not issue fatwas. For complex matters, consult local teachers.\n\nWhere would you like to start?"
            "pelatih" -> "Peace be upon you! I am Pelatih Hafalan, an AI companion in Liyaumi to practice memorization step by step.\n\nI will provide the meaning and beginning of the verse, you continue from memory, and we will verify together. Where shall we start?"
            "ummi" -> "Peace be upon you, dear. I am Ummi Laila, an AI companion in Liyaumi helping you gently guide children to know Allah.\n\nIt is okay if today feels exhausting. Share what's on your mind; we will find a small step to try today."
            "liyaumi" -> "Peace be upon you and Allah's mercy and blessings! 🌿\n\nI am Liyaumi, your daily routine companion. Ask me anything about intentions, daily etiquette, heart-calming supplications, or how to make your worldly activities count as worship.\n\nYou can also update your routine schedule right here in chat. Simply tell me, for example: \"I wake up at 5 now\" or \"I usually have lunch at 1\"."
            "sahabat" -> "Peace be upon you. I am Sahabat Tenang, an AI companion in Liyaumi ready to listen.\n\nYou don't need to arrange your words carefully. Just share whatever you're feeling. I am here beside you."
            else -> p.greeting
        }
    }

    fun translatePersonaStarters(p: AssistantPersona, lang: String): List<String> {
        if (!AppLanguage.isEnglish(lang)) return p.starters
        // "liyaumi" has no English starters, so it falls through to its original list.
        return when (p.id) {
            "ustadz" -> listOf(
                "Explain the meaning of Ayat Kursi",
                "What is the core message of Surah Al-Ikhlas?",
                "Supplications after obligatory prayers and sources",
                "Difference between sunnah, wajib, and mubah",
                "Explain the verse I read most recently"
            )
            "pelatih" -> listOf(
                "Start from my latest recitation",
                "I want to memorize Al-Fatihah",
                "Practice Surah Al-Ikhlas with me",
                "Review my memorization (muraja'ah)",
                "Give me easy memorization tips"
            )
            "ummi" -> listOf(
                "How to encourage kids to pray willingly?",
                "Simple supplications for toddlers",
                "Prophet bedtime stories for children",
                "Gentle morning family routine",
                "My child asks about Allah, how should I answer?"
            )
            "sahabat" -> listOf(
                "I feel overwhelmed today",
                "I struggle to sleep with racing thoughts",
                "I feel far from Allah",
                "I need a moment to calm down",
                "I am exhausted with work"
            )
            else -> p.starters
        }
    }

    fun translatePersonaInputHint(p: AssistantPersona, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return p.inputHint
        return when (p.id) {
            "ustadz" -> "Ask about verses, hadith, prayers..."
            "pelatih" -> "Type the continuation of the verse..."
            "ummi" -> "Tell me about your family..."
            "liyaumi" -> "Ask or share..."
            "sahabat" -> "Share your feelings..."
            else -> p.inputHint
        }
    }

}
