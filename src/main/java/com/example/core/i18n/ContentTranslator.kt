package com.example.core.i18n

import com.example.data.model.ActivityCategory

// Indonesian-to-English lookup tables for prayers, steps, insights, words, practices and ayahs,
// plus the functions that pick an English label for a prayer name or an activity category.
object ContentTranslator {

    // =====================================================================
    // ANCHOR SUB-STEPS & BRIDGE EVENTS
    // =====================================================================
    private val prepChecklistItemMap = mapOf(
        "Tarik napas panjang sekali dan tenangkan hati" to "Take one deep breath and calm your heart",
        "Hadirkan niat karena Allah sebelum memulai" to "Bring to mind your intention for Allah before starting"
    )

    /**
     * Keys are the exact Indonesian event titles, matched character for character, so "Sholat
     * Dhuha" and "Sholat  Dhuha" (two spaces) count as different keys. The "&" and "/" signs are
     * part of the key. Changing a title where events are built means changing it here too, or that
     * title has no English entry.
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
     * Each intention sentence is its own key, including the final period. These entries are looked
     * up separately from bridgeTitleMap, so nothing in this map ties a sentence to a title. Adding
     * an event title does not add its intention here; that needs a separate entry.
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
     * Keys are whole sentences with their punctuation, quote marks and trailing period, so any
     * edit to the Indonesian text must be made here as well. Two Indonesian sentences that differ
     * by one character are different keys. If mapOf is given the same key twice, the later value
     * replaces the earlier one and no error is raised. Words such as "SAW" in a key must match the
     * source text exactly, even though the English value writes "(ﷺ)".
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
     * Several keys end with a citation in parentheses, such as "(QS. Az-Zumar: 42)". The colon and
     * spacing inside it are part of the key. Entries are grouped four per theme, in the same order
     * as insightTitleMap. Lookup is by text only, so that grouping is just a reading aid.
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
     * Takeaway keys follow the same four-per-theme grouping as insightTitleMap and
     * insightContentMap. They are matched only by exact sentence text, never by position. The
     * trailing comma after the last entry is allowed by Kotlin and adds no entry.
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
     * Uses exactly the same twenty "surah:ayah" keys as ayahNoteTitleMap. A key added to one map
     * and not the other gives a title with no body, or a body with no title. Keys are plain
     * decimal numbers with no padding, for example "2:255", not "002:255".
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
     * Keys are full narration texts. Some contain "..." where text was cut, and the ﷺ character,
     * and both must match exactly. Quote marks inside a key are the ASCII apostrophe, so a key
     * typed with a typographic quote will not match.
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
     * Returns the English label for a prayer-time name when lang counts as English; otherwise
     * returns the name unchanged.
     */
    fun translatePrayerName(name: String, lang: String): String {
        // Any language that AppLanguage does not report as English gets the original Indonesian
        // name, with no lookup at all.
        if (!AppLanguage.isEnglish(lang)) return name
        // Matching is on the whole string, not a prefix. "Subuh (Besok)" needs its own branch
        // because it is not equal to "Subuh". The "Maghrib" and "Tahajjud" branches return the
        // same text as the else branch would. An unknown name, including an empty one, falls
        // through to else and comes back unchanged.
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
     * Returns the English label for a category when lang counts as English; otherwise returns the
     * category's own label.
     */
    fun translateCategoryLabel(category: ActivityCategory, lang: String): String {
        // For non-English languages the text comes from ActivityCategory.label, not from this
        // object.
        if (!AppLanguage.isEnglish(lang)) return category.label
        // This when has no else branch, so it must list every ActivityCategory value to compile as
        // an expression. Adding a new category makes this fail to build until a branch is added
        // here.
        return when (category) {
            ActivityCategory.IBADAH -> "Worship & Prayer"
            ActivityCategory.ADAB -> "Etiquette & Sunnah"
            ActivityCategory.DUNIA -> "Daily & Family"
        }
    }
}
