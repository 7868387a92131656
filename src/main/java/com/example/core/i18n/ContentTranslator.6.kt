package com.example.core.i18n

import com.example.data.model.LessonItem
import com.example.data.model.PhraseItem
import com.example.data.model.QuizQuestion
import com.example.data.repository.DzikirPackage

// Translation functions for dzikir packages, phrase environments, phrase items,
// quiz questions and lessons; each returns the original value unless the language is English.
object ContentTranslator {

    /**
     * Returns the package in the requested language. The id decides which English strings are
     * used; the id itself and any fields not named in the copy keep their values.
     */
    fun translateDzikirPackage(p: DzikirPackage, lang: String): DzikirPackage {
        // This check comes before any lookup, so with a non-English language the same package
        // instance is returned and its items are not touched.
        if (!AppLanguage.isEnglish(lang)) return p
        // Label and summary are replaced as a pair. An unknown id keeps both of its own values, so
        // the two can never come from different languages.
        val (enLabel, enSummary) = when (p.id) {
            "ringkas" -> "Brief (Prophetic Sunnah)" to
                "Short, authentic wirid sequence right after salam (HR. Muslim)"
            "lengkap" -> "Complete (Shafi'i)" to
                "Standard recitation sequence customary in Indonesian Islamic tradition"
            else -> p.label to p.summary
        }
        // Only the "lengkap" note has an English version; other notes are kept as they are.
        val enNote = p.note?.let {
            // The English note is picked by package id, not by the text of the original note. A
            // "lengkap" package whose note is null stays null, because let runs only on a non-null
            // note.
            if (p.id == "lengkap") {
                "The core supplications are authentically transmitted in Sahih Muslim; additional sentences follow classical Shafi'i compilation."
            } else {
                // For any other id, a non-null note is returned unchanged, so these packages can
                // show English labels next to a note in the original language.
                it
            }
        }
        // The copy is made for every package once English is chosen, even when the id is unknown,
        // so the caller always gets a new instance whose items have been passed through
        // translateDzikirItem with the same lang.
        return p.copy(
            label = enLabel,
            summary = enSummary,
            items = p.items.map { translateDzikirItem(it, lang) },
            note = enNote
        )
    }

    /**
     * Translates an environment label used to group phrases. "Semua" ("All") is translated like
     * the other labels.
     */
    fun translatePhraseEnvironment(env: String, lang: String): String {
        // The raw environment string is returned for any non-English language.
        if (!AppLanguage.isEnglish(lang)) return env
        // Matching is exact and case-sensitive, so "sosial" or "Sosial " with a trailing space
        // falls through and is returned as given. A new environment needs its own branch here, or
        // it stays untranslated in English.
        return when (env) {
            "Sosial" -> "Social"
            "Umum" -> "General"
            "Kerja" -> "Work"
            "Semua" -> "All"
            "Keluarga" -> "Family"
            else -> env
        }
    }

    /**
     * Gives the English text for a phrase item, looked up by its id.
     */
    fun translatePhraseItem(p: PhraseItem, lang: String): PhraseItem {
        // With a non-English language the phrase is returned as is, with no copy made.
        if (!AppLanguage.isEnglish(lang)) return p
        // Only meaning, usage, response and example are replaced; every other field keeps its
        // original value. An id outside p1 to p15 returns the same instance unchanged, so a phrase
        // added without a branch here appears untranslated in English.
        return when (p.id) {
            "p1" -> p.copy(
                meaning = "In the name of Allah",
                usage = "Before starting any good activity (eating, working, studying, entering a room, driving).",
                response = "Join in saying Bismillah if doing the activity together.",
                example = "Saying 'Bismillah' before opening your laptop and starting work at the office."
            )
            "p2" -> p.copy(
                meaning = "All praise is for Allah",
                usage = "When receiving a blessing, finishing a task, recovering from fatigue, or after sneezing.",
                response = "If someone sneezes and says Alhamdulillah, reply: 'Yarhamukallah' (May Allah have mercy on you).",
                example = "Alhamdulillah, today's project report was completed on time."
            )
            "p3" -> p.copy(
                meaning = "If Allah wills",
                usage = "When making a promise, planning a future activity, or committing to an agenda.",
                response = "Reply: 'InsyaAllah, may Allah make it easy.'",
                example = "InsyaAllah I will attend tomorrow morning's coordination meeting at 9."
            )
            "p4" -> p.copy(
                meaning = "What Allah has willed has occurred (expression of admiration)",
                usage = "When seeing something beautiful, impressive, or a blessing on someone else (a cute child, a friend's achievement) so as not to cause envy ('ain).",
                response = "Reply with gratitude: 'Alhamdulillah' or 'Barakallahu fiik'.",
                example = "MasyaAllah, your child's Quran recitation is so fluent! Tabarakallah."
            )
            "p5" -> p.copy(
                meaning = "Glory be to Allah (Free is Allah from any imperfection)",
                usage = "When witnessing the wonders of nature, feeling awe, or noticing something surprising/unusual.",
                response = "Reflect on Allah's greatness together.",
                example = "Subhanallah, look how clear the morning sky is after the rain."
            )
            "p6" -> p.copy(
                meaning = "I seek forgiveness from Allah",
                usage = "When making a mistake, slipping in speech, feeling angry, or as daily remembrance.",
                response = "Remind gently and help calm the situation.",
                example = "Astaghfirullah, I almost spoke out of frustration in traffic."
            )
            "p7" -> p.copy(
                meaning = "May Allah reward you with goodness",
                usage = "When thanking someone who helped, gave a gift, or did a kindness for you.",
                response = "Reply: 'Wa iyyakum' (And to you as well) or 'Wa jazakallahu khairan'.",
                example = "Jazakallahu khairan for helping review my work document today."
            )
            "p8" -> p.copy(
                meaning = "May Allah bless you",
                usage = "Praying for blessings upon a friend, colleague, or child for their kindness or achievement.",
                response = "Reply: 'Wa fiika barakallah' (And may Allah bless you too).",
                example = "Congratulations on your promotion—Barakallahu fiik, may it bring abundant blessing!"
            )
            "p9" -> p.copy(
                meaning = "Indeed we belong to Allah, and indeed to Him we shall return",
                usage = "Not only upon hearing of a death, but whenever any calamity strikes (losing an item, falling ill, power outage, minor mishap).",
                response = "Pray for patience and a better replacement: 'May Allah reward your patience and grant a better substitute.'",
                example = "Innalillahi wa inna ilaihi raji'un, my phone charger broke this morning."
            )
            "p10" -> p.copy(
                meaning = "May Allah heal you",
                usage = "Spoken or messaged to a male colleague/relative who is ill ('Syafakillah' for a female).",
                response = "Reply: 'Aamiin, jazakallahu khairan for the prayer.'",
                example = "Heard you're resting at home today—Syafakallah, hope you recover soon!"
            )
            "p11" -> p.copy(
                meaning = "With ease and grace (No problem / You're welcome)",
                usage = "A polite and soothing response when someone apologizes or asks for a small favor.",
                response = "Smile warmly.",
                example = "No worries at all—'Ala rasi wal 'ain, we're happy to help."
            )
            "p12" -> p.copy(
                meaning = "Everything happens by Allah's decree, and what He wills, He does",
                usage = "When plans do not work out as hoped after you have already done your best, to avoid regretful 'if only...' complaints.",
                response = "Encourage patience and optimism for the wisdom behind it.",
                example = "We missed the first train despite leaving early—Qaddarallahu wa ma sya'a fa'al."
            )
            "p13" -> p.copy(
                meaning = "There is no power and no strength except with Allah",
                usage = "When feeling exhausted, facing a heavy burden, or feeling overwhelmed by a task.",
                response = "Remind them to rely on Allah and offer a helping hand.",
                example = "Today's schedule is packed—La haula wa la quwwata illa billah, may Allah grant strength."
            )
            "p14" -> p.copy(
                meaning = "Blessed is Allah (May Allah bless it)",
                usage = "Coupled with MasyaAllah when praising someone's blessing so that it is protected from envy ('ain).",
                response = "Reply: 'Alhamdulillah, barakallahu fiik.'",
                example = "MasyaAllah Tabarakallah, your new home feels so peaceful and airy."
            )
            "p15" -> p.copy(
                meaning = "In the protection and care of Allah (Safe travels)",
                usage = "Spoken when bidding farewell to family or friends departing on a journey.",
                response = "Reply: 'Aamiin, thank you—stay well at home too.'",
                example = "Have a safe trip back home—Fi amanillah!"
            )
            else -> p
        }
    }

    /**
     * Gives the English wording of a quiz question, looked up by its id.
     */
    fun translateQuizQuestion(q: QuizQuestion, lang: String): QuizQuestion {
        // With a non-English language the question is returned as is.
        if (!AppLanguage.isEnglish(lang)) return q
        // Only question and explanation change. All other fields of the question keep their
        // original values, so whatever decides the correct answer is unaffected by the language.
        // Ids other than q1 to q8 are returned unchanged.
        return when (q.id) {
            "q1" -> q.copy(
                question = "Your coworker helps fix an error in your presentation slides right before a meeting. What is the best Islamic phrase to pray for them?",
                explanation = "Jazakallahu khairan means 'May Allah reward you with goodness'. Umar ibn Al-Khattab said that if someone knew what was contained in this prayer, they would use it all the time (HR. Tirmidzi)."
            )
            "q2" -> q.copy(
                question = "You visit a friend's house and feel amazed seeing their young child already memorizing Juz Amma. Which phrase should you say to bless them and prevent 'ain?",
                explanation = "MasyaAllah Tabarakallah acknowledges that all beauty comes by Allah's will and asks Allah to bless that gift (QS. Al-Kahfi: 39)."
            )
            "q3" -> q.copy(
                question = "On your way to work, your tire suddenly goes flat and you arrive late. What phrase reflects a believer's calm acceptance?",
                explanation = "Saying Innalillahi... applies to every calamity, big or small, reminding us that everything belongs to Allah."
            )
            "q4" -> q.copy(
                question = "A friend invites you to join a community event next weekend. What should you say when expressing your intention to attend?",
                explanation = "QS. Al-Kahfi verses 23–24 guide us never to say 'I will certainly do that tomorrow' without adding 'InsyaAllah' (If Allah wills)."
            )
            "q5" -> q.copy(
                question = "Someone says 'Jazakallahu khairan' to you after you shared food with them. How do you respond?",
                explanation = "'Wa iyyakum' (or 'Wa jazakallahu khairan') means 'And may Allah reward you with goodness too'."
            )
            "q6" -> q.copy(
                question = "You face a very heavy workload and feel your energy draining. Which phrase is described by the Prophet (ﷺ) as a treasure of Paradise for strength?",
                explanation = "Hauqalah (La haula wa la quwwata illa billah) is an admission that a servant has no power to carry any burden except through Allah's help (HR. Bukhari)."
            )
            "q7" -> q.copy(
                question = "You hear that a female relative is hospitalized. Which prayer phrase is grammatically appropriate for her?",
                explanation = "'Syafakillah' uses the feminine pronoun (-ki) for a woman, while 'Syafakallah' (-ka) is used for a man."
            )
            "q8" -> q.copy(
                question = "You worked hard on a proposal, but the client chose another vendor. To guard your heart from regretful 'if only...' thoughts, what do you say?",
                explanation = "The Prophet (ﷺ) taught: 'Do not say: If only I had done such-and-such, but say: Qaddarallahu wa ma sya'a fa'al, for 'if only' opens the door to Shaytan's whispers' (HR. Muslim)."
            )
            else -> q
        }
    }

    /**
     * Gives the English content of a lesson, looked up by its id. Fields not named in the copy
     * keep their values.
     */
    fun translateLesson(l: LessonItem, lang: String): LessonItem {
        // With a non-English language the lesson is returned as is.
        if (!AppLanguage.isEnglish(lang)) return l
        // Each branch replaces the points and sources lists as a whole. The English list length
        // can differ from the original's; for example, les_6 has five points and the others have
        // four. Any index-based pairing with the original list would therefore be unreliable. Ids
        // other than les_1 to les_7 are returned unchanged.
        return when (l.id) {
            "les_1" -> l.copy(
                title = "Foundations of Life",
                subtitle = "Life's Purpose & the Vast Meaning of Worship",
                summary = "Worship is not confined to the prayer mat—it encompasses every breath and honest effort of our lives.",
                points = listOf(
                    "Many of us assume worship is limited to prayer, fasting, zakat, and pilgrimage. Once we finish praying and fold the mat, we feel we have 'finished worshipping' and returned to 'worldly affairs'.",
                    "Yet Allah says: 'And I did not create the jinn and mankind except to worship Me' (QS. Adz-Dzariyat: 56). If worship were only the 5 daily prayers taking about an hour a day, what is the meaning of the remaining 23 hours of our lives?",
                    "Scholars define worship beautifully: 'Worship (ibadah) is a comprehensive term for everything that Allah loves and is pleased with, whether words or actions, outward or inward.'",
                    "When you work honestly to provide for your family, smile warmly at a neighbor, remove an obstacle from the road, or even sleep early intending to wake strong for Fajr—all of it transforms into worship that earns reward with Allah."
                ),
                practice = "Pick one ordinary routine today (sweeping the floor, replying to an email, washing dishes) and intend in your heart: 'O Allah, I offer this as an act of worship to bring comfort to my family and please You.'",
                reflection = "Which daily activity have you previously viewed as purely worldly that you would like to start framing with an intention of worship?",
                sources = listOf("Kitab Al-Ubudiyyah by Ibn Taymiyyah", "Tafsir Ibn Kathir on QS. Adz-Dzariyat: 56")
            )
            "les_2" -> l.copy(
                title = "Intention & Mindfulness",
                subtitle = "Turning Routine into Reward Through Intention",
                summary = "Intention (niyyah) is the spiritual alchemy that turns the dust of habit into gems of reward.",
                points = listOf(
                    "The Messenger of Allah (ﷺ) said in the foundational hadith: 'Indeed, actions are judged by intentions, and every person shall have what they intended' (HR. Bukhari no. 1).",
                    "Two people can do the exact same thing: both eat lunch at a cafe. The first eats merely out of hunger and habit. They become full, but gain no spiritual reward in the Hereafter.",
                    "The second eats while intending: 'My body is a trust from Allah. I eat this halal meal so my body stays healthy to earn a living and alert for Dhuhr prayer.' They enjoy a full stomach AND a lasting reward on the scales of the Hereafter.",
                    "That is the miracle of intention. Practice pausing for 3 seconds before starting any task to renew the intention in your heart."
                ),
                practice = "Before taking your next bite of food or opening your laptop for work, pause for 3 seconds and whisper a sincere intention to Allah.",
                reflection = "Have you been in the habit of setting a conscious intention before beginning your daily work?",
                sources = listOf("Sahih Bukhari Hadith no. 1", "Sharh Riyad as-Salihin by Imam An-Nawawi")
            )
            "les_3" -> l.copy(
                title = "Heart Management",
                subtitle = "The Two Wings of a Believer: Gratitude & Patience",
                summary = "Life swings between blessings and trials. Both bring goodness to the heart that believes.",
                points = listOf(
                    "The Messenger of Allah (ﷺ) said: 'Wondrous is the affair of the believer! Indeed, all of their affair is good. If prosperity comes to them, they are grateful, and that is good for them. And if adversity strikes them, they are patient, and that too is good for them' (HR. Muslim no. 2999).",
                    "Gratitude (shukr) is not merely saying 'Alhamdulillah' on payday, but recognizing that every gift in our hands is a trust to be used for goodness.",
                    "Patience (sabr) does not mean passive despair; it means restraining the heart from resentment, the tongue from complaining, and the limbs from reckless reactions when things do not go as planned.",
                    "With these two wings—gratitude and patience—the soul of a believer soars serenely above the storms of worldly anxiety."
                ),
                practice = "Write down 3 simple blessings today that you often take for granted (clean running water, a cool breeze, eyes that can read).",
                reflection = "What challenge are you facing right now, and how can you view it as an opportunity to cultivate patience?",
                sources = listOf("Sahih Muslim no. 2999", "Madarij as-Salikin by Ibnul Qayyim")
            )
            "les_4" -> l.copy(
                title = "Everyday Character",
                subtitle = "Etiquette of Speech & Guarding the Tongue in the Digital Age",
                summary = "A person's safety lies in guarding their tongue—including what our fingers type on screens.",
                points = listOf(
                    "The Prophet (ﷺ) said: 'Whoever believes in Allah and the Last Day, let them speak good or remain silent' (HR. Bukhari no. 6018).",
                    "In our era, our 'tongue' is not only our vocal cords, but also the fingers typing comments on social media and messages in group chats.",
                    "We are often tempted to chime in on other people's affairs, forward unverified news, or post subtle jabs online.",
                    "Remember that every letter we type will bear witness on the Day of Judgment. Wise silence is far nobler than a clever comment that wounds another servant of Allah."
                ),
                practice = "Fast from negative or sarcastic comments on social media all day today. If a message does not bring goodness, choose silence.",
                reflection = "Have your typed words ever unintentionally hurt someone? How would you like to improve your digital etiquette?",
                sources = listOf("Sahih Bukhari no. 6018", "Al-Adab Al-Mufrad by Imam Bukhari")
            )
            "les_5" -> l.copy(
                title = "Depth of Prayer",
                subtitle = "Why Do We Recite Al-Fatihah 17 Times Every Day?",
                summary = "Al-Fatihah is a dialogue of love and a compass for life, answered directly by Allah verse by verse.",
                points = listOf(
                    "Have you ever wondered why Allah made reciting Surah Al-Fatihah obligatory in every rak'ah of our daily prayers—at least 17 times every single day?",
                    "In a Hadith Qudsi narrated by Muslim, Allah says: 'I have divided the prayer (Al-Fatihah) between Myself and My servant into two halves. When My servant says: Alhamdulillahi rabbil 'alamin, Allah says: My servant has praised Me.'",
                    "When we reach the verse: 'Iyyaka na'budu wa iyyaka nasta'in', Allah says: 'This is between Me and My servant, and My servant shall have what they ask.'",
                    "Never rush through Al-Fatihah just to finish quickly. Pause briefly at the end of each verse, feeling that the Creator of the universe is listening and responding to every single sentence you utter."
                ),
                practice = "In your next obligatory prayer, recite Al-Fatihah verse by verse with a 1-second pause after each verse to feel Allah's response.",
                reflection = "How does it feel to realize that Allah personally answers each verse of your Al-Fatihah recitation?",
                sources = listOf("Sahih Muslim Hadith Qudsi no. 395", "Madarij as-Salikin (Tafsir Al-Fatihah) by Ibnul Qayyim")
            )
            "les_6" -> l.copy(
                title = "Spiritual Shield",
                subtitle = "The Power of the 3 Quls: Daily Spiritual Armor",
                summary = "Surah Al-Ikhlas, Al-Falaq, and An-Nas are the strongest protection against anxious whispers and unseen harm.",
                points = listOf(
                    "The Messenger of Allah (ﷺ) said to Uqbah ibn Amir: 'Recite Al-Mu'awwidhat (Al-Ikhlas, Al-Falaq, An-Nas) after every prayer, and 3 times in the morning and evening; they will suffice you against every harm' (HR. Abu Dawud no. 5082).",
                    "Al-Ikhlas purifies our monotheism, affirming that Allah is the Eternal Refuge upon Whom all creation depends.",
                    "Al-Falaq shields us from the evils of the night, harmful plots, and destructive envy.",
                    "An-Nas protects our hearts from insidious whispers (waswas) that sow doubt, anxiety, and spiritual laziness.",
                    "Never skip reciting them in the morning, in the evening, and before lying down to sleep each night."
                ),
                practice = "Practice reciting the 3 Quls into your palms and wiping them over your body tonight before going to sleep.",
                reflection = "Do you ever feel restless without a clear reason? Have you fortified your heart with the 3 Quls today?",
                sources = listOf("HR. Abu Dawud no. 5082", "Sahih Bukhari no. 5017")
            )
            "les_7" -> l.copy(
                title = "Personal Growth",
                subtitle = "The Power of Small Deeds: Consistency Beloved to Allah",
                summary = "Small deeds done consistently carry far greater blessing than bursts of enthusiasm that fade in days.",
                points = listOf(
                    "Aishah (may Allah be pleased with her) narrated that the Messenger of Allah (ﷺ) said: 'The deeds most beloved to Allah are those done consistently, even if they are small' (HR. Bukhari no. 6464).",
                    "Many beginners start with overwhelming zeal: wanting to pray 11 rak'ahs of Tahajjud, read 3 juz a day, and fast every other day all at once—only to burn out after 3 days and stop everything for months.",
                    "Islam teaches a gentle, sustainable rhythm: 2 rak'ahs of Tahajjud or Dhuha guarded faithfully every day is far more transformative than a massive effort done once a month.",
                    "Start with one small, realistic habit. If you miss a day, do not despair—rise again with a smile and keep walking toward Allah."
                ),
                practice = "Choose ONE small deed (such as 2 rak'ahs of Dhuha or reading 1 page of the Quran) and commit to guarding it for the next 7 days.",
                reflection = "What is one small good deed you most want to make an inseparable part of your daily life?",
                sources = listOf("Sahih Bukhari no. 6464, Muslim no. 782", "Al-Minhaj Sharh Sahih Muslim")
            )
            else -> l
        }
    }
}
