package com.example.core.i18n

import com.example.data.ai.AssistantPersona
import com.example.data.calendar.EventKind
import com.example.data.calendar.HijriDate
import com.example.data.calendar.IslamicEvent
import com.example.data.calendar.WeeklySunnah
import com.example.data.model.ActivityCategory
import com.example.data.model.ActivityItem
import com.example.data.model.FlowDuration
import com.example.data.model.FlowStep
import com.example.data.model.GuidedMoment
import com.example.data.model.InsightLevel
import com.example.data.model.LessonItem
import com.example.data.model.PersonalizationTip
import com.example.data.model.PhraseItem
import com.example.data.model.PrayerGuide
import com.example.data.model.PrayerStep
import com.example.data.model.PrayerVariant
import com.example.data.model.QuizQuestion
import com.example.data.model.Supplication
import com.example.data.model.WordMeaning
import com.example.data.quran.AyahNote
import com.example.data.quran.QariInfo
import com.example.data.quran.QuranRef
import com.example.data.quran.Riwayat
import com.example.data.quran.Surah
import com.example.data.quran.SurahNote
import com.example.data.quran.TajweedCategory
import com.example.data.quran.TajweedRule
import com.example.data.quran.TajweedType
import com.example.data.repository.DuaRef
import com.example.data.repository.DzikirItem
import com.example.data.repository.DzikirPackage
import com.example.data.repository.DzikirSholatData

// Indonesian-to-English lookup tables for prayers, steps, insights, words, practices and ayahs,
// plus the functions that pick an English label for a prayer name or an activity category.
object ContentTranslator {

    // Lookup tables from the Indonesian source text to its English translation

    // =====================================================================
    // ANCHOR SUB-STEPS & BRIDGE EVENTS
    // =====================================================================
    private val prepChecklistItemMap = mapOf(
        "Tarik napas panjang sekali dan tenangkan hati" to "Take one deep breath and calm your heart",
        "Hadirkan niat karena Allah sebelum memulai" to "Bring to mind your intention for Allah before starting"
    )

    /**
     * Keys are the nextUpTitle strings of guided moments; translateGuidedMoment reads this map
     * with m.nextUpTitle and keeps the original title on a miss. Matching is exact string
     * equality, so the spacing around "&" and "/" and any wording in parentheses must match the
     * source data character for character, or the bridge title stays in Indonesian with no error
     * raised. This map does not touch nextUpNiat, which has its own table below.
     */
    private val bridgeTitleMap = mapOf(
        "Wudhu & Tahajjud" to "Ablution & Tahajjud",
        "Sholat Witir" to "Witr Prayer",
        "Dzikir Pagi & Sarapan" to "Morning Adhkar & Breakfast",
        "Berangkat Kerja / Aktivitas" to "Commuting / Daily Activity",
        "Tiba di Tempat Kerja" to "Arriving at Work",
        "Sholat Dhuha" to "Dhuha Prayer",
        "Makan Siang & Qailulah" to "Lunch & Midday Rest",
        "Muhasabah & Tilawah" to "Reflection & Quran Recitation",
        "Bangun Subuh / Tahajjud Esok Pagi" to "Waking Up for Fajr / Tahajjud Tomorrow"
    )

    /**
     * Holds the English nextUpNiat sentence for each bridge step, keyed by the full Indonesian
     * sentence including its final period. It is queried separately from bridgeTitleMap, so a
     * moment can show an English bridge title above an Indonesian intention when only one of its
     * two texts matches a key. Example: "Sholat Witir" can hit the title map while a reworded
     * witir sentence misses here and stays as written.
     */
    private val bridgeNiatMap = mapOf(
        "Menyucikan diri dan melangkah ke atas sajadah untuk bertemu Sang Pencipta." to "Purify yourself and step onto the prayer mat to meet the Creator.",
        "Menutup ibadah malam dengan rakaat ganjil yang dicintai Allah." to "Seal the night worship with the odd-numbered rak'ahs loved by Allah.",
        "Membentengi diri dengan dzikir sebelum memulai aktivitas duniawi." to "Fortify yourself with remembrance before beginning worldly tasks.",
        "Melangkah menjemput rezeki halal dengan perlindungan doa keluar rumah." to "Step out to seek halal sustenance shielded by the leaving-home supplication.",
        "Bekerja profesional dengan niat ibadah menafkahi keluarga." to "Work professionally with the intention of worship by providing for your family.",
        "Istirahat sejenak 5 menit untuk sedekah 360 persendian tubuh." to "Pause for 5 minutes to offer charity for all 360 joints of your body.",
        "Menikmati rezeki makan siang dan istirahat sejenak 15 menit." to "Enjoy your lunch provision and take a 15-minute restorative pause.",
        "Merenungkan amalan hari ini dan membaca firman Allah sebelum istirahat." to "Reflect on today's deeds and recite the words of Allah before resting.",
        "Kembali membuka hari baru dengan kesegaran iman dan syukur." to "Open a brand new day tomorrow with fresh faith and gratitude."
    )

    // =====================================================================
    // ANCHOR STEPS
    // =====================================================================
    private val stepTitleMap = mapOf(
        // WAKING
        "Luruskan Niat" to "Align Your Intention", "Doa & Dzikir" to "Supplication & Dhikr",
        "Tips Praktis" to "Practical Tip", "Catatan Perbedaan Pendapat" to "Scholarly Perspectives Note",
        "Niat Syukur & Doa Bangun" to "Gratitude Intention & Waking Prayer",
        "Kesadaran & Usap Wajah" to "Mindfulness & Wiping the Face",
        "Doa Bangun Tidur" to "Waking Up Supplication",
        "Niat Hari Ini" to "Intention for Today",
        "Tafakkur Ruh yang Kembali" to "Contemplating the Returned Soul",
        
        // PRAY
        "Lafadz Doa & Makna Per Kalimat" to "Reciting & Reflecting on Each Phrase",
        "Meneguhkan Amanah Hari Ini" to "Affirming Today's Trust",
        "2 Rakaat Tahajjud Khusyuk" to "2 Devoted Rak'ahs of Tahajjud",
        "Doa Sujud Terakhir" to "Final Prostration Supplication",
        "Sholat Iftitah Ringan" to "Light Opening Prayer (Iftitah)",
        "Sholat Tahajjud 2 Rakaat" to "2 Rak'ahs of Tahajjud Prayer",
        "Sujud Panjang & Doa Munajat" to "Prolonged Prostration & Munajat",
        "Menghadirkan Keheningan Jiwa" to "Cultivating Inner Stillness",
        "Tartil Ayat Penuh Tadabbur" to "Measured Recitation with Reflection",
        "Ruku' dan Sujud yang Tenang" to "Tranquil Bowing and Prostration",
        "Doa Tahajjud Nabawi" to "Prophetic Tahajjud Supplication",
        "Qobliyah Subuh 2 Rakaat" to "2 Rak'ahs Sunnah Before Fajr",
        "Fardhu Subuh 2 Rakaat" to "2 Rak'ahs Obligatory Fajr Prayer",
        
        // ADHAN
        "Menjawab Adzan & Doa Wasilah" to "Answering the Adhan & Wasilah Prayer",
        
        // FAJR
        "Sunnah Qobliyah Subuh" to "Sunnah Before Fajr (Qabliyah)",
        "Fardhu Subuh Berjamaah" to "Obligatory Fajr in Congregation",
        "Dzikir Setelah Salam" to "Post-Prayer Remembrance",
        
        "Menghayati Waktu Fajar" to "Contemplating the Dawn",
        "Keutamaan Dua Rakaat Fajar" to "Virtue of the Two Dawn Rak'ahs",
        "Penyaksian Para Malaikat" to "Witnessed by the Angels",
        "Dzikir & Berdiam Hingga Terbit Matahari" to "Remembrance Until Sunrise",
        
        // MEAL
        "Basmalah & Makan dengan Tangan Kanan" to "Bismillah & Eating with the Right Hand",
        "Doa Syukur Setelah Makan" to "Gratitude Prayer After Eating",
        "Adab Duduk & Tidak Mencela Makanan" to "Sitting Etiquette & Honoring Food",
        "Basmalah & Niat Ibadah" to "Bismillah & Intention of Worship",
        "Porsi yang Seimbang" to "Balanced Portion",
        "Menghabiskan dan Bersyukur" to "Finishing the Meal with Gratitude",
        "Merenungkan Rantai Rezeki" to "Reflecting on the Chain of Provision",
        "Makan Bersama Keluarga" to "Dining Together with Family",
        "Adab Bernapas Saat Minum" to "Breathing Etiquette While Drinking",
        "Terima Kasih kepada yang Memasak" to "Appreciating the Cook",
        
        // LEAVING HOME
        "Doa Keluar Rumah" to "Leaving Home Supplication",
        "Doa Naik Kendaraan" to "Boarding Vehicle Supplication",
        "Pamit dengan Senyum & Doa" to "Parting with a Smile & Prayer",
        "Langkah Kaki Kanan & Doa Tawakal" to "Right Foot First & Reliance Prayer",
        
        // TRAVEL TO WORK
        "Doa Naik Kendaraan & Kesadaran Kematian" to "Vehicle Prayer & Mindful Return",
        "Adab Berkendara di Jalan" to "Road & Driving Etiquette",
        "Menghadirkan Tawakal Total" to "Complete Reliance on Allah",
        "Mengubah Macet Menjadi Ladang Pahala" to "Turning Traffic into Reward",
        "Menahan Emosi di Jalan Raya" to "Patience & Calm on the Road",
        
        // ENTERING WORKPLACE
        "Basmalah & Niat Bekerja" to "Bismillah & Intention to Work",
        "Doa Kemudahan Urusan" to "Supplication for Ease in Tasks",
        "Salam & Tebarkan Keramahan" to "Greet with Salam & Kindness",
        "Menata Niat & Disiplin Waktu" to "Setting Intention & Time Discipline",
        
        // WORK PRACTICE
        "Fokus pada Nilai Manfaat" to "Focusing on Beneficial Value",
        "Menjaga Integritas & Kejujuran" to "Upholding Integrity & Honesty",
        "Ihsan dalam Pekerjaan (Itqan)" to "Excellence in Work (Itqan)",
        "Menjaga Lisan dari Ghibah Kantor" to "Guarding Against Office Gossip",
        "Dzikir Hati di Sela Kesibukan" to "Silent Remembrance Amidst Busyness",
        "Sholat Fardhu Dzuhur 4 Rakaat" to "4 Rak'ahs Obligatory Dhuhr Prayer",
        
        // DHUHR
        "Dzikir Setelah Sholat" to "Post-Prayer Remembrance",
        "Rawatib Qobliyah Dzuhur" to "Sunnah Before Dhuhr (Qabliyah)",
        "Sholat Fardhu Berjamaah" to "Obligatory Prayer in Congregation",
        "Rawatib Ba'diyah Dzuhur" to "Sunnah After Dhuhr (Ba'diyah)",
        "Saat Pintu Langit Terbuka" to "When the Gates of Heaven Open",
        "Thuma'ninah yang Mengobati Lelah" to "Tranquility that Heals Fatigue",
        "Doa Antara Dua Sujud" to "Supplication Between the Two Prostrations",
        
        // EVENING FAMILY
        "Hadirkah Hati Bersama Keluarga" to "Be Wholeheartedly Present with Family",
        "Doa Keberkahan Keluarga" to "Supplication for Family Blessing",
        "Mendengarkan dengan Empati" to "Listening with Empathy",
        "Bercanda Santai Sesuai Sunnah" to "Gentle Humor Following the Sunnah",
        "Memberi Sentuhan & Pelukan Kasih Sayang" to "Affectionate Touch & Hugs",
        "Membaca Kisah Teladan Ringkas" to "Sharing an Inspiring Story",
        "Memaknai Titipan Amanah Anak" to "Honoring the Trust of Children",
        "Memaafkan Kesalahan Kecil" to "Forgiving Small Mistakes Gently",
        "Mendoakan di Keheningan" to "Silent Prayers Over Sleeping Family",
        
        // NIGHT SLEEP
        "Doa Sebelum Tidur" to "Bedtime Supplication",
        "Niat Bangun Tahajjud" to "Intention to Wake for Tahajjud",
        "Wudhu Sebelum Berbaring" to "Ablution Before Lying Down",
        "Membaca Ayat Kursi" to "Reciting Ayat Kursi",
        "Meniupkan 3 Qul ke Telapak Tangan" to "Reciting the 3 Quls into the Palms",
        "Berbaring Menghadap Kanan" to "Lying on the Right Side",
        "Memaafkan Seluruh Manusia" to "Forgiving Everyone Before Sleep",
        "Muhasabah Akhir Hari" to "End-of-Day Reflection",
        "Doa Kepasrahan Jiwa" to "Supplication of Complete Surrender",
        "Tasbih Fatimah Sebelum Lelap" to "Tasbih Fatimah Before Sleeping"
    )

    /**
     * Keys are FlowStep.spokenText values, the full instruction sentences, not step titles;
     * translateFlowStep swaps spokenText for the value found here and keeps the original text on a
     * miss. The group comments only label where a sentence is used, but the map itself is flat, so
     * one entry serves every moment that uses the sentence, and if two pairs ever shared a key,
     * mapOf would keep the later value. Quote marks inside a key are part of it, so the source
     * text must use the same apostrophes and quotes.
     */
    private val stepActionMap = mapOf(
        // WAKING (7 steps)
        "Lafadzkan dengan tenang dan hadirkan maknanya." to "Recite calmly and reflect upon its meaning.",
        "Usap sisa kantuk dari wajah dengan kedua tangan, lalu baca doa bangun tidur." to "Wipe away sleepiness from your face with both hands, then recite the waking supplication.",
        "Duduk perlahan di tepi tempat tidur, usap wajah dengan telapak tangan, dan rasakan kehadiran Allah." to "Sit slowly at the edge of the bed, wipe your face with your palms, and feel Allah's presence.",
        "Lafadzkan doa dengan penuh rasa syukur bahwa ruh dikembalikan ke raga." to "Recite the prayer with deep gratitude that your soul has been returned to your body.",
        "Bisikkan dalam hati: 'Hari ini aku hidup untuk mencari ridha-Mu, ya Allah. Bimbing langkahku.'" to "Whisper in your heart: 'Today I live to seek Your pleasure, O Allah. Guide my steps.'",
        "Diam sejenak dalam keheningan fajar. Renungkan bahwa tidurmu tadi malam adalah miniatur kematian." to "Pause in the stillness of dawn. Reflect that last night's sleep was a miniature death.",
        "Resapi arti kata demi kata: 'Alhamdulillah' (pujian murni), 'ahyana' (Dia hidupkan kita kembali), 'wa ilaihin nusyur' (kelak kita dibangkitkan)." to "Ponder each phrase: 'Alhamdulillah' (all praise), 'ahyana' (He gave us life again), 'wa ilaihin nusyur' (and to Him is the resurrection).",
        
        // PRAY
        "Niatkan: 'Tubuhku, lisanku, dan mataku hari ini adalah titipan. Aku berjanji menjaganya dari hal yang Engkau murkai.'" to "Intend: 'My body, tongue, and eyes today are a trust. I promise to guard them from what displeases You.'",
        "Laksanakan 2 rakaat sholat Tahajjud dengan tartil. Baca surat yang kamu hafal dengan tenang, lalu perpanjang sujud akhir." to "Pray 2 rak'ahs of Tahajjud calmly. Recite surahs you know with measured pace, and prolong your final prostration.",
        "Tumpahkan seluruh isi hatimu saat bersujud, mohon petunjuk dan ampunan." to "Pour out your entire heart in prostration, asking for guidance and forgiveness.",
        "Buka dengan 2 rakaat ringan untuk membiasakan fokus jasmani dan rohani." to "Open with 2 light rak'ahs to awaken physical and spiritual focus.",
        "Takbiratul ihram dengan menghadirkan kebesaran Allah. Baca Al-Fatihah dan ayat Al-Qur'an dengan tartil." to "Begin with Takbiratul Ihram mindful of Allah's greatness. Recite Al-Fatihah and verses of the Quran with tartil.",
        "Pada sujud terakhir, mohonkan hajat terbesarmu, kebaikan anak keturunan, dan kelapangan dada." to "In the final prostration, ask for your deepest needs, righteous offspring, and ease of heart.",
        "Berdiri tegak di hadapan Rabb semesta alam di saat manusia lain tertidur lelap." to "Stand Humbly before the Lord of the worlds while others are fast asleep.",
        "Jika melewati ayat rahmat, memohonlah. Jika melewati ayat adzab, mintalah perlindungan." to "When passing a verse of mercy, ask for it. When passing a verse of warning, seek refuge.",
        "Rasakan kerendahan dirimu di hadapan Dzat Yang Maha Tinggi. Ucapkan tasbih dengan penuh getaran hati." to "Feel your humility before the Most High. Recite tasbih with a moved heart.",
        "Membaca doa Tahajjud yang diajarkan Rasulullah SAW dengan perenungan mendalam." to "Recite the Tahajjud supplication taught by the Messenger of Allah (ﷺ) with deep contemplation.",
        
        // ADHAN
        "Ulangi lafadz adzan dengan khidmat, lalu sambung dengan doa wasilah." to "Repeat the words of the adhan reverently, then follow with the Wasilah prayer.",
        
        // FAJR (Sunnah Qobliyah)
        "Laksanakan 2 rakaat ringan qobliyah Subuh dengan membaca Surat Al-Kafirun dan Al-Ikhlas." to "Perform 2 light rak'ahs before Fajr reciting Surah Al-Kafirun and Al-Ikhlas.",
        
        // FAJR (Fardhu)
        "Laksanakan 2 rakaat sholat Subuh berjamaah tepat waktu dengan tartil dan khusyuk." to "Perform 2 rak'ahs of obligatory Fajr prayer in congregation on time with devotion.",
        "Rapatkan dan luruskan shaf, dengarkan bacaan imam dengan seksama, dan hayati Al-Fatihah." to "Straighten and close the rows, listen attentively to the imam's recitation, and internalize Al-Fatihah.",
        "Istighfar 3x, Allahumma antas salam, dan tasbih-tahmid-takbir 33x." to "Recite Istighfar 3x, Allahumma antas salam, and Subhanallah, Alhamdulillah, Allahu Akbar 33x each.",
        
        "Fajar adalah bukti janji Allah menyingsingkan kegelapan menjadi terang benderang." to "Dawn is living proof of Allah's promise to turn darkness into radiant light.",
        "Niatkan sholat qobliyah dengan kesadaran bahwa dunia dan perhiasannya tidak ada apa-apanya dibanding keridhaan Allah." to "Pray the sunnah rak'ahs knowing that the world and its glitter are nothing compared to Allah's pleasure.",
        "Malaikat malam dan malaikat siang berkumpul menyaksikan bacaan Al-Qur'an di waktu Subuh (QS. Al-Isra: 78)." to "The angels of the night and the angels of the day gather to witness the recitation of the Quran at dawn (QS. Al-Isra: 78).",
        "Duduk berdzikir di tempat sholat hingga matahari terbit untuk meraih pahala setara haji dan umrah sempurna." to "Sit in remembrance at your prayer spot until sunrise to earn a reward akin to a complete Hajj and Umrah.",
        
        // MEAL (10 steps)
        "Ucapkan 'Bismillah' dan makanlah dengan tangan kanan dari makanan yang terdekat." to "Say 'Bismillah' and eat with your right hand from the food nearest to you.",
        "Ucapkan tahmid dan syukur setelah selesai menghabiskan makanan tanpa sisa." to "Praise and thank Allah after finishing your meal without wasting food.",
        "Rasulullah tidak pernah mencela makanan. Jika suka beliau makan, jika tidak suka beliau tinggalkan tanpa menghina." to "The Messenger of Allah (ﷺ) never criticized food. If he liked it, he ate it; if not, he left it without complaint.",
        
        "Ucapkan doa makan, niatkan suapan ini memberi kekuatan untuk mencari nafkah halal hari ini." to "Recite the meal prayer, intending each bite to give you strength to earn a halal living today.",
        "Makan secukupnya, jangan sampai kekenyangan yang membuat malas dan mengantuk." to "Eat moderately; avoid overeating which leads to sluggishness and drowsiness.",
        
        "Habiskan makanan sampai butir terakhir, karena kita tidak tahu di butir mana letak keberkahannya." to "Finish your plate cleanly, for we do not know in which grain the blessing lies.",
        "Renungkan berapa banyak petani, pedagang, dan pengolah yang digerakkan Allah agar sebutir nasi ini bisa hadir di piringmu." to "Reflect on how many farmers, traders, and cooks Allah moved so this meal could reach your plate.",
        
        "Ajak anak atau pasangan berdoa bersama. Makanan yang dimakan bersama-sama mendatangkan berkah berlipat." to "Invite your children or spouse to pray together. Food shared together brings multiplied blessings.",
        "Minumlah air dengan 3 kali tegukan bertahap, bernapas di luar gelas, tidak meniup minuman panas." to "Drink water in 3 measured sips, breathing outside the cup and not blowing into hot drinks.",
        
        "Sampaikan pujian dan doa kebaikan: 'Jazakillahu khairan, makanannya enak dan berkah.'" to "Express appreciation and prayer: 'Jazakallahu khairan, the meal was delicious and blessed.'",
        
        // LEAVING HOME
        "Ucapkan doa tawakal saat melintasi pintu rumah." to "Recite the prayer of reliance upon stepping out the front door.",
        "Ucapkan tasbih kendaraan saat mulai melaju di jalan." to "Recite the travel glorification as your vehicle begins to move.",
        "Tinggalkan kesan manis di rumah agar malaikat mendoakan rumahmu." to "Leave a warm impression at home so angels pray for your household.",
        "Saat membaca 'Bismillahi tawakkaltu 'alallah', malaikat menjawab: 'Engkau telah dicukupi dan dilindungi.'" to "When you recite 'Bismillahi tawakkaltu 'alallah', the angels proclaim: 'You are guided, sufficed, and protected.'",
        
        // TRAVEL TO WORK
        "Kalimat 'wa inna ila rabbina lamunqalibun' mengingatkan bahwa perjalanan sejati adalah kembali kepada Allah." to "The phrase 'wa inna ila rabbina lamunqalibun' reminds us that our ultimate journey is our return to Allah.",
        "Beri jalan pada kendaraan lain, patuhi rambu lalu lintas, dan tahan klakson yang tidak perlu." to "Yield graciously to others, obey traffic signs, and refrain from unnecessary honking.",
        "Lepaskan kekhawatiran berlebih. Allah yang memelihara keluargamu yang ditinggal dan menjagamu di jalan." to "Release excessive worry. Allah cares for the family you leave behind and guards you on the road.",
        "Saat lalu lintas padat, basahi lisan dengan istighfar (Astaghfirullah) atau sholawat atas Nabi SAW." to "When traffic is heavy, keep your tongue moist with istighfar or salawat upon the Prophet (ﷺ).",
        "Jika ada pengendara yang menyerobot, doakan: 'Semoga Allah mengampuninya dan melindunginya.' Itu lebih menyehatkan jantungmu." to "If another driver cuts you off, pray: 'May Allah forgive and protect them.' It keeps your heart peaceful.",
        
        // ENTERING WORKPLACE
        "Buka pekerjaanmu dengan Basmalah, niatkan mencari rezeki halal dan melayani dengan amanah." to "Begin your work with Bismillah, intending to earn halal provision and serve with trustworthiness.",
        "Ucapkan doa saat menghadapi tugas yang rumit atau menantang." to "Recite this supplication whenever facing a complex or challenging task.",
        "Tersenyumlah pada rekan kerja dan petugas kebersihan. Senyumanmu adalah sedekah." to "Smile warmly at colleagues and support staff. Your smile is charity.",
        "Masuk tepat waktu dan komitmen untuk tidak korupsi waktu kerja." to "Arrive on time and commit to honoring your working hours honestly.",
        
        // WORK PRACTICE
        "Pikirkan bagaimana hasil kerjamu hari ini membantu orang lain menyelesaikan masalah mereka." to "Consider how the quality of your work today helps others solve their problems.",
        "Jauhi kecurangan sekecil apa pun, karena keberkahan terletak pada kejujuran." to "Avoid even the smallest dishonesty, for true blessing lies in integrity.",
        "Rasulullah bersabda: 'Sesungguhnya Allah mencintai jika salah seorang dari kalian melakukan suatu pekerjaan, ia melakukannya dengan itqan (profesional/sempurna).'" to "The Prophet (ﷺ) said: 'Indeed, Allah loves that when any of you performs a job, they do it with itqan (excellence and thoroughness).'",
        "Alihkan pembicaraan atau pamit dengan sopan jika rekan kerja mulai membicarakan aib orang lain." to "Gently steer the conversation away or excuse yourself politely if colleagues begin gossiping.",
        "Jadikan setiap klik keyboard dan langkah kaki di kantor diiringi zikir Subhanallah walhamdulillah." to "Let your keystrokes and footsteps at work be accompanied by silent remembrance of Allah.",
        
        // DHUHR (Fardhu)
        "Laksanakan 4 rakaat fardhu Dzuhur dengan khusyuk dan thuma'ninah." to "Perform the 4 rak'ahs of obligatory Dhuhr prayer with devotion and tranquility.",
        "Ucapkan istighfar 3x, tasbih 33x, tahmid 33x, takbir 33x." to "Recite istighfar 3x, tasbih 33x, tahmid 33x, and takbir 33x.",
        "Laksanakan 2 atau 4 rakaat sebelum Dzuhur untuk menyempurnakan pahala sholat fardhu." to "Pray 2 or 4 rak'ahs before Dhuhr to perfect the reward of your obligatory prayer.",
        "Hadirkan hati saat takbiratul ihram. Lupakan sejenak email, deadline, dan target duniawi." to "Bring your heart fully present at Takbiratul Ihram. Set aside emails, deadlines, and worldly targets for a moment.",
        "Laksanakan 2 rakaat setelah Dzuhur. Barangsiapa menjaga rawatib ini, Allah haramkan jasadnya dari api neraka." to "Pray 2 rak'ahs after Dhuhr. Whoever consistently guards these rawatib prayers, Allah shields from the Fire.",
        
        "Rasulullah bersabda bahwa saat matahari tergelincir, pintu-pintu langit dibuka dan beliau menyukai amal shalih naik di waktu tersebut." to "The Prophet (ﷺ) said that when the sun passes its zenith, the gates of heaven are opened, and he loved for righteous deeds to ascend at that hour.",
        "Jadikan sujud Dzuhur sebagai tempat beristirahat jiwa. Nabi SAW sering berkata pada Bilal: 'Wahai Bilal, rehatkanlah kami dengan sholat!'" to "Make your Dhuhr prostration a sanctuary for your soul. The Prophet (ﷺ) would say: 'O Bilal, give us comfort through prayer!'",
        "Resapi 8 permohonan agung: ampunan, rahmat, perlindungan, derajat, rezeki, petunjuk, kesehatan, dan kemaafan." to "Internalize the 8 noble pleas between prostrations: forgiveness, mercy, wholeness, elevation, provision, guidance, health, and pardon.",
        
        // EVENING FAMILY (9 steps)
        "Dengarkan cerita anak atau pasangan tanpa memotong dan tanpa memegang gawai." to "Listen to your child's or spouse's stories without interrupting and without holding your phone.",
        "Panjatkan doa memohon keluarga penyejuk hati." to "Offer the supplication asking for a family that is the coolness of your eyes.",
        "Tanyakan: 'Bagaimana harimu tadi di sekolah/rumah?' Dengarkan emosinya, bukan hanya kata-katanya." to "Ask: 'How was your day at school or home?' Listen to their feelings, not just their words.",
        "Nabi SAW gemar bercanda dengan anak-anak dan menghibur hati istrinya dengan kelembutan." to "The Prophet (ﷺ) loved playing cheerfully with children and comforting his wives with gentleness.",
        "Peluk anak dan usap kepalanya sambil mendoakan kebaikan atasnya." to "Hug your children and stroke their heads while praying for their goodness.",
        "Bacakan 1 kisah sahabat nabi atau nilai budi pekerti yang menginspirasi sebelum tidur." to "Share a brief story of the Prophets or Companions that inspires noble character before bed.",
        "Anak adalah kertas putih yang Allah amanahkan. Karakter mereka dibentuk dari keteladanan yang mereka saksikan di rumah." to "Children are a sacred trust from Allah. Their character is shaped by the example they witness at home.",
        "Jika ada tumpahan air atau kenakalan anak, sikapi dengan teguran lembut tanpa hardikan yang melukai jiwa." to "If water spills or a child makes a mistake, guide them gently without harshness that wounds the spirit.",
        "Saat anak tertidur, pandangi wajahnya dan bisikkan doa keselamatan dunia akhirat untuknya." to "When your children fall asleep, gaze at them fondly and whisper prayers for their safety in this life and the next.",
        
        // NIGHT SLEEP
        "Berbaring menghadap ke kanan dan baca doa tidur." to "Lie down on your right side and recite the bedtime supplication.",
        "Pasang alarm dan titipkan niat pada Allah agar dibangunkan di waktu sepertiga malam terakhir." to "Set your alarm and entrust your intention to Allah to wake you in the last third of the night.",
        "Nabi SAW bersabda: 'Bila engkau hendak tidur, berwudhulah sebagaimana wudhumu untuk sholat.'" to "The Prophet (ﷺ) said: 'When you go to bed, perform ablution as you do for prayer.'",
        "Barangsiapa membaca Ayat Kursi sebelum tidur, Allah mengirimkan penjaga malaikat dan setan tidak mendekatinya hingga pagi." to "Whoever recites Ayat Kursi before sleeping, Allah appoints an angel to guard them and Satan cannot approach until morning.",
        "Baca Al-Ikhlas, Al-Falaq, An-Nas, tiupkan ke kedua telapak tangan, dan usapkan ke seluruh bagian tubuh yang terjangkau (ulangi 3x)." to "Recite Al-Ikhlas, Al-Falaq, and An-Nas, blow into your palms, and wipe over as much of your body as you can reach (repeat 3x).",
        "Letakkan tangan kanan di bawah pipi kanan dan pasrahkan jiwamu sepenuhnya kepada Allah." to "Place your right hand under your right cheek and surrender your soul completely to Allah.",
        "Bersihkan dada dari dengki dan dendam. Ucapkan: 'Ya Allah, siapa pun yang menyakitiku hari ini, telah aku maafkan karena-Mu.'" to "Clear your chest of resentment and envy. Say: 'O Allah, whoever wronged me today, I forgive them for Your sake.'",
        "Ingat-ingat nikmat apa saja yang telah dinikmati hari ini. Syukuri nikmat kesehatan, makanan, dan nafas." to "Recall the blessings you enjoyed today. Give thanks for health, nourishment, and breath.",
        "Baca doa kepasrahan yang diajarkan Rasulullah SAW." to "Recite the supplication of complete surrender taught by the Messenger of Allah (ﷺ).",
        "Ucapkan Subhanallah 33x, Alhamdulillah 33x, Allahu Akbar 34x untuk menghilangkan kelelahan fisik." to "Recite Subhanallah 33x, Alhamdulillah 33x, and Allahu Akbar 34x to relieve physical fatigue."
    )

    // =====================================================================
    // Prayer meaning translations
    // =====================================================================
    private val stepTransMap = mapOf(
        "Segala puji bagi Allah yang menghidupkan kami setelah mematikan kami dan kepada-Nya kami dibangkitkan." to "All praise is for Allah who gave us life after having taken it from us, and unto Him is the resurrection.",
        "Aku berniat sholat sunnah Tahajjud 2 rakaat karena Allah Ta'ala." to "I intend to pray 2 rak'ahs of sunnah Tahajjud prayer for the sake of Allah the Almighty.",
        "Ya Allah milik-Mu segala puji, Engkaulah cahaya langit dan bumi serta apa yang ada di dalamnya." to "O Allah, to You belongs all praise; You are the light of the heavens and the earth and all therein.",
        "Aku berniat sholat fardhu Subuh 2 rakaat sebagai makmum karena Allah Ta'ala." to "I intend to pray 2 rak'ahs of obligatory Fajr prayer following the imam for the sake of Allah the Almighty.",
        
        // Food & Family
        "Dengan nama Allah." to "In the name of Allah.",
        "Segala puji bagi Allah yang telah memberi kami makan dan minum serta menjadikan kami orang-orang muslim." to "All praise is for Allah who fed us and gave us drink, and made us Muslims.",
        "Ya Allah berkahilah apa yang telah Engkau rezekikan kepada kami dan jauhkanlah kami dari siksa api neraka." to "O Allah, bless for us what You have provided us and protect us from the punishment of the Fire.",
        
        // Leaving Home & Commute
        "Dengan nama Allah, aku bertawakal kepada Allah. Tiada daya dan kekuatan kecuali dengan pertolongan Allah." to "In the name of Allah, I place my trust in Allah; there is no power and no strength except with Allah.",
        "Maha Suci Allah yang telah menundukkan semua ini bagi kami padahal kami sebelumnya tidak mampu menguasainya, dan sesungguhnya kami akan kembali kepada Rabb kami." to "Glory to Him who has subjected this to us, as we could never have accomplished it by ourselves, and indeed to our Lord we shall surely return.",
        
        // Work & Ending
        "Dengan nama Allah Yang Maha Pengasih lagi Maha Penyayang." to "In the name of Allah, the Entirely Merciful, the Especially Merciful.",
        "Ya Allah tidak ada kemudahan selain apa yang Engkau jadikan mudah, dan Engkau menjadikan kesulitan menjadi mudah jika Engkau menghendakinya." to "O Allah, there is nothing easy except what You make easy, and You make difficulty easy whenever You will.",
        "Aku berniat sholat fardhu Dzuhur 4 rakaat sebagai makmum karena Allah Ta'ala." to "I intend to pray 4 rak'ahs of obligatory Dhuhr prayer following the imam for the sake of Allah the Almighty.",
        
        // Evening Family, Sleep & General
        "Ya Rabb kami, anugerahkanlah kepada kami pasangan dan keturunan kami sebagai penyejuk hati kami, dan jadikanlah kami pemimpin bagi orang-orang bertakwa." to "Our Lord, grant us from among our spouses and offspring comfort to our eyes, and make us an example for the righteous.",
        "Dengan nama-Mu ya Allah aku hidup dan dengan nama-Mu aku mati." to "In Your name, O Allah, I live and in Your name I die.",
        "Ya Allah aku serahkan diriku kepada-Mu dan aku serahkan urusanku kepada-Mu. Tiada tempat berlindung dan selamat dari-Mu selain kepada-Mu." to "O Allah, I submit my soul to You and entrust my affairs to You. There is no refuge and no escape from You except in You.",
    )

    // =====================================================================
    // Step insights
    // =====================================================================
    private val stepInsightMap = mapOf(
        "Menenangkan sirkulasi darah dan membersihkan residu kantuk." to "Calms blood circulation and clears away lingering drowsiness.",
        "Posisi terdekat seorang hamba dengan Allah adalah saat ia bersujud." to "The closest a servant ever is to Allah is while in prostration (sujud).",
        "Menghidupkan dialog langsung antara hatimu dengan firman Allah." to "Brings alive a direct dialogue between your heart and the words of Allah.",
        "Kehadiran fisik tanpa kehadiran hati membuat keluarga merasa kesepian." to "Physical presence without emotional presence leaves family members feeling lonely."
    )

    // =====================================================================
    // Insights (Wawasan & Hikmah)
    // =====================================================================
    private val insightTitleMap = mapOf(
        "Sunnah Awal Bangun" to "Sunnah Upon Waking",
        "Makna Ruh yang Dikembalikan" to "Meaning of the Restored Soul",
        "Menenangkan Jiwa Sebelum Bergerak" to "Calming the Soul Before Moving",
        "Menyapa Keluarga dengan Wajah Berseri" to "Greeting Family with a Radiant Face",
        
        "Waktu Sepertiga Malam" to "The Last Third of the Night",
        "Mengapa 2 Rakaat Cukup" to "Why 2 Rak'ahs Are Enough",
        "Air Mata di Keheningan" to "Tears in the Stillness",
        "Membangunkan Pasangan dengan Lembut" to "Waking Your Spouse Gently",
        
        "Keutamaan Qobliyah Subuh" to "Virtue of Sunnah Before Fajr",
        "Mengapa Subuh Dijamin Perlindungan" to "Why Fajr Guarantees Protection",
        "Mendengarkan Tartil Imam" to "Listening to the Imam's Recitation",
        "Menjaga Anak Bangun Subuh" to "Waking Children for Fajr with Love",
        
        "Makan dengan Tangan Kanan" to "Eating with the Right Hand",
        "Filosofi 1/3 Makanan, Air, Udara" to "The 1/3 Rule: Food, Water, Air",
        "Rasa Lapar Orang Lain" to "Remembering Those in Need",
        "Mengajari Anak Berdoa" to "Teaching Children to Pray Before Meals",
        
        "Doa Keluar Rumah Melindungi dari Setan" to "Leaving-Home Prayer Shields from Harm",
        "Mencari Nafkah adalah Jihad" to "Earning a Halal Living is Striving in Allah's Path",
        "Ketenangan di Balik Kemudi" to "Serenity Behind the Wheel",
        "Mencontohkan Adab Lalu Lintas" to "Modeling Courteous Driving",
        
        "Konsep Itqan (Profesionalisme)" to "The Concept of Itqan (Excellence)",
        "Rezeki Halal Pembentuk Karakter" to "Halal Provision Shapes Character",
        "Bekerja untuk Membantu Sesama" to "Working to Serve Others",
        "Menjadi Rekan Kerja yang Menyejukkan" to "Being an Uplifting Colleague",
        
        "Keutamaan Rawatib Dzuhur" to "Virtue of Dhuhr Sunnah Prayers",
        "Sholat Sebagai Pengendali Stres" to "Prayer as Stress Relief",
        "Menundukkan Ego di Hadapan Allah" to "Humbling the Ego Before Allah",
        "Mengajak Rekan Sholat Bersama" to "Inviting Colleagues to Pray Together",
        
        "Sedekah Terbaik untuk Keluarga" to "The Best Charity is for Family",
        "Pengaruh Gadget dalam Rumah Tangga" to "Impact of Screens on Family Bonds",
        "Rumah Sebagai Tempat Berteduh Jiwa" to "Home as a Sanctuary for the Soul",
        "Membangun Tradisi Ibadah Bersama" to "Building Family Worship Traditions",
        
        "Wudhu Sebelum Tidur" to "Ablution Before Sleeping",
        "Mengapa Berbaring ke Sisi Kanan" to "Why Lie on the Right Side",
        "Tidur Sebagai Latihan Kematian" to "Sleep as a Reminder of the Hereafter",
        "Mendoakan Anak Sebelum Lelap" to "Blessing Children Before They Sleep"
    )

    /**
     * Keys are InsightLevel.description texts and values their English versions;
     * translateInsightLevel reads this map next to insightTitleMap and insightTakeawayMap. The
     * three maps are consulted separately, so a card can come out with an English title over an
     * Indonesian description when only one key matches. Several values paraphrase rather than
     * render the key word for word, so the English text cannot be used to find the Indonesian
     * sentence that produced it.
     */
    private val insightContentMap = mapOf(
        "Mengusap wajah dan membaca doa bangun tidur adalah kebiasaan Rasulullah SAW." to "Wiping the face and reciting the waking supplication was the consistent habit of the Messenger of Allah (ﷺ).",
        "Allah memegang jiwa orang yang tidur dan melepaskannya kembali bagi yang belum ajalnya (QS. Az-Zumar: 42)." to "Allah takes the souls at the time of their sleep and returns those whose decree of death has not yet come (QS. Az-Zumar: 42).",
        "Beri jeda 30 detik untuk merasakan detak jantungmu sebelum tergesa-gesa berdiri." to "Give yourself a 30-second pause to feel your heartbeat before rushing out of bed.",
        "Saat melihat anggota keluarga pertama kali di pagi hari, tebarkan senyum dan salam hangat." to "When seeing family members first thing in the morning, share a warm smile and salam.",
        
        "Waktu sepertiga malam terakhir dihitung dari jam Maghrib hingga Subuh dibagi 3." to "The last third of the night is calculated by dividing the span from Maghrib to Fajr into three parts.",
        "Amalan yang dicintai Allah adalah yang berkesinambungan walau sedikit (HR. Bukhari)." to "The deeds most beloved to Allah are those done consistently, even if small (HR. Bukhari).",
        "Tangisan karena takut dan rindu kepada Allah di keheningan malam menghindarkan dari siksa api neraka." to "Tears shed out of awe and longing for Allah in the stillness of night shield a believer from the Fire.",
        "Rasulullah mendoakan rahmat bagi suami dan istri yang saling membangunkan sholat malam dengan cipratan air lembut." to "The Prophet (ﷺ) prayed for Allah's mercy upon spouses who gently wake each other for night prayer.",
        
        "Dua rakaat sebelum Subuh lebih baik dari dunia dan seluruh isinya." to "Two rak'ahs before Fajr are better than the entire world and all it contains.",
        "Orang yang sholat Subuh berada dalam jaminan (dzimmah) Allah." to "Whoever prays Fajr is under the personal guarantee and protection of Allah.",
        "Biarkan ayat-ayat Al-Qur'an meresap ke dalam lubuk sanubari sebelum telingamu mendengar kebisingan dunia." to "Let the verses of the Quran sink into your heart before your ears are filled with the noise of the world.",
        "Ajak anak bangun Subuh dengan kata-kata kasih sayang, bukan bentakan atau kemarahan." to "Wake your children for Fajr with affectionate words rather than harshness.",
        
        "Makan dengan tangan kanan adalah perintah tegas Nabi SAW." to "Eating and drinking with the right hand is a clear prophetic teaching.",
        "Kekenyangan mengeraskan hati dan menimbulkan kemalasan ibadah." to "Overeating weighs down the body and dulls eagerness for worship.",
        "Saat menikmati makanan lezat, ingatlah saudara kita yang kekurangan dan bersyukurlah." to "When enjoying a good meal, remember those who have less and give thanks.",
        "Bimbing anak melafadzkan doa makan dengan sabar dan menyenangkan." to "Guide children in reciting meal prayers with patience and joy.",
        
        "Setan akan menjauh dari orang yang membaca doa tawakal saat keluar rumah." to "Shaytan steps aside from the one who recites the prayer of reliance upon leaving home.",
        "Nabi SAW memuji pemuda yang keluar pagi-pagi mencari nafkah halal setara dengan orang yang berjihad di jalan Allah." to "The Prophet (ﷺ) praised those who go out early seeking halal provision for their families.",
        "Keselamatan di jalan raya bergantung pada kejernihan pikiran dan kesabaran hati." to "Safety on the road depends on a clear mind and a patient heart.",
        "Tunjukkan teladan mengemudi yang santun kepada anak dan orang lain." to "Set a courteous example on the road for your children and fellow travelers.",
        
        "Islam menuntut kualitas kerja tertinggi, bukan asal-asalan." to "Islam calls for excellence and thoroughness in work, never carelessness.",
        "Makanan dari harta syubhat atau haram mengeraskan hati dan menolak doa." to "Income from doubtful or unlawful sources hardens the heart and hinders prayers.",
        "Ubah paradigma dari 'saya cari uang' menjadi 'saya menolong hamba Allah lewat keahlian saya'." to "Shift your mindset from 'merely earning money' to 'helping Allah's creation through my skills'.",
        "Bantu rekan kerja yang kewalahan tanpa pamrih." to "Support overwhelmed colleagues sincerely.",
        
        "Empat rakaat sebelum dan sesudah Dzuhur memiliki perlindungan dari api neraka." to "Guarding four rak'ahs before and after Dhuhr brings protection from the Fire.",
        "Sholat yang khusyuk secara fisiologis menurunkan hormon kortisol stres dan mengistirahatkan saraf." to "Unhurried, mindful prayer calms stress hormones and restores mental clarity.",
        "Di kantor kita mungkin punya jabatan, tapi di hadapan sajadah semua hamba berdiri sama rata bersujud." to "At work we may hold titles, but on the prayer mat every servant bows as an equal before Allah.",
        "Ajak kawan dengan kalimat ramah: 'Yuk, kita sholat dulu sebentar biar pikiran segar.'" to "Invite colleagues warmly: 'Let's take a quick break for prayer to refresh our minds.'",
        
        "Nabi SAW bersabda: Dinar terbaik yang dinafkahkan seseorang adalah dinar yang dinafkahkan untuk keluarganya." to "The Prophet (ﷺ) said: The best dinar a person spends is the dinar spent on their family.",
        "Sering memegang ponsel di depan anak merusak kedekatan emosional (phubbing)." to "Constantly looking at a phone around children erodes emotional closeness.",
        "Rumah bukan sekadar tempat tidur, melainkan suaka kasih sayang (sakinah, mawaddah, rahmah)." to "Home is not merely a place to sleep, but a sanctuary of tranquility, love, and mercy.",
        "Jadikan sholat Maghrib atau Isya berjamaah di rumah sebagai tradisi harian." to "Make praying together or reciting Quran at home a cherished daily tradition.",
        
        "Tidur dalam keadaan berwudhu membuat ruh bersujud di bawah 'Arsy Allah." to "Sleeping in a state of ablution keeps the soul in pure remembrance beneath Allah's care.",
        "Posisi miring ke kanan melancarkan pernapasan, meringankan beban jantung, dan mempermudah bangun." to "Lying on the right side eases breathing, lightens strain on the heart, and helps you wake more easily.",
        "Setiap kali memejamkan mata, sadari bahwa bisa jadi kita tidak bangun lagi di dunia ini." to "Every time we close our eyes, we remember that every new morning is a gift.",
        "Tepuk lembut punggung anak dan bacakan 3 Qul untuk perlindungan tidur mereka." to "Gently pat your child's back and recite the 3 Quls for their nighttime protection."
    )

    /**
     * Keys are InsightLevel.dailyAction texts. As with the other text-keyed maps, lookup is exact
     * equality on the whole sentence, so a changed word, an extra space or a missing final period
     * in the source data leaves that daily action in Indonesian while the title and description of
     * the same card may still be translated.
     */
    private val insightTakeawayMap = mapOf(
        "Ucapkan doa segera saat mata terbuka." to "Recite the waking prayer as soon as your eyes open.",
        "Pahami bahwa harimu adalah bonus hidup yang sangat berharga." to "Recognize that today is a priceless gift of life.",
        "Ucapkan terima kasih pada Allah dari lubuk hati terdalam." to "Thank Allah from the bottom of your heart.",
        "Ucapkan salam lembut kepada pasangan atau anak yang mulai terbangun." to "Offer a gentle salam to your spouse or children as they wake.",
        
        "Ketahui jam sepertiga malam di kotamu hari ini." to "Check the time for the last third of the night in your city today.",
        "Jangan paksakan 11 rakaat jika akhirnya besok tidak bangun lagi. Mulai konsisten dari 2 rakaat." to "Do not force 11 rak'ahs if it makes you quit tomorrow; start consistently with 2 rak'ahs.",
        "Sampaikan beban hidupmu pada-Nya, Allah Maha Mendengar bisikan terlembut." to "Confide your burdens to Him; Allah hears the softest whisper.",
        "Ajak pasangan atau keluarga secara bertahap tanpa paksaan." to "Encourage your spouse or family gradually and gently.",
        
        "Jaga 2 rakaat ini walau hanya membaca surat pendek." to "Guard these 2 rak'ahs even if reciting short surahs.",
        "Rasakan ketenangan batin karena Allah yang menjagamu hari ini." to "Feel inner peace knowing Allah is guarding you today.",
        "Hayati arti surat yang dibacakan imam." to "Ponder the meaning of the surahs recited by the imam.",
        "Tepuk lembut dan doakan mereka saat membangunkan." to "Wake them with a gentle touch and a whispered prayer.",
        
        "Selalu gunakan tangan kanan saat memasukkan makanan dan minuman." to "Always use your right hand when eating and drinking.",
        "Berhentilah makan sebelum terasa penuh sesak di perut." to "Stop eating before your stomach feels overly full.",
        "Hindari membuang-buang makanan sisa." to "Avoid wasting food.",
        "Jadikan waktu makan momen kehangatan keluarga tanpa gadget." to "Make mealtime a warm, screen-free family moment.",
        
        "Hafalkan dan jadikan kebiasaan otomatis setiap melangkah keluar pintu." to "Memorize it and make it an automatic habit every time you step out.",
        "Luruskan niatmu setiap pagi: ini adalah ibadah, bukan sekadar cari uang." to "Renew your intention each morning: this is worship, not just earning money.",
        "Niatkan mengemudi untuk menjaga keselamatan sesama pemakai jalan." to "Intend your careful driving as protecting the safety of fellow road users.",
        "Ucapkan terima kasih saat diberi jalan oleh pengendara lain." to "Wave or nod in thanks when another driver yields to you.",
        
        "Selesaikan tugasmu dengan rapi dan teliti." to "Complete your tasks neatly and thoroughly.",
        "Pilihlah jalan yang bersih walau tampak lambat." to "Choose the clean, honest path even if it seems slower.",
        "Rasakan kepuasan batin saat pekerjaanmu memudahkan orang lain." to "Feel inner fulfillment when your work makes life easier for others.",
        "Tunjukkan teladan kejujuran dan etika muslim di lingkungan profesional." to "Model honesty and noble ethics in your workplace.",
        
        "Upayakan minimal 2 rakaat qobliyah dan 2 rakaat ba'diyah." to "Aim for at least 2 rak'ahs before and 2 rak'ahs after Dhuhr.",
        "Jangan sholat terburu-buru seperti mematuk ayam." to "Do not rush through prayer hastily; savor each posture.",
        "Latih ketawadhuan dan kerendahan hati." to "Practice humility and modesty.",
        "Ciptakan budaya kerja yang saling mengingatkan dalam kebaikan." to "Foster a workplace culture that reminds one another of goodness.",
        
        "Niatkan setiap rupiah dan waktu untuk keluarga sebagai sedekah." to "Intend every expense and moment spent on family as charity.",
        "Buat kesepakatan meja makan dan kamar bebas gadget." to "Agree on screen-free dining tables and bedrooms.",
        "Tebarkan ucapan terima kasih dan maaf kepada pasangan." to "Freely express thanks and apologies to your spouse.",
        "Ajak anak bergantian menjadi muadzin di rumah." to "Let children take turns calling the adhan at home.",
        
        "Jadikan wudhu malam bagian tak terpisahkan dari rutinitas tidurmu." to "Make nighttime ablution an inseparable part of your bedtime routine.",
        "Ikuti sunnah Nabi demi kesehatan jasmani dan rohani." to "Follow the Prophetic sunnah for both physical and spiritual well-being.",
        "Lepaskan ambisi berlebihan dan tidurlah dalam kepasrahan kepada Allah." to "Release anxious striving and sleep in peaceful surrender to Allah.",
        "Ciptakan suasana kamar tidur yang tenang dan sejuk." to "Create a calm, peaceful bedroom atmosphere.",
    )

    // =====================================================================
    // Word Dictionary
    // =====================================================================
    private val wordMeaningMap = mapOf(
        "Dengan nama" to "In the name of",
        "Allah" to "Allah",
        "Yang Maha Pengasih" to "The Entirely Merciful",
        "Yang Maha Penyayang" to "The Especially Merciful",
        "Segala puji" to "All praise",
        "Bagi Allah" to "Belongs to Allah",
        "Tuhan semesta" to "Lord of",
        "Alam raya" to "All the worlds",
        "Pemilik / Raja" to "Sovereign / Master",
        "Hari" to "Of the Day",
        "Pembalasan" to "Of Judgment",
        "Hanya kepada-Mu" to "You alone",
        "Kami menyembah" to "We worship",
        "Dan hanya kepada-Mu" to "And You alone",
        "Kami memohon pertolongan" to "We ask for help",
        "Tunjukilah kami" to "Guide us",
        "Jalan" to "To the path",
        "Yang lurus" to "The straight",
        "Yaitu jalan" to "The path of",
        "Orang-orang yang" to "Those upon whom",
        "Telah Engkau beri nikmat" to "You have bestowed favor",
        "Kepada mereka" to "Upon them",
        "Bukan (jalan)" to "Not of",
        "Orang yang dimurkai" to "Those who earned wrath",
        "Atas mereka" to "Upon them",
        "Dan bukan pula" to "And nor of",
        "Orang-orang yang sesat" to "Those who go astray",
        "Segala penghormatan" to "All compliments",
        "Segala keberkahan" to "All blessed words",
        "Segala kebaikan / sholat" to "All prayers",
        "Segala kesucian" to "All pure worship",
        "Semoga keselamatan" to "Peace be",
        "Tercurah kepadamu" to "Upon you",
        "Wahai Nabi" to "O Prophet",
        "Dan rahmat Allah" to "And the mercy of Allah",
        "Serta berkah-Nya" to "And His blessings",
        "Semoga keselamatan atas kami" to "Peace be upon us",
        "Dan atas hamba-hamba Allah" to "And upon the servants of Allah",
        "Yang shalih" to "The righteous",
        "Aku bersaksi" to "I bear witness",
        "Bahwa tiada tuhan" to "That there is no deity",
        "Kecuali Allah" to "Except Allah",
        "Dan aku bersaksi" to "And I bear witness",
        "Bahwa Nabi Muhammad" to "That Muhammad",
        "Utusan Allah" to "Is the Messenger of Allah",
    )

    // =====================================================================
    // MONTHLY PRACTICE (Amalan Bulanan)
    // =====================================================================
    // Maps Indonesian practice names to their English wording.
    private val practiceMap = mapOf(
        "Memperbanyak puasa sunnah di bulan Muharram" to "Increase voluntary fasting during the month of Muharram",
        "Menjaga diri dari perbuatan zalim di bulan haram" to "Guard oneself carefully against wrongdoing during the sacred month",
        "Muhasabah perjalanan ibadah setahun yang berlalu" to "Reflect on your spiritual journey over the past year",
        "Berniat puasa Tasu'a sejak malam hari" to "Intend the Tasu'a fast from the night before",
        "Makan sahur menjelang waktu Subuh" to "Eat the pre-dawn meal (suhur) before Fajr",
        "Merangkaikan puasa tanggal 9 dan 10 Muharram" to "Pair the fasts of the 9th and 10th of Muharram",
        "Berpuasa pada tanggal 10 Muharram" to "Fast on the 10th of Muharram",
        "Mengiringinya dengan puasa tanggal 9 (Tasu'a) atau tanggal 11 Muharram" to "Accompany it with fasting on the 9th (Tasu'a) or 11th of Muharram",
        "Berpuasa tiga hari pada tanggal 13, 14, dan 15 bulan Hijriah" to "Fast on the 13th, 14th, and 15th of the Hijri month",
        "Khusus bulan Dzulhijjah: tanggal 13 adalah hari Tasyriq (haram puasa), diganti hari lain" to "In Dzulhijjah: the 13th is a Day of Tashriq (fasting forbidden), so fast on another day instead",
        "Membaca sejarah hidup (sirah) Nabi Muhammad ﷺ" to "Read the biography (sirah) of Prophet Muhammad (ﷺ)",
        "Memperbanyak shalawat dan menghidupkan sunnah harian beliau" to "Increase salawat and revive his daily sunnahs",
        "Berpuasa hari Senin sebagaimana kebiasaan Nabi ﷺ" to "Fast on Mondays as the Prophet (ﷺ) practiced",
        "Menjaga lisan dan amal karena Rajab termasuk empat bulan haram" to "Guard speech and deeds, as Rajab is one of the four sacred months",
        "Melanjutkan puasa sunnah rutin (Senin-Kamis dan Ayyamul Bidh)" to "Continue regular sunnah fasts (Mondays/Thursdays and Ayyamul Bidh)",
        "Mulai melatih ketahanan ibadah menuju Sya'ban dan Ramadhan" to "Build spiritual stamina leading into Sha'ban and Ramadan",
        "Memperbanyak puasa sunnah di paruh pertama Sya'ban" to "Increase voluntary fasting in the first half of Sha'ban",
        "Melunasi hutang puasa (qadha) Ramadhan tahun lalu" to "Complete any missed (qadha) fasts from last Ramadan",
        "Membiasakan tilawah Al-Qur'an harian sebelum masuk Ramadhan" to "Build a daily Quran recitation habit before Ramadan begins",
        "Berniat puasa wajib Ramadhan di malam hari" to "Form the intention for obligatory Ramadan fasting each night",
        "Mengakhirkan makan sahur dan menyegerakan berbuka" to "Delay suhur closer to dawn and hasten to break the fast at Maghrib",
        "Menghidupkan malam dengan sholat Tarawih, Witir, dan tadarus Al-Qur'an" to "Enliven the nights with Tarawih, Witr, and Quran recitation",
        "Memperbanyak sedekah dan memberi makan orang yang berbuka" to "Increase charity and provide iftar meals for others",
        "Beri'tikaf atau memperpanjang qiyamul lail terutama di malam-malam ganjil" to "Observe i'tikaf or lengthen night prayer, especially on the odd nights",
        "Memperbanyak doa: Allahumma innaka 'afuwwun tuhibbul 'afwa fa'fu 'anni" to "Repeat often: 'Allahumma innaka 'afuwwun tuhibbul 'afwa fa'fu 'anni'",
        "Membangunkan keluarga untuk ikut beribadah di sepertiga malam terakhir" to "Wake family members to join in worship during the last third of the night",
        "Menunaikan zakat fitrah sebelum pelaksanaan sholat Id" to "Pay Zakat al-Fitr before the Eid prayer",
        "Mandi sunnah hari raya, memakai pakaian terbaik, dan makan kurma ganjil sebelum berangkat" to "Take the Eid bath, wear your best clothes, and eat an odd number of dates before leaving",
        "Mengumandangkan takbir sejak malam 1 Syawal hingga imam naik mimbar" to "Proclaim takbir from the night of 1st Shawwal until the Eid prayer begins",
        "Menyambung silaturahmi dan saling mendoakan: Taqabbalallahu minna wa minkum" to "Strengthen family ties and greet one another: 'Taqabbalallahu minna wa minkum'",
        "Berpuasa 6 hari di bulan Syawal (boleh berurutan atau terpisah) mulai 2 Syawal" to "Fast 6 days during Shawwal (consecutively or separately) starting from 2nd Shawwal",
        "Mendahulukan qadha puasa Ramadhan jika memiliki tanggungan demi meraih keutamaan penuh" to "Prioritize making up missed Ramadan fasts first to attain the full reward",
        "Memperbanyak takbir, tahlil, dan tahmid di sepuluh hari pertama Dzulhijjah" to "Increase takbir, tahlil, and tahmid throughout the first ten days of Dhu al-Hijjah",
        "Berpuasa sunnah tanggal 1–9 Dzulhijjah (terutama puasa Arafah pada 9 Dzulhijjah)" to "Fast voluntarily from 1st–9th Dhu al-Hijjah (especially the Day of 'Arafah on the 9th)",
        "Bagi yang hendak berkurban: tidak memotong kuku dan rambut sejak 1 Dzulhijjah hingga hewan disembelih" to "For those offering Qurbani: refrain from cutting nails and hair from 1st Dzulhijjah until the sacrifice",
        "Berpuasa pada tanggal 9 Dzulhijjah bagi yang tidak sedang wukuf di Arafah" to "Fast on the 9th of Dhu al-Hijjah for those not performing Hajj at 'Arafah",
        "Memperbanyak doa dan dzikir tahlil: La ilaha illallah wahdahu la syarika lah..." to "Increase supplication and tahlil: 'La ilaha illallah wahdahu la syarika lah...'",
        "Tidak makan terlebih dahulu sebelum sholat Idul Adha hingga menyantap hasil kurban" to "Refrain from eating before the Eid al-Adha prayer until eating from the sacrificial meat",
        "Melaksanakan sholat Idul Adha dan menyembelih hewan kurban" to "Perform the Eid al-Adha prayer and offer the Qurbani sacrifice",
        "Mengumandangkan takbir muqayyad setiap selesai sholat fardhu hingga Ashar 13 Dzulhijjah" to "Recite takbir after every obligatory prayer until Asr on the 13th of Dhu al-Hijjah",
        "Dilarang berpuasa pada tanggal 11, 12, dan 13 Dzulhijjah (kecuali jamaah haji yang tidak mendapati hadyu)" to "Do not fast on the 11th, 12th, and 13th of Dhu al-Hijjah",
        "Menikmati hidangan kurban dengan syukur dan memperbanyak dzikir takbir selepas sholat" to "Enjoy the sacrificial meals in gratitude and continue post-prayer takbir",
        "Rencanakan puasa Tasu'a dan Asyura (9-10 Muharram)" to "Plan to fast on Tasu'a and 'Ashura (9th-10th Muharram)",
        "Selesaikan utang puasa atau tanggungan yang tertunda" to "Make up any missed fasts or pending obligations",
        "Muhasabah singkat: syukur, kekhilafan, dan harapan" to "Brief muhasabah: gratitude, repentance, and hope",
        "Perbanyak istighfar dan doa kebaikan dunia akhirat" to "Increase istighfar and supplication for good in this world and the Hereafter",
        "Mulai kebiasaan baik yang sudah direncanakan" to "Begin the good habits you have planned",
        "Niatkan puasa dua hari berturut-turut (9 dan 10 Muharram)" to "Form the intention to fast two consecutive days (9th and 10th Muharram)",
        "Siapkan menu sahur sederhana dan bergizi" to "Prepare a simple and nutritious suhur meal",
        "Atur jadwal kerja agar tetap ringan di dua hari ini" to "Arrange your work schedule to remain light during these two days",
        "Sahur dan niat puasa" to "Eat suhur and form the intention to fast",
        "Perbanyak dzikir dan sedekah" to "Increase dhikr and charity",
        "Berbuka dengan doa berbuka" to "Break the fast with the prescribed supplication",
        "Pilih satu kisah dari sirah Nabi ﷺ untuk dibaca atau dikaji bersama keluarga" to "Choose one story from the Prophet's (ﷺ) sirah to read and study with family",
        "Tentukan satu akhlak Nabi yang ingin diteladani pekan ini" to "Select one character trait of the Prophet (ﷺ) to emulate this week",
        "Siapkan sedekah atau berbagi makanan untuk tetangga" to "Prepare charity or share food with neighbors",
        "Perbanyak shalawat" to "Increase salawat upon the Prophet (ﷺ)",
        "Baca atau dengarkan satu kisah sirah dan diskusikan hikmahnya" to "Read or listen to a sirah story and discuss its lessons",
        "Praktikkan satu akhlak Nabi ﷺ hari itu" to "Put one character trait of the Prophet (ﷺ) into practice today",
        "Pelajari kembali kisah Isra Mi'raj dari sumber yang terpercaya" to "Study the Isra' and Mi'raj narrative from reliable sources",
        "Evaluasi kualitas shalat lima waktu: ketepatan waktu dan kekhusyukan" to "Evaluate your five daily prayers: punctuality and devotion (khushu')",
        "Tentukan satu perbaikan shalat yang akan dijaga setelah hari itu" to "Determine one improvement in your prayer to maintain thereafter",
        "Renungkan hikmah perintah shalat lima waktu" to "Reflect on the wisdom behind the obligation of the five daily prayers",
        "Jaga shalat tepat waktu dan berjamaah bila memungkinkan" to "Pray on time and in congregation whenever possible",
        "Perbanyak shalawat dan dzikir" to "Increase salawat and remembrance of Allah",
        "Siapkan puasa Ayyamul Bidh (13, 14, 15 Sya'ban)" to "Prepare for Ayyamul Bidh fast (13th, 14th, 15th Sha'ban)",
        "Selesaikan urusan yang membuat hati berat dengan orang lain, saling memaafkan" to "Resolve heavy grievances and exchange mutual forgiveness",
        "Persiapkan target Ramadan yang lebih rinci" to "Set more specific goals for the upcoming Ramadan",
        "Puasa sunnah bila mampu" to "Observe voluntary fasting if able",
        "Perbanyak istighfar dan doa" to "Increase istighfar and personal supplication",
        "Bersihkan hati dari dendam" to "Purify the heart from resentment and malice",
        "Bayar (qadha) utang puasa Ramadan tahun lalu" to "Make up (qadha) any remaining fasts from last Ramadan",
        "Atur ulang jam tidur agar kuat bangun sahur dan tarawih" to "Adjust your sleep schedule to wake up easily for suhur and Tarawih",
        "Tetapkan target tilawah Ramadan (misalnya khatam atau jumlah juz per hari)" to "Set a Ramadan Quran reading goal (e.g., full completion or juz per day)",
        "Rencanakan anggaran: belanja secukupnya, sisihkan untuk zakat dan sedekah" to "Plan your budget: shop moderately and set aside funds for zakat and charity",
        "Bicarakan jadwal ibadah keluarga: sahur, berbuka, tarawih" to "Discuss worship routines with family: suhur, iftar, and Tarawih",
        "Minta maaf kepada keluarga, tetangga, dan rekan kerja" to "Seek forgiveness from family, neighbors, and coworkers",
        "Niat puasa dan sahur (akhirkan sahur sebelum Subuh)" to "Form intention and eat suhur (delay suhur close to Fajr)",
        "Tarawih, tilawah sesuai target, dan jaga lisan" to "Pray Tarawih, read Quran toward your goal, and guard your speech",
        "Cek progres tilawah dan tambah porsi bila tertinggal" to "Check Quran reading progress and increase portions if behind",
        "Pilih satu surah atau ayat untuk ditadabburi artinya" to "Choose a surah or passage to reflect on its deeper meaning",
        "Ajak keluarga tilawah dan berdiskusi bersama" to "Gather family for Quran recitation and reflection together",
        "Perbanyak tilawah dan tadabbur" to "Increase recitation and contemplation of the Quran",
        "Baca terjemah satu surah dan catat satu pelajaran" to "Read translation of a surah and note down one life lesson",
        "Ajarkan satu ayat kepada anak atau keluarga" to "Teach one verse to your children or family members",
        "Rapikan pekerjaan dan ambil cuti atau kurangi jadwal agar bisa fokus ibadah" to "Organize work tasks or reduce schedule to focus on worship",
        "Siapkan bekal untuk i'tikaf (pakaian, Al-Qur'an, bacaan dzikir) bila akan i'tikaf" to "Prepare items for i'tikaf (clothes, Quran, adhkar) if staying in the mosque",
        "Selesaikan zakat fitrah dan sedekah sebelum hari raya" to "Complete Zakat al-Fitr and voluntary charity before Eid",
        "Atur tidur siang agar kuat menghidupkan malam" to "Take a midday nap (qaylulah) to build stamina for night worship",
        "Prioritaskan malam ganjil: 21, 23, 25, 27, 29" to "Prioritize the odd nights: 21st, 23rd, 25th, 27th, 29th",
        "Shalat malam, tilawah, dzikir, dan doa" to "Night vigil prayer, Quran recitation, dhikr, and supplication",
        "Perbanyak doa memohon ampunan" to "Increase supplications seeking Allah's pardon and forgiveness",
        "I'tikaf di masjid bila memungkinkan" to "Observe i'tikaf in the mosque if feasible",
        "Tunaikan zakat fitrah sebelum shalat Id (boleh dua atau tiga hari sebelumnya)" to "Pay Zakat al-Fitr before the Eid prayer (permissible 2-3 days prior)",
        "Siapkan pakaian terbaik, bersih, dan wangi" to "Prepare your best, clean, and scented attire",
        "Cari tahu lokasi dan jam shalat Id" to "Check local venue and time for Eid prayer",
        "Atur rencana silaturahmi dan bekal bila mudik" to "Coordinate family visits and travel essentials",
        "Siapkan hadiah atau bingkisan sederhana untuk keluarga" to "Prepare simple gifts or treats for loved ones",
        "Mandi, berpakaian terbaik, dan makan kurma dalam jumlah ganjil sebelum shalat Id" to "Bathe, wear best clothes, and eat an odd number of dates before Eid prayer",
        "Bertakbir sejak malam hingga shalat Id dimulai" to "Proclaim takbir from the evening until the Eid prayer begins",
        "Shalat Id, lalu pulang lewat jalan yang berbeda dari berangkat" to "Attend Eid prayer and return by a different route",
        "Saling memaafkan dan bersilaturahmi" to "Exchange greetings, forgiveness, and strengthen ties of kinship",
        "Bayar utang puasa Ramadan lebih dulu bila masih ada" to "Pay off any missed Ramadan fasts first if any remain",
        "Catat hari yang sudah dijalani agar genap enam" to "Keep track of fasted days to complete all six",
        "Mulai dari 2 Syawal; boleh berurutan atau terpisah di sepanjang Syawal" to "Start from 2nd Shawwal; fast consecutively or separately throughout the month",
        "Tentukan target amal harian: puasa, tilawah, sedekah, dzikir" to "Set daily targets: fasting, recitation, charity, and dhikr",
        "Bila akan berkurban, siapkan dana dan pilih hewan yang sehat dan memenuhi syarat" to "If offering Qurbani, secure funds and choose a healthy, qualified animal",
        "Bila berniat berkurban, perhatikan larangan memotong rambut dan kuku sejak masuk 1 Dzulhijjah" to "If offering sacrifice, avoid cutting hair and nails starting from 1st Dhu al-Hijjah",
        "Atur jadwal agar bisa berpuasa tanggal 1-9, terutama Arafah" to "Arrange schedule to fast 1st–9th Dhu al-Hijjah, especially 'Arafah",
        "Perbanyak takbir, tahlil, dan tahmid" to "Abundantly declare takbir, tahlil, and tahmid",
        "Puasa sunnah tanggal 1-9 bila mampu" to "Observe voluntary fasting on the 1st–9th if able",
        "Perbanyak sedekah dan amal kebaikan" to "Increase charity and righteous deeds",
        "Niatkan puasa dan siapkan menu sahur" to "Intend the fast and prepare a nutritious suhur meal",
        "Kosongkan jadwal yang berat di hari itu" to "Clear demanding tasks on this blessed day",
        "Siapkan bacaan doa dan dzikir untuk dibaca sepanjang hari" to "Prepare a collection of supplications to recite throughout the day",
        "Perbanyak doa, istighfar, dan tahlil; doa terbaik adalah doa hari Arafah" to "Increase prayer, istighfar, and tahlil; the best dua is on the Day of 'Arafah",
        "Pilih hewan kurban: sehat, cukup umur, dan tidak cacat; boleh patungan atau titip lembaga terpercaya" to "Select sacrificial animal: healthy and blemish-free; shares or certified charities are permitted",
        "Bila berkurban, tahan memotong rambut dan kuku sejak 1 Dzulhijjah" to "If offering Qurbani, refrain from trimming hair and nails from 1st Dhu al-Hijjah",
        "Siapkan pakaian terbaik dan informasi lokasi shalat Id" to "Prepare clean clothes and confirm Eid prayer location and time",
        "Rencanakan pembagian daging: untuk keluarga, tetangga, dan yang membutuhkan" to "Plan meat distribution: for family, neighbors, and the underprivileged",
        "Mandi, berpakaian terbaik; disunnahkan tidak makan sampai selesai shalat Id" to "Bathe, wear best clothes; sunnah to delay eating until after the Eid prayer",
        "Bertakbir sejak Subuh Arafah hingga akhir hari Tasyrik" to "Recite takbir from Fajr on the Day of 'Arafah until Asr on the last Tashriq day",
        "Shalat Id lebih dulu, baru menyembelih kurban" to "Perform Eid prayer first before slaughtering the sacrifice",
        "Sembelih dengan menyebut nama Allah, lalu bagikan dagingnya" to "Slaughter with the name of Allah (Bismillah) and distribute the meat",
        "Hindari puasa pada hari-hari ini" to "Avoid fasting on these prohibited days",
        "Perbanyak takbir setelah shalat fardhu" to "Recite takbir muqayyad after each obligatory prayer",
        "Nikmati hidangan kurban bersama keluarga, bagikan kepada yang membutuhkan" to "Enjoy sacrificial meals with family and share with those in need",
        "Niatkan puasa tiga hari berturut-turut" to "Intend to fast three consecutive days (13th, 14th, 15th)",
        "Siapkan sahur dan menu berbuka sederhana" to "Prepare simple, nutritious suhur and iftar meals",
        "Jaga lisan dan perbanyak dzikir" to "Guard speech from idle talk and remember Allah frequently",
        "Tulis refleksi setahun terakhir: apa yang disyukuri dan apa yang ingin diperbaiki" to "Write reflections on the past year: what to thank Allah for and areas to improve",
    )

    // =====================================================================
    // QURAN DYNAMIC DATA
    // =====================================================================
    // Keyed by surah number.
    private val surahThemeMap = mapOf(
        1 to "The essence of the entire Quran: praising Allah, affirming His Lordship and Mercy, declaring pure servitude (iyyaka na'budu wa iyyaka nasta'in), and asking for guidance to the straight path.",
        2 to "Comprehensive guidance for building a community of faith: stories of previous nations, laws of worship, family, finance, Ayat Kursi, and the closing verses of faith and prayer.",
        18 to "Protection from four major trials through four stories: trial of faith (Youths of the Cave), trial of wealth (Owner of Two Gardens), trial of knowledge (Musa & Khidr), and trial of power (Dhul-Qarnayn).",
        36 to "Affirmation of prophethood, resurrection, and signs of Allah's power in the universe, calling hearts to awaken before the Hereafter.",
        55 to "A majestic reminder of Allah's countless favors upon creation and the vivid descriptions of Paradise, punctuated by the refrain: 'So which of the favors of your Lord would you deny?'",
        56 to "The certainty of the Day of Judgment and the division of humanity into three groups: the Foremost (Al-Muqarrabun), the Companions of the Right, and the Companions of the Left.",
        67 to "Reflection on Allah's sovereignty over life, death, and the cosmos, reminding humanity to walk humbly upon the earth.",
        87 to "Glorifying the Most High Creator who proportions and guides all things, reminding that true success belongs to those who purify themselves and remember their Lord.",
        109 to "Clear distinction of pure monotheistic worship: uncompromising in faith while maintaining peaceful clarity.",
        112 to "Pure affirmation of Allah's Oneness (Tawhid): He is the One, the Eternal Refuge, neither begetting nor begotten, and comparable to none.",
        113 to "Seeking refuge in the Lord of daybreak from external harms: darkness, harmful plots, and destructive envy.",
        114 to "Seeking refuge in the Lord, Sovereign, and God of mankind from internal whispers (waswas) of jinn and people."
    )

    // Keyed by "surah:ayah".
    private val ayahNoteTitleMap = mapOf(
        "1:1" to "Opening Every Good Deed with Allah's Name",
        "1:5" to "The Heart of Al-Fatihah: Worship & Reliance",
        "2:201" to "Comprehensive Prayer for Both Worlds (Sapu Jagad)",
        "2:255" to "Ayat Kursi — The Greatest Verse in the Quran",
        "2:285" to "TheLast Two Verses of Al-Baqarah (Part 1)",
        "2:286" to "Allah Does Not Burden a Soul Beyond Its Capacity",
        "3:17" to "Those Who Seek Forgiveness Before Dawn",
        "17:78" to "The Dawn Recitation Witnessed by Angels",
        "18:10" to "Prayer of the Youths of the Cave for Mercy & Guidance",
        "20:114" to "Prayer for Increase in Beneficial Knowledge",
        "21:87" to "Supplication of Prophet Yunus in Distress",
        "23:118" to "Command to Pray for Forgiveness and Mercy",
        "25:74" to "Prayer for Righteous Family as Coolness of the Eyes",
        "39:42" to "Sleep and Awakening in Allah's Hand",
        "40:60" to "Call Upon Me, I Will Respond to You",
        "46:15" to "Gratitude at Maturity and Prayer for Parents",
        "51:56" to "The Ultimate Purpose of Creation",
        "65:2" to "Taqwa Opens a Way Out of Every Difficulty",
        "65:3" to "Provision from Unimagined Sources & Reliance",
        "94:5" to "With Hardship Comes Ease"
    )

    /**
     * Supplies AyahNote.tafsirSingkat, while ayahNoteTitleMap supplies the label;
     * translateAyahNote builds one "surah:ayah" key and reads both maps with it. Both maps hold
     * the same twenty keys, so every ayah note that gets an English title also gets an English
     * body; a verse added to only one of the two would produce a half-translated note.
     */
    private val ayahNoteBodyMap = mapOf(
        "1:1" to "Beginning with the name of Allah reminds the heart that every action succeeds only through His mercy and grace.",
        "1:5" to "Combines the goal ('You alone we worship') with the means ('You alone we ask for help')—curing both pride and helplessness.",
        "2:201" to "Gathers every good of this world (health, halal provision, righteous family, beneficial knowledge) and the Hereafter (Paradise and safety from the Fire).",
        "2:255" to "Affirms Allah's living, self-sustaining majesty over all creation. Recited after every obligatory prayer, in the morning/evening, and before sleeping.",
        "2:285" to "Affirms the pillars of faith shared by the Messenger (ﷺ) and the believers, ending with 'We hear and we obey.'",
        "2:286" to "A merciful assurance that Allah never burdens a soul beyond its capacity, followed by noble pleas for pardon and strength.",
        "3:17" to "Praises the patient, truthful, devout, charitable, and those who seek forgiveness in the pre-dawn hours (sahar).",
        "17:78" to "Establishes the times of the five daily prayers and highlights the special angelic gathering at Fajr.",
        "18:10" to "A timeless supplication when facing trials or seeking upright guidance in work and life.",
        "20:114" to "The only thing Allah commanded His Prophet (ﷺ) to ask for an increase in is beneficial knowledge.",
        "21:87" to "Combines Tawhid, glorification of Allah, and humble admission of one's own shortcomings.",
        "23:118" to "A concise prayer closing Surah Al-Mu'minun asking for Allah's forgiveness and encompassing mercy.",
        "25:74" to "Asks that our spouses and children bring spiritual joy through their obedience to Allah.",
        "39:42" to "Explains that Allah holds every soul during sleep and returns those who still have appointed life remaining.",
        "40:60" to "Allah's direct promise to answer those who call upon Him with humility, declaring supplication itself to be worship.",
        "46:15" to "A prayer for inspiring gratitude for Allah's favors upon oneself and one's parents, and for righteous offspring.",
        "51:56" to "Clarifies that humanity and jinn were created to know, love, and worship Allah across all aspects of life.",
        "65:2" to "Whoever is mindful of Allah (taqwa), He makes for them a way out of every constriction.",
        "65:3" to "Allah provides for the god-conscious from sources they could never have anticipated, and suffices whoever relies upon Him.",
        "94:5" to "One hardship can never overcome two eases; relief accompanies trial for the patient heart."
    )

    /**
     * Keys are complete Indonesian narration texts, including ellipses, parenthetical glosses and
     * the ﷺ sign, and values are the English narrations. translateRiwayat is the only reader;
     * translateSurahNote and translateAyahNote reach it by mapping every Riwayat they hold through
     * that function, so one entry here serves a narration wherever it appears.
     */
    private val riwayatTextMap = mapOf(
        "Amal-amal manusia diperhadapkan setiap hari Senin dan Kamis, maka aku suka amalku diperhadapkan saat aku sedang berpuasa." to "People's deeds are presented every Monday and Thursday, and I love for my deeds to be presented while I am fasting.",
        "Rasulullah ﷺ ditanya tentang puasa hari Senin, beliau menjawab: 'Itu adalah hari kelahiranku dan hari aku diutus (atau diturunkan wahyu kepadaku).'" to "The Messenger of Allah (ﷺ) was asked about fasting on Mondays, and he said: 'That is the day I was born and the day revelation was sent down to me.'",
        "Sebaik-baik hari di mana matahari terbit adalah hari Jumat... Di dalamnya terdapat satu waktu, tidaklah seorang hamba muslim sholat lalu memohon sesuatu kepada Allah bertepatan dengan waktu itu, melainkan Allah memberikannya." to "The best day on which the sun rises is Friday... In it is an hour during which no Muslim servant stands in prayer asking Allah for something except that He grants it to them.",
        "Barangsiapa membaca surat Al-Kahfi pada hari Jumat, akan dipancarkan cahaya untuknya di antara dua Jumat." to "Whoever recites Surah Al-Kahfi on Friday, a light will shine for them between the two Fridays.",
        "Perbanyaklah shalawat kepadaku pada hari Jumat dan malam Jumat. Barangsiapa bershalawat kepadaku sekali, Allah bershalawat (memberi rahmat) kepadanya sepuluh kali." to "Send abundant blessings upon me on Friday and Friday night. Whoever sends blessings upon me once, Allah sends blessings upon them tenfold.",
        "Puasa yang paling utama setelah puasa Ramadhan adalah puasa di bulan Allah, Muharram." to "The most virtuous fast after Ramadan is fasting in Allah's month, Muharram.",
        "Jika aku masih hidup hingga tahun depan, sungguh aku akan berpuasa pada tanggal sembilan (Muharram)." to "If I live until next year, I will surely fast on the ninth (of Muharram).",
        "Puasa hari Asyura, aku berharap kepada Allah agar menghapuskan dosa setahun yang sebelumnya." to "Fasting the Day of 'Ashura, I hope from Allah that it expiates the sins of the preceding year.",
        "Nabi ﷺ tiba di Madinah dan mendapati orang Yahudi berpuasa pada hari Asyura. Beliau bersabda: 'Aku lebih berhak terhadap Musa daripada kalian,' maka beliau berpuasa dan memerintahkan sahabat berpuasa." to "When the Prophet (ﷺ) arrived in Madinah and saw the Jews fasting on 'Ashura, he said: 'We have more right to Musa than you,' so he fasted and instructed his Companions to fast.",
        "Kekasihku ﷺ mewasiatkan kepadaku tiga hal yang tidak akan aku tinggalkan hingga wafat: puasa tiga hari setiap bulan, sholat Dhuha, dan tidur setelah sholat Witir." to "My beloved friend (ﷺ) advised me with three practices I will never leave until I die: fasting three days every month, praying Dhuha, and praying Witr before sleeping.",
        "Wahai Abu Dzar, jika engkau berpuasa tiga hari dalam sebulan, maka berpuasalah pada tanggal tiga belas, empat belas, dan lima belas." to "O Abu Dharr, if you fast three days each month, then fast on the thirteenth, fourteenth, and fifteenth.",
        "Sesungguhnya zaman telah berputar sebagaimana keadaannya saat Allah menciptakan langit dan bumi. Satu tahun ada dua belas bulan, di antaranya empat bulan haram: tiga berurutan yaitu Dzulqa'dah, Dzulhijjah, dan Muharram, serta Rajab Mudhar yang berada di antara Jumada dan Sya'ban." to "Time has completed its cycle as on the day Allah created the heavens and the earth: the year is twelve months, of which four are sacred—three consecutive: Dhu al-Qa'dah, Dhu al-Hijjah, and Muharram, and Rajab which lies between Jumada and Sha'ban.",
        "Aku tidak pernah melihat Rasulullah ﷺ menyempurnakan puasa sebulan penuh selain Ramadhan, dan aku tidak pernah melihat beliau memperbanyak puasa dalam satu bulan melebihi bulan Sya'ban." to "I never saw the Messenger of Allah (ﷺ) fast a complete month except Ramadan, and I never saw him fast more in any month than he did in Sha'ban.",
        "Itulah bulan (Sya'ban) yang sering dilalaikan manusia, antara Rajab dan Ramadhan. Ia adalah bulan diangkatnya amal-amal kepada Rabb semesta alam, maka aku suka amalku diangkat saat aku sedang berpuasa." to "That is a month (Sha'ban) between Rajab and Ramadan that people often overlook. In it, deeds are raised to the Lord of the worlds, and I love for my deeds to be raised while I am fasting.",
        "Barangsiapa berpuasa Ramadhan karena iman dan mengharap pahala (ihtisab), diampuni dosa-dosanya yang telah lalu." to "Whoever fasts Ramadan out of faith and seeking reward with Allah will have their past sins forgiven.",
        "Apabila datang bulan Ramadhan, pintu-pintu surga dibuka, pintu-pintu neraka ditutup, dan setan-setan dibelenggu." to "When the month of Ramadan arrives, the gates of Paradise are opened, the gates of Hell are closed, and the devils are chained.",
        "Apabila memasuki sepuluh hari terakhir, Nabi ﷺ mengencangkan ikat pinggangnya, menghidupkan malamnya, dan membangunkan keluarganya." to "When the last ten nights began, the Prophet (ﷺ) tightened his waist-wrapper, stayed awake at night in worship, and woke his family.",
        "Carilah Lailatul Qadar pada malam-malam ganjil di sepuluh hari terakhir bulan Ramadhan." to "Seek Laylatul Qadr in the odd nights of the last ten days of Ramadan.",
        "Rasulullah ﷺ melarang berpuasa pada dua hari: hari Idul Fitri dan hari Idul Adha." to "The Messenger of Allah (ﷺ) forbade fasting on two days: the day of Eid al-Fitr and the day of Eid al-Adha.",
        "Rasulullah ﷺ mewajibkan zakat fitrah satu sha' kurma atau gandum... dan memerintahkan agar ditunaikan sebelum orang-orang keluar menuju sholat Id." to "The Messenger of Allah (ﷺ) enjoined Zakat al-Fitr as a purification for the fasting person and a provision for the needy, to be paid before people go out to the Eid prayer.",
        "Barangsiapa berpuasa Ramadhan kemudian mengikutinya dengan enam hari dari bulan Syawal, maka ia seperti berpuasa sepanjang tahun." to "Whoever fasts Ramadan and then follows it with six days of Shawwal, it is as if they fasted the entire year.",
        "Tidak ada hari-hari di mana amal shalih lebih dicintai Allah melebihi sepuluh hari ini (sepuluh hari pertama Dzulhijjah)." to "There are no days on which righteous deeds are more beloved to Allah than these ten days (the first ten days of Dhu al-Hijjah).",
        "Puasa hari Arafah, aku berharap kepada Allah agar menghapuskan dosa setahun yang sebelumnya dan setahun yang sesudahnya." to "Fasting the Day of 'Arafah, I hope from Allah that it expiates the sins of the year before it and the year after it.",
        "Sebaik-baik doa adalah doa pada hari Arafah." to "The best supplication is the supplication on the Day of 'Arafah.",
        "Sesungguhnya hal pertama yang kita mulai pada hari kita ini (Idul Adha) adalah kita sholat, kemudian kita pulang lalu menyembelih kurban." to "Indeed, the first thing we begin with on this day of ours (Eid al-Adha) is to pray, and then we return and slaughter our sacrifice.",
        "Hari-hari Tasyriq adalah hari makan, minum, dan berdzikir kepada Allah." to "The Days of Tashriq are days of eating, drinking, and remembering Allah.",
        "Demi Dzat yang jiwaku berada di tangan-Nya, Allah tidak menurunkan di dalam Taurat, Injil, Zabur, maupun Al-Furqan (Al-Qur'an) satu surah pun yang semisal dengannya. Dialah tujuh ayat yang diulang-ulang (As-Sab'ul Matsani) dan Al-Qur'an yang agung yang diberikan kepadaku." to "By the One in Whose hand is my soul, Allah has not revealed in the Torah, the Gospel, the Psalms, or the Quran any surah like it. It is the Seven Oft-Repeated Verses (As-Sab'ul Mathani) and the Grand Quran given to me.",
        "Janganlah kalian menjadikan rumah-rumah kalian seperti kuburan. Sesungguhnya setan lari dari rumah yang di dalamnya dibacakan surah Al-Baqarah." to "Do not turn your homes into graveyards. Indeed, Satan flees from the house in which Surah Al-Baqarah is recited.",
        "Barangsiapa membaca dua ayat terakhir dari surah Al-Baqarah pada suatu malam, maka keduanya telah mencukupinya (melindunginya)." to "Whoever recites the last two verses of Surah Al-Baqarah at night, they will suffice and protect them.",
        "Barangsiapa menghafal sepuluh ayat dari awal surah Al-Kahfi, ia akan terlindungi dari fitnah Dajjal." to "Whoever memorizes ten verses from the beginning of Surah Al-Kahfi will be protected from the trial of the Dajjal.",
        "Sesungguhnya di dalam Al-Qur'an terdapat satu surah yang berjumlah tiga puluh ayat; surah itu memberi syafaat bagi pembacanya hingga ia diampuni, yaitu: Tabarakalladzi biyadihil mulk (Al-Mulk)." to "Indeed, there is a surah in the Quran of thirty verses that intercedes for its reciter until they are forgiven: Tabarakalladzi biyadihil mulk (Surah Al-Mulk).",
        "Demi Dzat yang jiwaku berada di tangan-Nya, sesungguhnya surah ini (Al-Ikhlas) sebanding dengan sepertiga Al-Qur'an." to "By the One in Whose hand is my soul, indeed this surah (Al-Ikhlas) equals one-third of the Quran.",
        "Tidakkah engkau melihat ayat-ayat yang diturunkan malam ini, belum pernah terlihat yang semisal dengannya sama sekali? Yaitu 'Qul a'udzu birabbil falaq' dan 'Qul a'udzu birabbin nas'." to "Have you not seen the verses revealed tonight, the likes of which have never been seen before? 'Qul a'udzu birabbil falaq' and 'Qul a'udzu birabbin nas'.",
        "Barangsiapa membaca Ayat Kursi setiap selesai sholat wajib, tidak ada yang menghalanginya masuk surga selain kematian." to "Whoever recites Ayat Kursi after every obligatory prayer, nothing prevents them from entering Paradise except death."
    )

    // English surah names keyed by surah number.
    private val surahMeaningEn = mapOf(
        1 to "The Opening", 2 to "The Cow",
        3 to "Family of Imran", 4 to "The Women",
        5 to "The Table Spread", 6 to "The Cattle",
        7 to "The Heights", 8 to "The Spoils of War",
        9 to "The Repentance", 10 to "Jonah",
        11 to "Hud", 12 to "Joseph",
        13 to "The Thunder", 14 to "Abraham",
        15 to "The Rocky Tract", 16 to "The Bee",
        17 to "The Night Journey", 18 to "The Cave",
        19 to "Mary", 20 to "Ta-Ha",
        21 to "The Prophets", 22 to "The Pilgrimage",
        23 to "The Believers", 24 to "The Light",
        25 to "The Criterion", 26 to "The Poets",
        27 to "The Ant", 28 to "The Stories",
        29 to "The Spider", 30 to "The Romans",
        31 to "Luqman", 32 to "The Prostration",
        33 to "The Combined Forces", 34 to "Sheba",
        35 to "Originator", 36 to "Ya-Sin",
        37 to "Those Ranged in Ranks", 38 to "Sad",
        39 to "The Troops", 40 to "The Forgiver",
        41 to "Explained in Detail",
        42 to "The Consultation",
        43 to "The Ornaments of Gold",
        44 to "The Smoke", 45 to "The Crouching",
        46 to "The Wind-Curved Sandhills",
        47 to "Muhammad", 48 to "The Victory",
        49 to "The Rooms", 50 to "Qaf",
        51 to "The Winnowing Winds", 52 to "The Mount",
        53 to "The Star", 54 to "The Moon",
        55 to "The Most Merciful",
        56 to "The Inevitable", 57 to "The Iron",
        58 to "The Pleading Woman", 59 to "The Exile",
        60 to "She That Is To Be Examined",
        61 to "The Ranks", 62 to "The Congregation",
        63 to "The Hypocrites",
        64 to "The Mutual Disillusion",
        65 to "The Divorce", 66 to "The Prohibition",
        67 to "The Sovereignty", 68 to "The Pen",
        69 to "The Reality",
        70 to "The Ascending Stairways", 71 to "Noah",
        72 to "The Jinn", 73 to "The Enshrouded One",
        74 to "The Cloaked One",
        75 to "The Resurrection", 76 to "The Man",
        77 to "The Emissaries", 78 to "The Tidings",
        79 to "Those Who Drag Forth",
        80 to "He Frowned", 81 to "The Overthrowing",
        82 to "The Cleaving", 83 to "The Defrauding",
        84 to "The Sundering",
        85 to "The Mansions of the Stars",
        86 to "The Morning Star", 87 to "The Most High",
        88 to "The Overwhelming", 89 to "The Dawn",
        90 to "The City", 91 to "The Sun",
        92 to "The Night", 93 to "The Morning Hours",
        94 to "The Relief", 95 to "The Fig",
        96 to "The Clot", 97 to "The Power",
        98 to "The Clear Proof", 99 to "The Earthquake",
        100 to "The Courser", 101 to "The Calamity",
        102 to "The Rivalry in World Increase",
        103 to "The Declining Day",
        104 to "The Traducer", 105 to "The Elephant",
        106 to "Quraysh", 107 to "The Small Kindnesses",
        108 to "The Abundance",
        109 to "The Disbelievers",
        110 to "The Divine Support",
        111 to "The Palm Fiber", 112 to "The Sincerity",
        113 to "The Daybreak", 114 to "Mankind"
    )

    /**
     * Maps the Indonesian prayer-time labels to English names and returns any other label
     * unchanged. Matching is exact, so "Subuh (Besok)" and "1/3 Malam" need their own branches and
     * are not caught by "Subuh" or any prefix. "Maghrib" and "Tahajjud" map to themselves, which
     * gives the same result as the else branch. Example: "Syuruq" in English gives "Sunrise",
     * while "Syuruq" with a non-English language stays "Syuruq".
     */
    fun translatePrayerName(name: String, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return name
        return when (name) {

            "Dzuhur" -> "Dhuhr"
            "Ashar" -> "Asr"
            "Maghrib" -> "Maghrib"
            "Isya" -> "Isha"
            "Subuh" -> "Fajr"
            "Syuruq" -> "Sunrise"
            "Subuh (Besok)" -> "Fajr (Tomorrow)"
            "1/3 Malam" -> "Last 1/3 Night"
            "Tahajjud" -> "Tahajjud"
            else -> name
        }
    }

    /**
     * Returns an English heading for each of the three ActivityCategory values, or category.label
     * for other languages. The when has no else branch; Kotlin accepts that only because every
     * enum constant is listed, so adding a constant to ActivityCategory stops compilation until a
     * branch is added here, which keeps every category labelled.
     */
    fun translateCategoryLabel(category: ActivityCategory, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return category.label
        return when (category) {
            ActivityCategory.IBADAH -> "Worship & Prayer"
            ActivityCategory.ADAB -> "Etiquette & Sunnah"
            ActivityCategory.DUNIA -> "Daily & Family"
        }
    }

    /**
     * Maps Indonesian-keyed activity ids to English content. Five parallel `when` blocks (title, intention,
     * howToDo, quickReminder, practicalChecklist) each switch on the same id, so a new activity needs an entry
     * in every block; an id left out of one block keeps the item's original text for that field only,
     * giving a half-translated item with no error.
     */

    // Known activity ids get English text; any other id keeps the item's own text.
    fun translateActivity(item: ActivityItem, lang: String): ActivityItem {
        // For a non-English language the same item instance comes back and no lookup runs; only in
        // English do the five id-keyed blocks below and the supplication mapping execute.
        if (!AppLanguage.isEnglish(lang)) return item
        // Ids are matched exactly, including case and underscores, so an id spelled differently in
        // the data falls to the else branch and keeps item.title. Example: "act_isya" gives "Isha
        // Prayer & Sunnah Rawatib".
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
        // This block's result is stored into intention by the copy at the end; the pairing there
        // (enNiat to intention, enSteps to howToDo, enWhy to quickReminder, enTips to
        // practicalChecklist) is the only place linking each block to its field, so renaming or
        // reordering the blocks must keep that pairing intact.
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
            else -> item.intention
        }
        // Replaces howToDo with a whole new list rather than translating entries one by one, so
        // the English list can be longer or shorter than the source: act_wudhu has seven steps,
        // act_sarapan five and act_sahur_istighfar three. Positions taken from the Indonesian
        // list, such as an index of a checked step, do not carry over to the English list.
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
            else -> item.howToDo
        }
        // Chooses quickReminder as one String per id, purely by id; the existing quickReminder
        // text is not compared, so the English sentence appears even if the Indonesian reminder
        // for that id has been rewritten. Unknown ids keep item.quickReminder.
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
            else -> item.quickReminder
        }
        // Tips are lists, and some ids supply two entries while most supply one, so UI code must
        // handle a variable count. Unknown ids keep item.practicalChecklist untouched.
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
            else -> item.practicalChecklist
        }
        // copy replaces five text fields and the supplication list and keeps every other
        // ActivityItem field, id included, so a translated item still matches lookups by id. Each
        // recommended supplication goes through translateSupplication with the same lang; the list
        // keeps its length and order, and supplications without a branch there keep their original
        // translation and note.
        return item.copy(
            title = enTitle,
            intention = enNiat,
            howToDo = enSteps,
            recommendedSupplications = item.recommendedSupplications.map { s -> translateSupplication(s, lang) },
            quickReminder = enWhy,
            practicalChecklist = enTips
        )
    }


    /**
     * Returns the supplication in the requested language. For any language other than
     * English the item is returned unchanged; for English a copy is returned with the
     * English translation and note swapped in (falling back to the existing values for
     * unknown ids).
     */
    fun translateSupplication(s: Supplication, lang: String): Supplication {
        // Returning s itself here means the translators in this object that send supplications
        // through this function (translateActivity, translateGuidedMoment, translateDzikirItem,
        // translateIslamicEvent) get them unchanged for non-English languages.
        if (!AppLanguage.isEnglish(lang)) return s

        // Picks the English meaning by supplication id. Different ids can carry identical English
        // text, for example doa_bangun and d1, or naik_kendaraan, doa_kendaraan and d10, and each
        // copy is written separately, so changing one wording leaves the others as they were. Ids
        // without a branch keep s.translation.
        val enTrans = when (s.id) {
            "closing_default" -> "Our Lord, accept this from us. Indeed, You are the All-Hearing, the All-Knowing."
            "cl_bekerja" -> "Our Lord, grant us mercy from Yourself and prepare for us right guidance in our affair."
            "doa_keluar_rumah" -> "In the name of Allah, I place my trust in Allah; there is no power and no strength except with Allah."
            "doa_penjagaan_lisan" -> "O Allah, guide me to the noblest of character, for none can guide to the noblest of it except You."
            "doa_tidur_pasrah" -> "O Allah, I submit my soul to You, entrust my affairs to You, and lean my back upon You."
            "doa_keluar_wc" -> "I seek Your forgiveness. All praise is for Allah who removed harm from me and granted me health."
            "doa_makan_bersama" -> "All praise is for Allah who sufficed us and quenched our thirst, neither neglected nor unappreciated."
            "cl_keluarga" -> "My Lord, inspire me to be grateful for Your favor which You have bestowed upon me and upon my parents, and to do righteous deeds that please You."
            "dzikir_pagi_benteng" -> "In the name of Allah, with Whose name nothing on earth or in the heavens can cause harm, and He is the All-Hearing, the All-Knowing (3x)."
            "dzikir_petang_lindung" -> "I seek refuge in the perfect words of Allah from the evil of what He has created (3x)."
            "sholawat_perjalanan" -> "O Allah, send blessings upon Muhammad and upon the family of Muhammad."
            "doa_keluarga_sakinah" -> "Our Lord, grant us from among our spouses and offspring comfort to our eyes, and make us an example for the righteous."
            "naik_kendaraan" -> "Glory to Him who has subjected this to us, as we could never have accomplished it by ourselves, and indeed to our Lord we shall surely return."
            "doa_muhasabah_malam" -> "My Lord, forgive and have mercy, and You are the best of the merciful."
            "doa_kemudahan_urusan" -> "O Allah, there is nothing easy except what You make easy, and You make difficulty easy whenever You will."
            "doa_berpakaian" -> "All praise is for Allah who clothed me with this (garment) and provided it for me without any power or strength from myself."
            "doa_witir_dzikir" -> "Glory be to the Sovereign, the Most Holy, Lord of the angels and the Spirit (Jibril)."
            "sayyidul_istighfar" -> "O Allah, You are my Lord, there is no deity worthy of worship except You. You created me and I am Your servant, and I abide by Your covenant and promise as best I can. I seek refuge in You from the evil of what I have done. I acknowledge Your favor upon me, and I acknowledge my sin, so forgive me, for none forgives sins except You."
            "doa_sebelum_makan" -> "In the name of Allah. O Allah, bless for us what You have provided us and protect us from the punishment of the Fire."
            "doa_sebelum_tidur" -> "In Your name, O Allah, I live and in Your name I die."
            "doa_kendaraan" -> "Glory to Him who has subjected this to us, as we could never have accomplished it by ourselves, and indeed to our Lord we shall surely return."
            "d1" -> "All praise is for Allah who gave us life after having taken it from us, and unto Him is the resurrection."
            "d2" -> "O Allah, I seek refuge with You from male and female devils."
            "d3" -> "I seek Your forgiveness."
            "d4" -> "In the name of Allah, the Entirely Merciful, the Especially Merciful."
            "d5" -> "I testify that there is no deity worthy of worship except Allah alone without partner, and I testify that Muhammad is His servant and messenger. O Allah, make me among those who repent and purify themselves."
            "d6" -> "All praise is for Allah who clothed me with this (garment) and provided it for me without any power or strength from myself."
            "d7" -> "O Allah, just as You have made my outward form beautiful, make my character beautiful as well."
            "d8" -> "In the name of Allah, I place my trust in Allah; there is no power and no strength except with Allah."
            "d9" -> "In the name of Allah we enter, and in the name of Allah we leave, and upon our Lord we rely."
            "d10" -> "Glory to Him who has subjected this to us, as we could never have accomplished it by ourselves, and indeed to our Lord we shall surely return."
            "d11" -> "O Allah, open for me the gates of Your mercy."
            "d12" -> "O Allah, I ask You from Your bounty."
            "d13" -> "In the name of Allah."
            "d14" -> "In the name of Allah at its beginning and at its end."
            "d15" -> "All praise is for Allah who fed us and gave us drink, and made us Muslims."
            "d16" -> "We have entered the morning and at this very time all sovereignty belongs to Allah. All praise is for Allah; there is no deity except Allah alone without partner."
            "d17" -> "In the name of Allah, with Whose name nothing on earth or in the heavens can cause harm, and He is the All-Hearing, the All-Knowing (3x)."
            "d18" -> "I am pleased with Allah as my Lord, with Islam as my religion, and with Muhammad (ﷺ) as my Prophet (3x)."
            "d19" -> "We have entered the evening and at this very time all sovereignty belongs to Allah, and all praise is for Allah."
            "d20" -> "I seek refuge in the perfect words of Allah from the evil of what He has created (3x)."
            "d21" -> "I seek forgiveness from Allah (3x). O Allah, You are Peace and from You comes peace; blessed are You, O Possessor of Majesty and Honor."
            "d22" -> "Glory be to Allah (33x), All praise is for Allah (33x), Allah is the Greatest (33x)."
            "d23" -> "O Allah, help me to remember You, give thanks to You, and worship You in the best manner."
            "d24" -> "O Allah, You are my Lord, there is no deity worthy of worship except You. You created me and I am Your servant, and I abide by Your covenant and promise as best I can. I seek refuge in You from the evil of what I have done. I acknowledge Your favor upon me, and I acknowledge my sin, so forgive me, for none forgives sins except You."
            "d25" -> "I seek forgiveness from Allah the Almighty, besides Whom there is no deity, the Ever-Living, the Sustainer of all existence, and I repent to Him."
            "d26" -> "Salawat Ibrahimiyyah: O Allah, send blessings and grace upon Prophet Muhammad and his family, just as You sent blessings and grace upon Prophet Ibrahim and his family among all the worlds. Indeed, You are Praiseworthy and Majestic."
            "d27" -> "O Allah, send blessings and peace upon our Prophet Muhammad (10x)."
            "d28" -> "O Allah, make it a beneficial downpour."
            "d29" -> "We have been given rain by the grace and mercy of Allah."
            "d30" -> "There is no deity except You; exalted are You. Indeed, I have been of the wrongdoers."
            "d31" -> "O Allah, Lord of mankind, remove the affliction and heal, for You are the Healer; there is no healing except Your healing, a healing that leaves no illness behind."
            "d32" -> "Sufficient for us is Allah, and He is the best Disposer of affairs."
            "d33" -> "In Your name, O Allah, I live and in Your name I die."
            "d34" -> "O Allah, protect me from Your punishment on the Day You resurrect Your servants (3x)."
            "d35" -> "Our Lord, grant us good in this world and good in the Hereafter, and protect us from the torment of the Fire."
            "d36" -> "O Turner of the hearts, keep my heart firm upon Your religion."
            "d37" -> "O Allah, I ask You for guidance, piety, chastity, and contentment."
            "d38" -> "Glory be to You, O Allah, and with Your praise; I testify that there is no deity except You. I seek Your forgiveness and repent to You."
            "d39" -> "My Lord, increase me in knowledge and grant me understanding."
            "d40" -> "O Allah, bless us in Rajab and Sha'ban, and allow us to reach Ramadan."
            "cl_sarapan" -> "All praise is for Allah who fed us and gave us drink, and made us Muslims."
            "doa_masuk_rumah" -> "In the name of Allah we enter, and in the name of Allah we leave, and upon our Lord we rely."
            "doa_dhuha_istighfar" -> "O Allah, forgive me and accept my repentance; indeed You are the Accepting of Repentance, the Most Merciful (recited up to 100x)."
            "kafaratul_majelis" -> "Glory be to You, O Allah, and with Your praise; I testify that there is no deity except You. I seek Your forgiveness and repent to You."
            "cl_subuh" -> "O Allah, I ask You for beneficial knowledge, wholesome provision, and accepted deeds."
            "cl_tidur" -> "In Your name, my Lord, I lay down my side, and by Your grace I raise it. If You withhold my soul, have mercy upon it, and if You release it, guard it as You guard Your righteous servants."
            "doa_afiyah_badan" -> "O Allah, grant health to my body."
            "doa_masuk_wc" -> "O Allah, I seek refuge with You from male and female devils."
            "doa_setelah_adzan" -> "O Allah, Lord of this perfect call and established prayer, grant Muhammad the intercession and favor, and raise him to the praised station You promised him."
            "doa_makan_siang_syukur" -> "All praise is for Allah—abundant, pure, and blessed praise."
            "doa_setelah_wudhu" -> "I testify that there is no deity worthy of worship except Allah alone without partner, and I testify that Muhammad is His servant and messenger. O Allah, make me among those who repent and purify themselves."
            "doa_ashar_istighfar" -> "There is no deity worthy of worship except Allah alone without partner; to Him belongs the dominion and all praise, and He is over all things competent."
            "doa_sesudah_makan" -> "All praise is for Allah who fed us and gave us drink, and made us Muslims."
            "doa_maghrib_senja" -> "O Allah, this is the approaching of Your night, the departing of Your day, and the voices of Your callers—so forgive me."
            "dzikir_setelah_sholat" -> "I seek forgiveness from Allah (3x). O Allah, You are Peace and from You comes peace; blessed are You, O Possessor of Majesty and Honor."
            "keluar_rumah" -> "In the name of Allah, I place my trust in Allah; there is no power and no strength except with Allah."
            "doa_isya_penjagaan" -> "O Allah, I ask You for pardon and well-being in this world and the Hereafter."
            "doa_bangun" -> "All praise is for Allah who gave us life after having taken it from us, and unto Him is the resurrection."
            "cl_berangkat" -> "O Allah, we ask You on this journey of ours for righteousness, piety, and deeds that please You."
            "cl_bangun" -> "All praise is for Allah who granted health to my body, returned my soul to me, and permitted me to remember Him."
            "cl_dzuhur" -> "O Allah, help me to remember You, give thanks to You, and worship You in the best manner."
            "cl_tahajjud" -> "O Allah, I ask You for mercy from Your presence by which You guide my heart and bring together my affairs."
            "doa_tahajjud_inti" -> "O Allah, to You belongs all praise; You are the light of the heavens and the earth and all therein. To You belongs all praise; You are the Sustainer of the heavens and the earth and all therein."
            else -> s.translation
        }

        // English notes exist only for ids d1 to d40; every other id, including named ids that
        // received an English translation above, keeps s.note as supplied. Example: "d14" gets the
        // note about forgetting Bismillah at the start of a meal, while "doa_sebelum_makan" keeps
        // its own note.
        val enNote = when (s.id) {
            "d1" -> "Supplication upon first waking up"
            "d2" -> "Recited when stepping into the restroom with the left foot"
            "d3" -> "Recited when stepping out of the restroom with the right foot"
            "d4" -> "Recited before starting ablution (wudhu)"
            "d5" -> "Recited facing the Qibla after completing ablution"
            "d6" -> "Supplication when putting on new or everyday clothes"
            "d7" -> "Supplication when looking into the mirror"
            "d8" -> "Supplication when leaving home"
            "d9" -> "Supplication when entering home, accompanied by salam"
            "d10" -> "Supplication when boarding a vehicle"
            "d11" -> "Supplication when entering the mosque with the right foot"
            "d12" -> "Supplication when leaving the mosque with the left foot"
            "d13" -> "Supplication before eating"
            "d14" -> "Recited if you forgot to say Bismillah at the start of a meal"
            "d15" -> "Supplication after eating"
            "d16" -> "Morning dhikr to open the day"
            "d17" -> "Morning and evening shield of protection (recited 3 times)"
            "d18" -> "Whoever recites this 3 times in the morning is assured of Allah's pleasure"
            "d19" -> "Opening remembrance at twilight"
            "d20" -> "Protection from venom and nighttime harm"
            "d21" -> "Recited immediately after concluding obligatory prayer"
            "d22" -> "Completed with 'La ilaha illallah wahdahu la syarika lah' as the 100th to forgive sins even if like ocean foam"
            "d23" -> "The Prophet's (ﷺ) counsel to Mu'adh ibn Jabal at the end of every prayer"
            "d24" -> "Whoever recites it with conviction in the morning or evening and passes away enters Paradise"
            "d25" -> "Sins are forgiven even if one had fled from battle"
            "d26" -> "The most complete salawat recited in the final tashahhud"
            "d27" -> "Whoever sends blessings 10x in the morning and 10x in the evening attains the Prophet's intercession"
            "d28" -> "Supplication when rain falls"
            "d29" -> "Supplication after the rain stops"
            "d30" -> "Prophet Yunus's supplication in times of distress (HR. Tirmidzi no. 3505)"
            "d31" -> "Supplication when visiting the sick or when feeling unwell"
            "d32" -> "Recited when facing fear or heavy trials"
            "d33" -> "Supplication before sleeping"
            "d34" -> "Recited while placing the right hand under the cheek when lying down"
            "d35" -> "The most frequent supplication of the Messenger of Allah (ﷺ)"
            "d36" -> "Supplication asking for steadfastness in faith"
            "d37" -> "Supplication asking for the 4 pillars of true happiness"
            "d38" -> "Closing of every gathering, meeting, or study circle to expiate idle talk"
            "d39" -> "Recited before studying or reading"
            "d40" -> "Supplication of longing to welcome the blessed month of Ramadan"
            else -> s.note
        }

        // Only translation and note change; every other Supplication field, such as id, keeps its
        // value.
        return s.copy(translation = enTrans, note = enNote)
    }


    /**
     * Chooses title, translation and note together by DuaRef id, one Triple per branch, so a known
     * dua gets all three fields in English and an unknown one gets all three back from itself.
     * This table is separate from translateSupplication even where ids coincide, such as
     * keluar_rumah, naik_kendaraan, sayyidul_istighfar and kafaratul_majelis, and the English
     * wording of the same dua differs slightly between the two tables.
     */
    fun translateDua(dua: DuaRef, lang: String): DuaRef {
        // Non-English callers get the same dua instance back, so nothing below is built for them.
        if (!AppLanguage.isEnglish(lang)) return dua
        // Destructuring takes the Triple components in order: first the title, second the
        // translation, third the note. Swapping two strings inside a branch is not caught by the
        // types and puts the text in the wrong field.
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
        return dua.copy(title = enTitle, translation = enTrans, note = enNote)
    }

    /**
     * Returns the English label for each FlowDuration, or d.label for other languages. The when
     * lists every constant without else, so a new FlowDuration constant needs a branch here and in
     * translateFlowDurationEstimate before the code compiles.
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
     * Returns the duration estimate; the English strings are fixed per constant and do not read
     * d.estimate, so a changed estimate in FlowDuration shows only in non-English output until
     * these strings change as well.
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
     * Translates one step of a guided flow field by field: the title through stepTitleMap plus a
     * numbered-step rule, spokenText through stepActionMap, the nullable supplicationTranslation
     * through stepTransMap and whyItMatters through stepInsightMap. Each field falls back to its
     * own text, so a step can come out partly translated.
     */
    fun translateFlowStep(step: FlowStep, lang: String): FlowStep {
        if (!AppLanguage.isEnglish(lang)) return step
        
        // The title is resolved in two stages: an exact hit in stepTitleMap first, then the
        // generic rule for numbered titles below; a title found in the map never reaches the
        // prefix rule.
        var enTitle = stepTitleMap[step.title]
        if (enTitle == null) {
            // startsWith is case-sensitive and needs the trailing space, so "Langkah 3" becomes
            // "Step 3" while "langkah 3" or "Langkah-3" take the else branch and stay unchanged.
            if (step.title.startsWith("Langkah ")) {
                enTitle = step.title.replace("Langkah ", "Step ")
            } else {
                // Every other unmatched title is kept, so a step whose title is already English
                // passes through unchanged when translated a second time.
                enTitle = step.title
            }
        }
        // spokenText is not nullable here, so the elvis fallback alone decides the result: the
        // English sentence when the whole text is a key of stepActionMap, otherwise the original
        // spoken text.
        val enAction = stepActionMap[step.spokenText] ?: step.spokenText
        // supplicationTranslation and whyItMatters are nullable; a null stays null and is never turned into
        // an empty string.
        val enTrans = step.supplicationTranslation?.let { stepTransMap[it] ?: it }
        // Step insights use stepInsightMap, which holds four sentences; the larger insight maps
        // serve InsightLevel cards and are not consulted for FlowStep.whyItMatters.
        val enInsight = step.whyItMatters?.let { stepInsightMap[it] ?: it }
        // copy changes exactly these four fields; every other FlowStep field keeps its value.
        return step.copy(title = enTitle, spokenText = enAction, supplicationTranslation = enTrans, whyItMatters = enInsight)
    }

    /**
     * Translates one InsightLevel card: levelName through a fixed set of four stage names, and
     * title, description and dailyAction through insightTitleMap, insightContentMap and
     * insightTakeawayMap, each with its own source text as fallback.
     */
    fun translateInsightLevel(ins: InsightLevel, lang: String): InsightLevel {
        if (!AppLanguage.isEnglish(lang)) return ins
        // Only the four stage names listed are recognised, by exact match, so a stage name with
        // different case or spacing keeps its text. Example: "Amalkan & Bagikan" gives "Practice &
        // Share".
        val enLevelName = when (ins.levelName) {
            "Kenali" -> "Discover"
            "Pahami" -> "Understand"
            "Hayati" -> "Internalize"
            "Amalkan & Bagikan" -> "Practice & Share"
            else -> ins.levelName
        }
        // The three lookups are independent; a card whose title is a key but whose description was
        // reworded keeps an English title over an Indonesian description.
        val enTitle = insightTitleMap[ins.title] ?: ins.title
        val enDesc = insightContentMap[ins.description] ?: ins.description
        val enAction = insightTakeawayMap[ins.dailyAction] ?: ins.dailyAction
        return ins.copy(levelName = enLevelName, title = enTitle, description = enDesc, dailyAction = enAction)
    }

    /**
     * Translates a whole GuidedMoment by combining id-keyed text written here with the smaller
     * translators for the flows, the closing supplication, the bridge texts and the insight
     * levels. Every part is computed from the original moment and assembled in one copy at the
     * end, so the order of the vals does not matter and none of them sees another's result.
     */
    fun translateGuidedMoment(m: GuidedMoment, lang: String): GuidedMoment {
        if (!AppLanguage.isEnglish(lang)) return m
        
        // For the nine listed moment ids a fixed English list replaces quietPauseScripts whatever
        // the source list held, its length included. For other ids the source list is kept in
        // order and each line is looked up in prepChecklistItemMap, which holds only two
        // sentences, so most lines of an unlisted moment stay as they were.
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
            else -> m.quietPauseScripts.map { prepChecklistItemMap[it] ?: it }
        }
        
        // Same id-based override as the checklist; unknown ids keep the Indonesian whyItMatters.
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
            else -> m.whyItMatters
        }
        
        // Each of the three flow lists is mapped step by step through translateFlowStep; map keeps
        // length and order, so an index into flowElderlySimple, flowStandard or flowDeeper points
        // to the same step after translation. translateFlowStep checks the language again for
        // every step, which gives the same result as checking once.
        val enRingkas = m.flowElderlySimple.map { translateFlowStep(it, lang) }
        val enStandar = m.flowStandard.map { translateFlowStep(it, lang) }
        val enMendalam = m.flowDeeper.map { translateFlowStep(it, lang) }
        // closingSupplication goes through translateSupplication, not translateDua, so its English form
        // depends on that function's rules.
        val enDua = translateSupplication(m.closingSupplication, lang)
        // nextUpTitle and nextUpNiat are looked up by their exact Indonesian text and fall
        // back to it on a miss.
        val enBridgeTitle = bridgeTitleMap[m.nextUpTitle] ?: m.nextUpTitle
        val enBridgeNiat = bridgeNiatMap[m.nextUpNiat] ?: m.nextUpNiat
        // Insight levels keep their order; each card goes through translateInsightLevel and its
        // three text maps.
        val enInsights = m.insightLevels.map { translateInsightLevel(it, lang) }
        
        // quietPauseScripts receives enChecklist, the list built by the checklist block above;
        // moment fields not named here, such as id, keep their values.
        return m.copy(
            quietPauseScripts = enChecklist,
            whyItMatters = enPrepWhy,
            flowElderlySimple = enRingkas,
            flowStandard = enStandar,
            flowDeeper = enMendalam,
            closingSupplication = enDua,
            nextUpTitle = enBridgeTitle,
            nextUpNiat = enBridgeNiat,
            insightLevels = enInsights
        )
    }

    /**
     * Translates the meaning of one word in a word-by-word breakdown. The English text is written
     * back into meaningIndo itself, so callers read that same field in both languages. Keys are
     * short phrases matched exactly: "Segala puji" gives "All praise", and both "Kepada mereka"
     * and "Atas mereka" give "Upon them".
     */
    fun translateWordMeaning(w: WordMeaning, lang: String): WordMeaning {
        if (!AppLanguage.isEnglish(lang)) return w
        val enMeaning = wordMeaningMap[w.meaningIndo] ?: w.meaningIndo
        return w.copy(meaningIndo = enMeaning)
    }

    // Translates prayer content into English when the requested language is English;
    // for any other language the input is returned unchanged.

    /**
     * Translates the name, translation and description of a prayer variant.
     */
    fun translatePrayerVariant(v: PrayerVariant, lang: String): PrayerVariant {
        if (!AppLanguage.isEnglish(lang)) return v
        // All three when blocks switch on the original v.name, read from v before copy runs, so
        // translation and description still find their branch although name is replaced in the
        // same call. The tables are not aligned: "Subbuhun quddusun" and "Alhamdulillahi hamdan"
        // have a translation but no name branch and keep their transliterated names, while "Ibnu
        // Abbas (Syafi'i)" gets an English name only.
        return v.copy(
            name = when (v.name) {
                "Shalawat Ibrahimiyah" -> "Salawat Ibrahimiyyah"
                "Rabbighfir li (singkat)" -> "Rabbighfir li (brief)"
                "Ibnu Abbas (Syafi'i)" -> "Ibn Abbas (Shafi'i)"
                "Wajjahtu (Syafi'i)" -> "Wajjahtu (Shafi'i)"
                "Ibnu Mas'ud" -> "Ibn Mas'ud"
                else -> v.name
            },
            translation = when (v.name) {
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
            description = when (v.name) {
                "Subhanakallahumma" -> "Preferred in the Hanafi and Hanbali schools. Concise and easy to memorize."
                "Shalawat Ibrahimiyah" -> "The complete salawat recited after the final tashahhud."
                "Allahu akbar kabira" -> "Concise. The Prophet (ﷺ) said that the gates of heaven were opened for these words."
                "Rabbighfir li (singkat)" -> "Sufficient for brief prayers or for those still memorizing the full supplication."
                "Wajjahtu (Syafi'i)" -> "The most well-known opening supplication in the Shafi'i school. Followed by seeking refuge (ta'awwudh) and then Surah Al-Fatihah."
                "Ibnu Mas'ud" -> "Preferred in the Hanafi and Hanbali schools. The Shafi'i school prefers the narration of Ibn Abbas."
                "Alhamdulillahi hamdan" -> "Recited by a Companion who joined the congregation. The Prophet (ﷺ) said twelve angels hastened to record it."
                else -> v.description
            }
        )
    }

    /**
     * Translates a full prayer step (including its nested variants,
     * movement descriptions, and per-word breakdowns).
     */
    fun translatePrayerStep(s: PrayerStep, lang: String): PrayerStep {
        // The title checks below match the untranslated name, so every key is the
        // source-language step name, never its English rendering; an already-translated step
        // matches no key and keeps its current text.
        if (!AppLanguage.isEnglish(lang)) return s
        // title, gestureInstruction, translation, significance and description are all chosen by
        // the untranslated s.title, read before copy, so one key identifies the step across all of
        // them. primaryVariantName has its own two-entry table keyed by its own value. description
        // has only two branches, so other steps keep s.description. variants and wordByWord are
        // mapped element by element, keeping their length and order.
        return s.copy(
            title = when (s.title) {
                "Takbiratul Ihram" -> "Takbiratul Ihram (Opening Takbir)"
                "Doa Iftitah" -> "Opening Supplication (Iftitah)"
                "Ruku' dengan Thuma'ninah" -> "Bowing (Ruku') with Tranquility"
                "I'tidal (Bangkit dari Ruku')" -> "I'tidal (Rising from Ruku')"
                "Sujud Pertama" -> "Prostration (Sujud)"
                "Duduk Antara Dua Sujud" -> "Sitting Between the Two Prostrations"
                "Tasyahud Akhir" -> "Final Tashahhud"
                "Salam ke Kanan & Kiri" -> "Taslim (Salam to the Right & Left)"
                "Membaca Surat Al-Fatihah" -> "Reciting Surah Al-Fatihah"
                else -> s.title
            },
            gestureInstruction = when (s.title) {
                "Takbiratul Ihram" -> "Stand upright facing the Qibla, raise both hands level with the earlobes or shoulders, and pronounce the Takbir."
                "Doa Iftitah" -> "Fold the hands by placing the right hand over the back of the left hand across the chest or upper abdomen."
                "Ruku' dengan Thuma'ninah" -> "Raise both hands, then bow so the back is level with the head, gripping the knees with fingers spread."
                "I'tidal (Bangkit dari Ruku')" -> "Rise upright while raising both hands and saying the tasmi', then recite the tahmid."
                "Sujud Pertama" -> "Go down into prostration resting 7 body parts on the ground: forehead with nose, both palms, both knees, and the toes of both feet."
                "Duduk Antara Dua Sujud" -> "Rise from prostration and sit in iftirash (sitting on the left foot while keeping the right foot upright), placing hands on the thighs."
                "Tasyahud Akhir" -> "Sit in tawarruk (tucking the left foot under the right shin), pointing the right index finger during the testimony of faith."
                "Salam ke Kanan & Kiri" -> "Turn your face to the right until the cheek is visible from behind while saying salam, then turn to the left."
                "Membaca Surat Al-Fatihah" -> "Recite Surah Al-Fatihah with measured pace verse by verse, pausing at the end of each verse."
                else -> s.gestureInstruction
            },
            translation = when (s.title) {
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
            significance = when (s.title) {
                "Takbiratul Ihram" -> "Declaring that nothing in this world is greater or more important than Allah the Almighty."
                "Doa Iftitah" -> "Humble acknowledgment of shortcomings and a plea for spiritual cleansing before entering direct conversation with Allah."
                "Ruku' dengan Thuma'ninah" -> "Physical submission before the Majesty of Allah, humbling the heart from every form of pride."
                "I'tidal (Bangkit dari Ruku')" -> "Certitude that Allah hears the praise of His servant and rewards gratitude with abundant grace."
                "Sujud Pertama" -> "The pinnacle of servitude: placing our noblest feature (the face and forehead) on the humble earth before the Most High."
                "Duduk Antara Dua Sujud" -> "The most comprehensive supplication asking for sufficiency in both this world and the Hereafter."
                "Tasyahud Akhir" -> "Reliving the heavenly greeting of Isra' Mi'raj—sending peace to the Messenger of Allah (ﷺ) and all righteous servants."
                "Salam ke Kanan & Kiri" -> "Spreading prayers of peace and mercy to the world around us after completing our communion with Allah."
                "Membaca Surat Al-Fatihah" -> "Al-Fatihah is an intimate dialogue with Allah in which Allah personally responds to every verse we recite (HR. Muslim)."
                else -> s.significance
            },
            primaryVariantName = when (s.primaryVariantName) {
                "Ibnu Abbas (Syafi'i)" -> "Ibn Abbas (Shafi'i)"
                "Doa lengkap" -> "Complete supplication"
                else -> s.primaryVariantName
            },
            description = when (s.title) {
                "Doa Iftitah" -> "Narrated by Bukhari and Muslim. Widely chosen for sunnah and brief prayers."
                "Tasyahud Akhir" -> "Narrated by Ibn Abbas, preferred in the Shafi'i school. Other authentic narrations are available in the badges above."
                else -> s.description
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
        // Type is the only field keyed on its own text, so an unknown type string passes
        // through as is.
        if (!AppLanguage.isEnglish(lang)) return g
        // The guide's own fields are chosen by guide id here, while each step is recognised by its
        // title inside translatePrayerStep, so guide text and step text are translated by
        // different keys. niatFatihahNote has branches for four guides only, leaving guide_rawatib
        // and guide_dhuha with their own note, and commonMistakes replaces the whole list with one
        // to three entries depending on the guide.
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
            rakaatCount = when (g.id) {
                "guide_fardhu" -> "Fajr (2), Dhuhr (4), Asr (4), Maghrib (3), Isha (4)"
                "guide_rawatib" -> "12 rak'ahs accompanying obligatory prayers (2 before Fajr, 4 before Dhuhr, 2 after Dhuhr, 2 after Maghrib, 2 after Isha)"
                "guide_tahajjud" -> "Minimum 2 rak'ahs up to 8 rak'ahs (or more)"
                "guide_dhuha" -> "2 rak'ahs up to 8 rak'ahs"
                "guide_witir" -> "1 rak'ah, 3 rak'ahs, or up to 11 rak'ahs (odd number)"
                "guide_safar" -> "Qashar shortens 4 rak'ahs to 2. Jama' combines Dhuhr-Asr or Maghrib-Isha."
                else -> g.rakaatCount
            },
            type = when (g.type) {
                "Fardhu" -> "Obligatory (Fardhu)"
                "Sunnah Muakkad" -> "Emphasized Sunnah"
                "Sunnah" -> "Sunnah"
                "Kondisional / Rukhsah" -> "Concession (Rukhsah)"
                else -> g.type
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
            niatFatihahNote = when (g.id) {
                "guide_fardhu" -> "Qunut in Fajr Prayer: Recommended according to the Shafi'i and Maliki schools; not practiced routinely in the Hanafi and Hanbali schools. This scholarly diversity is a mercy, and both positions rest on respected evidence."
                "guide_tahajjud" -> "Must one sleep first? Most scholars define Tahajjud specifically as night prayer after waking from sleep, while Qiyamul Lail encompasses all night worship whether before or after sleeping."
                "guide_safar" -> "Fajr cannot be shortened or combined. Maghrib may be combined with Isha, but remains 3 rak'ahs (not shortened)."
                "guide_witir" -> "3 rak'ahs of Witr may be performed as 2 rak'ahs with salam followed by 1 rak'ah with salam (al-fasl, preferred in Shafi'i), or 3 continuous rak'ahs with a single salam at the end without a middle sitting (al-wasl)."
                else -> g.niatFatihahNote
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
        if (!AppLanguage.isEnglish(lang)) return d
        // The title is chosen by the id of the inner supplication, not by any field of the
        // DzikirItem itself, so two items wrapping the same supplication get the same English
        // title; dz_antas_salam and dz_antas_salam_syafii map to identical titles. The inner
        // supplication then goes through translateSupplication, which has no dz_ ids, so its
        // translation and note stay as supplied.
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

    // Translation functions for dzikir packages, phrase environments, phrase items,
    // quiz questions and lessons; each returns the original value unless the language is English.

    fun translateDzikirPackage(p: DzikirPackage, lang: String): DzikirPackage {
        if (!AppLanguage.isEnglish(lang)) return p
        // Label and summary come out of one when as a Pair, so a known package gets both in
        // English and an unknown one gets both back from itself. Example: id "ringkas" yields
        // "Brief (Prophetic Sunnah)" and the summary citing HR. Muslim.
        val (enLabel, enSummary) = when (p.id) {
            "ringkas" -> "Brief (Prophetic Sunnah)" to
                "Short, authentic wirid sequence right after salam (HR. Muslim)"
            "lengkap" -> "Complete (Shafi'i)" to
                "Standard recitation sequence customary in Indonesian Islamic tradition"
            else -> p.label to p.summary
        }
        // Only the "lengkap" note has an English version; other notes are kept as they are.
        val enNote = p.note?.let {
            // The English note is used only when the package id is "lengkap" and its note is not
            // null; let skips null, so a "lengkap" package without a note still ends up with a
            // null note.
            if (p.id == "lengkap") {
                "The core supplications are authentically transmitted in Sahih Muslim; additional sentences follow classical Shafi'i compilation."
            } else {
                it
            }
        }
        // items keep their order and count; each DzikirItem is translated with the same lang.
        return p.copy(
            label = enLabel,
            summary = enSummary,
            items = p.items.map { translateDzikirItem(it, lang) },
            note = enNote
        )
    }

    /**
     * Maps the five environment names used to group phrases; matching is exact, so "sosial" in
     * lower case passes through. In English the returned text differs from the source value, so a
     * caller comparing the returned label with stored environment values finds no match.
     */
    fun translatePhraseEnvironment(env: String, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return env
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
     * Replaces four text fields by phrase id only; the text the item currently holds is not
     * examined, so a known id yields the same English text even if its Indonesian meaning was
     * edited. Example: id "p5" gives meaning "If Allah wills".
     */
    fun translatePhraseItem(p: PhraseItem, lang: String): PhraseItem {
        if (!AppLanguage.isEnglish(lang)) return p
        // Only meaning, usageContext, replyMeaning and dialogue are replaced; every other field keeps its
        // original value. An id with no branch below returns the same instance unchanged, so a phrase
        // without a branch here appears untranslated in English.
        return when (p.id) {
            "p5" -> p.copy(
                meaning = "If Allah wills",
                usageContext = "When making a promise, planning a future activity, or committing to an agenda.",
                replyMeaning = "Reply: 'InsyaAllah, may Allah make it easy.'",
                dialogue = "InsyaAllah I will attend tomorrow morning's coordination meeting at 9."
            )
            "p4" -> p.copy(
                meaning = "What Allah has willed has occurred (expression of admiration)",
                usageContext = "When seeing something beautiful, impressive, or a blessing on someone else (a cute child, a friend's achievement) so as not to cause envy ('ain).",
                replyMeaning = "Reply with gratitude: 'Alhamdulillah' or 'Barakallahu fiik'.",
                dialogue = "MasyaAllah, your child's Quran recitation is so fluent! Tabarakallah."
            )
            "p6" -> p.copy(
                meaning = "Glory be to Allah (Free is Allah from any imperfection)",
                usageContext = "When witnessing the wonders of nature, feeling awe, or noticing something surprising/unusual.",
                replyMeaning = "Reflect on Allah's greatness together.",
                dialogue = "Subhanallah, look how clear the morning sky is after the rain."
            )
            "p16" -> p.copy(
                meaning = "I seek forgiveness from Allah",
                usageContext = "When making a mistake, slipping in speech, feeling angry, or as daily remembrance.",
                replyMeaning = "Remind gently and help calm the situation.",
                dialogue = "Astaghfirullah, I almost spoke out of frustration in traffic."
            )
            "p2" -> p.copy(
                meaning = "May Allah reward you with goodness",
                usageContext = "When thanking someone who helped, gave a gift, or did a kindness for you.",
                replyMeaning = "Reply: 'Wa iyyakum' (And to you as well) or 'Wa jazakallahu khairan'.",
                dialogue = "Jazakallahu khairan for helping review my work document today."
            )
            "p3" -> p.copy(
                meaning = "May Allah bless you",
                usageContext = "Praying for blessings upon a friend, colleague, or child for their kindness or achievement.",
                replyMeaning = "Reply: 'Wa fiika barakallah' (And may Allah bless you too).",
                dialogue = "Congratulations on your promotion—Barakallahu fiik, may it bring abundant blessing!"
            )
            "p8" -> p.copy(
                meaning = "Indeed we belong to Allah, and indeed to Him we shall return",
                usageContext = "Not only upon hearing of a death, but whenever any calamity strikes (losing an item, falling ill, power outage, minor mishap).",
                replyMeaning = "Pray for patience and a better replacement: 'May Allah reward your patience and grant a better substitute.'",
                dialogue = "Innalillahi wa inna ilaihi raji'un, my phone charger broke this morning."
            )
            "p10" -> p.copy(
                meaning = "May Allah heal you",
                usageContext = "Spoken or messaged to a male colleague/relative who is ill ('Syafakillah' for a female).",
                replyMeaning = "Reply: 'Aamiin, jazakallahu khairan for the prayer.'",
                dialogue = "Heard you're resting at home today—Syafakallah, hope you recover soon!"
            )
            "p15" -> p.copy(
                meaning = "In the protection and care of Allah (Safe travels)",
                usageContext = "Spoken when bidding farewell to family or friends departing on a journey.",
                replyMeaning = "Reply: 'Aamiin, thank you—stay well at home too.'",
                dialogue = "Have a safe trip back home—Fi amanillah!"
            )
            else -> p
        }
    }

    /**
     * Explanations keep transliterated phrase names such as "Syafakillah", "Syafakallah" and "Wa
     * iyyakum", so they still read against the untranslated fields of the question.
     */
    fun translateQuizQuestion(q: QuizQuestion, lang: String): QuizQuestion {
        if (!AppLanguage.isEnglish(lang)) return q
        // Only prompt and explanation change. All other fields of the question keep their
        // original values, so whatever decides the correct answer is unaffected by the language.
        // Ids other than q1 to q8 are returned unchanged.
        return when (q.id) {
            "q1" -> q.copy(
                prompt = "Your coworker helps fix an error in your presentation slides right before a meeting. What is the best Islamic phrase to pray for them?",
                explanation = "Jazakallahu khairan means 'May Allah reward you with goodness'. Umar ibn Al-Khattab said that if someone knew what was contained in this prayer, they would use it all the time (HR. Tirmidzi)."
            )
            "q2" -> q.copy(
                prompt = "You visit a friend's house and feel amazed seeing their young child already memorizing Juz Amma. Which phrase should you say to bless them and prevent 'ain?",
                explanation = "MasyaAllah Tabarakallah acknowledges that all beauty comes by Allah's will and asks Allah to bless that gift (QS. Al-Kahfi: 39)."
            )
            "q3" -> q.copy(
                prompt = "On your way to work, your tire suddenly goes flat and you arrive late. What phrase reflects a believer's calm acceptance?",
                explanation = "Saying Innalillahi... applies to every calamity, big or small, reminding us that everything belongs to Allah."
            )
            "q4" -> q.copy(
                prompt = "A friend invites you to join a community event next weekend. What should you say when expressing your intention to attend?",
                explanation = "QS. Al-Kahfi verses 23–24 guide us never to say 'I will certainly do that tomorrow' without adding 'InsyaAllah' (If Allah wills)."
            )
            "q5" -> q.copy(
                prompt = "Someone says 'Jazakallahu khairan' to you after you shared food with them. How do you respond?",
                explanation = "'Wa iyyakum' (or 'Wa jazakallahu khairan') means 'And may Allah reward you with goodness too'."
            )
            "q6" -> q.copy(
                prompt = "You face a very heavy workload and feel your energy draining. Which phrase is described by the Prophet (ﷺ) as a treasure of Paradise for strength?",
                explanation = "Hauqalah (La haula wa la quwwata illa billah) is an admission that a servant has no power to carry any burden except through Allah's help (HR. Bukhari)."
            )
            "q7" -> q.copy(
                prompt = "You hear that a female relative is hospitalized. Which prayer phrase is grammatically appropriate for her?",
                explanation = "'Syafakillah' uses the feminine pronoun (-ki) for a woman, while 'Syafakallah' (-ka) is used for a man."
            )
            "q8" -> q.copy(
                prompt = "You worked hard on a proposal, but the client chose another vendor. To guard your heart from regretful 'if only...' thoughts, what do you say?",
                explanation = "The Prophet (ﷺ) taught: 'Do not say: If only I had done such-and-such, but say: Qaddarallahu wa ma sya'a fa'al, for 'if only' opens the door to Shaytan's whispers' (HR. Muslim)."
            )
            else -> q
        }
    }

    /**
     * Replaces every text field of a lesson by id in a single copy: category, title, summary,
     * content, dailyMission, reflectionPrompt and sources. category also becomes English, so
     * anything that groups lessons by category sees different category strings in each language.
     */
    fun translateLesson(l: LessonItem, lang: String): LessonItem {
        if (!AppLanguage.isEnglish(lang)) return l
        // Each branch replaces the content and sources lists as a whole. The English list length
        // can differ from the original's; for example, les_6 has five paragraphs and the others have
        // four. Any index-based pairing with the original list would therefore be unreliable. Ids
        // other than les_1 to les_7 are returned unchanged.
        return when (l.id) {
            "les_1" -> l.copy(
                category = "Foundations of Life",
                title = "Life's Purpose & the Vast Meaning of Worship",
                summary = "Worship is not confined to the prayer mat—it encompasses every breath and honest effort of our lives.",
                content = listOf(
                    "Many of us assume worship is limited to prayer, fasting, zakat, and pilgrimage. Once we finish praying and fold the mat, we feel we have 'finished worshipping' and returned to 'worldly affairs'.",
                    "Yet Allah says: 'And I did not create the jinn and mankind except to worship Me' (QS. Adz-Dzariyat: 56). If worship were only the 5 daily prayers taking about an hour a day, what is the meaning of the remaining 23 hours of our lives?",
                    "Scholars define worship beautifully: 'Worship (ibadah) is a comprehensive term for everything that Allah loves and is pleased with, whether words or actions, outward or inward.'",
                    "When you work honestly to provide for your family, smile warmly at a neighbor, remove an obstacle from the road, or even sleep early intending to wake strong for Fajr—all of it transforms into worship that earns reward with Allah."
                ),
                dailyMission = "Pick one ordinary routine today (sweeping the floor, replying to an email, washing dishes) and intend in your heart: 'O Allah, I offer this as an act of worship to bring comfort to my family and please You.'",
                reflectionPrompt = "Which daily activity have you previously viewed as purely worldly that you would like to start framing with an intention of worship?",
                sources = listOf("Kitab Al-Ubudiyyah by Ibn Taymiyyah", "Tafsir Ibn Kathir on QS. Adz-Dzariyat: 56")
            )
            "les_2" -> l.copy(
                category = "Intention & Mindfulness",
                title = "Turning Routine into Reward Through Intention",
                summary = "Intention (niyyah) is the spiritual alchemy that turns the dust of habit into gems of reward.",
                content = listOf(
                    "The Messenger of Allah (ﷺ) said in the foundational hadith: 'Indeed, actions are judged by intentions, and every person shall have what they intended' (HR. Bukhari no. 1).",
                    "Two people can do the exact same thing: both eat lunch at a cafe. The first eats merely out of hunger and habit. They become full, but gain no spiritual reward in the Hereafter.",
                    "The second eats while intending: 'My body is a trust from Allah. I eat this halal meal so my body stays healthy to earn a living and alert for Dhuhr prayer.' They enjoy a full stomach AND a lasting reward on the scales of the Hereafter.",
                    "That is the miracle of intention. Practice pausing for 3 seconds before starting any task to renew the intention in your heart."
                ),
                dailyMission = "Before taking your next bite of food or opening your laptop for work, pause for 3 seconds and whisper a sincere intention to Allah.",
                reflectionPrompt = "Have you been in the habit of setting a conscious intention before beginning your daily work?",
                sources = listOf("Sahih Bukhari Hadith no. 1", "Sharh Riyad as-Salihin by Imam An-Nawawi")
            )
            "les_3" -> l.copy(
                category = "Heart Management",
                title = "The Two Wings of a Believer: Gratitude & Patience",
                summary = "Life swings between blessings and trials. Both bring goodness to the heart that believes.",
                content = listOf(
                    "The Messenger of Allah (ﷺ) said: 'Wondrous is the affair of the believer! Indeed, all of their affair is good. If prosperity comes to them, they are grateful, and that is good for them. And if adversity strikes them, they are patient, and that too is good for them' (HR. Muslim no. 2999).",
                    "Gratitude (shukr) is not merely saying 'Alhamdulillah' on payday, but recognizing that every gift in our hands is a trust to be used for goodness.",
                    "Patience (sabr) does not mean passive despair; it means restraining the heart from resentment, the tongue from complaining, and the limbs from reckless reactions when things do not go as planned.",
                    "With these two wings—gratitude and patience—the soul of a believer soars serenely above the storms of worldly anxiety."
                ),
                dailyMission = "Write down 3 simple blessings today that you often take for granted (clean running water, a cool breeze, eyes that can read).",
                reflectionPrompt = "What challenge are you facing right now, and how can you view it as an opportunity to cultivate patience?",
                sources = listOf("Sahih Muslim no. 2999", "Madarij as-Salikin by Ibnul Qayyim")
            )
            "les_4" -> l.copy(
                category = "Everyday Character",
                title = "Etiquette of Speech & Guarding the Tongue in the Digital Age",
                summary = "A person's safety lies in guarding their tongue—including what our fingers type on screens.",
                content = listOf(
                    "The Prophet (ﷺ) said: 'Whoever believes in Allah and the Last Day, let them speak good or remain silent' (HR. Bukhari no. 6018).",
                    "In our era, our 'tongue' is not only our vocal cords, but also the fingers typing comments on social media and messages in group chats.",
                    "We are often tempted to chime in on other people's affairs, forward unverified news, or post subtle jabs online.",
                    "Remember that every letter we type will bear witness on the Day of Judgment. Wise silence is far nobler than a clever comment that wounds another servant of Allah."
                ),
                dailyMission = "Fast from negative or sarcastic comments on social media all day today. If a message does not bring goodness, choose silence.",
                reflectionPrompt = "Have your typed words ever unintentionally hurt someone? How would you like to improve your digital etiquette?",
                sources = listOf("Sahih Bukhari no. 6018", "Al-Adab Al-Mufrad by Imam Bukhari")
            )
            "les_5" -> l.copy(
                category = "Depth of Prayer",
                title = "Why Do We Recite Al-Fatihah 17 Times Every Day?",
                summary = "Al-Fatihah is a dialogue of love and a compass for life, answered directly by Allah verse by verse.",
                content = listOf(
                    "Have you ever wondered why Allah made reciting Surah Al-Fatihah obligatory in every rak'ah of our daily prayers—at least 17 times every single day?",
                    "In a Hadith Qudsi narrated by Muslim, Allah says: 'I have divided the prayer (Al-Fatihah) between Myself and My servant into two halves. When My servant says: Alhamdulillahi rabbil 'alamin, Allah says: My servant has praised Me.'",
                    "When we reach the verse: 'Iyyaka na'budu wa iyyaka nasta'in', Allah says: 'This is between Me and My servant, and My servant shall have what they ask.'",
                    "Never rush through Al-Fatihah just to finish quickly. Pause briefly at the end of each verse, feeling that the Creator of the universe is listening and responding to every single sentence you utter."
                ),
                dailyMission = "In your next obligatory prayer, recite Al-Fatihah verse by verse with a 1-second pause after each verse to feel Allah's response.",
                reflectionPrompt = "How does it feel to realize that Allah personally answers each verse of your Al-Fatihah recitation?",
                sources = listOf("Sahih Muslim Hadith Qudsi no. 395", "Madarij as-Salikin (Tafsir Al-Fatihah) by Ibnul Qayyim")
            )
            "les_6" -> l.copy(
                category = "Spiritual Shield",
                title = "The Power of the 3 Quls: Daily Spiritual Armor",
                summary = "Surah Al-Ikhlas, Al-Falaq, and An-Nas are the strongest protection against anxious whispers and unseen harm.",
                content = listOf(
                    "The Messenger of Allah (ﷺ) said to Uqbah ibn Amir: 'Recite Al-Mu'awwidhat (Al-Ikhlas, Al-Falaq, An-Nas) after every prayer, and 3 times in the morning and evening; they will suffice you against every harm' (HR. Abu Dawud no. 5082).",
                    "Al-Ikhlas purifies our monotheism, affirming that Allah is the Eternal Refuge upon Whom all creation depends.",
                    "Al-Falaq shields us from the evils of the night, harmful plots, and destructive envy.",
                    "An-Nas protects our hearts from insidious whispers (waswas) that sow doubt, anxiety, and spiritual laziness.",
                    "Never skip reciting them in the morning, in the evening, and before lying down to sleep each night."
                ),
                dailyMission = "Practice reciting the 3 Quls into your palms and wiping them over your body tonight before going to sleep.",
                reflectionPrompt = "Do you ever feel restless without a clear reason? Have you fortified your heart with the 3 Quls today?",
                sources = listOf("HR. Abu Dawud no. 5082", "Sahih Bukhari no. 5017")
            )
            "les_7" -> l.copy(
                category = "Personal Growth",
                title = "The Power of Small Deeds: Consistency Beloved to Allah",
                summary = "Small deeds done consistently carry far greater blessing than bursts of enthusiasm that fade in days.",
                content = listOf(
                    "Aishah (may Allah be pleased with her) narrated that the Messenger of Allah (ﷺ) said: 'The deeds most beloved to Allah are those done consistently, even if they are small' (HR. Bukhari no. 6464).",
                    "Many beginners start with overwhelming zeal: wanting to pray 11 rak'ahs of Tahajjud, read 3 juz a day, and fast every other day all at once—only to burn out after 3 days and stop everything for months.",
                    "Islam teaches a gentle, sustainable rhythm: 2 rak'ahs of Tahajjud or Dhuha guarded faithfully every day is far more transformative than a massive effort done once a month.",
                    "Start with one small, realistic habit. If you miss a day, do not despair—rise again with a smile and keep walking toward Allah."
                ),
                dailyMission = "Choose ONE small deed (such as 2 rak'ahs of Dhuha or reading 1 page of the Quran) and commit to guarding it for the next 7 days.",
                reflectionPrompt = "What is one small good deed you most want to make an inseparable part of your daily life?",
                sources = listOf("Sahih Bukhari no. 6464, Muslim no. 782", "Al-Minhaj Sharh Sahih Muslim")
            )
            else -> l
        }
    }

    // Turns Indonesian content (tips, calendar events, hijri dates and assistant
    // persona texts) into English when the language is English.

    // ── Personalization Tips ──────────────────────────────────────────────────

    fun translatePersonalizationTip(tip: PersonalizationTip, lang: String): PersonalizationTip {
        if (!AppLanguage.isEnglish(lang)) return tip
        
        // Titles are tested in branch order: exact titles first, then prefix checks for the two
        // titles that end in a parenthesised part. For those two, replace swaps only the
        // Indonesian prefix together with the opening parenthesis, so whatever is inside the
        // parentheses stays as written. Example: "Pengingat Dhuha di Sela Kerja (Senin)" becomes
        // "Dhuha Reminder Amidst Work (Senin)".
        val enTitle = when {
            tip.title == "Atasi Rasa Kantuk & Berat Bangun Pagi" -> "Overcoming Morning Drowsiness"
            tip.title == "Ubah Waktu Perjalanan Jadi Ladang Pahala" -> "Turn Your Commute into a Field of Reward"
            tip.title.startsWith("Persiapan Keluarga & Anak (") -> tip.title.replace("Persiapan Keluarga & Anak (", "Family & Children Prep (")
            tip.title.startsWith("Pengingat Dhuha di Sela Kerja (") -> tip.title.replace("Pengingat Dhuha di Sela Kerja (", "Dhuha Reminder Amidst Work (")
            tip.title == "Lengkapi Profil untuk Saran Lebih Akurat" -> "Complete Your Profile for Tailored Suggestions"
            else -> tip.title
        }

        // Advice is chosen by the untranslated tip.title, not by enTitle, so these conditions
        // repeat those of the title block. The prefix checks here leave out the trailing " (",
        // which still matches every title the title block matched.
        val enAdvice = when {
            // The usual sleep time is copied out of the Indonesian advice: the text after
            // "biasanya (" up to the next ")". Example: advice containing "biasanya (22:30)"
            // yields "...15 minutes earlier than 22:30". Kotlin's substringAfter and
            // substringBefore return the whole string when the delimiter is missing, so an advice
            // text without "biasanya (" would put its full text into the sentence.
            tip.title == "Atasi Rasa Kantuk & Berat Bangun Pagi" ->
                "Try moving your sleep time 15 minutes earlier than ${tip.advice.substringAfter("biasanya (").substringBefore(")")}. Perform ablution before bed and recite Tasbih Fatimah (33x Subhanallah, 33x Alhamdulillah, 34x Allahu Akbar) to relieve physical fatigue."
            tip.title == "Ubah Waktu Perjalanan Jadi Ladang Pahala" ->
                "Recite the leaving-home and vehicle supplications. Use the first 10 minutes of your commute for morning/evening adhkar or listening to Quran recitation."
            tip.title.startsWith("Persiapan Keluarga & Anak") ->
                "Set aside 5 minutes before leaving to pray over your children (placing your hand on their head and reciting 'Allahumma faqqihhu fid-din') and greet your spouse warmly."
            // The 09:30 break time is fixed English text and does not use the work start time;
            // only the reason below reads that time from whyItAppeared.
            tip.title.startsWith("Pengingat Dhuha di Sela Kerja") ->
                "Take a 5-minute break around 09:30 (before peak work fatigue) for 2 rak'ahs of Dhuha prayer as charity for all 360 joints of your body."
            tip.title == "Lengkapi Profil untuk Saran Lebih Akurat" ->
                "Fill out your Habit Profile or tell the AI Assistant about your daily routine so your worship schedule fits your life seamlessly."
            else -> tip.advice
        }

        // Reasons reuse values embedded in the Indonesian whyItAppeared text, cut out with
        // substringAfter and substringBefore, which return the whole text when a delimiter is
        // missing; the conditions again test the untranslated tip.title.
        val enReason = when {
            // The sleep time is the text after "pukul " up to the next period. Example: "... tidur
            // pukul 22:30." gives "22:30", and the English sentence ends "sleeping around 22:30.".
            tip.title == "Atasi Rasa Kantuk & Berat Bangun Pagi" ->
                "Suggested because you noted feeling sleepy in the morning and sleeping around ${tip.whyItAppeared.substringAfter("pukul ").substringBefore(".")}."
            // Two values come out of the same text: the transport mode between "transportasi " and
            // " dan", and the departure time between "pukul " and the next period. Example: "...
            // transportasi motor dan berangkat pukul 07:00." gives "motor" and "07:00"; the mode
            // keeps its source wording inside the English sentence.
            tip.title == "Ubah Waktu Perjalanan Jadi Ladang Pahala" ->
                "Suggested based on your transport mode (${tip.whyItAppeared.substringAfter("transportasi ").substringBefore(" dan")}) and morning departure time (${tip.whyItAppeared.substringAfter("pukul ").substringBefore(".")})."
            tip.title.startsWith("Persiapan Keluarga & Anak") ->
                "Suggested because your profile includes family & children commitments."
            // Same extraction as for the sleep time: the text after "pukul " up to the next
            // period, so "... pukul 08:00." gives "08:00".
            tip.title.startsWith("Pengingat Dhuha di Sela Kerja") ->
                "Tailored to your busy work start around ${tip.whyItAppeared.substringAfter("pukul ").substringBefore(".")}."
            // The completeness value is the text after "baru " up to " —", a space and a dash.
            // Example: "... baru 40% — ..." gives "40%", and the English sentence then continues
            // after its own dash.
            tip.title == "Lengkapi Profil untuk Saran Lebih Akurat" ->
                "Your profile completeness is currently ${tip.whyItAppeared.substringAfter("baru ").substringBefore(" —")} — a few more details will make your schedule much more personal."
            else -> tip.whyItAppeared
        }

        return tip.copy(
            title = enTitle,
            advice = enAdvice,
            whyItAppeared = enReason
        )
    }

    // ── Calendar Events ───────────────────────────────────────────────────────

    fun translateEventKindBadge(kind: EventKind, lang: String): String {
        // Returns kind.label for other languages. The when covers all four EventKind constants
        // without else, so a new constant needs a branch here before the code compiles.
        if (!AppLanguage.isEnglish(lang)) return kind.label
        return when (kind) {
            EventKind.HARI_BESAR -> "Major Day"
            EventKind.RAMADAN -> "Ramadan"
            EventKind.PUASA -> "Sunnah Fast"
            EventKind.MUSIM_IBADAH -> "Season of Worship"
        }
    }

    /**
     * For other languages the month name comes from HijriDate: a HijriDate with the fixed year
     * 1446 and day 1 is built only to read monthName for the given month, so that branch depends
     * on how HijriDate treats the month number it receives. In English the name comes from the
     * fixed table below, and a month outside 1 to 12 gets an empty string.
     */
    fun translateHijriMonth(month: Int, lang: String): String {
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

    /**
     * In English the parts are joined with single spaces and the suffix "AH": HijriDate(1445, 9,
     * 27) gives "27 Ramadan 1445 AH". Other languages get date.format() instead, so the two
     * layouts are defined in different places.
     */
    fun formatHijriDate(date: HijriDate, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return date.format()
        // The month name comes from translateHijriMonth with the same lang, which is English on
        // this path, so a month outside 1 to 12 leaves two adjacent spaces between day and year.
        return "${date.day} ${translateHijriMonth(date.month, lang)} ${date.year} AH"
    }

    /**
     * Only three days are rewritten; for any other dayOfWeek the same object comes back even in
     * English. The numbers follow the inline labels, 2 for Monday, 5 for Thursday and 6 for
     * Friday, a numbering that starts at 1 for Sunday, so data built with a Monday-first numbering
     * would hit the wrong branches.
     */
    fun translateWeeklySunnah(w: WeeklySunnah, lang: String): WeeklySunnah {
        if (!AppLanguage.isEnglish(lang)) return w
        return when (w.dayOfWeek) {
            // title, description and reference are replaced as a set; all other fields of the
            // WeeklySunnah keep their values.
            2 /* Monday */ -> w.copy(
                title = "Monday Fasting",
                description = "The day deeds are presented to Allah and the day the Prophet (ﷺ) was born. Form the intention from the night before or before Dhuhr if no food has been eaten.",
                reference = "Sahih Muslim no. 1162; At-Tirmidhi no. 747"
            )
            5 /* Thursday */ -> w.copy(
                title = "Thursday Fasting",
                description = "The day deeds are presented to Allah. Recommended to combine with Monday fasting as a weekly routine.",
                reference = "At-Tirmidhi no. 747"
            )
            6 /* Friday */ -> w.copy(
                title = "Friday Sunnahs",
                description = "Perform ritual bath (ghusl), wear clean clothes and fragrance, arrive early at the mosque, recite Surah Al-Kahfi, and increase salawat and supplication.",
                reference = "Sahih Al-Bukhari & Muslim; Al-Hakim (Al-Kahfi)"
            )
            else -> w
        }
    }

    /**
     * Translates a calendar event from several sources: title and description by event id, the
     * checklist and practice lines by their own text through practiceMap, the note by substring
     * tests, and the supplication through translateSupplication. Every part reads the original
     * event and they meet in one copy.
     */
    fun translateIslamicEvent(e: IslamicEvent, lang: String): IslamicEvent {
        if (!AppLanguage.isEnglish(lang)) return e
        
        // Unknown ids keep e.title; the id set here is the same as in the description block below,
        // so a known event gets both an English title and an English description.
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

        // enSummary is written into description; events without a branch keep e.description.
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
            else -> e.description
        }

        // Both lists are mapped line by line through the same practiceMap, so a line appearing in
        // prepChecklist and in practices translates the same way in both; length and order are
        // kept, and an unmatched line stays in Indonesian next to translated ones.
        val enPrep = e.prepChecklist.map { practiceMap[it] ?: it }
        val enOnTheDay = e.practices.map { practiceMap[it] ?: it }

        // The note is matched with contains, not equality, so surrounding text does not prevent a
        // match, and the English note then replaces the whole note, surrounding text included.
        // Branches are tested in order and the first match wins; a note matching neither phrase is
        // kept, and a null note stays null.
        val enNote = e.note?.let { note ->
            when {
                note.contains("Tidak dijadwalkan di bulan Ramadan") ->
                    "Not scheduled in Ramadan (full obligatory fasting) and Dhu al-Hijjah (the 13th is a Tashriq day where fasting is forbidden)."
                note.contains("Ulama berbeda pendapat") ->
                    "Scholars differ on the authenticity of hadiths regarding specific virtues and rituals for Nisfu Sha'ban. Focus on undisputed deeds: seeking forgiveness, Ayyamul Bidh fasting, and forgiving others."
                else -> note
            }
        }

        // A null supplication stays null; a present one is translated by id like any other
        // Supplication.
        val enDua = e.supplication?.let { translateSupplication(it, lang) }

        return e.copy(
            title = enTitle,
            description = enSummary,
            prepChecklist = enPrep,
            practices = enOnTheDay,
            supplication = enDua,
            note = enNote
        )
    }

    // ── Assistant Personas ────────────────────────────────────────────────────

    fun translatePersonaTagline(p: AssistantPersona, lang: String): String {
        // Persona texts in this and the next four functions are chosen by persona id. The tagline,
        // description, greeting and input hint tables list the same five ids, while the starters
        // table has no "liyaumi" branch, so that persona keeps its own starters in English.
        if (!AppLanguage.isEnglish(lang)) return p.tagline
        return when (p.id) {
            "ustadz" -> "Knowledge and evidence"
            "pelatih" -> "Accompanying your memorization"
            "ummi" -> "Family and children"
            "liyaumi" -> "Your daily companion"
            "sahabat" -> "When your heart is tired"
            else -> p.tagline
        }
    }

    /**
     * Same five ids as the tagline; any other persona keeps p.description in both languages.
     */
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

    /**
     * Each greeting is one string with "\n\n" escapes, so it reads as several paragraphs separated
     * by blank lines; the "liyaumi" greeting also holds escaped double quotes around its example
     * sentences.
     */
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

    /**
     * Starter lists are replaced whole; each of the four listed personas gets five English
     * starters regardless of how many the source list had.
     */
    fun translatePersonaStarters(p: AssistantPersona, lang: String): List<String> {
        if (!AppLanguage.isEnglish(lang)) return p.starters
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

    /**
     * All five persona ids have an English hint; any other persona keeps p.inputHint.
     */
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


    // Translates Quran references, surah and ayah notes, tajweed labels and rules, qari
    // descriptions and Syafii notes into English when the language is English.

    fun translateSurahMeaning(surahNumber: Int, defaultMeaning: String, lang: String): String {
        // For other languages the caller's defaultMeaning comes back. In English surahMeaningEn is
        // read by number, covering 1 to 114, so any other number, zero or negative included, also
        // falls back to defaultMeaning.
        if (!AppLanguage.isEnglish(lang)) return defaultMeaning
        return surahMeaningEn[surahNumber] ?: defaultMeaning
    }

    /**
     * The result depends only on the makkiyah flag; for other languages the two fixed strings here
     * are returned without reading any data.
     */
    fun translateSurahPlace(makkiyah: Boolean, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return if (makkiyah) "Makkiyah" else "Madaniyah"
        return if (makkiyah) "Meccan" else "Medinan"
    }

    /**
     * Only the label changes. The exact "Ayat Kursi" test comes first; otherwise a label starting
     * with "Surat " has that first occurrence replaced by "Surah ". Example: "Surat Al-Mulk" gives
     * "Surah Al-Mulk", while "Ayat Kursi" gives "Ayat Kursi (Verse of the Throne)". Other labels
     * pass through.
     */
    fun translateQuranRef(ref: QuranRef, lang: String): QuranRef {
        if (!AppLanguage.isEnglish(lang)) return ref

        val enLabel = when {
            ref.label == "Ayat Kursi" -> "Ayat Kursi (Verse of the Throne)"
            ref.label.startsWith("Surat ") -> ref.label.replaceFirst("Surat ", "Surah ")
            else -> ref.label
        }
        return ref.copy(label = enLabel)
    }

    /**
     * The narration text is matched as a whole against riwayatTextMap and written back into teks;
     * other Riwayat fields keep their values.
     */
    fun translateRiwayat(r: Riwayat, lang: String): Riwayat {
        if (!AppLanguage.isEnglish(lang)) return r
        val enText = riwayatTextMap[r.teks] ?: r.teks
        return r.copy(teks = enText)
    }

    /**
     * The English theme is keyed by note.surah and written into background, replacing whatever
     * background held; surahThemeMap has entries for twelve surahs, and any other surah keeps its
     * own background. Every narration of the note goes through translateRiwayat in order.
     */
    fun translateSurahNote(note: SurahNote, lang: String): SurahNote {
        if (!AppLanguage.isEnglish(lang)) return note
        val enTheme = surahThemeMap[note.surah] ?: note.background
        val enVirtues = note.riwayat.map { translateRiwayat(it, lang) }
        return note.copy(background = enTheme, riwayat = enVirtues)
    }

    /**
     * Translates three parts of an ayah note: label and tafsirSingkat through the two ayah maps,
     * and each narration through translateRiwayat; other AyahNote fields keep their values.
     */
    fun translateAyahNote(note: AyahNote, lang: String): AyahNote {
        if (!AppLanguage.isEnglish(lang)) return note
        // Notes are looked up by "surah:ayah", e.g. surah 2 starting at ayah 255 gives
        // "2:255"; a note whose key is absent from either map keeps its own title or body.
        val key = "${note.surah}:${note.ayah}"
        val enTitle = ayahNoteTitleMap[key] ?: note.label
        val enBody = ayahNoteBodyMap[key] ?: note.tafsirSingkat
        val enRiwayat = note.riwayat.map { translateRiwayat(it, lang) }
        return note.copy(label = enTitle, tafsirSingkat = enBody, riwayat = enRiwayat)
    }

    /**
     * Returns one of two fixed disclaimers; both language versions are held here, since there is
     * no source object to fall back to.
     */
    fun translateQuranDisclaimer(lang: String): String {
        return if (AppLanguage.isEnglish(lang)) {
            "This summary is compiled for convenience and is not a substitute for tafsir books. Verify hadith numbers in the original books and consult a teacher if anything is unclear."
        } else {
            "Ringkasan ini disusun untuk memudahkan, bukan pengganti kitab tafsir. Periksa nomor hadits pada kitabnya dan tanyakan kepada guru bila ada yang meragukan."
        }
    }

    /**
     * For other languages the caller's raw text is returned, which need not equal the Indonesian
     * text of the one-argument overload; in English raw is ignored and the fixed English
     * disclaimer comes back.
     */
    fun translateQuranDisclaimer(raw: String, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return raw
        return translateQuranDisclaimer(lang)
    }

    /**
     * Exhaustive when over TajweedCategory without else, so a new category needs an English label
     * here before the code compiles; other languages get cat.label.
     */
    fun translateTajweedCategoryLabel(cat: TajweedCategory, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return cat.label
        return when (cat) {
            TajweedCategory.NUN_MATI_TANWIN -> "Rules of Nun Sukun & Tanwin"
            TajweedCategory.MIM_MATI -> "Rules of Mim Sukun"
            TajweedCategory.MAD -> "Rules of Madd (Elongation)"
            TajweedCategory.QALQALAH -> "Rules of Qalqalah (Echo/Bounce)"
            TajweedCategory.GHUNNAH -> "Rules of Ghunnah (Nasalization)"
            TajweedCategory.WAQAF -> "Rules of Waqaf (Stopping Signs)"
        }
    }

    /**
     * The English cause is chosen by rule.type alone, so every TajweedRule of the same type gets
     * the same English cause whatever its own cause text says. The when lists every TajweedType
     * without else, as does translateTajweedGuide, so a new type needs a branch in both.
     */
    fun translateTajweedCause(rule: TajweedRule, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return rule.cause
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

    /**
     * Like the cause, the guide text depends only on rule.type; counts such as 2, 4 to 5 or 6 are
     * part of the fixed English string and are not read from the rule.
     */
    fun translateTajweedGuide(rule: TajweedRule, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return rule.guide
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

    /**
     * Twenty qari ids have fixed English descriptions; any other id keeps qari.description in both
     * languages.
     */
    fun translateQariDescription(qari: QariInfo, lang: String): String {
        if (!AppLanguage.isEnglish(lang)) return qari.description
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
     * In English the input list is ignored and five fixed notes are returned, so the count and
     * order of the caller's notes do not carry over; other languages get the list back as given.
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

// Extension shortcuts that delegate content localization to ContentTranslator.

fun DzikirSholatData.localizedSyafiiNotes(lang: String): List<String> =
    ContentTranslator.translateSyafiiNotes(syafiiNotes, lang)

/**
 * Forwards to translateCategoryLabel, so English gets one of three fixed headings and other
 * languages get label.
 */
fun ActivityCategory.localizedLabel(lang: String): String =
    ContentTranslator.translateCategoryLabel(this, lang)

/**
 * Forwards to translateActivity; in English the result is built with copy, otherwise this item
 * itself comes back.
 */
fun ActivityItem.localized(lang: String): ActivityItem =
    ContentTranslator.translateActivity(this, lang)

/**
 * Forwards to translateDua, where title, translation and note are translated together or not at
 * all.
 */
fun DuaRef.localized(lang: String): DuaRef =
    ContentTranslator.translateDua(this, lang)

/**
 * Forwards to translateSupplication, the same function the larger translators use for nested
 * supplications.
 */
fun Supplication.localized(lang: String): Supplication =
    ContentTranslator.translateSupplication(this, lang)

/**
 * Forwards to translateFlowDurationLabel, whose English labels come from a fixed per-constant
 * table.
 */
fun FlowDuration.localizedLabel(lang: String): String =
    ContentTranslator.translateFlowDurationLabel(this, lang)

/**
 * Forwards to translateFlowDurationEstimate; the English estimate is fixed text and ignores
 * estimate.
 */
fun FlowDuration.localizedEstimate(lang: String): String =
    ContentTranslator.translateFlowDurationEstimate(this, lang)

/**
 * Forwards to translateFlowStep, which translates title, spokenText and the two nullable texts
 * independently.
 */
fun FlowStep.localized(lang: String): FlowStep =
    ContentTranslator.translateFlowStep(this, lang)

/**
 * Forwards to translateInsightLevel and its three text maps.
 */
fun InsightLevel.localized(lang: String): InsightLevel =
    ContentTranslator.translateInsightLevel(this, lang)

/**
 * Forwards to translateGuidedMoment, which also translates the moment's flows, closing
 * supplication, bridge texts and insight levels.
 */
fun GuidedMoment.localized(lang: String): GuidedMoment =
    ContentTranslator.translateGuidedMoment(this, lang)

/**
 * Forwards to translateWordMeaning; in English the result holds English text in meaningIndo.
 */
fun WordMeaning.localized(lang: String): WordMeaning =
    ContentTranslator.translateWordMeaning(this, lang)

/**
 * Forwards to translatePrayerVariant, whose three tables are all keyed by the original name.
 */
fun PrayerVariant.localized(lang: String): PrayerVariant =
    ContentTranslator.translatePrayerVariant(this, lang)

/**
 * Forwards to translatePrayerStep, which also translates the step's variants and word-by-word
 * list.
 */
fun PrayerStep.localized(lang: String): PrayerStep =
    ContentTranslator.translatePrayerStep(this, lang)

/**
 * Forwards to translatePrayerGuide, which also translates every step of the guide.
 */
fun PrayerGuide.localized(lang: String): PrayerGuide =
    ContentTranslator.translatePrayerGuide(this, lang)

/**
 * Forwards to translateDzikirItem, where the title is chosen by the inner supplication's id.
 */
fun DzikirItem.localized(lang: String): DzikirItem =
    ContentTranslator.translateDzikirItem(this, lang)

/**
 * Forwards to translateDzikirPackage, which also translates every item of the package.
 */
fun DzikirPackage.localized(lang: String): DzikirPackage =
    ContentTranslator.translateDzikirPackage(this, lang)

/**
 * Forwards to translatePhraseItem; phrases without a branch come back unchanged.
 */
fun PhraseItem.localized(lang: String): PhraseItem =
    ContentTranslator.translatePhraseItem(this, lang)

/**
 * Forwards to translateQuizQuestion, which changes only prompt and explanation.
 */
fun QuizQuestion.localized(lang: String): QuizQuestion =
    ContentTranslator.translateQuizQuestion(this, lang)

/**
 * Forwards to translateLesson, which replaces every text field of a known lesson.
 */
fun LessonItem.localized(lang: String): LessonItem =
    ContentTranslator.translateLesson(this, lang)

/**
 * Forwards to translatePersonalizationTip, which reuses values cut out of the Indonesian advice
 * and reason texts.
 */
fun PersonalizationTip.localized(lang: String): PersonalizationTip =
    ContentTranslator.translatePersonalizationTip(this, lang)

/**
 * Forwards to translateEventKindBadge.
 */
fun EventKind.localizedBadge(lang: String): String =
    ContentTranslator.translateEventKindBadge(this, lang)

/**
 * Forwards to formatHijriDate, which builds the English layout itself and uses format() for other
 * languages.
 */
fun HijriDate.localizedFormat(lang: String): String =
    ContentTranslator.formatHijriDate(this, lang)

/**
 * Forwards to translateWeeklySunnah; only dayOfWeek 2, 5 and 6 change.
 */
fun WeeklySunnah.localized(lang: String): WeeklySunnah =
    ContentTranslator.translateWeeklySunnah(this, lang)

/**
 * Forwards to translateIslamicEvent, which also maps checklist and practice lines and the
 * supplication.
 */
fun IslamicEvent.localized(lang: String): IslamicEvent =
    ContentTranslator.translateIslamicEvent(this, lang)

/**
 * Forwards to translatePersonaTagline.
 */
fun AssistantPersona.localizedTagline(lang: String): String =
    ContentTranslator.translatePersonaTagline(this, lang)

/**
 * Forwards to translatePersonaDescription.
 */
fun AssistantPersona.localizedDescription(lang: String): String =
    ContentTranslator.translatePersonaDescription(this, lang)

/**
 * Forwards to translatePersonaGreeting.
 */
fun AssistantPersona.localizedGreeting(lang: String): String =
    ContentTranslator.translatePersonaGreeting(this, lang)

/**
 * Forwards to translatePersonaStarters; the "liyaumi" persona keeps its own starters.
 */
fun AssistantPersona.localizedStarters(lang: String): List<String> =
    ContentTranslator.translatePersonaStarters(this, lang)

/**
 * Forwards to translatePersonaInputHint.
 */
fun AssistantPersona.localizedInputHint(lang: String): String =
    ContentTranslator.translatePersonaInputHint(this, lang)

/**
 * Passes the surah's number and its own meaning, so that meaning is returned for other languages
 * and for numbers without an English entry.
 */
fun Surah.localizedMeaning(lang: String): String =
    ContentTranslator.translateSurahMeaning(number, meaning, lang)

/**
 * Only the makkiyah flag is passed; no other Surah field affects the place text.
 */
fun Surah.localizedPlace(lang: String): String =
    ContentTranslator.translateSurahPlace(makkiyah, lang)

/**
 * Forwards to translateQuranRef, which changes only the label.
 */
fun QuranRef.localized(lang: String): QuranRef =
    ContentTranslator.translateQuranRef(this, lang)

/**
 * Forwards to translateRiwayat, a whole-text lookup in riwayatTextMap.
 */
fun Riwayat.localized(lang: String): Riwayat =
    ContentTranslator.translateRiwayat(this, lang)

/**
 * Forwards to translateSurahNote, which also translates each narration.
 */
fun SurahNote.localized(lang: String): SurahNote =
    ContentTranslator.translateSurahNote(this, lang)

/**
 * Forwards to translateAyahNote, which also translates each narration.
 */
fun AyahNote.localized(lang: String): AyahNote =
    ContentTranslator.translateAyahNote(this, lang)

/**
 * Forwards to translateTajweedCategoryLabel.
 */
fun TajweedCategory.localizedLabel(lang: String): String =
    ContentTranslator.translateTajweedCategoryLabel(this, lang)

/**
 * Forwards to translateTajweedCause, where the English text depends only on the rule's type.
 */
fun TajweedRule.localizedCause(lang: String): String =
    ContentTranslator.translateTajweedCause(this, lang)

/**
 * Forwards to translateTajweedGuide, where the English text depends only on the rule's type.
 */
fun TajweedRule.localizedGuide(lang: String): String =
    ContentTranslator.translateTajweedGuide(this, lang)

/**
 * Forwards to translateQariDescription, keyed by qari id.
 */
fun QariInfo.localizedDescription(lang: String): String =
    ContentTranslator.translateQariDescription(this, lang)
