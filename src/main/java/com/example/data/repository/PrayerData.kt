/*
 * Holds the app's fixed, in-memory catalogue of prayer content as immutable Kotlin lists. The two
 * word-by-word glossaries feed the Al-Fatihah and Tasyahud entries of one shared step sequence.
 * That sequence is in turn referenced by every entry of the guide list, which getGuideById
 * searches by id. Nothing is loaded or changed at runtime: each list is built once, when the
 * object is first accessed, and every caller sees the same instances.
 */
package com.example.data.repository

import com.example.data.model.PrayerGuide
import com.example.data.model.PrayerStep
import com.example.data.model.PrayerVariant
import com.example.data.model.WordMeaning

/**
 * Kotlin runs a singleton object's property initializers top to bottom on first access.
 * Declaration order is therefore a rule here: wordByWordFatihah and wordByWordTasyahud must stay
 * above standardSteps, which reads them, and standardSteps must stay above prayerGuides. The
 * glossaries are ordered by reading position and may repeat an Arabic word with a different gloss;
 * the Fatihah list has two entries for the same "alaihim" word, one glossed "Kepada mereka" and
 * one "Atas mereka". So consumers should index by position and never deduplicate or key a map by
 * the Arabic text. In steps that set primaryVariantName, the step's own arabic, transliteration
 * and translation hold that named reading, and variants holds the alternatives.
 */
object PrayerData {

    // General Word-by-Word for Surah Al-Fatihah
    val wordByWordFatihah = listOf(
        WordMeaning("بِسْمِ", "Bismi", "Dengan nama"),
        WordMeaning("اللّٰهِ", "Allahi", "Allah"),
        WordMeaning("الرَّحْمٰنِ", "Ar-Rahmani", "Yang Maha Pengasih"),
        WordMeaning("الرَّحِيْمِ", "Ar-Rahimi", "Yang Maha Penyayang"),
        WordMeaning("اَلْحَمْدُ", "Al-Hamdu", "Segala puji"),
        WordMeaning("لِلّٰهِ", "Lillahi", "Bagi Allah"),
        WordMeaning("رَبِّ", "Rabbi", "Tuhan semesta"),
        WordMeaning("الْعَالَمِيْنَ", "Al-'Alamina", "Alam raya"),
        WordMeaning("مَالِكِ", "Maliki", "Pemilik / Raja"),
        WordMeaning("يَوْمِ", "Yaumi", "Hari"),
        WordMeaning("الدِّيْنِ", "Ad-Dini", "Pembalasan"),
        WordMeaning("إِيَّاكَ", "Iyyaka", "Hanya kepada-Mu"),
        WordMeaning("نَعْبُدُ", "Na'budu", "Kami menyembah"),
        WordMeaning("وَإِيَّاكَ", "Wa iyyaka", "Dan hanya kepada-Mu"),
        WordMeaning("نَسْتَعِيْنُ", "Nasta'inu", "Kami memohon pertolongan"),
        WordMeaning("اِهْدِنَا", "Ihdina", "Tunjukilah kami"),
        WordMeaning("الصِّرَاطَ", "Ash-Shiratha", "Jalan"),
        WordMeaning("الْمُسْتَقِيْمَ", "Al-Mustaqima", "Yang lurus"),
        WordMeaning("صِرَاطَ", "Shiratha", "Yaitu jalan"),
        WordMeaning("الَّذِيْنَ", "Alladzina", "Orang-orang yang"),
        WordMeaning("أَنْعَمْتَ", "An'amta", "Telah Engkau beri nikmat"),
        WordMeaning("عَلَيْهِمْ", "‘Alaihim", "Kepada mereka"),
        WordMeaning("غَيْرِ", "Ghairi", "Bukan (jalan)"),
        WordMeaning("الْمَغْضُوْبِ", "Al-Maghdhubi", "Orang yang dimurkai"),
        WordMeaning("عَلَيْهِمْ", "‘Alaihim", "Atas mereka"),
        WordMeaning("وَلَا", "Wa ladh-", "Dan bukan pula"),
        WordMeaning("الضَّالِّيْنَ", "Dhallin", "Orang-orang yang sesat")
    )

    // Word-by-word list for Tasyahud
    val wordByWordTasyahud = listOf(
        WordMeaning("التَّحِيَّاتُ", "At-Tahiyyatu", "Segala penghormatan"),
        WordMeaning("الْمُبَارَكَاتُ", "Al-Mubarakatu", "Segala keberkahan"),
        WordMeaning("الصَّلَوَاتُ", "Ash-Shalawatu", "Segala kebaikan / sholat"),
        WordMeaning("الطَّيِّبَاتُ", "Ath-Thayyibatu", "Segala kesucian"),
        WordMeaning("لِلّٰهِ", "Lillahi", "Bagi Allah"),
        WordMeaning("السَّلَامُ", "As-Salamu", "Semoga keselamatan"),
        WordMeaning("عَلَيْكَ", "'Alaika", "Tercurah kepadamu"),
        WordMeaning("أَيُّهَا النَّبِيُّ", "Ayyuhan Nabiyyu", "Wahai Nabi"),
        WordMeaning("وَرَحْمَةُ اللّٰهِ", "Wa Rahmatullahi", "Dan rahmat Allah"),
        WordMeaning("وَبَرَكَاتُهُ", "Wa Barakatuh", "Serta berkah-Nya"),
        WordMeaning("السَّلَامُ عَلَيْنَا", "As-Salamu 'Alaina", "Semoga keselamatan atas kami"),
        WordMeaning("وَعَلَى عِبَادِ اللّٰهِ", "Wa 'ala 'Ibadillahi", "Dan atas hamba-hamba Allah"),
        WordMeaning("الصَّالِحِيْنَ", "Ash-Shalihina", "Yang shalih"),
        WordMeaning("أَشْهَدُ", "Asyhadu", "Aku bersaksi"),
        WordMeaning("أَنْ لَا إِلٰهَ", "Alla ilaha", "Bahwa tiada tuhan"),
        WordMeaning("إِلَّا اللّٰهُ", "Illallah", "Kecuali Allah"),
        WordMeaning("وَأَشْهَدُ", "Wa asyhadu", "Dan aku bersaksi"),
        WordMeaning("أَنَّ مُحَمَّدًا", "Anna Muhammadan", "Bahwa Nabi Muhammad"),
        WordMeaning("رَسُوْلُ اللّٰهِ", "Rasulullah", "Utusan Allah")
    )

    // Standard curated steps for Sholat Fardhu & general flow
    val standardSteps = listOf(
        PrayerStep(
            title = "Takbiratul Ihram",
            arabic = "اَللّٰهُ أَكْبَرُ",
            transliteration = "Allahu Akbar",
            translation = "Allah Maha Besar.",
            gestureInstruction = "Berdiri tegak menghadap kiblat, mengangkat kedua tangan sejajar daun telinga atau bahu, dan mengucap Takbir.",
            significance = "Menyatakan bahwa tidak ada apa pun di dunia ini yang lebih besar dan penting daripada Allah yang Maha Kuasa.",
            reference = "HR. Abu Dawud no. 618"
        ),
        PrayerStep(
            title = "Doa Iftitah",
            primaryVariantName = "Allahumma ba'id",
            description = "Riwayat Bukhari dan Muslim. Banyak dipilih untuk sholat sunnah dan sholat yang waktunya singkat.",
            variants = listOf(
                PrayerVariant(name = "Wajjahtu (Syafi'i)", arabic = "اَللّٰهُ أَكْبَرُ كَبِيْرًا وَالْحَمْدُ لِلّٰهِ كَثِيْرًا وَسُبْحَانَ اللّٰهِ بُكْرَةً وَأَصِيْلًا، إِنِّيْ وَجَّهْتُ وَجْهِيَ لِلَّذِيْ فَطَرَ السَّمٰوَاتِ وَالْأَرْضَ حَنِيْفًا مُسْلِمًا وَمَا أَنَا مِنَ الْمُشْرِكِيْنَ، إِنَّ صَلَاتِيْ وَنُسُكِيْ وَمَحْيَايَ وَمَمَاتِيْ لِلّٰهِ رَبِّ الْعَالَمِيْنَ، لَا شَرِيْكَ لَهُ وَبِذٰلِكَ أُمِرْتُ وَأَنَا مِنَ الْمُسْلِمِيْنَ", transliteration = "Allahu akbar kabiran walhamdulillahi katsiran wa subhanallahi bukratan wa ashila. Inni wajjahtu wajhiya lilladzi fatharas samawati wal ardha hanifan musliman wa ma ana minal musyrikin. Inna shalati wa nusuki wa mahyaya wa mamati lillahi rabbil 'alamin. La syarika lahu wa bidzalika umirtu wa ana minal muslimin", translation = "Allah Maha Besar dengan sebesar-besarnya, segala puji bagi Allah dengan pujian yang banyak, dan Maha Suci Allah di waktu pagi dan petang. Sesungguhnya aku menghadapkan wajahku kepada Dzat yang menciptakan langit dan bumi dengan lurus dan berserah diri, dan aku bukan termasuk orang-orang musyrik. Sesungguhnya sholatku, ibadahku, hidupku, dan matiku hanyalah untuk Allah, Tuhan semesta alam. Tiada sekutu bagi-Nya, dan demikianlah yang diperintahkan kepadaku, dan aku termasuk orang-orang muslim.", reference = "HR. Muslim no. 771 dan no. 601", description = "Versi yang paling masyhur di kalangan mazhab Syafi'i. Setelahnya disunnahkan membaca ta'awwudz, lalu Al-Fatihah."),
                PrayerVariant(name = "Allahu akbar kabira", arabic = "اَللّٰهُ أَكْبَرُ كَبِيْرًا وَالْحَمْدُ لِلّٰهِ كَثِيْرًا وَسُبْحَانَ اللّٰهِ بُكْرَةً وَأَصِيْلًا", transliteration = "Allahu akbar kabiran walhamdulillahi katsiran wa subhanallahi bukratan wa ashila", translation = "Allah Maha Besar dengan sebesar-besarnya, segala puji bagi Allah dengan pujian yang banyak, dan Maha Suci Allah di waktu pagi dan petang.", reference = "HR. Muslim no. 601", description = "Ringkas. Nabi ﷺ bersabda bahwa pintu-pintu langit dibukakan untuk kalimat ini."),
                PrayerVariant(name = "Subhanakallahumma", arabic = "سُبْحَانَكَ اللّٰهُمَّ وَبِحَمْدِكَ، وَتَبَارَكَ اسْمُكَ، وَتَعَالَى جَدُّكَ، وَلَا إِلٰهَ غَيْرُكَ", transliteration = "Subhanakallahumma wa bihamdika, wa tabarakasmuka, wa ta'ala jadduka, wa la ilaha ghairuk", translation = "Maha Suci Engkau ya Allah dan dengan memuji-Mu. Maha berkah nama-Mu, Maha Tinggi kemuliaan-Mu, dan tiada tuhan selain Engkau.", reference = "HR. Abu Dawud no. 775, Tirmidzi no. 243", description = "Dipilih oleh mazhab Hanafi dan Hanbali. Singkat dan mudah dihafal."),
                PrayerVariant(name = "Alhamdulillahi hamdan", arabic = "اَلْحَمْدُ لِلّٰهِ حَمْدًا كَثِيْرًا طَيِّبًا مُبَارَكًا فِيْهِ", transliteration = "Alhamdulillahi hamdan katsiran thayyiban mubarakan fih", translation = "Segala puji bagi Allah, pujian yang banyak, baik, dan penuh berkah.", reference = "HR. Muslim no. 600", description = "Diucapkan seorang sahabat yang menyusul jamaah. Nabi ﷺ bersabda bahwa dua belas malaikat berlomba mengangkatnya.")
            ),
            gestureInstruction = "Bersedekap dengan meletakkan tangan kanan di atas punggung tangan kiri di atas dada/perut.",
            arabic = "اَللّٰهُمَّ بَاعِدْ بَيْنِيْ وَبَيْنَ خَطَايَايَ كَمَا بَاعَدْتَ بَيْنَ الْمَشْرِقِ وَالْمَغْرِبِ، اَللّٰهُمَّ نَقِّنِيْ مِنْ خَطَايَايَ كَمَا يُنَقَّى الثَّوْبُ الْأَبْيَضُ مِنَ الدَّنَسِ، اَللّٰهُمَّ اغْسِلْنِيْ مِنْ خَطَايَايَ بِالثَّلْجِ وَالْمَاءِ وَالْبَرَدِ",
            transliteration = "Allahumma ba'id baini wa baina khathayaya kama ba'adta bainal masyriqi wal maghrib. Allahumma naqqini min khathayaya kama yunaqqats tsaubul abyadhu minad danas. Allahummagh-silni min khathayaya bits-tsalji wal ma-i wal barad",
            translation = "Ya Allah jauhkanlah antara aku dan kesalahan-kesalahanku sebagaimana Engkau menjauhkan timur dan barat. Ya Allah bersihkanlah aku dari kesalahan-kesalahanku sebagaimana baju putih dibersihkan dari noda. Ya Allah cucilah aku dari kesalahan-kesalahanku dengan salju, air, dan embun.",
            reference = "HR. Bukhari no. 744, Muslim no. 598",
            significance = "Pengakuan dosa dan permohonan pembersihan jiwa sebelum memasuki dialog inti dengan Allah."
        ),
        PrayerStep(
            title = "Membaca Surat Al-Fatihah",
            arabic = "بِسْمِ اللّٰهِ الرَّحْمٰنِ الرَّحِيْمِ ۝ اَلْحَمْدُ لِلّٰهِ رَبِّ الْعَالَمِيْنَ ۝ الرَّحْمٰنِ الرَّحِيْمِ ۝ مَالِكِ يَوْمِ الدِّيْنِ ۝ إِيَّاكَ نَعْبُدُ وَإِيَّاكَ نَسْتَعِيْنُ ۝ اِهْدِنَا الصِّرَاطَ الْمُسْتَقِيْمَ ۝ صِرَاطَ الَّذِيْنَ أَنْعَمْتَ عَلَيْهِمْ غَيْرِ الْمَغْضُوْبِ عَلَيْهِمْ وَلَا الضَّالِّيْنَ",
            transliteration = "Bismillahir rahmanir rahim. Alhamdu lillahi rabbil 'alamin. Ar-rahmanir rahim. Maliki yaumid din. Iyyaka na'budu wa iyyaka nasta'in. Ihdinash shirathal mustaqim. Shirathalladzina an'amta 'alaihim ghairil maghdhubi 'alaihim wa ladhdhallin",
            translation = "Dengan nama Allah Yang Maha Pengasih lagi Maha Penyayang. Segala puji bagi Allah, Tuhan semesta alam. Maha Pengasih lagi Maha Penyayang. Pemilik hari pembalasan. Hanya kepada-Mu kami menyembah dan hanya kepada-Mu kami memohon pertolongan. Tunjukilah kami jalan yang lurus, (yaitu) jalan orang-orang yang telah Engkau beri nikmat kepada mereka, bukan (jalan) mereka yang dimurkai dan bukan (pula jalan) mereka yang sesat.",
            wordByWord = wordByWordFatihah,
            gestureInstruction = "Membaca Al-Fatihah dengan tartil ayat demi ayat, berhenti di setiap akhir ayat.",
            significance = "Al-Fatihah adalah dialog langsung dengan Allah di mana Allah menjawab setiap ayat yang kita lafadzkan (HR. Muslim).",
            reference = "Rukun Sholat (HR. Bukhari no. 756)"
        ),
        PrayerStep(
            title = "Ruku' dengan Thuma'ninah",
            primaryVariantName = "Subhana rabbiyal 'azhim",
            variants = listOf(
                PrayerVariant(name = "Subbuhun quddusun", arabic = "سُبُّوْحٌ قُدُّوْسٌ رَبُّ الْمَلَائِكَةِ وَالرُّوْحِ", transliteration = "Subbuhun quddusun rabbul mala'ikati war ruh", translation = "Maha Suci, Maha Quddus, Tuhan para malaikat dan Jibril.", reference = "HR. Muslim no. 487"),
                PrayerVariant(name = "Subhanakallahumma rabbana", arabic = "سُبْحَانَكَ اللّٰهُمَّ رَبَّنَا وَبِحَمْدِكَ، اَللّٰهُمَّ اغْفِرْ لِيْ", transliteration = "Subhanakallahumma rabbana wa bihamdika, Allahummaghfir li", translation = "Maha Suci Engkau ya Allah, Tuhan kami, dan dengan memuji-Mu. Ya Allah, ampunilah aku.", reference = "HR. Bukhari no. 794, Muslim no. 484")
            ),
            gestureInstruction = "Mengangkat tangan lalu membungkuk lurus hingga punggung sejajar kepala, kedua tangan memegang lutut dengan jari merenggang.",
            arabic = "سُبْحَانَ رَبِّيَ الْعَظِيْمِ وَبِحَمْدِهِ (٣×)",
            transliteration = "Subhana rabbiyal 'azhimi wa bihamdih (3x)",
            translation = "Maha Suci Rabbku Yang Maha Agung dan dengan memuji-Nya (3 kali).",
            reference = "HR. Abu Dawud no. 869",
            significance = "Ketundukan fisik manusia di hadapan Keagungan Allah; merendahkan diri dari segala bentuk kesombongan."
        ),
        PrayerStep(
            title = "I'tidal (Bangkit dari Ruku')",
            arabic = "سَمِعَ اللّٰهُ لِمَنْ حَمِدَهُ، رَبَّنَا وَلَكَ الْحَمْدُ حَمْدًا كَثِيْرًا طَيِّبًا مُبَارَكًا فِيْهِ",
            transliteration = "Sami'allahu liman hamidah. Rabbana wa lakal hamdu hamdan katsiran thayyiban mubarakan fih",
            translation = "Allah mendengar orang yang memuji-Nya. Wahai Rabb kami, bagi-Mu segala puji, pujian yang banyak, baik, dan penuh berkah.",
            gestureInstruction = "Bangkit tegak berdiri dengan mengangkat kedua tangan seraya membaca tasmi', lalu melafadzkan tahmid.",
            significance = "Keyakinan bahwa Allah mendengar sanjungan hamba-Nya dan membalas syukur dengan kebaikan melimpah.",
            reference = "HR. Bukhari no. 799"
        ),
        PrayerStep(
            title = "Sujud Pertama",
            primaryVariantName = "Subhana rabbiyal a'la",
            variants = listOf(
                PrayerVariant(name = "Subbuhun quddusun", arabic = "سُبُّوْحٌ قُدُّوْسٌ رَبُّ الْمَلَائِكَةِ وَالرُّوْحِ", transliteration = "Subbuhun quddusun rabbul mala'ikati war ruh", translation = "Maha Suci, Maha Quddus, Tuhan para malaikat dan Jibril.", reference = "HR. Muslim no. 487"),
                PrayerVariant(name = "Subhanakallahumma rabbana", arabic = "سُبْحَانَكَ اللّٰهُمَّ رَبَّنَا وَبِحَمْدِكَ، اَللّٰهُمَّ اغْفِرْ لِيْ", transliteration = "Subhanakallahumma rabbana wa bihamdika, Allahummaghfir li", translation = "Maha Suci Engkau ya Allah, Tuhan kami, dan dengan memuji-Mu. Ya Allah, ampunilah aku.", reference = "HR. Bukhari no. 794, Muslim no. 484")
            ),
            gestureInstruction = "Turun bersujud dengan menempelkan 7 anggota badan: dahi & hidung, kedua telapak tangan, kedua lutut, dan ujung jari-jari kedua kaki.",
            arabic = "سُبْحَانَ رَبِّيَ الْأَعْلَى وَبِحَمْدِهِ (٣×)",
            transliteration = "Subhana rabbiyal a'la wa bihamdih (3x)",
            translation = "Maha Suci Rabbku Yang Maha Tinggi dan dengan memuji-Nya (3 kali).",
            reference = "HR. Muslim no. 482",
            significance = "Puncak penghambaan. Anggota tubuh termulia (wajah dan dahi) bersatu dengan tanah yang rendah di hadapan Sang Maha Tinggi."
        ),
        PrayerStep(
            title = "Duduk Antara Dua Sujud",
            primaryVariantName = "Doa lengkap",
            gestureInstruction = "Bangkit dari sujud dan duduk iftirasy (menduduki kaki kiri dan menegakkan telapak kaki kanan), meletakkan tangan di atas paha.",
            variants = listOf(
                PrayerVariant(name = "Rabbighfir li (singkat)", arabic = "رَبِّ اغْفِرْ لِيْ رَبِّ اغْفِرْ لِيْ", transliteration = "Rabbighfir li, rabbighfir li", translation = "Ya Rabbku, ampunilah aku. Ya Rabbku, ampunilah aku.", reference = "HR. Abu Dawud no. 874, Ibnu Majah no. 897", description = "Cukup untuk sholat yang singkat atau bagi yang masih belajar menghafal.")
            ),
            arabic = "رَبِّ اغْفِرْ لِيْ، وَارْحَمْنِيْ، وَاجْبُرْنِيْ، وَارْفَعْنِيْ، وَارْزُقْنِيْ، وَاهْدِنِيْ، وَعَافَنِيْ، وَاعْفُ عَنِّيْ",
            transliteration = "Rabbighfir li, warhamni, wajburni, warfa'ni, warzuqni, wahdini, wa 'afani, wa'fu 'anni",
            translation = "Ya Rabbku ampunilah aku, rahmatilah aku, cukupkanlah kekuranganku, tinggikanlah derajatku, berilah aku rezeki, tunjukilah aku, sehatkanlah aku, dan maafkanlah aku.",
            reference = "HR. Abu Dawud no. 850, Tirmidzi no. 284",
            significance = "Doa terlengkap memohon kecukupan dunia dan akhirat di sela sujud."
        ),
        PrayerStep(
            title = "Tasyahud Akhir",
            primaryVariantName = "Ibnu Abbas (Syafi'i)",
            description = "Riwayat Ibnu Abbas, yang dipilih mazhab Syafi'i. Riwayat lain tersedia di badge berikutnya.",
            variants = listOf(
                PrayerVariant(name = "Ibnu Mas'ud", arabic = "اَلتَّحِيَّاتُ لِلّٰهِ وَالصَّلَوَاتُ وَالطَّيِّبَاتُ، اَلسَّلَامُ عَلَيْكَ أَيُّهَا النَّبِيُّ وَرَحْمَةُ اللّٰهِ وَبَرَكَاتُهُ، اَلسَّلَامُ عَلَيْنَا وَعَلَى عِبَادِ اللّٰهِ الصَّالِحِيْنَ، أَشْهَدُ أَنْ لَا إِلٰهَ إِلَّا اللّٰهُ وَأَشْهَدُ أَنَّ مُحَمَّدًا عَبْدُهُ وَرَسُوْلُهُ", transliteration = "At-tahiyyatu lillahi wash-shalawatu wath-thayyibat. As-salamu 'alaika ayyuhan nabiyyu wa rahmatullahi wa barakatuh. As-salamu 'alaina wa 'ala 'ibadillahis shalihin. Asyhadu alla ilaha illallah wa asyhadu anna Muhammadan 'abduhu wa rasuluh", translation = "Segala penghormatan, shalawat, dan kebaikan adalah milik Allah. Semoga keselamatan, rahmat Allah, dan berkah-Nya tercurah kepadamu wahai Nabi. Semoga keselamatan tercurah kepada kami dan hamba-hamba Allah yang shalih. Aku bersaksi tiada tuhan selain Allah dan aku bersaksi bahwa Muhammad adalah hamba dan utusan-Nya.", reference = "HR. Bukhari no. 831, Muslim no. 402", description = "Riwayat yang dipilih mazhab Hanafi dan Hanbali. Mazhab Syafi'i memilih riwayat Ibnu Abbas."),
                PrayerVariant(name = "Shalawat Ibrahimiyah", arabic = "اَللّٰهُمَّ صَلِّ عَلَى مُحَمَّدٍ وَعَلَى آلِ مُحَمَّدٍ كَمَا صَلَّيْتَ عَلَى إِبْرَاهِيْمَ وَعَلَى آلِ إِبْرَاهِيْمَ، وَبَارِكْ عَلَى مُحَمَّدٍ وَعَلَى آلِ مُحَمَّدٍ كَمَا بَارَكْتَ عَلَى إِبْرَاهِيْمَ وَعَلَى آلِ إِبْرَاهِيْمَ فِي الْعَالَمِيْنَ إِنَّكَ حَمِيْدٌ مَجِيْدٌ", transliteration = "Allahumma shalli 'ala Muhammad wa 'ala ali Muhammad kama shallaita 'ala Ibrahim wa 'ala ali Ibrahim, wa barik 'ala Muhammad wa 'ala ali Muhammad kama barakta 'ala Ibrahim wa 'ala ali Ibrahim fil 'alamina innaka hamidum majid", translation = "Ya Allah, limpahkan shalawat kepada Muhammad dan keluarga Muhammad sebagaimana Engkau melimpahkan shalawat kepada Ibrahim dan keluarga Ibrahim. Berkahilah Muhammad dan keluarga Muhammad sebagaimana Engkau memberkahi Ibrahim dan keluarga Ibrahim di seluruh alam. Sungguh Engkau Maha Terpuji lagi Maha Mulia.", reference = "HR. Muslim no. 405", description = "Bacaan lengkap shalawat setelah tasyahud akhir. Mazhab Syafi'i menyunnahkan versi lengkap ini; rukun minimalnya shalawat atas Nabi ﷺ.")
            ),
            gestureInstruction = "Duduk tawarruk (kaki kiri dimasukkan ke bawah kaki kanan), telunjuk kanan menunjuk saat syahadat.",
            arabic = "التَّحِيَّاتُ الْمُبَارَكَاتُ الصَّلَوَاتُ الطَّيِّبَاتُ لِلّٰهِ، السَّلَامُ عَلَيْكَ أَيُّهَا النَّبِيُّ وَرَحْمَةُ اللّٰهِ وَبَرَكَاتُهُ، السَّلَامُ عَلَيْنَا وَعَلَى عِبَادِ اللّٰهِ الصَّالِحِيْنَ، أَشْهَدُ أَنْ لَا إِلٰهَ إِلَّا اللّٰهُ، وَأَشْهَدُ أَنَّ مُحَمَّدًا رَسُوْلُ اللّٰهِ. اَللّٰهُمَّ صَلِّ عَلَى مُحَمَّدٍ وَعَلَى آلِ مُحَمَّدٍ",
            transliteration = "At-tahiyyatul mubarakatus shalawatuth thayyibatu lillah. As-salamu 'alaika ayyuhan nabiyyu wa rahmatullahi wa barakatuh. As-salamu 'alaina wa 'ala 'ibadillahis shalihin. Asyhadu alla ilaha illallah, wa asyhadu anna Muhammadan rasulullah. Allahumma shalli 'ala Muhammad wa 'ala ali Muhammad",
            translation = "Segala penghormatan yang penuh berkah, kebaikan, dan kesucian adalah milik Allah. Semoga keselamatan, rahmat Allah, dan berkah-Nya tercurah kepadamu wahai Nabi. Semoga keselamatan tercurah kepada kami dan hamba-hamba Allah yang shalih. Aku bersaksi tiada tuhan selain Allah dan aku bersaksi bahwa Muhammad adalah utusan Allah. Ya Allah limpahkanlah shalawat kepada Nabi Muhammad dan keluarga Nabi Muhammad.",
            reference = "HR. Muslim no. 403",
            wordByWord = wordByWordTasyahud,
            significance = "Mengingat kembali dialog isra mi'raj, salam damai kepada Rasulullah dan seluruh hamba shalih di muka bumi."
        ),
        PrayerStep(
            title = "Salam ke Kanan & Kiri",
            arabic = "السَّلَامُ عَلَيْكُمْ وَرَحْمَةُ اللّٰهِ وَبَرَكَاتُهُ",
            transliteration = "As-salamu 'alaikum wa rahmatullahi wa barakatuh",
            translation = "Semoga keselamatan, rahmat Allah, dan berkah-Nya tercurah kepada kalian.",
            gestureInstruction = "Memalingkan wajah ke kanan hingga pipi terlihat dari belakang sambil mengucap salam, lalu memalingkan ke kiri.",
            significance = "Menyebarkan doa keselamatan dan kasih sayang kepada seluruh semesta setelah selesai berkomunikasi dengan Allah.",
            reference = "HR. Abu Dawud no. 996"
        )
    )

    /**
     * There are six guides, all built with the same standardSteps reference. Showing a different
     * guide therefore changes only the surrounding metadata, not the recited steps, and any edit
     * to standardSteps appears in all six at once. rakaatCount is free descriptive text, not a
     * number, so it cannot be parsed for arithmetic. The dhuha and rawatib entries leave
     * niatFatihahNote unset, and the rawatib and safar entries leave commonMistakes unset; they
     * get whatever defaults PrayerGuide declares. Each id is a distinct literal, and getGuideById
     * depends on that uniqueness.
     */
    val prayerGuides = listOf(
        PrayerGuide(
            id = "guide_fardhu",
            title = "Sholat 5 Waktu (Fardhu)",
            rakaatCount = "Subuh (2), Dzuhur (4), Ashar (4), Maghrib (3), Isya (4)",
            type = "Fardhu",
            description = "Tiang agama dan kewajiban utama setiap muslim yang dihisab pertama kali pada hari kiamat.",
            steps = standardSteps,
            niatFatihahNote = "Doa Qunut Subuh: Dianjurkan menurut madzhab Syafi'i dan Maliki, tidak disunnahkan menurut madzhab Hanafi dan Hanbali. Perbedaan ini adalah rahmat dan kedua pendapat memiliki dalil yang mu'tabar.",
            commonMistakes = listOf(
                "Tidak thuma'ninah (terburu-buru bangun sebelum sendi kembali tenang).",
                "Mendahului gerakan imam saat sholat berjamaah.",
                "Mata menatap ke atas atau menengok ke kanan-kiri (seharusnya menatap tempat sujud)."
            )
        ),
        PrayerGuide(
            id = "guide_tahajjud",
            title = "Sholat Tahajjud (Qiyamul Lail)",
            rakaatCount = "Minimal 2 rakaat hingga 8 rakaat",
            type = "Sunnah Muakkad",
            description = "Sholat malam yang dilaksanakan setelah tidur, di waktu sepertiga malam terakhir saat rahmat Allah tercurah.",
            steps = standardSteps,
            niatFatihahNote = "Apakah harus tidur dahulu? Sebagian besar ulama berpendapat dinamakan Tahajjud bila dilakukan setelah bangun tidur malam hari, sedangkan Qiyamul Lail mencakup sholat malam baik sebelum maupun sesudah tidur.",
            commonMistakes = listOf(
                "Memaksakan rakaat banyak di awal lalu berhenti total (istiqamah lebih dicintai Allah).",
                "Membaca terlalu keras hingga mengganggu orang lain yang sedang tidur."
            )
        ),
        PrayerGuide(
            id = "guide_witir",
            title = "Sholat Witir",
            rakaatCount = "1 rakaat, 3 rakaat, atau maksimal 11 rakaat (ganjil)",
            type = "Sunnah Muakkad",
            description = "Penutup sholat malam yang sangat dicintai Allah karena Allah menyukai yang ganjil.",
            steps = standardSteps,
            niatFatihahNote = "Witir 3 rakaat boleh dikerjakan 2 rakaat salam lalu 1 rakaat salam (al-fashl, mazhab Syafi'i), atau 3 rakaat langsung satu salam tanpa tasyahud awal (al-washl).",
            commonMistakes = listOf(
                "Melakukan 2 kali witir dalam satu malam ('La witrani fi lailah' - tidak ada dua witir dalam satu malam)."
            )
        ),
        PrayerGuide(
            id = "guide_dhuha",
            title = "Sholat Dhuha",
            rakaatCount = "2 rakaat hingga 8 rakaat",
            type = "Sunnah",
            description = "Sholat sunnah saat matahari naik sepenggalah hingga menjelang Dzuhur sebagai sedekah harian atas 360 persendian tubuh.",
            steps = standardSteps,
            commonMistakes = listOf(
                "Melakukan sholat tepat saat matahari baru terbit (waktu terlarang sholat, tunggu sekitar 15–20 menit setelah syuruq)."
            )
        ),
        PrayerGuide(
            id = "guide_rawatib",
            title = "Sholat Sunnah Rawatib",
            rakaatCount = "12 rakaat penyerta sholat fardhu (2 Subuh, 4 Dzuhur, 2 ba'da Dzuhur, 2 ba'da Maghrib, 2 ba'da Isya)",
            type = "Sunnah Muakkad",
            description = "Penyempurna kekurangan sholat fardhu. Barangsiapa menjaganya 12 rakaat sehari semalam, Allah bangunkan rumah baginya di surga.",
            steps = standardSteps
        ),
        PrayerGuide(
            id = "guide_safar",
            title = "Sholat Safar (Jama' & Qashar)",
            rakaatCount = "Qashar meringkas 4 rakaat jadi 2 rakaat. Jama' menggabungkan Dzuhur-Ashar atau Maghrib-Isya.",
            type = "Kondisional / Rukhsah",
            description = "Keringanan (rukhsah) penuh kasih sayang dari Allah bagi musafir yang menempuh perjalanan jarak jauh (sekitar 80+ km).",
            steps = standardSteps,
            niatFatihahNote = "Subuh tidak boleh diqashar maupun dijama'. Maghrib boleh dijama' tetapi tetap 3 rakaat (tidak diqashar)."
        )
    )

    /**
     * Looks up one guide by its string id for callers that carry only the id, such as a detail
     * screen opened from the guide list. It returns null when no guide has that id, so callers
     * must handle the missing case themselves.
     */
    fun getGuideById(id: String): PrayerGuide? {
        // find scans prayerGuides in declaration order and returns the first element whose id
        // equals the argument under case-sensitive String equality. For example, "guide_witir"
        // matches the third entry, but "Guide_Witir" matches none and yields null. Because the ids
        // are unique, the first match is also the only one. With six entries, the linear scan
        // costs at most six comparisons.
        return prayerGuides.find { it.id == id }
    }
}
