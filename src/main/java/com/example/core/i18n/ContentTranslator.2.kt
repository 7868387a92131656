package com.example.core.i18n

import com.example.data.model.ActivityItem

/**
 * Maps Indonesian-keyed activity ids to English content. Five parallel `when` blocks (title, niat,
 * steps, whyItMatters, practicalTips) each switch on the same id, so a new activity needs an entry
 * in every block; an id left out of one block keeps the item's original text for that field only,
 * giving a half-translated item with no error.
 */
object ContentTranslator {

    // Known activity ids get English text; any other id keeps the item's own text.
    fun translateActivity(item: ActivityItem, lang: String): ActivityItem {
        // Any language that is not English returns the same instance unchanged, including its
        // supplications, so callers must not expect a fresh copy in that case. The English check
        // is delegated entirely to AppLanguage.isEnglish, so which codes count as English is
        // decided there, not here.
        if (!AppLanguage.isEnglish(lang)) return item
        // The title falls back to item.title for unknown ids, so activities added to the data
        // without a matching entry here still show, in their source language, rather than showing
        // blank.
        val enTitle = when (item.id) {
            "act_persiapan_tidur" -> "Bedtime Etiquette & Supplications"
            "act_isya" -> "Isha Prayer & Sunnah Rawatib"
            "act_dzikir_pagi" -> "Morning Adhkar (Remembrance)"
            "act_makan_malam_keluarga" -> "Family Dinner Together"
            "act_mulai_kerja" -> "Arriving at Work & Professional Intention"
            "act_wc" -> "Restroom Etiquette & Purification"
            "act_sahur_istighfar" -> "Pre-Dawn Istighfar (Sahur)"
            "act_dzikir_petang" -> "Evening Adhkar Before Sunset"
            "act_maghrib" -> "Maghrib Prayer & Twilight Supplication"
            "act_bersih_rumah" -> "Tidying Home & Surroundings"
            "act_ashar" -> "Asr Prayer: The Middle Prayer"
            "act_dhuha" -> "Dhuha Prayer: Charity for Every Joint"
            "act_subuh" -> "Fajr: Sunnah & Obligatory Prayer"
            "act_witir" -> "Closing Witr & Supplication"
            "act_wudhu" -> "Mindful Ablution (Wudhu)"
            "act_olahraga_pagi" -> "Light Exercise & Caring for the Body"
            "act_makan_siang" -> "Lunch & Midday Rest (Qailulah)"
            "act_quality_time" -> "Quality Time & Family Bonding"
            "act_tahajjud" -> "Night Vigil (Tahajjud Prayer)"
            "act_sarapan" -> "Halal Breakfast & Dining Etiquette"
            "act_silaturahmi" -> "Kinship Ties & Family Time"
            "act_bekerja_sore" -> "Trustworthy Work & Guarding Speech"
            "act_muhasabah" -> "Nightly Reflection & Quran Recitation"
            "act_bangun" -> "Waking Up & Early Consciousness"
            "act_dzuhur" -> "Dhuhr Prayer & Sunnah Rawatib"
            "act_pulang" -> "Returning Home & Releasing Fatigue"
            "act_mandi_pakaian" -> "Morning Bath & Dressing Etiquette"
            "act_berangkat" -> "Leaving Home & Travel Supplication"
            else -> item.title
        }
        // The intention text follows the same id keys as the title block. The rak'ah counts stated
        // here (4 for Isha, Dhuhr and Asr, 3 for Maghrib, 2 for Fajr) should stay consistent with
        // the counts in the steps block below, because both are shown for the same activity.
        val enNiat = when (item.id) {
            "act_persiapan_tidur" -> "Intention to sleep to rest the body so as to wake up for Tahajjud and worship tomorrow."
            "act_isya" -> "Intention to perform 4 rak'ahs of obligatory Isha prayer in congregation for Allah the Almighty."
            "act_dzikir_pagi" -> "Intention to fortify the soul from harm and ask for goodness throughout the day."
            "act_makan_malam_keluarga" -> "Intention to strengthen loving family bonds and share today's stories in gratitude."
            "act_mulai_kerja" -> "Intention to work as an effort to provide halal sustenance for oneself and family while serving others faithfully."
            "act_wc" -> "Intention to cleanse oneself from impurities to preserve outward and inward purity."
            "act_sahur_istighfar" -> "Intention to humble oneself and seek Allah's forgiveness during the blessed pre-dawn time."
            "act_dzikir_petang" -> "Intention to seek Allah's protection during the transition from day to night."
            "act_maghrib" -> "Intention to perform 3 rak'ahs of obligatory Maghrib prayer on time for Allah the Almighty."
            "act_bersih_rumah" -> "Intention to clean the home as part of the cleanliness loved by Allah and to bring peace to its residents."
            "act_ashar" -> "Intention to perform 4 rak'ahs of obligatory Asr prayer on time for Allah the Almighty."
            "act_dhuha" -> "Intention to perform 2 or 4 rak'ahs of sunnah Dhuha prayer in gratitude for the body's 360 joints."
            "act_subuh" -> "Intention to perform 2 rak'ahs before Fajr followed by 2 rak'ahs of obligatory Fajr prayer for Allah."
            "act_witir" -> "Intention to perform odd-numbered sunnah Witr prayer seeking solely the pleasure of Allah."
            "act_wudhu" -> "Intention to remove minor ritual impurity solely seeking the pleasure of Allah the Almighty."
            "act_olahraga_pagi" -> "Intention to maintain physical health as a trust from Allah to remain strong in worship and work."
            "act_makan_siang" -> "Intention to eat a halal lunch to maintain vitality and rest briefly following the sunnah of qailulah."
            "act_quality_time" -> "Intention to fulfill the rights of the family, listen to children's stories, and spread warmth at home."
            "act_tahajjud" -> "Intention to perform 2 rak'ahs of sunnah Tahajjud prayer for the sake of Allah the Almighty."
            "act_sarapan" -> "Intention to nourish the body with energy to stay strong for work and worship all day."
            "act_silaturahmi" -> "Intention to maintain ties of kinship and bring happiness to family for the sake of Allah."
            "act_bekerja_sore" -> "Intention to fulfill work responsibilities honestly, with discipline, and keeping promises."
            "act_muhasabah" -> "Intention to evaluate today's deeds, forgive everyone, and recite verses of the Holy Quran."
            "act_bangun" -> "Intention to begin the day with gratitude for the life restored by Allah to worship and spread goodness."
            "act_dzuhur" -> "Intention to perform 4 rak'ahs of obligatory Dhuhr prayer on time for Allah the Almighty."
            "act_pulang" -> "Intention to return home to meet the family with a warm face and an open heart."
            "act_mandi_pakaian" -> "Intention to refresh the body to earnestly seek halal livelihood and cover the awrah modestly."
            "act_berangkat" -> "Intention to leave home seeking halal provision, maintaining safety, and relying upon Allah."
            else -> item.niat
        }
        val enSteps = when (item.id) {
            "act_persiapan_tidur" -> listOf(
                "Perform ablution just like the ablution for prayer",
                "Dust off the bed 3 times",
                "Recite Ayat Kursi, Surah Al-Ikhlas, Al-Falaq, and An-Nas, blow into your palms, and wipe over your body",
                "Recite the bedtime supplication and lie on your right side"
            )
            "act_isya" -> listOf(
                "Answer the Isha adhan",
                "Perform 4 rak'ahs of obligatory Isha prayer with tranquility",
                "Perform 2 rak'ahs of sunnah ba'diyah after Isha",
                "Recite post-prayer adhkar"
            )
            "act_dzikir_pagi" -> listOf(
                "Recite Ayat Kursi and the 3 Quls (Al-Ikhlas, Al-Falaq, An-Nas) 3 times each",
                "Recite Asbahna wa Asbahal Mulku lillah",
                "Recite Sayyidul Istighfar & Bismillahilladzi la yadhurru",
                "Recite Subhanallahi wa bihamdih 100 times"
            )
            "act_makan_malam_keluarga" -> listOf(
                "Help prepare the meal or set the table",
                "Eat together at the same table",
                "Ask how your spouse and children's day went",
                "Express sincere thanks to the one who cooked"
            )
            "act_mulai_kerja" -> listOf(
                "Spread salam and a warm smile to colleagues",
                "Tidy up your desk or workspace",
                "Say Bismillah before starting your tasks",
                "Affirm your intention: honest and professional work is an act of worship"
            )
            "act_wc" -> listOf(
                "Enter with the left foot first while reciting the entry prayer",
                "Wear footwear and do not linger unnecessarily",
                "Cleanse impurities (istinja') using the left hand and clean water",
                "Step out with the right foot first while reciting the exit prayer for forgiveness"
            )
            "act_sahur_istighfar" -> listOf(
                "Sit calmly facing the Qibla",
                "Recite Sayyidul Istighfar with deep reflection on past shortcomings",
                "Ask forgiveness for your parents, family, and all Muslims"
            )
            "act_dzikir_petang" -> listOf(
                "Recite Ayat Kursi and the 3 Quls (Al-Ikhlas, Al-Falaq, An-Nas) 3 times",
                "Recite Amsaina wa amsal mulku lillah",
                "Recite 'A'udzu bikalimatillahit tammati min syarri ma khalaq' 3 times"
            )
            "act_maghrib" -> listOf(
                "Answer the Maghrib adhan and supplicate between adhan and iqamah",
                "Perform 3 rak'ahs of obligatory Maghrib prayer in congregation",
                "Perform 2 rak'ahs of sunnah ba'diyah after Maghrib",
                "Sit and recite 1\u20132 pages of the Quran with family"
            )
            "act_bersih_rumah" -> listOf(
                "Share tasks with family so it feels light and enjoyable",
                "Start with the rooms most frequently used for worship and gathering",
                "Set aside unused items in good condition to donate",
                "Finish by opening windows and refreshing the air"
            )
            "act_ashar" -> listOf(
                "Pray 2 or 4 rak'ahs of sunnah before Asr",
                "Perform the 4 rak'ahs of obligatory Asr prayer with devotion",
                "Recite post-prayer adhkar"
            )
            "act_dhuha" -> listOf(
                "Set aside 5\u201310 minutes amidst your busy work morning",
                "Perform ablution calmly",
                "Pray 2 or 4 rak'ahs of Dhuha prayer",
                "Ask for halal abundance and blessed time"
            )
            "act_subuh" -> listOf(
                "Answer the call of the Fajr adhan attentively",
                "Pray 2 rak'ahs of sunnah before Fajr (better than the world and all within it)",
                "Walk to the mosque for men, or pray on time at home for women",
                "Perform 2 rak'ahs of obligatory Fajr prayer with devotion"
            )
            "act_witir" -> listOf(
                "Perform 1 or 3 rak'ahs of Witr prayer",
                "If praying 3 rak'ahs: recite Al-A'la, Al-Kafirun, and Al-Ikhlas (or the 3 Quls)",
                "After salam, recite 'Subhanal Malikil Quddus' 3 times (raising and lengthening the voice on the 3rd)"
            )
            "act_wudhu" -> listOf(
                "Say Bismillah and wash both palms 3 times",
                "Rinse the mouth and nose (istinsyaq), then blow the water out",
                "Wash the entire face evenly 3 times while affirming the intention in your heart",
                "Wash both arms up to the elbows 3 times (right then left)",
                "Wipe part of the head and both ears",
                "Wash both feet up to the ankles thoroughly",
                "Face the Qibla and recite the supplication after ablution"
            )
            "act_olahraga_pagi" -> listOf(
                "Start with Bismillah and a light warm-up",
                "Walk, jog, or exercise for 20 to 30 minutes according to your capacity",
                "Drink enough water and observe modesty and etiquette while exercising",
                "Close with istighfar and gratitude for the blessing of health"
            )
            "act_makan_siang" -> listOf(
                "Enjoy a halal and wholesome lunch",
                "Converse warmly with colleagues while avoiding gossip (ghibah)",
                "Take a brief 15\u201320 minute power nap (qailulah) if possible"
            )
            "act_quality_time" -> listOf(
                "Share light-hearted humor without ridicule",
                "Accompany children in studying or tell stories of the Prophets and Companions",
                "Cultivate a soothing home atmosphere (Baiti Jannati)"
            )
            "act_tahajjud" -> listOf(
                "Open with 2 light rak'ahs (ifititah prayer)",
                "Pray 2 rak'ahs at a time with measured recitation and tranquility",
                "Prolong your prostration (sujud) to pour out your deepest personal prayers",
                "Close with heartfelt munajat and the special Tahajjud supplication"
            )
            "act_sarapan" -> listOf(
                "Wash both hands before eating",
                "Sit calmly and never criticize the food",
                "Say Bismillah and the supplication before eating",
                "Eat with the right hand and take a balanced portion",
                "Conclude with the supplication of gratitude after eating"
            )
            "act_silaturahmi" -> listOf(
                "Call or visit parents, relatives, or old friends",
                "Bring a simple gift as a token of affection",
                "Listen attentively and avoid speaking ill of others",
                "Conclude with sincere prayers for their well-being"
            )
            "act_bekerja_sore" -> listOf(
                "Guard your tongue from gossip, endless complaining, and harsh words",
                "Complete promised tasks on time",
                "Weave light dhikr (Subhanallah, Alhamdulillah) between tasks"
            )
            "act_muhasabah" -> listOf(
                "Recite Surah Al-Mulk (protection from the punishment of the grave)",
                "Reflect: what are you grateful for today? What can be improved tomorrow?",
                "Forgive everyone's mistakes before closing your eyes"
            )
            "act_bangun" -> listOf(
                "Wipe away sleepiness from your face with both hands",
                "Recite the waking up supplication with heartfelt reflection",
                "Sit briefly before standing so your body stabilizes",
                "Remember life's purpose: to be grateful and worship Allah today"
            )
            "act_dzuhur" -> listOf(
                "Pause your work briefly when the adhan is called",
                "Pray 2 or 4 rak'ahs of qabliyah sunnah",
                "Perform the obligatory Dhuhr prayer in congregation with focus",
                "Pray 2 rak'ahs of ba'diyah sunnah"
            )
            "act_pulang" -> listOf(
                "Recite the vehicle supplication",
                "Moisten your tongue with istighfar and salawat on the commute home",
                "Let go of work stress before knocking on your front door"
            )
            "act_mandi_pakaian" -> listOf(
                "Take a clean morning shower to refresh the body",
                "Put on clothes starting from the right side",
                "Recite the dressing supplication with gratitude",
                "Apply pleasant fragrance (for men when going out)"
            )
            "act_berangkat" -> listOf(
                "Bid farewell and pray for your family at home",
                "Step out the door with your right foot first while reciting the leaving-home prayer",
                "Board your vehicle and recite the travel supplication",
                "Maintain road etiquette and stay patient in traffic"
            )
            else -> item.steps
        }
        val enWhy = when (item.id) {
            "act_persiapan_tidur" -> "If a person passes away in their sleep after going to bed in a state of purity and remembrance, they return upon the natural state of Islam (fitrah)."
            "act_isya" -> "Praying Isha in congregation carries the reward of standing in prayer for half the night."
            "act_dzikir_pagi" -> "Morning adhkar is the believer's protective shield against physical harm, mental distress, and whispers of Satan."
            "act_makan_malam_keluarga" -> "The Prophet (\ufdfa) said: 'Gather together over your food and mention the name of Allah over it; it will be blessed for you.'"
            "act_mulai_kerja" -> "Working to earn a halal living with one's own hands is among the deeds most beloved to Allah and His Messenger."
            "act_wc" -> "Cleanliness is half of faith. Asking forgiveness upon leaving the restroom teaches gratitude for the smooth removal of toxins from our body."
            "act_sahur_istighfar" -> "The Quran praises those who seek forgiveness in the pre-dawn hours (QS. Ali Imran: 17)."
            "act_dzikir_petang" -> "Reciting evening adhkar safeguards a Muslim from venomous harm and nighttime dangers until morning."
            "act_maghrib" -> "Maghrib is a brief, blessed twilight hour when house doors are closed with Allah's name and children are gathered indoors."
            "act_bersih_rumah" -> "Cleanliness is part of faith. A tidy home makes the heart calmer for worship."
            "act_ashar" -> "Asr is known as 'Ash-Shalatul Wustha' (the Middle Prayer). The angels of night and day gather at this time to record the deeds of servants."
            "act_dhuha" -> "Two rak'ahs of Dhuha suffice as the daily charity due for all 360 joints of the human body."
            "act_subuh" -> "Whoever prays Fajr in congregation is under Allah's guaranteed protection throughout the entire day."
            "act_witir" -> "The Prophet (\ufdfa) said: 'Indeed Allah is Witr (One/Odd) and loves what is odd, so perform the Witr prayer.'"
            "act_wudhu" -> "Ablution washes away minor sins from the limbs along with the very last droplets of water."
            "act_olahraga_pagi" -> "A strong believer is better and more beloved to Allah than a weak believer, while there is good in both."
            "act_makan_siang" -> "The sunnah of qailulah (a brief midday rest) helps restore energy for night worship and afternoon focus."
            "act_quality_time" -> "The best of you are those who are best in character toward their families."
            "act_tahajjud" -> "In the last third of the night, Allah descends to the lowest heaven and says: 'Who is supplicating to Me that I may answer him? Who is asking forgiveness of Me that I may forgive him?'"
            "act_sarapan" -> "Every morsel intended to maintain health for obedience carries the reward of charity."
            "act_silaturahmi" -> "Maintaining ties of kinship expands provision and blesses one's lifespan by Allah's permission."
            "act_bekerja_sore" -> "A believer is known by their honesty and integrity when dealing with people."
            "act_muhasabah" -> "Umar ibn Al-Khattab said: 'Take account of yourselves before you are taken to account in the Hereafter.'"
            "act_bangun" -> "Sleep is the twin of death. Waking up is proof of Allah's love, granting a second chance to gather provisions for the Hereafter."
            "act_dzuhur" -> "Midday at Dhuhr is when the gates of heaven are opened\u2014an ideal moment for righteous deeds and supplication."
            "act_pulang" -> "Every step home with the intention of bringing joy to your family is a tremendous field of reward."
            "act_mandi_pakaian" -> "Clothing is not merely physical adornment, but a covering of modesty and a servant's dignity before their Lord."
            "act_berangkat" -> "Whoever recites the supplication upon leaving home is guarded by angels who say: 'You are guided, sufficed, and protected.'"
            else -> item.whyItMatters
        }
        // Tips are lists, and some ids supply two entries while most supply one, so UI code must
        // handle a variable count. Unknown ids keep item.practicalTips untouched.
        val enTips = when (item.id) {
            "act_persiapan_tidur" -> listOf("Set your morning alarm before sleeping and entrust your intention to wake up to Allah.")
            "act_isya" -> listOf("Avoid unproductive late-night chatter after Isha so you can sleep early.")
            "act_dzikir_pagi" -> listOf("Can be recited while getting ready or sitting calmly for 10 minutes.")
            "act_makan_malam_keluarga" -> listOf("Put phones away in another room during family dinner.")
            "act_mulai_kerja" -> listOf("Identify the top 3 priorities that must be completed today.")
            "act_wc" -> listOf(
                "Keep clean clothes safe from splashes of impure water.",
                "Make brushing your teeth or using siwak a habit before ablution."
            )
            "act_sahur_istighfar" -> listOf("Drink a glass of warm water to refresh your body before Fajr.")
            "act_dzikir_petang" -> listOf("Can be recited during your evening commute or while unwinding in the late afternoon.")
            "act_maghrib" -> listOf("Avoid turning on the TV or scrolling phones when the Maghrib adhan is called.")
            "act_bersih_rumah" -> listOf(
                "Play Quran murattal or salawat while tidying so the chore feels infused with remembrance.",
                "Involve children with small tasks and give them warm appreciation."
            )
            "act_ashar" -> listOf("Hasten to pray Asr before the sun turns pale yellow near sunset.")
            "act_dhuha" -> listOf("Treat Dhuha prayer as a soulful pause to refresh from screen and work pressure.")
            "act_subuh" -> listOf("Avoid going back to sleep right after Fajr so morning blessings flow into your provision.")
            "act_witir" -> listOf("Witr is the highly emphasized (sunnah muakkadah) seal of night worship.")
            "act_wudhu" -> listOf(
                "Conserve water; do not leave the tap running excessively.",
                "Ensure water reaches between the fingers and toes."
            )
            "act_olahraga_pagi" -> listOf(
                "Invite your spouse or children so exercise becomes quality bonding time.",
                "Start with 15 minutes if you're not used to it; consistency is what matters."
            )
            "act_makan_siang" -> listOf("Avoid overly heavy or greasy meals that trigger afternoon sluggishness.")
            "act_quality_time" -> listOf("Hug your children and tell them you love them for the sake of Allah.")
            "act_tahajjud" -> listOf(
                "Start with 2 rak'ahs if you are newly building this habit.",
                "Choose short surahs whose meanings you understand so your heart is moved."
            )
            "act_sarapan" -> listOf("Stop before feeling overly full: leave one-third for food, one-third for water, and one-third for air.")
            "act_silaturahmi" -> listOf(
                "If far away, take 10 minutes for a phone or video call with your parents.",
                "Pick one relative or friend you haven't contacted in a long time and reach out today."
            )
            "act_bekerja_sore" -> listOf("Drink water regularly to stay focused and hydrated.")
            "act_muhasabah" -> listOf("Write down one small blessing you are most grateful for today.")
            "act_bangun" -> listOf(
                "Avoid opening social media in the very first minute.",
                "Take a deep breath, feel your heartbeat and the blessing of breathing."
            )
            "act_dzuhur" -> listOf("Invite a colleague to pray together to strengthen bonds of brotherhood/sisterhood.")
            "act_pulang" -> listOf("Take a deep breath outside your front gate and leave work frustrations behind.")
            "act_mandi_pakaian" -> listOf("Choose neat, clean, and comfortable clothes for your daily activities.")
            "act_berangkat" -> listOf("If caught in traffic, use the time for istighfar or listening to Quran recitation.")
            else -> item.practicalTips
        }
        // Builds the result with the data class copy, so every field not listed here (id included)
        // carries over from the input. Supplications are not matched by activity id like the other
        // fields; each one goes through translateSupplication with the same lang, which is why
        // lang is passed on even though the English check already passed above.
        return item.copy(
            title = enTitle,
            niat = enNiat,
            steps = enSteps,
            supplications = item.supplications.map { s -> translateSupplication(s, lang) },
            whyItMatters = enWhy,
            practicalTips = enTips
        )
    }
}
