package com.example.core.i18n

import com.example.data.model.FlowDuration
import com.example.data.model.FlowStep
import com.example.data.model.GuidedMoment
import com.example.data.model.InsightLevel
import com.example.data.model.WordMeaning
import com.example.data.repository.DuaRef

/**
 * Every translate function returns its input unchanged unless AppLanguage.isEnglish(lang) holds,
 * so the Indonesian model data stays the single source and English is produced on read.
 */
object ContentTranslator {

    // Lookup tables from the Indonesian source text to its English translation
    private val prepChecklistItemMap: Map<String, String>
    /**
     * Each table is keyed by the exact Indonesian string, so any edit to the source wording, even
     * whitespace or punctuation, makes the lookup miss and the Indonesian text is shown in English
     * mode.
     */
    private val bridgeTitleMap: Map<String, String>
    private val bridgeNiatMap: Map<String, String>
    private val stepTitleMap: Map<String, String>
    private val stepActionMap: Map<String, String>
    private val stepTransMap: Map<String, String>
    private val stepInsightMap: Map<String, String>
    private val insightTitleMap: Map<String, String>
    private val insightContentMap: Map<String, String>
    private val insightTakeawayMap: Map<String, String>
    private val wordMeaningMap: Map<String, String>

    /**
     * Matching is by dua.id rather than by text, so these entries survive edits to the Indonesian
     * wording; an unknown id keeps all three original fields together rather than mixing languages
     * within one dua.
     */
    fun translateDua(dua: DuaRef, lang: String): DuaRef {
        if (!AppLanguage.isEnglish(lang)) return dua
        val (enTitle, enTrans, enNote) = when (dua.id) {
            "doa_bercermin" -> Triple("Supplication When Looking in the Mirror", "O Allah, just as You have made my outward form beautiful, make my character beautiful as well.", "Reminds us to beautify our character whenever we groom our appearance.")
            "doa_pakaian" -> Triple("Supplication When Wearing Clothes", "All praise is for Allah who clothed me with this garment without any power or strength from myself.", "Cultivating gratitude for the blessing of modesty and clothing.")
            "doa_dhuha" -> Triple("Dhuha Prayer Supplication", "O Allah, the Dhuha hours are Your Dhuha, the majesty is Your majesty, the beauty is Your beauty, the strength is Your strength. If my provision is in the sky, send it down; if it is in the earth, bring it forth.", "Recited after performing 2 or 4 rak'ahs of Dhuha prayer.")
            "doa_witir" -> Triple("Closing Witr Dhikr & Supplication", "Glory be to the Sovereign, the Most Holy (3x), Lord of the angels and the Spirit. O Allah, I seek refuge in Your pleasure from Your displeasure, and in Your pardon from Your punishment.", "On the third recitation, the voice is lengthened and raised following the Prophet's (ﷺ) sunnah.")
            "sebelum_sesudah_makan" -> Triple("Before & After Eating Supplications", "Before: 'In the name of Allah; bless our provision and protect us from the Fire.' After: 'All praise is for Allah who fed us, gave us drink, and made us Muslims.'", "Eat with the right hand and cultivate gratitude for Allah's provision.")
            "masuk_keluar_masjid" -> Triple("Entering & Leaving the Mosque", "Entering (right foot): 'O Allah, open for me the gates of Your mercy.' Leaving (left foot): 'O Allah, I ask You from Your bounty.'", "Etiquette of stepping into the house of Allah with reverence.")
            "istighfar_nabawi" -> Triple("Prophetic Istighfar", "I seek forgiveness from Allah the Almighty, besides Whom there is no deity, the Ever-Living, the Sustainer of all existence, and I repent unto Him.", "Recommended to repeat frequently as an expiation of missteps and an opening for blessings.")
            "sholawat_ibrahimiyah" -> Triple("Salawat Ibrahimiyyah", "O Allah, send blessings upon Muhammad and the family of Muhammad, as You sent blessings upon Ibrahim and the family of Ibrahim. And send grace upon Muhammad and the family of Muhammad, as You sent grace upon Ibrahim and the family of Ibrahim, in all the worlds; indeed You are Praiseworthy, Majestic.", "The most elevated and perfect salutation taught directly by the Messenger of Allah (ﷺ).")
            "kemudahan_urusan" -> Triple("Supplication for Ease in Affairs", "O Allah, there is nothing easy except what You make easy, and You make difficulty easy whenever You will.", "Highly recommended when starting work, facing difficult tasks, or making important decisions.")
            "naik_kendaraan" -> Triple("Boarding Transportation Supplication", "Glory to Him who has subjected this to us, and we could never have achieved it by ourselves, and to our Lord we shall surely return.", "Supplication for safety and divine care on land, sea, and air travels.")
            "tahlil_sempurna" -> Triple("Tahlil & Affirmation of Monotheism", "There is no deity worthy of worship except Allah alone, without partner. To Him belongs all sovereignty and all praise, and He is over all things competent.", "Completes the 100-count dhikr after prayer and serves as a protective fortress throughout the day.")
            "sayyidul_istighfar" -> Triple("Sayyidul Istighfar (Master of Seeking Forgiveness)", "O Allah, You are my Lord, there is no deity worthy of worship except You. You created me and I am Your servant, and I abide by Your covenant and promise as best I can. I seek refuge in You from the evil of what I have done. I acknowledge Your favor upon me, and I acknowledge my sin, so forgive me, for none forgives sins except You.", "The supreme supplication for forgiveness, recommended with heartfelt contemplation especially at dawn, morning, and evening.")
            "doa_taubat_nabi_adam" -> Triple("Supplication of Repentance (Prophet Adam)", "Our Lord, we have wronged ourselves, and if You do not forgive us and have mercy upon us, we will surely be among the losers.", "The words of repentance taught directly by Allah to Prophet Adam (AS).")
            "sebelum_bangun_tidur" -> Triple("Before Sleeping & Waking Up Supplications", "Before sleep: 'In Your name, O Allah, I live and die.' Waking up: 'All praise is for Allah who gave us life after taking it from us, and unto Him is the resurrection.'", "Closing the day in surrender and opening the new day in gratitude.")
            "doa_orang_tua_muslimin" -> Triple("Supplication for Parents & Believers", "My Lord, forgive me and my parents, and have mercy upon them both as they raised me when I was small, and forgive all believing men and women, living and deceased.", "Supplicating for parents and all Muslims brings multiply abundant rewards.")
            "dzikir_tasbih_tahmid_takbir" -> Triple("Tasbih, Tahmid, & Takbir", "Glory be to Allah (33x), All praise is for Allah (33x), Allah is the Greatest (33x).", "Recited after obligatory prayers and before sleeping (Tasbih Fatimah) to bring tranquility to the soul.")
            "hauqalah" -> Triple("Hauqalah (Reliance on Allah's Might)", "There is no power and no strength except with Allah, the Most High, the Supreme.", "A treasure from Paradise, recited in moments of fatigue, hardship, or when departing home.")
            "setelah_adzan" -> Triple("Supplication After the Adhan", "O Allah, Lord of this perfect call and established prayer, grant Muhammad the intercession and favor, and raise him to the praised station You promised him.", "Brings the intercession (shafa'ah) of Prophet Muhammad (ﷺ) on the Day of Judgment.")
            "setelah_wudhu" -> Triple("Supplication After Ablution", "I testify that there is no deity worthy of worship except Allah alone without partner, and Muhammad is His servant and messenger. O Allah, make me among the repentant and purified.", "Whoever recites it, eight gates of Paradise are opened for them.")
            "kafaratul_majelis" -> Triple("Supplication for Expiation of a Gathering", "Glory be to You, O Allah, and with Your praise; I testify that there is no deity worthy of worship except You. I seek Your forgiveness and repent to You.", "Recited at the close of meetings, lectures, or discussions to expiate unintended idle speech.")
            "penghilang_cemas" -> Triple("Supplication for Relief from Anxiety & Burdens", "O Allah, I seek refuge in You from worry and grief, from incapacity and laziness, from cowardice and miserliness, and from being heavily in debt and overpowered by others.", "Relieves tightness in the chest and brings inner peace when facing trials.")
            "sapu_jagad" -> Triple("Rabbana Atina (Good in This World & the Hereafter)", "Our Lord, grant us good in this world and good in the Hereafter, and protect us from the punishment of the Fire.", "The supplication most frequently recited by Prophet Muhammad (ﷺ).")
            "keluar_rumah" -> Triple("Leaving the House Supplication", "In the name of Allah, I trust in Allah; there is no power and no strength except with Allah.", "Angels proclaim: 'You have been guided, provided for, and shielded from harm.'")
            "masuk_keluar_wc" -> Triple("Restroom Entry & Exit Supplication", "Entry (left foot): 'O Allah, I seek refuge with You from male and female devils.' Exit (right foot): 'I seek Your forgiveness.'", "Preserving hygiene, purity, and spiritual mindfulness.")
            else -> Triple(dua.title, dua.translation, dua.note)
        }
        // Arabic text and any fields not named here pass through copy untouched, since only title,
        // translation and note are language-specific.
        return dua.copy(title = enTitle, translation = enTrans, note = enNote)
    }

    /**
     * The when is exhaustive over FlowDuration, so adding an enum value will not compile until an
     * English label is given here.
     */
    fun translateFlowDurationLabel(d: FlowDuration, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return d.label
        return when (d) {
            FlowDuration.RINGKAS -> "Brief"
            FlowDuration.STANDAR -> "Standard"
            FlowDuration.MENDALAM -> "Deep"
        }
    }

    /**
     * Kept parallel to translateFlowDurationLabel; the estimate strings are fixed here rather than
     * derived from the Indonesian estimate.
     */
    fun translateFlowDurationEstimate(d: FlowDuration, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return d.estimate
        return when (d) {
            FlowDuration.RINGKAS -> "± 30 sec"
            FlowDuration.STANDAR -> "± 2 min"
            FlowDuration.MENDALAM -> "± 5 min"
        }
    }

    /**
     * Missing entries fall back to the Indonesian source field by field, so a step may end up
     * partly English and partly Indonesian.
     */
    fun translateFlowStep(step: FlowStep, lang: String): FlowStep {
        if (!AppLanguage.isEnglish(lang)) return step
        
        // An exact match in stepTitleMap wins over the numbered-step rewrite below, allowing a
        // specific title to override the generic pattern.
        var enTitle = stepTitleMap[step.title]
        if (enTitle == null) {
            // Numbered titles are rewritten rather than tabled, e.g. "Langkah 3" becomes "Step 3";
            // replace affects every occurrence of "Langkah " in the title, not only the prefix.
            if (step.title.startsWith("Langkah ")) {
                enTitle = step.title.replace("Langkah ", "Step ")
            } else {
                enTitle = step.title
            }
        }
        val enAction = stepActionMap[step.actionText] ?: step.actionText
        // translationText and insightText are nullable; a null stays null and is never turned into
        // an empty string.
        val enTrans = step.translationText?.let { stepTransMap[it] ?: it }
        val enInsight = step.insightText?.let { stepInsightMap[it] ?: it }
        return step.copy(title = enTitle, actionText = enAction, translationText = enTrans, insightText = enInsight)
    }

    /**
     * The four level names are matched literally; any other name, including a differently spaced
     * "Amalkan & Bagikan", is left as is.
     */
    fun translateInsightLevel(ins: InsightLevel, lang: String): InsightLevel {
        if (!AppLanguage.isEnglish(lang)) return ins
        val enLevelName = when (ins.levelName) {
            "Kenali" -> "Discover"
            "Pahami" -> "Understand"
            "Hayati" -> "Internalize"
            "Amalkan & Bagikan" -> "Practice & Share"
            else -> ins.levelName
        }
        // title, description and dailyAction each fall back independently to the Indonesian text
        // when their table has no entry.
        val enTitle = insightTitleMap[ins.title] ?: ins.title
        val enDesc = insightContentMap[ins.description] ?: ins.description
        val enAction = insightTakeawayMap[ins.dailyAction] ?: ins.dailyAction
        return ins.copy(levelName = enLevelName, title = enTitle, description = enDesc, dailyAction = enAction)
    }

    /**
     * Builds a fully English copy of the moment, including nested steps, closing dua and insights,
     * by delegating to the other translate functions with the same lang.
     */
    fun translateGuidedMoment(m: GuidedMoment, lang: String): GuidedMoment {
        if (!AppLanguage.isEnglish(lang)) return m
        
        // Known moment ids get a hand-written English checklist that replaces the whole list, so
        // item count and order can differ from the Indonesian; other ids translate item by item
        // through prepChecklistItemMap.
        val enChecklist = when (m.id) {
            "moment_tahajjud" -> listOf("Perform ablution with cool water to clear away drowsiness", "Spread your prayer mat in a quiet space", "Wear clean, pleasant clothing", "Set an intention for heartfelt conversation with Allah without feeling burdened by the number of rak'ahs")
            "moment_subuh" -> listOf("Answer the phrases of the Fajr adhan when it is called", "Pray 2 rak'ahs of sunnah before Fajr prior to the iqamah", "Wear neat and clean clothes (head to the mosque for men)")
            "moment_bangun" -> listOf("Take 3 slow, deep breaths", "Avoid checking social media notifications right away", "Be mindful of your body and the breath of life Allah has restored")
            "moment_tidur" -> listOf("Perform ablution as you would for prayer", "Dust off the bed 3 times while saying Bismillah", "Dim the lights and switch off unnecessary electronics", "Forgive everyone who may have wronged you today")
            "moment_berangkat" -> listOf("Bid farewell and greet your spouse, parents, or children", "Check safety gear (helmet or seatbelt)", "Step out the door with your right foot first", "Prepare your heart to remain patient on the road")
            "moment_sarapan" -> listOf("Wash your hands with soap and running water", "Ensure the food is halal and wholesome", "Sit calmly—do not eat standing or in a rush", "Intend your meal to fuel worship and honest work")
            "moment_bekerja" -> listOf("Say salam when entering the workspace", "Tidy your desk and put away unnecessary distractions", "Write down your top 3 priorities for today", "Begin with Bismillah and a prayer for ease")
            "moment_dzuhur" -> listOf("Save your work and step away from the screen when the adhan is called", "Perform ablution calmly to refresh your mind", "Invite a colleague to pray in congregation at the prayer room/mosque", "Ensure your attire is clean and neat")
            "moment_keluarga" -> listOf("Place your phone on the table and switch to silent mode", "Look into your spouse's and children's eyes with genuine attention", "Wear a warm smile and set aside work stress", "Intend to honor and bring joy to the family Allah entrusted to you")
            else -> m.prepChecklist.map { prepChecklistItemMap[it] ?: it }
        }
        
        // Same id-based override as the checklist; unknown ids keep the Indonesian prepWhy.
        val enPrepWhy = when (m.id) {
            "moment_tahajjud" -> "The last third of the night is the closest time between a servant and their Lord, when prayers are answered."
            "moment_subuh" -> "Two rak'ahs at dawn are more precious than the world and all it contains, and Fajr in congregation brings Allah's protection all day."
            "moment_bangun" -> "The very first seconds upon waking set the frequency of your heart for the entire day: gratitude or haste."
            "moment_tidur" -> "Sleeping in a state of purity and remembrance invites angels to pray for your forgiveness all night long."
            "moment_berangkat" -> "Stepping out into the world carries uncertainty. Supplication is your strongest shield of safety."
            "moment_sarapan" -> "Every morsel that enters your body becomes energy that fuels your worship and good deeds."
            "moment_bekerja" -> "Working professionally and honestly is the embodiment of Muslim character in public life."
            "moment_dzuhur" -> "Dhuhr prayer is a spiritual oasis in the middle of a busy day to realign your heart toward the Hereafter."
            "moment_keluarga" -> "Your family is your closest field of reward. Every loving morsel and gentle word to them is charity."
            else -> m.prepWhy
        }
        
        // Each step is translated on its own, so every title miss in the three lists goes through
        // the "Langkah " rewrite separately.
        val enRingkas = m.ringkasSteps.map { translateFlowStep(it, lang) }
        val enStandar = m.standarSteps.map { translateFlowStep(it, lang) }
        val enMendalam = m.mendalamSteps.map { translateFlowStep(it, lang) }
        // closingDua goes through translateSupplication, not translateDua, so its English form
        // depends on that function's rules.
        val enDua = translateSupplication(m.closingDua, lang)
        // bridgeNextTitle and bridgeNextNiat are looked up by their exact Indonesian text and fall
        // back to it on a miss.
        val enBridgeTitle = bridgeTitleMap[m.bridgeNextTitle] ?: m.bridgeNextTitle
        val enBridgeNiat = bridgeNiatMap[m.bridgeNextNiat] ?: m.bridgeNextNiat
        val enInsights = m.insights.map { translateInsightLevel(it, lang) }
        
        return m.copy(
            prepChecklist = enChecklist,
            prepWhy = enPrepWhy,
            ringkasSteps = enRingkas,
            standarSteps = enStandar,
            mendalamSteps = enMendalam,
            closingDua = enDua,
            bridgeNextTitle = enBridgeTitle,
            bridgeNextNiat = enBridgeNiat,
            insights = enInsights
        )
    }

    /**
     * The English meaning is written back into meaningIndo, so after this call that field holds
     * English text in English mode; callers must not assume it is Indonesian.
     */
    fun translateWordMeaning(w: WordMeaning, lang: String): WordMeaning {
        if (!AppLanguage.isEnglish(lang)) return w
        val enMeaning = wordMeaningMap[w.meaningIndo] ?: w.meaningIndo
        return w.copy(meaningIndo = enMeaning)
    }
}
