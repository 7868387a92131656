/*
 * Holds a fixed, in-memory set of notes on selected surahs and on selected ayah spans, each with a
 * background or short tafsir text and a list of narrations with their source citations, plus two
 * shared notice texts. Both lists are built once, when the object is first accessed, and are
 * read-only after that. Callers look a note up with forSurah by surah number, or with forAyah by
 * surah and ayah. Each lookup scans only its own list and returns the first match or null, so
 * surah-level and ayah-level notes come from two separate queries.
 */
package com.example.data.quran

/**
 * Ringkasan catatan surah dan ayat beserta riwayat keutamaannya.
 * Riwayat yang kekuatannya diperselisihkan ditandai isPossiblyWeak.
 */
object QuranNotes {

    /**
     * Both notices are const val, so they may only be built from string literals joined with +.
     * Concatenating any non-literal value here would stop the file from compiling.
     */
    const val DISCLAIMER =
        "Ringkasan ini disusun untuk memudahkan, bukan pengganti kitab tafsir. " +
            "Periksa nomor hadits pada kitabnya dan tanyakan kepada guru bila ada yang meragukan."

    /**
     * The counts 14 and 15 are written into the literal. If the number of sajdah places in the
     * app's data changes, this sentence has to be edited by hand. The escape inside places the
     * marker character itself into the text.
     */
    const val SAJDAH_NOTE =
        "Ayat sajdah: disunnahkan sujud tilawah bagi yang membaca maupun mendengarkannya. " +
            "Ulama berbeda dalam jumlah dan rinciannya; mazhab Syafi'i menghitung 14 tempat " +
            "(sujud pada Sad ayat 24 dipandang sebagai sujud syukur). " +
            "Daftar di aplikasi ini memuat 15 tempat menurut data quran-meta (tanda \u06E9 pada mushaf)."

    /**
     * Surah notes are matched by value, so list order does not affect lookups; 87 comes after 97
     * and is still found. A second entry for a surah already listed would never be returned by
     * forSurah. Narrations flagged isPossiblyWeak pass the flag explicitly, and the others leave
     * it out. Some narrations appear word for word in several places: Muslim 804 under surahs 2
     * and 3, Muslim 809 under surah 18 and the 18:1-10 ayah note, and Bukhari 5017 and Muslim 814
     * under surahs 113 and 114. A correction to one copy must be repeated in the others.
     */
    val surahNotes: List<SurahNote> = listOf(
        SurahNote(
            surah = 1,
            background =
                "Pembuka Al-Qur'an yang dibaca pada setiap rakaat sholat: pujian kepada Allah, " +
                    "pengakuan bahwa hanya kepada-Nya kita beribadah dan memohon pertolongan, " +
                    "serta doa agar ditunjuki jalan yang lurus.",
            riwayat = listOf(
                Riwayat(
                    teks = "Al-Fatihah adalah As-Sab'ul Matsani dan Al-Qur'an yang agung yang diberikan kepadaku.",
                    sumber = "HR. Bukhari no. 4474",
                ),
                Riwayat(
                    teks =
                        "Allah berfirman: Aku membagi sholat antara Aku dan hamba-Ku dua bagian. " +
                            "Ketika hamba membaca \"Alhamdulillahi rabbil 'alamin\", Allah menjawab: hamba-Ku memuji-Ku.",
                    sumber = "HR. Muslim no. 395",
                ),
                Riwayat(
                    teks = "Tidak sah sholat bagi orang yang tidak membaca Fatihatul Kitab.",
                    sumber = "HR. Bukhari no. 756, Muslim no. 394",
                ),
            ),
        ),
        SurahNote(
            surah = 2,
            background =
                "Surah terpanjang (286 ayat), diturunkan di Madinah. Memuat dasar akidah, hukum " +
                    "ibadah dan muamalah, kisah Bani Israil, serta Ayat Kursi dan dua ayat penutup " +
                    "yang masyhur.",
            riwayat = listOf(
                Riwayat(
                    teks = "Jangan jadikan rumah-rumahmu seperti kuburan. Sesungguhnya setan lari dari rumah yang dibacakan surah Al-Baqarah di dalamnya.",
                    sumber = "HR. Muslim no. 780",
                ),
                Riwayat(
                    teks = "Bacalah Az-Zahrawain, Al-Baqarah dan Ali Imran. Keduanya datang pada hari kiamat seperti dua awan yang menaungi pembacanya.",
                    sumber = "HR. Muslim no. 804",
                ),
            ),
        ),
        SurahNote(
            surah = 3,
            background =
                "Surah Madaniyah (200 ayat) tentang keesaan Allah, keluarga Imran, dan pelajaran " +
                    "dari perang Uhud.",
            riwayat = listOf(
                Riwayat(
                    teks = "Az-Zahrawain, Al-Baqarah dan Ali Imran, datang pada hari kiamat membela pembacanya.",
                    sumber = "HR. Muslim no. 804",
                ),
            ),
        ),
        SurahNote(
            surah = 18,
            background =
                "Surah Makkiyah (110 ayat) yang memuat empat kisah: Ashabul Kahfi, pemilik dua " +
                    "kebun, Musa dan Khidir, serta Dzulqarnain. Tema besarnya adalah " +
                    "perlindungan dari empat fitnah: agama, harta, ilmu, dan kekuasaan.",
            riwayat = listOf(
                Riwayat(
                    teks = "Barangsiapa menghafal sepuluh ayat pertama surah Al-Kahfi, ia terlindung dari Dajjal.",
                    sumber = "HR. Muslim no. 809",
                ),
                Riwayat(
                    teks = "Barangsiapa membaca surah Al-Kahfi pada hari Jumat, Allah menyinarinya dengan cahaya di antara dua Jumat.",
                    sumber = "HR. Al-Hakim; kekuatan riwayatnya diperselisihkan ulama",
                    isPossiblyWeak = true,
                ),
            ),
        ),
        SurahNote(
            surah = 36,
            background = "Surah Makkiyah (83 ayat) tentang risalah, kebangkitan, dan tanda-tanda kekuasaan Allah.",
            riwayat = listOf(
                Riwayat(
                    teks =
                        "Riwayat-riwayat tentang keutamaan khusus surah ini diperselisihkan kekuatannya " +
                            "oleh ulama. Keutamaan umum membaca Al-Qur'an tetap berlaku: satu huruf " +
                            "bernilai satu kebaikan, dan satu kebaikan dilipatkan sepuluh kali.",
                    sumber = "HR. Tirmidzi no. 2910",
                    isPossiblyWeak = true,
                ),
            ),
        ),
        SurahNote(
            surah = 67,
            background = "Surah Makkiyah (30 ayat) tentang kekuasaan Allah atas langit, bumi, hidup, dan mati.",
            riwayat = listOf(
                Riwayat(
                    teks = "Ada surah di Al-Qur'an, tiga puluh ayat, yang memberi syafaat kepada pembacanya hingga ia diampuni, yaitu Tabarakalladzi biyadihil mulk.",
                    sumber = "HR. Tirmidzi no. 2891, Abu Dawud no. 1400",
                ),
            ),
        ),
        SurahNote(
            surah = 97,
            background =
                "Surah Makkiyah (5 ayat) tentang Lailatul Qadar, malam diturunkannya Al-Qur'an " +
                    "yang lebih baik dari seribu bulan.",
            riwayat = listOf(
                Riwayat(
                    teks = "Carilah Lailatul Qadar pada malam-malam ganjil di sepuluh malam terakhir Ramadan.",
                    sumber = "HR. Bukhari no. 2017",
                ),
            ),
        ),
        SurahNote(
            surah = 87,
            background =
                "Surah Makkiyah (19 ayat) tentang tasbih menyucikan nama Allah, penciptaan yang " +
                    "sempurna, dan akhirat yang lebih kekal. Dibaca pada rakaat pertama sholat " +
                    "witir bersama Al-Kafirun dan Al-Ikhlas.",
            riwayat = listOf(
                Riwayat(
                    teks = "Rasulullah ﷺ berwitir dengan membaca Sabbihisma rabbikal a'la, Qul ya ayyuhal kafirun, dan Qul huwallahu ahad.",
                    sumber = "HR. Abu Dawud, An-Nasa'i, dan Ibnu Majah (nomor hadits perlu diperiksa pada kitabnya)",
                ),
            ),
        ),
        SurahNote(
            surah = 109,
            background =
                "Surah Makkiyah (6 ayat) yang menegaskan pemisahan ibadah: tidak mencampuradukkan " +
                    "akidah, \"untukmu agamamu, untukku agamaku\". Dibaca bersama Al-Ikhlas pada " +
                    "dua rakaat sunnah sebelum Subuh.",
            riwayat = listOf(
                Riwayat(
                    teks = "Rasulullah ﷺ membaca Qul ya ayyuhal kafirun dan Qul huwallahu ahad pada dua rakaat sebelum Subuh.",
                    sumber = "HR. Muslim no. 726",
                ),
            ),
        ),
        SurahNote(
            surah = 112,
            background = "Surah Makkiyah (4 ayat) yang menegaskan keesaan Allah (tauhid) secara ringkas.",
            riwayat = listOf(
                Riwayat(
                    teks = "Qul huwallahu ahad sebanding dengan sepertiga Al-Qur'an.",
                    sumber = "HR. Bukhari no. 5013, Muslim no. 811",
                ),
            ),
        ),
        SurahNote(
            surah = 113,
            background =
                "Surah Makkiyah (5 ayat) berisi permohonan perlindungan kepada Tuhan yang " +
                    "menguasai waktu subuh dari berbagai kejahatan.",
            riwayat = listOf(
                Riwayat(
                    teks = "Tidakkah kamu lihat ayat-ayat yang diturunkan malam ini, tidak ada yang seperti itu? Qul a'udzu birabbil falaq dan Qul a'udzu birabbin nas.",
                    sumber = "HR. Muslim no. 814",
                ),
                Riwayat(
                    teks = "Setiap malam menjelang tidur, Nabi ﷺ menangkupkan kedua telapak tangan, meniupnya, membaca Al-Ikhlas, Al-Falaq, dan An-Nas, lalu mengusapkan ke tubuhnya.",
                    sumber = "HR. Bukhari no. 5017",
                ),
            ),
        ),
        SurahNote(
            surah = 114,
            background =
                "Surah Makkiyah (6 ayat) berisi permohonan perlindungan kepada Tuhan manusia dari " +
                    "bisikan setan.",
            riwayat = listOf(
                Riwayat(
                    teks = "Qul a'udzu birabbin nas termasuk dua surah perlindungan yang tiada bandingannya.",
                    sumber = "HR. Muslim no. 814",
                ),
                Riwayat(
                    teks = "Dibaca bersama Al-Ikhlas dan Al-Falaq menjelang tidur.",
                    sumber = "HR. Bukhari no. 5017",
                ),
            ),
        ),
    )

    /**
     * Ranged entries pass ayahTo as the last ayah of the span (2:285-286, 18:1-10, 97:1-5), while
     * the Ayat Kursi entry passes none. Which ayahs an entry answers for is decided by
     * AyahNote.covers, not by this list. Surah 97 has both a surah note and this ayah note, and a
     * screen showing both needs two lookups. The An-Nasa'i narration under Ayat Kursi is the only
     * flagged one in this list.
     */
    val ayahNotes: List<AyahNote> = listOf(
        AyahNote(
            surah = 2,
            ayah = 255,
            label = "Ayat Kursi",
            tafsirSingkat =
                "Ayat tentang kebesaran Allah: hidup, terus mengurus makhluk, tidak mengantuk " +
                    "dan tidak tidur, memiliki apa yang di langit dan di bumi, dan ilmu-Nya " +
                    "meliputi segala sesuatu. Dibaca sebagai dzikir pagi, petang, setelah sholat " +
                    "fardhu, dan sebelum tidur.",
            riwayat = listOf(
                Riwayat(
                    teks = "Ayat paling agung dalam Kitabullah adalah Ayat Kursi.",
                    sumber = "HR. Muslim no. 810",
                ),
                Riwayat(
                    teks = "Membacanya ketika hendak tidur: Allah menjadikan penjaga bagimu dan setan tidak mendekatimu hingga subuh.",
                    sumber = "HR. Bukhari no. 2311",
                ),
                Riwayat(
                    teks = "Barangsiapa membacanya setelah setiap sholat fardhu, tidak ada yang menghalanginya masuk surga selain kematian.",
                    sumber = "HR. An-Nasa'i dalam As-Sunan Al-Kubra no. 9848",
                    isPossiblyWeak = true,
                ),
            ),
        ),
        AyahNote(
            surah = 2,
            ayah = 285,
            label = "Dua ayat penutup Al-Baqarah",
            tafsirSingkat =
                "Dua ayat terakhir surah Al-Baqarah (285-286): pengakuan iman para rasul dan " +
                    "orang beriman, lalu doa memohon ampunan, keringanan, dan pertolongan. " +
                    "Ayat 286 memuat prinsip bahwa Allah tidak membebani seseorang di luar " +
                    "kesanggupannya.",
            riwayat = listOf(
                Riwayat(
                    teks = "Barangsiapa membaca dua ayat terakhir surah Al-Baqarah pada suatu malam, keduanya mencukupinya.",
                    sumber = "HR. Bukhari no. 5009, Muslim no. 807",
                ),
            ),
            ayahTo = 286,
        ),
        AyahNote(
            surah = 18,
            ayah = 1,
            label = "Sepuluh ayat pertama Al-Kahfi",
            tafsirSingkat =
                "Sepuluh ayat pertama surah Al-Kahfi (ayat 1-10) memuji Allah yang menurunkan " +
                    "Kitab tanpa kebengkokan dan membuka kisah Ashabul Kahfi.",
            riwayat = listOf(
                Riwayat(
                    teks = "Barangsiapa menghafal sepuluh ayat pertama surah Al-Kahfi, ia terlindung dari Dajjal.",
                    sumber = "HR. Muslim no. 809",
                ),
            ),
            ayahTo = 10,
        ),
        AyahNote(
            surah = 97,
            ayah = 1,
            label = "Lailatul Qadar",
            tafsirSingkat =
                "Awal turunnya Al-Qur'an dikaitkan dengan malam kemuliaan, yang ibadah di " +
                    "dalamnya lebih baik dari seribu bulan.",
            riwayat = listOf(
                Riwayat(
                    teks = "Barangsiapa menghidupkan Lailatul Qadar dengan iman dan mengharap pahala, diampuni dosanya yang telah lalu.",
                    sumber = "HR. Bukhari no. 1901, Muslim no. 760",
                ),
            ),
            ayahTo = 5,
        ),
    )

    /**
     * This is a linear scan of the twelve surah notes that matches on the number alone. Nothing
     * checks the range, so 0, 115, or a surah without an entry, such as 4, simply returns null.
     * For forSurah(87) the scan passes the 97 entry and returns the eighth element.
     */
    fun forSurah(surah: Int): SurahNote? = surahNotes.firstOrNull { it.surah == surah }

    /**
     * The surah test runs first, and && short-circuits, so covers is only called for entries of
     * the matching surah. A surah with no ayah notes, such as 1, returns null without calling
     * covers at all. Within a surah, the first entry in list order that covers the ayah wins. If
     * two spans ever overlapped, the later entry could never be returned for the shared ayahs.
     */
    fun forAyah(surah: Int, ayah: Int): AyahNote? =
        ayahNotes.firstOrNull { it.surah == surah && it.covers(ayah) }
}
