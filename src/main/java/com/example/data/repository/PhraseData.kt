/*
 * Holds the app's fixed Islamic phrase reference and quiz content as in-memory Kotlin data, built
 * once and read by other code through the PhraseData singleton. Two independent read-only lists
 * live here: phrase entries (Arabic text, Latin transliteration, Indonesian meaning, usage
 * context, an optional reply, category labels and a sample dialogue) and multiple-choice quiz
 * questions. Nothing in the object changes after initialization, so callers share the same list
 * instances. The two lists do not reference each other by id, even where a quiz covers the same
 * phrase as an entry.
 */
package com.example.data.repository

import com.example.data.model.PhraseItem
import com.example.data.model.QuizQuestion

/**
 * As a Kotlin object, its properties are created together the first time any member is touched,
 * and JVM class initialization makes that one-time setup happen once even with concurrent first
 * access.
 */
object PhraseData {
    /**
     * Twenty entries with ids p1 to p20, each id used once, in the order listed; listOf gives a
     * read-only List, so the content changes only by editing this source. Entries p5, p6, p7, p11
     * and p16 to p20 leave out replyArabic, replyLatin and replyMeaning, which compiles only
     * because PhraseItem gives those parameters defaults, so readers of an entry must allow for a
     * reply being absent. Category labels are plain strings: "Semua" appears in some lists and not
     * others (p3 and p4 lack it), and labels such as "Rumah Sakit" occur once. In a dialogue, "\n"
     * separates one speaker's turn from the next.
     */
    val phrases = listOf(
        PhraseItem(
            id = "p1",
            arabicText = "السَّلَامُ عَلَيْكُمْ وَرَحْمَةُ اللّٰهِ وَبَرَكَاتُهُ",
            latinText = "Assalamu'alaikum warahmatullahi wabarakatuh",
            meaning = "Semoga keselamatan, rahmat Allah, dan berkah-Nya tercurah kepadamu",
            usageContext = "Saat bertemu sesama muslim, memasuki rumah, mengawali pesan atau sambutan",
            replyArabic = "وَعَلَيْكُمُ السَّلَامُ وَرَحْمَةُ اللّٰهِ وَبَرَكَاتُهُ",
            replyLatin = "Wa'alaikumussalam warahmatullahi wabarakatuh",
            replyMeaning = "Dan semoga keselamatan, rahmat Allah, dan berkah-Nya tercurah pula kepadamu",
            categories = listOf("Semua", "Kantor", "Masjid", "Keluarga", "Sekolah"),
            dialogue = "Ahmad: 'Assalamu'alaikum warahmatullahi wabarakatuh, Pak Budi.'\nBudi: 'Wa'alaikumussalam warahmatullahi wabarakatuh, silakan masuk Mas Ahmad.'"
        ),
        PhraseItem(
            id = "p2",
            arabicText = "جَزَاكَ اللّٰهُ خَيْرًا",
            latinText = "Jazakallahu khairan (pria) / Jazakillahu khairan (wanita)",
            meaning = "Semoga Allah membalasmu dengan kebaikan",
            usageContext = "Saat menerima bantuan, hadiah, atau kebaikan dari orang lain (lebih utama dari sekadar terima kasih)",
            replyArabic = "وَإِيَّاكَ / وَأَنْتُمْ فَجَزَاكُمُ اللّٰهُ خَيْرًا",
            replyLatin = "Wa iyyaka (dan untukmu juga) / Wa antum fajazakumullahu khairan",
            replyMeaning = "Dan semoga kepadamu juga Allah membalas dengan kebaikan",
            categories = listOf("Semua", "Kantor", "Masjid", "Keluarga"),
            dialogue = "Fatimah: 'Jazakillahu khairan ya Aisyah sudah mengantarkan berkas.'\nAisyah: 'Wa iyyaki, sama-sama Fatimah.'"
        ),
        PhraseItem(
            id = "p3",
            arabicText = "بَارَكَ اللّٰهُ فِيْكَ",
            latinText = "Barakallahu fik (tunggal) / Barakallahu fikum (jamak)",
            meaning = "Semoga Allah memberkahi dirimu",
            usageContext = "Mendoakan keberkahan atas pencapaian, rezeki, keluarga, atau pernikahan seseorang",
            replyArabic = "وَفِيْكَ بَارَكَ اللّٰهُ",
            replyLatin = "Wa fika barakallah",
            replyMeaning = "Dan semoga kepadamu juga Allah melimpahkan keberkahan",
            categories = listOf("Keluarga", "Kantor", "Kajian"),
            dialogue = "Umar: 'Alhamdulillah selamat atas kelahiran putramu, barakallahu fik!'\nAli: 'Wa fika barakallah, terima kasih atas doanya ya Akhi.'"
        ),
        PhraseItem(
            id = "p4",
            arabicText = "مَا شَاءَ اللّٰهُ لَا قُوَّةَ إِلَّا بِاللّٰهِ",
            latinText = "Masya Allah la quwwata illa billah",
            meaning = "Apa yang dikehendaki Allah pasti terjadi, tiada kekuatan selain dari Allah",
            usageContext = "Saat melihat sesuatu yang mengagumkan atau indah (prestasi anak, rumah bagus, keindahan) agar terhindar dari penyakit 'ain",
            replyArabic = "بَارَكَ اللّٰهُ لَكَ",
            replyLatin = "Barakallahu laka",
            replyMeaning = "Semoga Allah memberkahinya untukmu",
            categories = listOf("Keluarga", "Kajian", "Tetangga"),
            dialogue = "Ibu Siti: 'Masya Allah, anakmu cerdas sekali sudah hafal juz 30.'\nIbu Nur: 'Alhamdulillah, barakallahu fik Bu Siti.'"
        ),
        PhraseItem(
            id = "p5",
            arabicText = "إِنْ شَاءَ اللّٰهُ",
            latinText = "Insya Allah",
            meaning = "Jika Allah menghendaki",
            usageContext = "Saat berjanji atau merencanakan sesuatu di masa depan dengan komitmen sungguh-sungguh",
            categories = listOf("Semua", "Kantor", "Keluarga"),
            dialogue = "Rudi: 'Besok rapat jam 9 pagi ya Mas.'\nHasan: 'Insya Allah, saya siap hadir tepat waktu.'"
        ),
        PhraseItem(
            id = "p6",
            arabicText = "سُبْحَانَ اللّٰهِ",
            latinText = "Subhanallah",
            meaning = "Maha Suci Allah",
            usageContext = "Saat terkejut melihat hal yang tidak pantas, keanehan, atau menyucikan Allah dari kekurangan",
            categories = listOf("Semua", "Kajian"),
            dialogue = "Zaid: 'Subhanallah, bagaimana bisa ada orang setega itu meninggalkan anaknya?'"
        ),
        PhraseItem(
            id = "p7",
            arabicText = "اَلْحَمْدُ لِلّٰهِ عَلَى كُلِّ حَالٍ",
            latinText = "Alhamdulillah 'ala kulli hal",
            meaning = "Segala puji bagi Allah dalam setiap keadaan",
            usageContext = "Saat menerima kabar yang kurang menyenangkan atau musibah yang tetap harus disyukuri",
            categories = listOf("Semua", "Keluarga", "Kantor"),
            dialogue = "Dokter: 'Hasil tes menunjukkan perlu istirahat 3 hari ya Pak.'\nPasien: 'Alhamdulillah 'ala kulli hal, ini cara Allah mengistirahatkan saya.'"
        ),
        PhraseItem(
            id = "p8",
            arabicText = "إِنَّا لِلّٰهِ وَإِنَّا إِلَيْهِ رَاجِعُوْنَ",
            latinText = "Inna lillahi wa inna ilaihi raji'un",
            meaning = "Sesungguhnya kami milik Allah dan kepada-Nya kami akan kembali",
            usageContext = "Saat mendengar kabar wafat, kehilangan barang, musibah, atau bencana alam",
            replyArabic = "أَعْظَمَ اللّٰهُ أَجْرَكَ وَأَحْسَنَ عَزَاءَكَ",
            replyLatin = "A'zhamallahu ajraka wa ahsana 'aza-aka",
            replyMeaning = "Semoga Allah melipatgandakan pahalamu dan menyempurnakan ketabahanmu",
            categories = listOf("Semua", "Tetangga", "Keluarga"),
            dialogue = "Kabar: 'Innalillahi, Pak RT telah berpulang ke rahmatullah tadi malam.'\nWarga: 'Semoga Allah mengampuni dosa-dosa beliau dan keluarga diberi ketabahan.'"
        ),
        PhraseItem(
            id = "p9",
            arabicText = "يَرْحَمُكَ اللّٰهُ",
            latinText = "Yarhamukallah (pria) / Yarhamukillah (wanita)",
            meaning = "Semoga Allah merahmatimu",
            usageContext = "Saat mendengar kawan bersin dan ia mengucapkan 'Alhamdulillah'",
            replyArabic = "يَهْدِيْكُمُ اللّٰهُ وَيُصْلِحُ بَالَكُمْ",
            replyLatin = "Yahdikumullahu wa yushlihu balakum",
            replyMeaning = "Semoga Allah memberimu petunjuk dan memperbaiki keadaan hatimu",
            categories = listOf("Semua", "Kantor", "Masjid", "Sekolah"),
            dialogue = "Budi: 'Hatsyi! Alhamdulillah.'\nFajar: 'Yarhamukallah.'\nBudi: 'Yahdikumullahu wa yushlihu balakum.'"
        ),
        PhraseItem(
            id = "p10",
            arabicText = "شَفَاكَ اللّٰهُ",
            latinText = "Syafakallah (pria) / Syafakillah (wanita) / Syafahumullah (jamak)",
            meaning = "Semoga Allah menyembuhkanmu",
            usageContext = "Saat menjenguk atau mendengar saudara muslim sedang sakit",
            replyArabic = "آمِيْنَ، جَزَاكَ اللّٰهُ خَيْرًا",
            replyLatin = "Aamiin, jazakallahu khairan",
            replyMeaning = "Aamiin, semoga Allah membalasmu dengan kebaikan",
            categories = listOf("Keluarga", "Kantor", "Tetangga"),
            dialogue = "Tono: 'Syafakallah ya Mas Doni, semoga lekas pulih dan sehat kembali.'\nDoni: 'Aamiin ya Rabb, jazakallahu khairan Mas Tono.'"
        ),
        PhraseItem(
            id = "p11",
            arabicText = "لَا بَأْسَ طَهُوْرٌ إِنْ شَاءَ اللّٰهُ",
            latinText = "La ba'sa thahurun insya Allah",
            meaning = "Tidak apa-apa, semoga sakit ini menjadi pembersih dosa-dosa, insya Allah",
            usageContext = "Ucapan sunnah nabi saat menjenguk orang yang sedang sakit",
            categories = listOf("Keluarga", "Tetangga", "Rumah Sakit"),
            dialogue = "Tamu: 'La ba'sa thahurun insya Allah, sabar ya Bu.'\nPasien: 'Aamiin, terima kasih atas kunjungannya.'"
        ),
        PhraseItem(
            id = "p12",
            arabicText = "تَقَبَّلَ اللّٰهُ مِنَّا وَمِنْكُمْ",
            latinText = "Taqabbalallahu minna wa minkum",
            meaning = "Semoga Allah menerima amal ibadah kami dan kalian",
            usageContext = "Saat hari raya Idul Fitri / Idul Adha atau setelah selesai rangkaian ibadah haji/puasa",
            replyArabic = "تَقَبَّلَ اللّٰهُ مِنَّا وَمِنْكُمْ صَالِحَ الْأَعْمَالِ",
            replyLatin = "Taqabbalallahu minna wa minkum shalihal a'mal",
            replyMeaning = "Semoga Allah menerima dari kami dan kalian seluruh amal kebaikan",
            categories = listOf("Semua", "Masjid", "Keluarga"),
            dialogue = "Rizki: 'Taqabbalallahu minna wa minkum, mohon maaf lahir dan batin.'\nBayu: 'Taqabbal ya Karim, sama-sama Rizki.'"
        ),
        PhraseItem(
            id = "p13",
            arabicText = "أَهْلًا وَسَهْلًا",
            latinText = "Ahlan wa sahlan",
            meaning = "Selamat datang (keluarga yang lapang)",
            usageContext = "Menyambut tamu yang tiba di rumah, majelis, atau kantor",
            replyArabic = "أَهْلًا بِكَ",
            replyLatin = "Ahlan bika (pria) / Ahlan biki (wanita)",
            replyMeaning = "Selamat datang juga untukmu",
            categories = listOf("Semua", "Keluarga", "Masjid"),
            dialogue = "Tuan Rumah: 'Ahlan wa sahlan di gubuk kami, ustadz.'\nTamu: 'Ahlan bikum, rumah yang sangat asri dan berkah.'"
        ),
        PhraseItem(
            id = "p14",
            arabicText = "شُكْرًا جَزِيْلًا",
            latinText = "Syukran jazilan",
            meaning = "Terima kasih banyak",
            usageContext = "Menyampaikan apresiasi atas bantuan ringan",
            replyArabic = "عَفْوًا",
            replyLatin = "'Afwan",
            replyMeaning = "Sama-sama / maaf jika ada kekurangan",
            categories = listOf("Semua", "Sekolah", "Kantor"),
            dialogue = "Siswa: 'Syukran ya Ustadz atas bimbingan materinya.'\nUstadz: ''Afwan, semangat terus belajarnya ya.'"
        ),
        PhraseItem(
            id = "p15",
            arabicText = "أَسْتَوْدِعُ اللّٰهَ دِيْنَكَ وَأَمَانَتَكَ وَخَوَاتِيْمَ عَمَلِكَ",
            latinText = "Astaudi'ullaha dinaka wa amanataka wa khawatima 'amalik",
            meaning = "Aku titipkan kepada Allah agamamu, amanahmu, dan penutup amal perbuatanmu",
            usageContext = "Melepas sanak keluarga atau sahabat yang hendak bepergian jauh (safar)",
            replyArabic = "فِيْ أَمَانِ اللّٰهِ",
            replyLatin = "Fi amanillah",
            replyMeaning = "Semoga dalam lindungan dan keamanan Allah",
            categories = listOf("Keluarga", "Bandara/Stasiun", "Pertemanan"),
            dialogue = "Istri: 'Astaudi'ullaha dinaka wa amanataka wa khawatima 'amalik, hati-hati di jalan ya Bi.'\nSuami: 'Fi amanillah, jaga anak-anak di rumah ya Umi.'"
        ),
        PhraseItem(
            id = "p16",
            arabicText = "أَسْتَغْفِرُ اللّٰهَ الْعَظِيْمَ",
            latinText = "Astaghfirullahal 'azhim",
            meaning = "Aku memohon ampunan kepada Allah Yang Maha Agung",
            usageContext = "Saat menyadari kekhilafan, terpancing amarah, atau mendengar perkataan sia-sia",
            categories = listOf("Semua", "Kantor", "Keluarga"),
            dialogue = "Hendra: 'Astaghfirullah, hampir saja saya membentak kasir tadi. Untung saya segera istighfar.'"
        ),
        PhraseItem(
            id = "p17",
            arabicText = "حَسْبُنَا اللّٰهُ وَنِعْمَ الْوَكِيْلُ",
            latinText = "Hasbunallahu wa ni'mal wakil",
            meaning = "Cukuplah Allah menjadi Penolong kami dan Allah adalah sebaik-baik Pelindung",
            usageContext = "Saat merasa tertekan oleh tuduhan orang lain, kesulitan besar, atau ancaman hidup",
            categories = listOf("Keluarga", "Kantor", "Kajian"),
            dialogue = "Sahabat: 'Bagaimana kelanjutan kasus penipuan kemarin?'\nKorban: 'Hasbunallahu wa ni'mal wakil, kita serahkan penyelesaian terbaik kepada Allah.'"
        ),
        PhraseItem(
            id = "p18",
            arabicText = "تَوَكَّلْتُ عَلَى اللّٰهِ",
            latinText = "Tawakkaltu 'alallah",
            meaning = "Aku berserah diri kepada Allah",
            usageContext = "Setelah seluruh ikhtiar maksimal dilakukan, pasrahkan hasilnya kepada Allah",
            categories = listOf("Kantor", "Sekolah"),
            dialogue = "Karyawan: 'Presentasi proposal tender sudah kita kirimkan, sekarang tawakkaltu 'alallah.'"
        ),
        PhraseItem(
            id = "p19",
            arabicText = "حَيَّاكَ اللّٰهُ",
            latinText = "Hayyakallah",
            meaning = "Semoga Allah memanjangkan umurmu dalam kebaikan dan menyambutmu dengan kemuliaan",
            usageContext = "Sapaan ramah saat menyambut kawan akrab di masjid atau pertemuan",
            categories = listOf("Masjid", "Kajian"),
            dialogue = "Iqbal: 'Hayyakallah ya Akhi, lama tidak berjumpa di shaf pertama.'\nFahri: 'Alhamdulillah, terima kasih sapaannya.'"
        ),
        PhraseItem(
            id = "p20",
            arabicText = "غَفَرَ اللّٰهُ لَنَا وَلَكَ",
            latinText = "Ghafarallahu lana wa laka",
            meaning = "Semoga Allah mengampuni kami dan dirimu",
            usageContext = "Saat saling memaafkan atau ketika ada kekhilafan dalam perbincangan",
            categories = listOf("Keluarga", "Kajian", "Masjid"),
            dialogue = "Dodi: 'Maafkan jika kata-kata saya tadi kurang berkenan di hati antum.'\nArif: 'Ghafarallahu lana wa laka, tidak apa-apa, kita saling melengkapi.'"
        )
    )

    /**
     * Ten questions with ids q1 to q10. Each has exactly four options, and correctAnswerIndex is a
     * zero-based position in that list, so it must stay within 0 to 3. For example, q4 has index
     * 1, which selects "Syafahullah", the second option. Reordering or inserting options without
     * updating the index silently changes which answer counts as correct. Most questions use index
     * 0; q2, q3 and q4 use 1. The explanation text refers to the correct option by wording, so it
     * must be edited together with that option.
     */
    val quizQuestions = listOf(
        QuizQuestion(
            id = "q1",
            scenario = "Kamu melihat tetanggamu bersin di masjid, lalu ia mengucapkan 'Alhamdulillah'. Apa yang sunnah kamu ucapkan?",
            prompt = "Jawaban yang tepat untuk mendoakan orang yang bersin adalah:",
            options = listOf("Yarhamukallah", "Barakallahu fik", "Syafakallah", "Jazakallahu khairan"),
            correctAnswerIndex = 0,
            explanation = "Saat seorang muslim bersin dan memuji Allah dengan 'Alhamdulillah', sunnah bagi yang mendengar menjawabnya dengan 'Yarhamukallah' (Semoga Allah merahmatimu)."
        ),
        QuizQuestion(
            id = "q2",
            scenario = "Seorang rekan kantor membantumu menyelesaikan tugas laporan yang rumit.",
            prompt = "Ucapan Islami yang paling utama untuk membalas kebaikannya adalah:",
            options = listOf("Afwan ya", "Jazakallahu khairan", "Subhanallah", "La ba'sa"),
            correctAnswerIndex = 1,
            explanation = "Rasulullah bersabda: 'Barangsiapa diperlakukan baik lalu berkata kepada pelakunya Jazakallahu khairan (Semoga Allah membalasmu dengan kebaikan), maka ia telah sangat memujinya.' (HR. Tirmidzi)."
        ),
        QuizQuestion(
            id = "q3",
            scenario = "Kamu melihat bayi sahabatmu yang baru lahir sangat lucu dan menggemaskan.",
            prompt = "Ucapan apa yang sunnah dilafadzkan agar bayi tersebut terhindar dari penyakit 'ain?",
            options = listOf("Innalillahi wa inna ilaihi raji'un", "Masya Allah Tabarakallah", "Astaghfirullahal 'azhim", "Hasbunallahu wa ni'mal wakil"),
            correctAnswerIndex = 1,
            explanation = "Melihat sesuatu yang indah dan mengagumkan disunnahkan mengucapkan 'Masya Allah Tabarakallah' atau memohonkan berkah (Barakallahu fihi) agar terlindung dari pandangan mata jahat ('ain)."
        ),
        QuizQuestion(
            id = "q4",
            scenario = "Kawanmu mengabarkan bahwa ayahnya baru saja dirawat di rumah sakit karena sakit demam berdarah.",
            prompt = "Ucapan doa kesembuhan yang tepat untuk ayahnya adalah:",
            options = listOf("Syafakallah", "Syafahullah", "Syafakillah", "Taqabbalallahu minna wa minkum"),
            correctAnswerIndex = 1,
            explanation = "Karena mendoakan pihak ketiga pria (orang yang tidak berhadapan langsung), digunakan lafadz dhomir ghaib 'Syafahullah' (Semoga Allah menyembuhkannya)."
        ),
        QuizQuestion(
            id = "q5",
            scenario = "Kamu berjanji kepada rekan kerja untuk hadir di pertemuan besok pagi pukul 08.00.",
            prompt = "Ungkapan yang benar untuk menyertai rencana masa depan seorang mukmin adalah:",
            options = listOf("Insya Allah", "Subhanallah", "Alhamdulillah", "Allahu Akbar"),
            correctAnswerIndex = 0,
            explanation = "Allah melarang kita memastikan perbuatan besok tanpa menyandarkan pada kehendak Allah (QS. Al-Kahfi: 23-24): 'Jangan sekali-kali mengatakan tentang sesuatu: Aku pasti mengerjakannya besok, kecuali dengan menyebut Insya Allah.'"
        ),
        QuizQuestion(
            id = "q6",
            scenario = "Keluarga besarmu berkumpul saat hari raya Idul Fitri setelah selesai sholat 'Ied.",
            prompt = "Ucapan sunnah para sahabat nabi di hari raya adalah:",
            options = listOf("Taqabbalallahu minna wa minkum", "Ahlan wa sahlan", "Yarhamukallah", "Hasbunallah"),
            correctAnswerIndex = 0,
            explanation = "Para sahabat Nabi SAW jika saling bertemu di hari raya biasa mengucapkan 'Taqabbalallahu minna wa minkum' (Semoga Allah menerima amal ibadah kami dan kalian)."
        ),
        QuizQuestion(
            id = "q7",
            scenario = "Kamu mendengar kabar duka bahwa kerabat sahabatmu wafat.",
            prompt = "Kalimat istirja' yang diucapkan saat tertimpa musibah kematian adalah:",
            options = listOf("Inna lillahi wa inna ilaihi raji'un", "La haula wa la quwwata illa billah", "Astaghfirullah", "Bismillah"),
            correctAnswerIndex = 0,
            explanation = "Kalimat istirja' (Inna lillahi wa inna ilaihi raji'un) diucapkan saat mendengar musibah kematian, bencana, atau kehilangan apa pun sebagai bukti kepasrahan bahwa segala sesuatu adalah milik Allah."
        ),
        QuizQuestion(
            id = "q8",
            scenario = "Saat bersin kamu sudah mengucapkan 'Alhamdulillah', dan temanmu menjawab 'Yarhamukallah'.",
            prompt = "Apa doa balasan yang sunnah kamu ucapkan kembali kepadanya?",
            options = listOf("Yahdikumullahu wa yushlihu balakum", "Wa iyyaka", "Jazakallahu khairan", "Afwan"),
            correctAnswerIndex = 0,
            explanation = "Orang yang bersin membalas doa temannya dengan melafadzkan: 'Yahdikumullahu wa yushlihu balakum' (Semoga Allah memberimu petunjuk dan memperbaiki keadaan hatimu)."
        ),
        QuizQuestion(
            id = "q9",
            scenario = "Seseorang mengucapkan terima kasih kepadamu dengan kalimat 'Jazakallahu khairan'.",
            prompt = "Balasan yang santun dan syar'i untuk ucapan tersebut adalah:",
            options = listOf("Wa iyyaka (dan untukmu juga kebaikan)", "Tidak apa-apa", "Sama-sama santai saja", "Astaghfirullah"),
            correctAnswerIndex = 0,
            explanation = "Membalas doa kebaikan dengan 'Wa iyyaka' (bagi pria) atau 'Wa iyyaki' (bagi wanita) berarti mendoakan kembali agar kebaikan serupa juga dilimpahkan Allah kepada yang bersangkutan."
        ),
        QuizQuestion(
            id = "q10",
            scenario = "Kamu mendengar petir menggelegar kencang di langit saat hujan lebat.",
            prompt = "Apa yang disunnahkan untuk diucapkan saat mendengar halilintar/petir?",
            options = listOf("Subhanalladzi yusabbihur ra'du bihamdihi wal mala-ikatu min khifatih", "Alhamdulillah 'ala kulli hal", "Ahlan wa sahlan", "La ba'sa"),
            correctAnswerIndex = 0,
            explanation = "Abdullah bin Zubair ketika mendengar petir meninggalkan obrolan dan membaca tasbih halilintar (Maha Suci Dzat yang petir dan malaikat bertasbih memuji-Nya karena takut kepada-Nya)."
        )
    )
}
