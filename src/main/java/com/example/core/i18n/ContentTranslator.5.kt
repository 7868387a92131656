package com.example.core.i18n

import com.example.data.model.PrayerGuide
import com.example.data.model.PrayerStep
import com.example.data.model.PrayerVariant
import com.example.data.model.WordMeaning
import com.example.data.repository.DzikirItem

// Translates prayer content into English when the requested language is English;
// for any other language the input is returned unchanged.
object ContentTranslator {

    /**
     * Translates the label, translation and note of a prayer variant.
     */
    fun translatePrayerVariant(v: PrayerVariant, lang: String): PrayerVariant {
        // Returning the same instance keeps non-English callers free of any copying; the English
        // path builds a new object through copy, so the input is never changed in either case.
        if (!AppLanguage.isEnglish(lang)) return v
        // Every `when` below keys on the original label held in v, not on the translated label
        // being built here, so the keys stay source-language labels even where the label itself is
        // renamed. A label without an entry keeps its label, translation and note unchanged.
        return v.copy(
            label = when (v.label) {
                "Shalawat Ibrahimiyah" -> "Salawat Ibrahimiyyah"
                "Rabbighfir li (singkat)" -> "Rabbighfir li (brief)"
                "Ibnu Abbas (Syafi'i)" -> "Ibn Abbas (Shafi'i)"
                "Wajjahtu (Syafi'i)" -> "Wajjahtu (Shafi'i)"
                "Ibnu Mas'ud" -> "Ibn Mas'ud"
                else -> v.label
            },
            translation = when (v.label) {
                "Subbuhun quddusun" -> "Most Glorious, Most Holy, Lord of the angels and the Spirit."
                "Subhanakallahumma" -> "Glory be to You, O Allah, and with Your praise. Blessed is Your Name, exalted is Your Majesty, and there is no deity other than You."
                "Shalawat Ibrahimiyah" -> "O Allah, send blessings upon Muhammad and the family of Muhammad as You sent blessings upon Ibrahim and the family of Ibrahim; and bless Muhammad and the family of Muhammad as You blessed Ibrahim and the family of Ibrahim among the worlds. Indeed, You are Praiseworthy and Glorious."
                "Allahu akbar kabira" -> "Allah is the Greatest, truly Great; abundant praise be to Allah; and glory be to Allah morning and evening."
                "Rabbighfir li (singkat)" -> "My Lord, forgive me. My Lord, forgive me."
                "Subhanakallahumma rabbana" -> "Glory be to You, O Allah, our Lord, and with Your praise. O Allah, forgive me."
                "Wajjahtu (Syafi'i)" -> "Allah is the Greatest, truly Great; abundant praise be to Allah; and glory be to Allah morning and evening. Indeed, I have turned my face toward He who created the heavens and the earth, inclining toward truth and submitting as a Muslim, and I am not of those who associate partners with Allah. Indeed, my prayer, my rites of sacrifice, my living, and my dying are for Allah, Lord of the worlds. No partner has He; by this I have been commanded, and I am among the Muslims."
                "Ibnu Mas'ud" -> "All compliments, prayers, and pure words are due to Allah. Peace be upon you, O Prophet, and the mercy of Allah and His blessings. Peace be upon us and upon the righteous servants of Allah. I bear witness that there is no deity except Allah, and I bear witness that Muhammad is His servant and messenger."
                "Alhamdulillahi hamdan" -> "All praise is for Allah—abundant, pure, and blessed praise."
                else -> v.translation
            },
            note = when (v.label) {
                "Subhanakallahumma" -> "Preferred in the Hanafi and Hanbali schools. Concise and easy to memorize."
                "Shalawat Ibrahimiyah" -> "The complete salawat recited after the final tashahhud."
                "Allahu akbar kabira" -> "Concise. The Prophet (ﷺ) said that the gates of heaven were opened for these words."
                "Rabbighfir li (singkat)" -> "Sufficient for brief prayers or for those still memorizing the full supplication."
                "Wajjahtu (Syafi'i)" -> "The most well-known opening supplication in the Shafi'i school. Followed by seeking refuge (ta'awwudh) and then Surah Al-Fatihah."
                "Ibnu Mas'ud" -> "Preferred in the Hanafi and Hanbali schools. The Shafi'i school prefers the narration of Ibn Abbas."
                "Alhamdulillahi hamdan" -> "Recited by a Companion who joined the congregation. The Prophet (ﷺ) said twelve angels hastened to record it."
                else -> v.note
            }
        )
    }

    /**
     * Translates a full prayer step (including its nested variants,
     * movement descriptions, and per-word breakdowns).
     */
    fun translatePrayerStep(s: PrayerStep, lang: String): PrayerStep {
        // The stepName checks below match the untranslated name, so every key is the
        // source-language step name, never its English rendering; an already-translated step
        // matches no key and keeps its current text.
        if (!AppLanguage.isEnglish(lang)) return s
        return s.copy(
            stepName = when (s.stepName) {
                "Takbiratul Ihram" -> "Takbiratul Ihram (Opening Takbir)"
                "Doa Iftitah" -> "Opening Supplication (Iftitah)"
                "Ruku' dengan Thuma'ninah" -> "Bowing (Ruku') with Tranquility"
                "I'tidal (Bangkit dari Ruku')" -> "I'tidal (Rising from Ruku')"
                "Sujud Pertama" -> "Prostration (Sujud)"
                "Duduk Antara Dua Sujud" -> "Sitting Between the Two Prostrations"
                "Tasyahud Akhir" -> "Final Tashahhud"
                "Salam ke Kanan & Kiri" -> "Taslim (Salam to the Right & Left)"
                "Membaca Surat Al-Fatihah" -> "Reciting Surah Al-Fatihah"
                else -> s.stepName
            },
            movementDescription = when (s.stepName) {
                "Takbiratul Ihram" -> "Stand upright facing the Qibla, raise both hands level with the earlobes or shoulders, and pronounce the Takbir."
                "Doa Iftitah" -> "Fold the hands by placing the right hand over the back of the left hand across the chest or upper abdomen."
                "Ruku' dengan Thuma'ninah" -> "Raise both hands, then bow so the back is level with the head, gripping the knees with fingers spread."
                "I'tidal (Bangkit dari Ruku')" -> "Rise upright while raising both hands and saying the tasmi', then recite the tahmid."
                "Sujud Pertama" -> "Go down into prostration resting 7 body parts on the ground: forehead with nose, both palms, both knees, and the toes of both feet."
                "Duduk Antara Dua Sujud" -> "Rise from prostration and sit in iftirash (sitting on the left foot while keeping the right foot upright), placing hands on the thighs."
                "Tasyahud Akhir" -> "Sit in tawarruk (tucking the left foot under the right shin), pointing the right index finger during the testimony of faith."
                "Salam ke Kanan & Kiri" -> "Turn your face to the right until the cheek is visible from behind while saying salam, then turn to the left."
                "Membaca Surat Al-Fatihah" -> "Recite Surah Al-Fatihah with measured pace verse by verse, pausing at the end of each verse."
                else -> s.movementDescription
            },
            translation = when (s.stepName) {
                "Takbiratul Ihram" -> "Allah is the Greatest."
                "Doa Iftitah" -> "O Allah, distance me from my sins just as You have distanced the East from the West. O Allah, purify me of my sins as a white garment is purified of dirt. O Allah, wash away my sins with snow, water, and hail."
                "Ruku' dengan Thuma'ninah" -> "Glory be to my Lord, the Most Great, and with His praise (3 times)."
                "I'tidal (Bangkit dari Ruku')" -> "Allah hears whoever praises Him. Our Lord, to You belongs all praise—abundant, good, and blessed praise."
                "Sujud Pertama" -> "Glory be to my Lord, the Most High, and with His praise (3 times)."
                "Duduk Antara Dua Sujud" -> "My Lord, forgive me, have mercy on me, mend my shortcomings, raise my rank, provide for me, guide me, grant me well-being, and pardon me."
                "Tasyahud Akhir" -> "All blessed compliments, prayers, and pure words belong to Allah. Peace be upon you, O Prophet, and the mercy of Allah and His blessings. Peace be upon us and upon the righteous servants of Allah. I bear witness that there is no deity except Allah, and I bear witness that Muhammad is the Messenger of Allah. O Allah, send blessings upon Muhammad and upon the family of Muhammad."
                "Salam ke Kanan & Kiri" -> "Peace be upon you, and the mercy of Allah and His blessings."
                "Membaca Surat Al-Fatihah" -> "In the name of Allah, the Entirely Merciful, the Especially Merciful. All praise is due to Allah, Lord of the worlds. The Entirely Merciful, the Especially Merciful. Sovereign of the Day of Recompense. It is You we worship and You we ask for help. Guide us to the straight path—the path of those upon whom You have bestowed favor, not of those who have evoked anger or of those who are astray."
                else -> s.translation
            },
            hikmah = when (s.stepName) {
                "Takbiratul Ihram" -> "Declaring that nothing in this world is greater or more important than Allah the Almighty."
                "Doa Iftitah" -> "Humble acknowledgment of shortcomings and a plea for spiritual cleansing before entering direct conversation with Allah."
                "Ruku' dengan Thuma'ninah" -> "Physical submission before the Majesty of Allah, humbling the heart from every form of pride."
                "I'tidal (Bangkit dari Ruku')" -> "Certitude that Allah hears the praise of His servant and rewards gratitude with abundant grace."
                "Sujud Pertama" -> "The pinnacle of servitude: placing our noblest feature (the face and forehead) on the humble earth before the Most High."
                "Duduk Antara Dua Sujud" -> "The most comprehensive supplication asking for sufficiency in both this world and the Hereafter."
                "Tasyahud Akhir" -> "Reliving the heavenly greeting of Isra' Mi'raj—sending peace to the Messenger of Allah (ﷺ) and all righteous servants."
                "Salam ke Kanan & Kiri" -> "Spreading prayers of peace and mercy to the world around us after completing our communion with Allah."
                "Membaca Surat Al-Fatihah" -> "Al-Fatihah is an intimate dialogue with Allah in which Allah personally responds to every verse we recite (HR. Muslim)."
                else -> s.hikmah
            },
            defaultLabel = when (s.defaultLabel) {
                "Ibnu Abbas (Syafi'i)" -> "Ibn Abbas (Shafi'i)"
                "Doa lengkap" -> "Complete supplication"
                else -> s.defaultLabel
            },
            defaultNote = when (s.stepName) {
                "Doa Iftitah" -> "Narrated by Bukhari and Muslim. Widely chosen for sunnah and brief prayers."
                "Tasyahud Akhir" -> "Narrated by Ibn Abbas, preferred in the Shafi'i school. Other authentic narrations are available in the badges above."
                else -> s.defaultNote
            },
            variants = s.variants.map { translatePrayerVariant(it, lang) },
            wordByWord = s.wordByWord.map { translateWordMeaning(it, lang) }
        )
    }

    /**
     * Translates a prayer guide, including its steps.
     */
    fun translatePrayerGuide(g: PrayerGuide, lang: String): PrayerGuide {
        // Titles, rakaat info, descriptions, khilafiyah and common mistakes are all chosen by the
        // stable guide id, so a guide keeps matching even when its displayed title changes.
        // Category is the only field keyed on its own text, so an unknown category string passes
        // through as is.
        if (!AppLanguage.isEnglish(lang)) return g
        // Steps are translated through translatePrayerStep with the same lang, so one call
        // converts the whole guide tree: guide, its steps, each step's variants and word meanings.
        return g.copy(
            title = when (g.id) {
                "guide_fardhu" -> "5 Daily Obligatory Prayers (Fardhu)"
                "guide_rawatib" -> "Sunnah Rawatib Prayers"
                "guide_tahajjud" -> "Tahajjud Prayer (Qiyamul Lail)"
                "guide_dhuha" -> "Dhuha Prayer"
                "guide_witir" -> "Witr Prayer"
                "guide_safar" -> "Traveler's Prayer (Jama' & Qashar)"
                else -> g.title
            },
            rakaatInfo = when (g.id) {
                "guide_fardhu" -> "Fajr (2), Dhuhr (4), Asr (4), Maghrib (3), Isha (4)"
                "guide_rawatib" -> "12 rak'ahs accompanying obligatory prayers (2 before Fajr, 4 before Dhuhr, 2 after Dhuhr, 2 after Maghrib, 2 after Isha)"
                "guide_tahajjud" -> "Minimum 2 rak'ahs up to 8 rak'ahs (or more)"
                "guide_dhuha" -> "2 rak'ahs up to 8 rak'ahs"
                "guide_witir" -> "1 rak'ah, 3 rak'ahs, or up to 11 rak'ahs (odd number)"
                "guide_safar" -> "Qashar shortens 4 rak'ahs to 2. Jama' combines Dhuhr-Asr or Maghrib-Isha."
                else -> g.rakaatInfo
            },
            category = when (g.category) {
                "Fardhu" -> "Obligatory (Fardhu)"
                "Sunnah Muakkad" -> "Emphasized Sunnah"
                "Sunnah" -> "Sunnah"
                "Kondisional / Rukhsah" -> "Concession (Rukhsah)"
                else -> g.category
            },
            description = when (g.id) {
                "guide_fardhu" -> "The pillar of the religion and the primary obligation of every Muslim, the very first deed accounted for on the Day of Judgment."
                "guide_rawatib" -> "Complements any shortcomings in obligatory prayers. Whoever guards 12 rak'ahs daily, Allah builds for them a house in Paradise."
                "guide_tahajjud" -> "Night prayer performed after sleeping, during the last third of the night when Allah's mercy descends."
                "guide_dhuha" -> "Forenoon sunnah prayer performed after the sun rises high until shortly before Dhuhr as daily charity for all 360 joints."
                "guide_witir" -> "The closing prayer of the night, deeply beloved to Allah because He is Witr (One) and loves what is odd-numbered."
                "guide_safar" -> "A merciful concession (rukhsah) from Allah for travelers undertaking a long journey (approx. 80+ km)."
                else -> g.description
            },
            khilafiyah = when (g.id) {
                "guide_fardhu" -> "Qunut in Fajr Prayer: Recommended according to the Shafi'i and Maliki schools; not practiced routinely in the Hanafi and Hanbali schools. This scholarly diversity is a mercy, and both positions rest on respected evidence."
                "guide_tahajjud" -> "Must one sleep first? Most scholars define Tahajjud specifically as night prayer after waking from sleep, while Qiyamul Lail encompasses all night worship whether before or after sleeping."
                "guide_safar" -> "Fajr cannot be shortened or combined. Maghrib may be combined with Isha, but remains 3 rak'ahs (not shortened)."
                "guide_witir" -> "3 rak'ahs of Witr may be performed as 2 rak'ahs with salam followed by 1 rak'ah with salam (al-fasl, preferred in Shafi'i), or 3 continuous rak'ahs with a single salam at the end without a middle sitting (al-wasl)."
                else -> g.khilafiyah
            },
            commonMistakes = when (g.id) {
                "guide_fardhu" -> listOf(
                    "Lacking thuma'ninah (rushing to the next posture before every joint settles calmly).",
                    "Preceding the imam's movements during congregational prayer.",
                    "Looking up or glancing sideways instead of gazing at the place of prostration."
                )
                "guide_witir" -> listOf("Performing Witr twice in a single night ('La witrani fi lailah' — there are no two Witrs in one night).")
                "guide_tahajjud" -> listOf(
                    "Overexerting with many rak'ahs on day one and then stopping completely (consistency is more beloved to Allah).",
                    "Reciting so loudly that it disturbs others who are sleeping."
                )
                "guide_dhuha" -> listOf("Praying right as the sun is rising (wait about 15–20 minutes after sunrise).")
                else -> g.commonMistakes
            },
            steps = g.steps.map { translatePrayerStep(it, lang) }
        )
    }

    /**
     * Translates a dzikir item's title and its inner supplication.
     */
    fun translateDzikirItem(d: DzikirItem, lang: String): DzikirItem {
        // The title is chosen by the nested supplication's id rather than by the title text, so an
        // item whose title differs from the listed entries still receives the English title when
        // its id matches. The supplication itself is handed to translateSupplication with the same
        // lang.
        if (!AppLanguage.isEnglish(lang)) return d
        return d.copy(
            title = when (d.supplication.id) {
                "dz_ayat_kursi" -> "Ayat Kursi (QS. Al-Baqarah: 255)"
                "dz_tasbih" -> "Tasbih"
                "dz_tahmid" -> "Tahmid"
                "dz_takbir" -> "Takbir"
                "dz_tahlil_100" -> "Tahlil Completing the 100th Count"
                "dz_istighfar" -> "Istighfar"
                "dz_surah_pendek" -> "Three Qul Surahs"
                "dz_antas_salam" -> "Praising Allah, the Source of Peace"
                "dz_antas_salam_syafii" -> "Praising Allah, the Source of Peace"
                "dz_muadz" -> "Supplication To Be Helped in Remembering Allah"
                else -> d.title
            },
            supplication = translateSupplication(d.supplication, lang)
        )
    }
}
