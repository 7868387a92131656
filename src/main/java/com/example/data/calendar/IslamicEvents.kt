/*
 * Holds a fixed catalogue of Islamic events keyed by Hijri month and day, each with preparation
 * checklists, practices, references and an optional shared supplication, plus a short list of
 * weekly sunnah tied to Gregorian weekdays. To find dates, it walks Gregorian days normalised to
 * noon and converts each day with HijriCalendar.toHijri. An event is emitted only on the day whose
 * Hijri day equals its dayStart. occurrences is the core scan, happeningOn narrows it to today,
 * and assistantSummary turns a 120-day scan into Indonesian text, formatting dates through one
 * shared SimpleDateFormat. The offsetDays value is passed through unchanged to every Hijri
 * conversion, so one setting moves all results together.
 */
package com.example.data.calendar

import com.example.data.model.Supplication
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A singleton, so the event list, the weekly list and the date formatter are built once and shared
 * by every caller.
 */
object IslamicEvents {

    /**
     * The Supplication values are declared above events on purpose. Object properties initialise
     * in source order, so any value declared below events would still be null while the list is
     * built. Several events share one instance: doaBerbuka is used by five events and
     * takbirHariRaya by both Eid entries.
     */
    private val doaSyukur = Supplication(
        id = "dua_sapujagat",
        arabic = "رَبَّنَا آتِنَا فِي الدُّنْيَا حَسَنَةً وَفِي الْآخِرَةِ حَسَنَةً وَقِنَا عَذَابَ النَّارِ",
        latin = "Rabbana atina fid-dunya hasanah wa fil-akhirati hasanah wa qina 'adzaban-nar",
        translation = "Ya Tuhan kami, berilah kami kebaikan di dunia dan kebaikan di akhirat, dan lindungilah kami dari azab neraka.",
        source = "QS. Al-Baqarah: 201"
    )

    /**
     * The breaking-fast prayer is shared by Tasu'a/Asyura, Awal Ramadan, Puasa Syawal, Arafah and
     * Ayyamul Bidh.
     */
    private val doaBerbuka = Supplication(
        id = "dua_berbuka",
        arabic = "ذَهَبَ الظَّمَأُ وَابْتَلَّتِ الْعُرُوقُ وَثَبَتَ الْأَجْرُ إِنْ شَاءَ اللَّهُ",
        latin = "Dzahabazh-zhama'u wabtallatil-'uruqu wa tsabatal-ajru insya Allah",
        translation = "Telah hilang dahaga, urat-urat telah basah, dan pahala telah tetap insya Allah.",
        source = "HR. Abu Dawud no. 2357"
    )

    /**
     * Used only by the last-ten-nights event.
     */
    private val doaLailatulQadar = Supplication(
        id = "dua_lailatul_qadar",
        arabic = "اللَّهُمَّ إِنَّكَ عَفُوٌّ تُحِبُّ الْعَفْوَ فَاعْفُ عَنِّي",
        latin = "Allahumma innaka 'afuwwun tuhibbul 'afwa fa'fu 'anni",
        translation = "Ya Allah, sungguh Engkau Maha Pemaaf dan menyukai maaf, maka maafkanlah aku.",
        source = "HR. Tirmidzi no. 3513"
    )

    /**
     * Shared by Idul Fitri and Idul Adha.
     */
    private val takbirHariRaya = Supplication(
        id = "takbir_hari_raya",
        arabic = "اللَّهُ أَكْبَرُ اللَّهُ أَكْبَرُ اللَّهُ أَكْبَرُ، لَا إِلَهَ إِلَّا اللَّهُ، وَاللَّهُ أَكْبَرُ اللَّهُ أَكْبَرُ وَلِلَّهِ الْحَمْدُ",
        latin = "Allahu akbar, Allahu akbar, Allahu akbar, la ilaha illallah, wallahu akbar, Allahu akbar, wa lillahil hamd",
        translation = "Allah Maha Besar (3x), tiada tuhan selain Allah. Allah Maha Besar, Allah Maha Besar, dan segala puji hanya bagi Allah.",
        source = "Atsar sahabat, riwayat Ibnu Abi Syaibah"
    )

    /**
     * Used only by the Maulid event.
     */
    private val shalawat = Supplication(
        id = "shalawat_ibrahimiyah",
        arabic = "اللَّهُمَّ صَلِّ عَلَى مُحَمَّدٍ وَعَلَى آلِ مُحَمَّدٍ كَمَا صَلَّيْتَ عَلَى إِبْرَاهِيمَ وَعَلَى آلِ إِبْرَاهِيمَ إِنَّكَ حَمِيدٌ مَجِيدٌ",
        latin = "Allahumma shalli 'ala Muhammad wa 'ala ali Muhammad kama shallaita 'ala Ibrahim wa 'ala ali Ibrahim innaka hamidun majid",
        translation = "Ya Allah, limpahkan shalawat kepada Muhammad dan keluarga Muhammad sebagaimana Engkau melimpahkan shalawat kepada Ibrahim dan keluarga Ibrahim; sungguh Engkau Maha Terpuji lagi Maha Mulia.",
        source = "HR. Bukhari no. 3370"
    )

    /**
     * Event catalogue scanned by occurrences. hijriMonth is 1–12, or 0 for an event that repeats
     * every month, and skipMonths excludes specific months from that repetition. A range runs from
     * dayStart to dayEnd and is measured in whole days from the start, so Puasa Syawal (2–30) ends
     * 28 days after 2 Syawal. needsIsbat only adds an estimate note in assistantSummary. For
     * events that start on the same day, list order sets output order, because the final sortedBy
     * is stable.
     */
    val events: List<IslamicEvent> = listOf(
        IslamicEvent(
            id = "tahun_baru_islam",
            title = "Tahun Baru Islam",
            kind = EventKind.HARI_BESAR,
            hijriMonth = 1,
            dayStart = 1,
            description = "Pergantian tahun Hijriah, momen tepat untuk muhasabah dan menata niat setahun ke depan.",
            prepDays = 7,
            prepChecklist = listOf(
                "Tulis refleksi setahun terakhir: apa yang disyukuri dan apa yang ingin diperbaiki",
                "Pilih satu target ibadah kecil yang realistis untuk setahun (misalnya satu halaman Al-Qur'an per hari)",
                "Rencanakan puasa Tasu'a dan Asyura (9-10 Muharram)",
                "Selesaikan utang puasa atau tanggungan yang tertunda"
            ),
            practices = listOf(
                "Muhasabah singkat: syukur, kekhilafan, dan harapan",
                "Perbanyak istighfar dan doa kebaikan dunia akhirat",
                "Mulai kebiasaan baik yang sudah direncanakan"
            ),
            supplication = doaSyukur,
            references = listOf("HR. Muslim no. 1163 (puasa di bulan Muharram)"),
            note = "Tidak ada ibadah khusus yang ditetapkan pada malam atau hari tahun baru. Yang dianjurkan adalah memperbanyak puasa sunnah di bulan Muharram dan muhasabah."
        ),
        IslamicEvent(
            id = "tasua_asyura",
            title = "Puasa Tasu'a & Asyura",
            kind = EventKind.PUASA,
            hijriMonth = 1,
            dayStart = 9,
            dayEnd = 10,
            description = "Puasa 9 dan 10 Muharram. Puasa Asyura menghapus dosa setahun yang lalu dengan izin Allah.",
            prepDays = 3,
            prepChecklist = listOf(
                "Niatkan puasa dua hari berturut-turut (9 dan 10 Muharram)",
                "Siapkan menu sahur sederhana dan bergizi",
                "Atur jadwal kerja agar tetap ringan di dua hari ini"
            ),
            practices = listOf(
                "Sahur dan niat puasa",
                "Perbanyak dzikir dan sedekah",
                "Berbuka dengan doa berbuka"
            ),
            supplication = doaBerbuka,
            references = listOf(
                "HR. Muslim no. 1162",
                "HR. Muslim no. 1134 (puasa tanggal 9)"
            )
        ),

        IslamicEvent(
            id = "maulid",
            title = "Maulid Nabi Muhammad ﷺ",
            kind = EventKind.HARI_BESAR,
            hijriMonth = 3,
            dayStart = 12,
            description = "Momen mengenang kelahiran Nabi ﷺ dan memperkuat keteladanan akhlaknya.",
            prepDays = 7,
            prepChecklist = listOf(
                "Pilih satu kisah dari sirah Nabi ﷺ untuk dibaca atau dikaji bersama keluarga",
                "Tentukan satu akhlak Nabi yang ingin diteladani pekan ini",
                "Siapkan sedekah atau berbagi makanan untuk tetangga"
            ),
            practices = listOf(
                "Perbanyak shalawat",
                "Baca atau dengarkan satu kisah sirah dan diskusikan hikmahnya",
                "Praktikkan satu akhlak Nabi ﷺ hari itu"
            ),
            supplication = shalawat,
            references = listOf(
                "QS. Al-Ahzab: 21 (teladan terbaik)",
                "QS. Al-Ahzab: 56 (perintah bershalawat)"
            ),
            note = "Ulama berbeda pendapat tentang cara memperingati Maulid. Yang disepakati: mencintai, bershalawat, dan meneladani Rasulullah ﷺ. Ikuti pendapat guru atau ulama yang kamu percaya."
        ),
        IslamicEvent(
            id = "isra_miraj",
            title = "Isra Mi'raj",
            kind = EventKind.HARI_BESAR,
            hijriMonth = 7,
            dayStart = 27,
            description = "Peringatan perjalanan Nabi ﷺ dari Makkah ke Baitul Maqdis lalu ke langit, saat shalat lima waktu diperintahkan.",
            prepDays = 5,
            prepChecklist = listOf(
                "Pelajari kembali kisah Isra Mi'raj dari sumber yang terpercaya",
                "Evaluasi kualitas shalat lima waktu: ketepatan waktu dan kekhusyukan",
                "Tentukan satu perbaikan shalat yang akan dijaga setelah hari itu"
            ),
            practices = listOf(
                "Renungkan hikmah perintah shalat lima waktu",
                "Jaga shalat tepat waktu dan berjamaah bila memungkinkan",
                "Perbanyak shalawat dan dzikir"
            ),
            references = listOf(
                "QS. Al-Isra: 1",
                "QS. An-Najm: 1-18"
            ),
            note = "Tidak ada riwayat shahih yang mengkhususkan ibadah tertentu (puasa atau shalat malam khusus) pada tanggal ini. Hikmah utamanya adalah memperbaiki shalat."
        ),

        IslamicEvent(
            id = "awal_syaban",
            title = "Awal Sya'ban: Mulai Persiapan Ramadan",
            kind = EventKind.MUSIM_IBADAH,
            hijriMonth = 8,
            dayStart = 1,
            description = "Sya'ban adalah bulan latihan menuju Ramadan. Nabi ﷺ memperbanyak puasa di bulan ini.",
            prepDays = 0,
            prepChecklist = emptyList(),
            practices = listOf(
                "Mulai membayar (qadha) utang puasa Ramadan tahun lalu",
                "Latih puasa sunnah Senin-Kamis",
                "Mulai bangun lebih awal untuk membiasakan sahur dan tahajjud",
                "Naikkan bacaan Al-Qur'an harian sedikit demi sedikit",
                "Minta maaf kepada orang tua, pasangan, dan sahabat sebelum Ramadan"
            ),
            references = listOf(
                "HR. Bukhari no. 1969",
                "HR. Muslim no. 1156"
            )
        ),
        IslamicEvent(
            id = "nisfu_syaban",
            title = "Nisfu Sya'ban",
            kind = EventKind.HARI_BESAR,
            hijriMonth = 8,
            dayStart = 15,
            description = "Malam pertengahan Sya'ban. Pertengahan bulan juga termasuk hari-hari puasa Ayyamul Bidh.",
            prepDays = 3,
            prepChecklist = listOf(
                "Siapkan puasa Ayyamul Bidh (13, 14, 15 Sya'ban)",
                "Selesaikan urusan yang membuat hati berat dengan orang lain, saling memaafkan",
                "Persiapkan target Ramadan yang lebih rinci"
            ),
            practices = listOf(
                "Puasa sunnah bila mampu",
                "Perbanyak istighfar dan doa",
                "Bersihkan hati dari dendam"
            ),
            references = listOf(
                "HR. Tirmidzi no. 761 (puasa 13, 14, 15)"
            ),
            note = "Ulama berbeda pendapat tentang kekuatan hadits keutamaan malam Nisfu Sya'ban dan tentang amalan khusus pada malam itu. Fokuslah pada amalan yang tidak diperselisihkan: istighfar, puasa Ayyamul Bidh, dan memaafkan."
        ),

        IslamicEvent(
            id = "awal_ramadan",
            title = "Awal Ramadan",
            kind = EventKind.RAMADAN,
            hijriMonth = 9,
            dayStart = 1,
            description = "Bulan puasa dimulai. Keutamaan puasa Ramadan dengan iman dan mengharap pahala adalah diampuninya dosa yang lalu.",
            prepDays = 30,
            prepChecklist = listOf(
                "Bayar (qadha) utang puasa Ramadan tahun lalu",
                "Atur ulang jam tidur agar kuat bangun sahur dan tarawih",
                "Tetapkan target tilawah Ramadan (misalnya khatam atau jumlah juz per hari)",
                "Rencanakan anggaran: belanja secukupnya, sisihkan untuk zakat dan sedekah",
                "Bicarakan jadwal ibadah keluarga: sahur, berbuka, tarawih",
                "Minta maaf kepada keluarga, tetangga, dan rekan kerja"
            ),
            practices = listOf(
                "Niat puasa dan sahur (akhirkan sahur sebelum Subuh)",
                "Tarawih, tilawah sesuai target, dan jaga lisan",
                "Berbuka segera dengan kurma atau air, lalu doa berbuka",
                "Perbanyak sedekah dan memberi makan orang berbuka"
            ),
            supplication = doaBerbuka,
            references = listOf(
                "HR. Bukhari no. 38",
                "HR. Muslim no. 760"
            ),
            note = "Awal Ramadan di Indonesia ditetapkan lewat sidang isbat Kementerian Agama, jadi tanggal di aplikasi bisa bergeser satu hari.",
            needsIsbat = true
        ),
        IslamicEvent(
            id = "nuzulul_quran",
            title = "Nuzulul Qur'an",
            kind = EventKind.RAMADAN,
            hijriMonth = 9,
            dayStart = 17,
            description = "Peringatan awal turunnya Al-Qur'an di bulan Ramadan.",
            prepDays = 3,
            prepChecklist = listOf(
                "Cek progres tilawah dan tambah porsi bila tertinggal",
                "Pilih satu surah atau ayat untuk ditadabburi artinya",
                "Ajak keluarga tilawah dan berdiskusi bersama"
            ),
            practices = listOf(
                "Perbanyak tilawah dan tadabbur",
                "Baca terjemah satu surah dan catat satu pelajaran",
                "Ajarkan satu ayat kepada anak atau keluarga"
            ),
            references = listOf("QS. Al-Baqarah: 185"),
            note = "Tanggal turunnya wahyu pertama diperselisihkan ulama. Peringatan tanggal 17 Ramadan adalah tradisi yang dikenal luas di Indonesia."
        ),
        IslamicEvent(
            id = "lailatul_qadar",
            title = "Sepuluh Malam Terakhir Ramadan",
            kind = EventKind.RAMADAN,
            hijriMonth = 9,
            dayStart = 21,
            dayEnd = 29,
            description = "Nabi ﷺ menghidupkan sepuluh malam terakhir dan menganjurkan mencari Lailatul Qadar pada malam-malam ganjil.",
            prepDays = 10,
            prepChecklist = listOf(
                "Rapikan pekerjaan dan ambil cuti atau kurangi jadwal agar bisa fokus ibadah",
                "Siapkan bekal untuk i'tikaf (pakaian, Al-Qur'an, bacaan dzikir) bila akan i'tikaf",
                "Selesaikan zakat fitrah dan sedekah sebelum hari raya",
                "Atur tidur siang agar kuat menghidupkan malam"
            ),
            practices = listOf(
                "Prioritaskan malam ganjil: 21, 23, 25, 27, 29",
                "Shalat malam, tilawah, dzikir, dan doa",
                "Perbanyak doa memohon ampunan",
                "I'tikaf di masjid bila memungkinkan"
            ),
            supplication = doaLailatulQadar,
            references = listOf(
                "HR. Bukhari no. 2017",
                "HR. Tirmidzi no. 3513"
            )
        ),

        IslamicEvent(
            id = "idul_fitri",
            title = "Idul Fitri",
            kind = EventKind.HARI_BESAR,
            hijriMonth = 10,
            dayStart = 1,
            description = "Hari raya setelah Ramadan. Puasa pada hari ini diharamkan.",
            prepDays = 10,
            prepChecklist = listOf(
                "Tunaikan zakat fitrah sebelum shalat Id (boleh dua atau tiga hari sebelumnya)",
                "Siapkan pakaian terbaik, bersih, dan wangi",
                "Cari tahu lokasi dan jam shalat Id",
                "Atur rencana silaturahmi dan bekal bila mudik",
                "Siapkan hadiah atau bingkisan sederhana untuk keluarga"
            ),
            practices = listOf(
                "Mandi, berpakaian terbaik, dan makan kurma dalam jumlah ganjil sebelum shalat Id",
                "Bertakbir sejak malam hingga shalat Id dimulai",
                "Shalat Id, lalu pulang lewat jalan yang berbeda dari berangkat",
                "Saling memaafkan dan bersilaturahmi"
            ),
            supplication = takbirHariRaya,
            references = listOf(
                "HR. Bukhari no. 1503 (zakat fitrah sebelum shalat Id)",
                "HR. Bukhari no. 953 (kurma sebelum shalat Id)"
            ),
            note = "Ucapan yang diajarkan sahabat: Taqabbalallahu minna wa minkum. Awal Syawal di Indonesia ditetapkan lewat sidang isbat, jadi tanggal bisa bergeser satu hari.",
            needsIsbat = true
        ),
        IslamicEvent(
            id = "puasa_syawal",
            title = "Puasa Enam Hari Syawal",
            kind = EventKind.PUASA,
            hijriMonth = 10,
            dayStart = 2,
            dayEnd = 30,
            description = "Puasa enam hari di bulan Syawal setelah Ramadan, pahalanya seperti puasa setahun penuh.",
            prepDays = 0,
            prepChecklist = emptyList(),
            practices = listOf(
                "Mulai dari 2 Syawal; boleh berurutan atau terpisah di sepanjang Syawal",
                "Bayar utang puasa Ramadan lebih dulu bila masih ada",
                "Catat hari yang sudah dijalani agar genap enam"
            ),
            supplication = doaBerbuka,
            references = listOf("HR. Muslim no. 1164")
        ),

        IslamicEvent(
            id = "sepuluh_dzulhijjah",
            title = "Sepuluh Hari Pertama Dzulhijjah",
            kind = EventKind.MUSIM_IBADAH,
            hijriMonth = 12,
            dayStart = 1,
            dayEnd = 10,
            description = "Hari-hari yang amal shalih di dalamnya sangat dicintai Allah. Perbanyak takbir, tahmid, dan puasa.",
            prepDays = 14,
            prepChecklist = listOf(
                "Tentukan target amal harian: puasa, tilawah, sedekah, dzikir",
                "Bila akan berkurban, siapkan dana dan pilih hewan yang sehat dan memenuhi syarat",
                "Bila berniat berkurban, perhatikan larangan memotong rambut dan kuku sejak masuk 1 Dzulhijjah",
                "Atur jadwal agar bisa berpuasa tanggal 1-9, terutama Arafah"
            ),
            practices = listOf(
                "Perbanyak takbir, tahlil, dan tahmid",
                "Puasa sunnah tanggal 1-9 bila mampu",
                "Perbanyak sedekah dan amal kebaikan"
            ),
            references = listOf(
                "HR. Bukhari no. 969",
                "HR. Muslim no. 1977 (larangan memotong rambut dan kuku bagi yang berkurban)"
            )
        ),
        IslamicEvent(
            id = "arafah",
            title = "Puasa Arafah",
            kind = EventKind.PUASA,
            hijriMonth = 12,
            dayStart = 9,
            description = "Puasa 9 Dzulhijjah menghapus dosa setahun yang lalu dan setahun yang akan datang dengan izin Allah.",
            prepDays = 3,
            prepChecklist = listOf(
                "Niatkan puasa dan siapkan menu sahur",
                "Kosongkan jadwal yang berat di hari itu",
                "Siapkan bacaan doa dan dzikir untuk dibaca sepanjang hari"
            ),
            practices = listOf(
                "Sahur dan niat puasa",
                "Perbanyak doa, istighfar, dan tahlil; doa terbaik adalah doa hari Arafah",
                "Berbuka dengan doa berbuka"
            ),
            supplication = doaBerbuka,
            references = listOf("HR. Muslim no. 1162"),
            note = "Jamaah yang sedang berwukuf di Arafah tidak berpuasa. Puasa Arafah dianjurkan bagi yang tidak berhaji.",
            needsIsbat = true
        ),
        IslamicEvent(
            id = "idul_adha",
            title = "Idul Adha",
            kind = EventKind.HARI_BESAR,
            hijriMonth = 12,
            dayStart = 10,
            description = "Hari raya kurban, mengenang ketaatan Nabi Ibrahim dan Ismail 'alaihimas salam.",
            prepDays = 14,
            prepChecklist = listOf(
                "Pilih hewan kurban: sehat, cukup umur, dan tidak cacat; boleh patungan atau titip lembaga terpercaya",
                "Bila berkurban, tahan memotong rambut dan kuku sejak 1 Dzulhijjah",
                "Siapkan pakaian terbaik dan informasi lokasi shalat Id",
                "Rencanakan pembagian daging: untuk keluarga, tetangga, dan yang membutuhkan"
            ),
            practices = listOf(
                "Mandi, berpakaian terbaik; disunnahkan tidak makan sampai selesai shalat Id",
                "Bertakbir sejak Subuh Arafah hingga akhir hari Tasyrik",
                "Shalat Id lebih dulu, baru menyembelih kurban",
                "Sembelih dengan menyebut nama Allah, lalu bagikan dagingnya"
            ),
            supplication = takbirHariRaya,
            references = listOf(
                "QS. Al-Kautsar: 1-2",
                "HR. Bukhari no. 5560 (shalat Id sebelum menyembelih)"
            ),
            note = "Puasa pada hari ini diharamkan. Hari raya di Indonesia ditetapkan oleh pemerintah, jadi tanggal bisa bergeser satu hari.",
            needsIsbat = true
        ),
        IslamicEvent(
            id = "hari_tasyrik",
            title = "Hari Tasyrik",
            kind = EventKind.HARI_BESAR,
            hijriMonth = 12,
            dayStart = 11,
            dayEnd = 13,
            description = "Tiga hari setelah Idul Adha: hari makan, minum, dan berdzikir kepada Allah.",
            prepDays = 0,
            prepChecklist = emptyList(),
            practices = listOf(
                "Perbanyak takbir setelah shalat fardhu",
                "Nikmati hidangan kurban bersama keluarga, bagikan kepada yang membutuhkan",
                "Hindari puasa pada hari-hari ini"
            ),
            references = listOf("HR. Muslim no. 1141")
        ),

        IslamicEvent(
            id = "ayyamul_bidh",
            title = "Puasa Ayyamul Bidh",
            kind = EventKind.PUASA,
            hijriMonth = 0,
            dayStart = 13,
            dayEnd = 15,
            description = "Puasa sunnah tiga hari pertengahan setiap bulan Hijriah (tanggal 13, 14, dan 15).",
            prepDays = 2,
            prepChecklist = listOf(
                "Niatkan puasa tiga hari berturut-turut",
                "Siapkan sahur dan menu berbuka sederhana"
            ),
            practices = listOf(
                "Sahur dan niat puasa",
                "Jaga lisan dan perbanyak dzikir",
                "Berbuka dengan doa berbuka"
            ),
            supplication = doaBerbuka,
            references = listOf("HR. Tirmidzi no. 761"),
            note = "Tidak dijadwalkan di bulan Ramadan (sudah berpuasa penuh) dan Dzulhijjah (tanggal 13 adalah hari Tasyrik yang dilarang berpuasa).",
            skipMonths = setOf(9, 12)
        )
    )

    /**
     * Weekday-based practices, keyed by java.util.Calendar weekday constants rather than Hijri
     * dates, so they are never part of occurrences.
     */
    val weeklySunnah: List<WeeklySunnah> = listOf(
        WeeklySunnah(
            dayOfWeek = Calendar.MONDAY,
            title = "Puasa Senin",
            description = "Hari amal diperlihatkan kepada Allah dan hari kelahiran Nabi ﷺ. Niatkan sejak malam atau sebelum Dzuhur bila belum makan.",
            reference = "HR. Muslim no. 1162; Tirmidzi no. 747"
        ),
        WeeklySunnah(
            dayOfWeek = Calendar.THURSDAY,
            title = "Puasa Kamis",
            description = "Hari amal diperlihatkan kepada Allah. Boleh digabung dengan puasa Senin sebagai kebiasaan pekanan.",
            reference = "HR. Tirmidzi no. 747"
        ),
        WeeklySunnah(
            dayOfWeek = Calendar.FRIDAY,
            title = "Sunnah Hari Jumat",
            description = "Mandi, berpakaian bersih dan wangi, berangkat awal ke masjid, membaca Surah Al-Kahfi, dan memperbanyak shalawat serta doa.",
            reference = "HR. Bukhari dan Muslim; HR. Al-Hakim (Al-Kahfi)"
        )
    )

    /**
     * Expects a Calendar.DAY_OF_WEEK value. Each weekday appears at most once in the list, so the
     * result holds one entry for Monday, Thursday or Friday and is empty for any other day.
     */
    fun weeklyFor(dayOfWeek: Int): List<WeeklySunnah> = weeklySunnah.filter { it.dayOfWeek == dayOfWeek }

    /**
     * Moves a timestamp to 12:00:00.000 of the same calendar date in the default time zone. For
     * example, 23:59 and 00:01 of the same date both become that date's noon. Keeping every value
     * at noon means adding whole-day multiples stays on the intended date even when a
     * daylight-saving shift moves the clock by an hour. It also lets the range checks in
     * happeningOn and occurrences compare days by plain millisecond equality.
     */
    fun noonOf(millis: Long): Long {
        // Calendar.getInstance uses the default time zone and locale, so "noon" is local noon.
        val c = Calendar.getInstance().apply {
            timeInMillis = millis
            set(Calendar.HOUR_OF_DAY, 12)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return c.timeInMillis
    }

    /**
     * Scans every day from 31 days before fromMillis through days after it, converts each day to
     * Hijri, and emits an occurrence wherever the Hijri day is an event's dayStart. An event is
     * detected only on its first day, so the lookback lets a multi-day event that began earlier
     * still be reported while it runs; the longest span here is 28 days. With days = 120 the loop
     * visits 152 days. A monthly event can appear once in each month of the window.
     */
    fun occurrences(fromMillis: Long, days: Int, offsetDays: Int = 0): List<EventOccurrence> {
        // All later day values are this noon plus whole days, so they compare exactly against
        // start.
        val start = noonOf(fromMillis)
        val out = mutableListOf<EventOccurrence>()
        for (i in -31..days) {
            val day = start + i * HijriCalendar.DAY_MILLIS
            // The same offsetDays is applied on every day, so a one-day shift moves every event by
            // one day.
            val h = HijriCalendar.toHijri(day, offsetDays)
            for (e in events) {
                // hijriMonth 0 marks an event that repeats every month
                val monthMatch = e.hijriMonth == 0 || e.hijriMonth == h.month
                // Rejects events of another month, and also monthly events in a skipped month. For
                // example, Ayyamul Bidh has skipMonths {9, 12}, so Ramadan and Dzulhijjah are
                // passed over.
                if (!monthMatch || h.month in e.skipMonths) continue
                if (h.day == e.dayStart) {
                    // End is start plus the span in days. Tasu'a/Asyura (9–10) ends one day after
                    // its start, and Ayyamul Bidh (13–15) ends two days after.
                    val endMillis = day + (e.dayEnd - e.dayStart) * HijriCalendar.DAY_MILLIS
                    // Drops occurrences that ended before the start day. Ones still running are
                    // kept, so the result can include events that started up to 31 days before
                    // fromMillis.
                    if (endMillis >= start) out += EventOccurrence(e, day, endMillis, h)
                }
            }
        }
        // Sorted by start day across all events, because the loop groups by day but the lookback
        // days come first.
        return out.sortedBy { it.startMillis }
    }

    /**
     * Runs occurrences with no days ahead, so only starts from 31 days back through today are
     * seen, then keeps those whose range contains today's noon. On 10 Muharram, Tasu'a/Asyura
     * started yesterday at noon and ends today at noon, so it is included.
     */
    fun happeningOn(nowMillis: Long, offsetDays: Int = 0): List<EventOccurrence> {
        // Same normalisation that occurrences applies to nowMillis, so today matches the start and
        // end values exactly.
        val today = noonOf(nowMillis)
        return occurrences(nowMillis, 0, offsetDays).filter { today in it.startMillis..it.endMillis }
    }

    /**
     * Indonesian locale gives full weekday and month names, for example a pattern result of
     * weekday, day, month name and four-digit year.
     */
    private val longDate = SimpleDateFormat("EEEE, d MMMM yyyy", Locale("id", "ID"))

    /**
     * DateFormat.format accepts a Number and treats it as epoch milliseconds, so the Long is
     * formatted without building a Date.
     */
    fun formatDate(millis: Long): String = longDate.format(millis)

    /**
     * Builds an Indonesian plain-text summary: today's Hijri date, then at most limit upcoming or
     * ongoing events from a 120-day scan. Monthly events more than 20 days away are removed before
     * take, so a recurring event fills at most its nearest slot instead of crowding out yearly
     * ones. Filtering before take also means that when limit is 6, the six nearest remaining
     * events are kept.
     */
    fun assistantSummary(nowMillis: Long, offsetDays: Int = 0, limit: Int = 6): String {
        val today = noonOf(nowMillis)
        // Uses the same noon day and offset as the scan, so the header date agrees with the event
        // dates listed below it.
        val todayHijri = HijriCalendar.toHijri(today, offsetDays)
        val upcoming = occurrences(nowMillis, 120, offsetDays)
            .filter { !(it.event.isMonthly && it.daysUntilStart(today) > 20) }
            .take(limit)
        val lines = upcoming.map { occ ->
            val d = occ.daysUntilStart(today)
            // Any status other than ONGOING or PAST, including PREPARING, shows the day count. A
            // preparing event five days away reads "5 hari lagi; masa persiapan sudah dimulai".
            val status = when (occ.status(today)) {
                EventStatus.ONGOING -> "sedang berlangsung"
                EventStatus.PAST -> "sudah lewat"
                else -> "$d hari lagi"
            }
            // Adds a suffix only in the PREPARING state, so ongoing events never carry the
            // preparation note.
            val prep = if (occ.status(today) == EventStatus.PREPARING) "; masa persiapan sudah dimulai" else ""
            // Appended after the status for events whose date depends on the government
            // announcement, such as Awal Ramadan and both Eid days.
            val est = if (occ.event.needsIsbat) "; tanggal perkiraan, menunggu penetapan Kemenag" else ""
            "- ${occ.event.title}: ${formatDate(occ.startMillis)} ($status$prep$est)"
        }
        // The header sentence is always written. The agenda heading and its lines appear only when
        // at least one event survived the filter, so an empty result is just the Hijri date
        // sentence.
        return buildString {
            append("Tanggal Hijriah hari ini: ${todayHijri.format()}.")
            if (lines.isNotEmpty()) {
                append("\nAgenda Islami terdekat:\n")
                append(lines.joinToString("\n"))
            }
        }
    }
}
