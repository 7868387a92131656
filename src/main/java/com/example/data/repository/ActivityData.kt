/*
 * Holds the app's built-in daily routine as fixed, in-memory data, with no loading or saving. The
 * main list is a weekday schedule of 25 entries, already sorted by defaultTime from "03:45" to
 * "21:30". Each entry carries its intention text, steps, supplications, a reminder and a
 * checklist. A second list of pairs gives weekend alternates, each tied to a main entry by that
 * entry's id. Lookup by id goes through getActivityById, which searches only the main list.
 * Nothing is mutable, so callers share the same read-only lists, and no call order is required.
 */
package com.example.data.repository

import com.example.data.model.ActivityCategory
import com.example.data.model.ActivityItem
import com.example.data.model.Supplication

/**
 * A Kotlin object, so both lists are built once, on first access to ActivityData, and every caller
 * shares the same read-only instances. In activities, defaultTime is zero-padded "HH:mm", so
 * sorting by plain string comparison gives clock order: "09:30" sorts before "12:00". Exactly the
 * six entries with isPrayerTime = true also set prayerKey: Tahajjud, Subuh, Dzuhur, Ashar, Maghrib
 * and Isya. Only four entries set isVariable = true: act_berangkat, act_mulai_kerja,
 * act_bekerja_sore and act_pulang. In weekendActivities, the first value of each pair is the id of
 * the main entry it stands in for. Those ids are act_dzikir_pagi, act_sarapan and act_dhuha, and
 * all three exist in activities. The alternates keep their own ids and times, for example 05:45 in
 * place of 05:15. Because weekendActivities is a List of Pair rather than a Map, finding an
 * alternate means a linear scan. A repeated key would also be kept rather than overwritten.
 */
object ActivityData {
    
    // 25 Main Activities
    val activities = listOf(
        ActivityItem(
            id = "act_bangun",
            slug = "bangun-tidur",
            title = "Bangun Tidur & Kesadaran Awal",
            category = ActivityCategory.ADAB,
            defaultTime = "03:45",
            isPrayerTime = false,
            intention = "Niat mengawali hari dengan syukur atas nyawa yang dikembalikan Allah untuk beribadah dan menebar kebaikan.",
            howToDo = listOf(
                "Usap wajah dari sisa kantuk dengan kedua tangan",
                "Membaca doa bangun tidur dengan penuh penghayatan",
                "Duduk sejenak sebelum berdiri agar tubuh stabil",
                "Mengingat tujuan hidup: bersyukur dan beribadah hari ini"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_bangun",
                    "\u0627\u064e\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0623\u064e\u062d\u0652\u064a\u064e\u0627\u0646\u064e\u0627 \u0628\u064e\u0639\u0652\u062f\u064e \u0645\u064e\u0627 \u0623\u064e\u0645\u064e\u0627\u062a\u064e\u0646\u064e\u0627 \u0648\u064e\u0625\u0650\u0644\u064e\u064a\u0652\u0647\u0650 \u0627\u0644\u0646\u064f\u0651\u0634\u064f\u0648\u0652\u0631\u064f",
                    "Alhamdu lillahilladzi ahyana ba'da ma amatana wa ilaihin nusyur",
                    "Segala puji bagi Allah yang menghidupkan kami setelah mematikan kami dan kepada-Nya kami dibangkitkan.",
                    "HR. Bukhari no. 6312, Muslim no. 2711"
                )
            ),
            quickReminder = "Tidur adalah saudara kematian. Bangun tidur adalah bukti cinta Allah memberi kesempatan kedua untuk mengumpulkan bekal akhirat.",
            practicalChecklist = listOf(
                "Hindari langsung membuka media sosial di menit pertama.",
                "Tarik napas dalam, rasakan detak jantung dan nikmat bernapas."
            ),
            classicReferences = listOf("Kitab Al-Adab Al-Mufrad Imam Bukhari")
        ),
        ActivityItem(
            id = "act_wc",
            slug = "ke-kamar-mandi",
            title = "Adab Kamar Mandi & Bersuci",
            category = ActivityCategory.ADAB,
            defaultTime = "03:50",
            isPrayerTime = false,
            intention = "Niat membersihkan diri dari kotoran dan najis demi menjaga kesucian lahir dan batin.",
            howToDo = listOf(
                "Masuk mendahulukan kaki kiri sambil membaca doa",
                "Memakai alas kaki dan tidak berlama-lama",
                "Istinja' (membersihkan najis) dengan tangan kiri dan air bersih",
                "Keluar mendahulukan kaki kanan sambil membaca doa istighfar"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_masuk_wc",
                    "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0625\u0650\u0646\u0650\u0651\u064a \u0623\u064e\u0639\u064f\u0648\u0652\u0630\u064f \u0628\u0650\u0643\u064e \u0645\u0650\u0646\u064e \u0627\u0644\u0652\u062e\u064f\u0628\u064f\u062b\u0650 \u0648\u064e\u0627\u0644\u0652\u062e\u064e\u0628\u064e\u0627\u0626\u0650\u062b\u0650",
                    "Allahumma inni a'udzubika minal khubutsi wal khaba'its",
                    "Ya Allah, sesungguhnya aku berlindung kepada-Mu dari godaan setan laki-laki dan setan perempuan.",
                    "HR. Bukhari no. 142, Muslim no. 375"
                ),
                Supplication(
                    "doa_keluar_wc",
                    "\u063a\u064f\u0641\u0652\u0631\u064e\u0627\u0646\u064e\u0643\u064e\u060c \u0627\u064e\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0623\u064e\u0630\u0652\u0647\u064e\u0628\u064e \u0639\u064e\u0646\u0650\u0651\u064a \u0627\u0644\u0652\u0623\u064e\u0630\u064e\u0649 \u0648\u064e\u0639\u064e\u0627\u0641\u064e\u0627\u0646\u0650\u064a\u0652",
                    "Ghufranak, alhamdulillahilladzi adzhaba 'annil adza wa 'afani",
                    "Aku memohon ampunan-Mu. Segala puji bagi Allah yang telah menghilangkan penyakit dariku dan menyehatkanku.",
                    "HR. Abu Dawud no. 17, Tirmidzi no. 7"
                )
            ),
            quickReminder = "Kebersihan adalah separuh iman. Meminta ampunan saat keluar WC mengajarkan kita bersyukur atas nikmat lancarnya pembuangan racun dari tubuh.",
            practicalChecklist = listOf(
                "Siapkan pakaian ganti yang bersih dari cipratan air najis.",
                "Biasakan sikat gigi/bersiwak sebelum berwudhu."
            )
        ),
        ActivityItem(
            id = "act_wudhu",
            slug = "wudhu-sebelum-sholat",
            title = "Wudhu dengan Thuma'ninah",
            category = ActivityCategory.IBADAH,
            defaultTime = "03:55",
            isPrayerTime = false,
            intention = "Niat mengangkat hadats kecil semata-mata karena mengharap ridha Allah ta'ala.",
            howToDo = listOf(
                "Membaca Basmalah dan membasuh kedua telapak tangan 3 kali",
                "Berkumur dan istinsyaq (menghirup air ke hidung lalu mengeluarkannya)",
                "Membasuh wajah secara merata 3 kali bersama niat di dalam hati",
                "Membasuh kedua tangan hingga siku 3 kali (kanan lalu kiri)",
                "Mengusap sebagian kepala dan kedua telinga",
                "Membasuh kedua kaki hingga mata kaki secara menyeluruh",
                "Menghadap kiblat dan melafadzkan doa setelah wudhu"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_setelah_wudhu",
                    "\u0623\u064e\u0634\u0652\u0647\u064e\u062f\u064f \u0623\u064e\u0646\u0652 \u0644\u064e\u0627 \u0625\u0650\u0644\u0670\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0627\u0644\u0644\u0651\u0670\u0647\u064f \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u064e\u0627 \u0634\u064e\u0631\u0650\u064a\u0652\u0643\u064e \u0644\u064e\u0647\u064f\u060c \u0648\u064e\u0623\u064e\u0634\u0652\u0647\u064e\u062f\u064f \u0623\u064e\u0646\u064e\u0651 \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f\u064b\u0627 \u0639\u064e\u0628\u0652\u062f\u064f\u0647\u064f \u0648\u064e\u0631\u064e\u0633\u064f\u0648\u0652\u0644\u064f\u0647\u064f\u060c \u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0627\u062c\u0652\u0639\u064e\u0644\u0652\u0646\u0650\u064a\u0652 \u0645\u0650\u0646\u064e \u0627\u0644\u062a\u064e\u0651\u0648\u064e\u0651\u0627\u0628\u0650\u064a\u0652\u0646\u064e \u0648\u064e\u0627\u062c\u0652\u0639\u064e\u0644\u0652\u0646\u0650\u064a\u0652 \u0645\u0650\u0646\u064e \u0627\u0644\u0652\u0645\u064f\u062a\u064e\u0637\u064e\u0647\u0650\u0651\u0631\u0650\u064a\u0652\u0646\u064e",
                    "Asyhadu alla ilaha illallah wahdahu la syarika lah, wa asyhadu anna Muhammadan 'abduhu wa rasuluh. Allahummaj'alni minat tawwabin waj'alni minal mutatathahhirin",
                    "Aku bersaksi tiada tuhan selain Allah Yang Maha Esa tiada sekutu bagi-Nya, dan aku bersaksi Muhammad hamba dan utusan-Nya. Ya Allah jadikanlah aku termasuk orang yang bertaubat dan menyucikan diri.",
                    "HR. Muslim no. 234, Tirmidzi no. 55"
                )
            ),
            quickReminder = "Wudhu menggugurkan dosa-dosa kecil dari anggota tubuh bersamaan dengan tetesan air terakhir.",
            practicalChecklist = listOf(
                "Hemat air, jangan biarkan kran mengucur terlalu deras.",
                "Ratakan sela-sela jari jemari tangan dan kaki."
            )
        ),
        ActivityItem(
            id = "act_tahajjud",
            slug = "sholat-tahajjud",
            title = "Qiyamul Lail & Sholat Tahajjud",
            category = ActivityCategory.IBADAH,
            defaultTime = "04:00",
            isPrayerTime = true,
            prayerKey = "Tahajjud",
            intention = "Niat sholat sunnah Tahajjud 2 rakaat karena Allah Ta'ala.",
            arabicIntention = "\u0623\u064f\u0635\u064e\u0644\u0650\u0651\u064a\u0652 \u0633\u064f\u0646\u064e\u0651\u0629\u064e \u0627\u0644\u062a\u064e\u0651\u0647\u064e\u062c\u064f\u0651\u062f\u0650 \u0631\u064e\u0643\u0652\u0639\u064e\u062a\u064e\u064a\u0652\u0646\u0650 \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u062a\u064e\u0639\u064e\u0627\u0644\u064e\u0649",
            howToDo = listOf(
                "Buka dengan 2 rakaat ringan (sholat iftitah)",
                "Lakukan 2 rakaat demi 2 rakaat dengan bacaan tartil dan thuma'ninah",
                "Perpanjang sujud untuk memanjatkan doa pribadi yang paling mendalam",
                "Tutup dengan munajat dan doa Tahajjud khusus"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_tahajjud_inti",
                    "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0644\u064e\u0643\u064e \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0623\u064e\u0646\u0652\u062a\u064e \u0646\u064f\u0648\u0652\u0631\u064f \u0627\u0644\u0633\u064e\u0651\u0645\u064e\u0627\u0648\u064e\u0627\u062a\u0650 \u0648\u064e\u0627\u0644\u0652\u0623\u064e\u0631\u0652\u0636\u0650 \u0648\u064e\u0645\u064e\u0646\u0652 \u0641\u0650\u064a\u0652\u0647\u0650\u0646\u064e\u0651\u060c \u0648\u064e\u0644\u064e\u0643\u064e \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0623\u064e\u0646\u0652\u062a\u064e \u0642\u064e\u064a\u0650\u0651\u0645\u064f \u0627\u0644\u0633\u064e\u0651\u0645\u064e\u0627\u0648\u064e\u0627\u062a\u0650 \u0648\u064e\u0627\u0644\u0652\u0623\u064e\u0631\u0652\u0636\u0650 \u0648\u064e\u0645\u064e\u0646\u0652 \u0641\u0650\u064a\u0652\u0647\u0650\u0646\u064e\u0651",
                    "Allahumma lakal hamdu anta nurus samawati wal ardhi wa man fihinna, wa lakal hamdu anta qayyimus samawati wal ardhi wa man fihinna",
                    "Ya Allah bagi-Mu segala puji, Engkaulah cahaya langit dan bumi serta apa yang ada di dalamnya. Bagi-Mu segala puji, Engkaulah penegak langit dan bumi serta apa yang ada di dalamnya.",
                    "HR. Bukhari no. 1120, Muslim no. 769"
                )
            ),
            quickReminder = "Saat sepertiga malam terakhir, Allah turun ke langit dunia dan berfirman: 'Siapa yang memohon kepada-Ku akan Aku beri, siapa yang meminta ampun akan Aku ampuni.'",
            practicalChecklist = listOf(
                "Mulai dari 2 rakaat jika baru memulai kebiasaan ini.",
                "Pilihlah surat pendek yang kamu pahami artinya agar hati lebih tersentuh."
            )
        ),
        ActivityItem(
            id = "act_witir",
            slug = "sholat-witir",
            title = "Penutup Witir & Doa Munajat",
            category = ActivityCategory.IBADAH,
            defaultTime = "04:15",
            isPrayerTime = false,
            intention = "Niat sholat sunnah Witir ganjil semata-mata mengharap ridha Allah.",
            howToDo = listOf(
                "Laksanakan 1 atau 3 rakaat witir",
                "Bila 3 rakaat: baca Al-A'la, Al-Kafirun, dan Al-Ikhlas (atau 3 Qul)",
                "Setelah salam, baca doa Subhanal Malikil Quddus 3 kali (ke-3 dikeraskan dan dipanjangkan)"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_witir_dzikir",
                    "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0652\u0645\u064e\u0644\u0650\u0643\u0650 \u0627\u0644\u0652\u0642\u064f\u062f\u064f\u0651\u0648\u0652\u0633\u0650\u060c \u0631\u064e\u0628\u0650\u0651 \u0627\u0644\u0652\u0645\u064e\u0644\u064e\u0627\u0626\u0650\u0643\u064e\u0629\u0650 \u0648\u064e\u0627\u0644\u0631\u064f\u0651\u0648\u0652\u062d\u0650",
                    "Subhanal malikil quddus, rabbil mala-ikati war-ruh",
                    "Maha Suci Allah Raja Yang Maha Kudus, Rabb para malaikat dan Jibril.",
                    "HR. Abu Dawud no. 1430, An-Nasa'i no. 1732"
                )
            ),
            quickReminder = "Nabi SAW bersabda: 'Sesungguhnya Allah itu ganjil (witir) dan mencintai yang ganjil, maka sholat witirlah kalian.'",
            practicalChecklist = listOf(
                "Witir adalah penutup ibadah malam yang sangat dianjurkan (sunnah muakkadah)."
            )
        ),
        ActivityItem(
            id = "act_sahur_istighfar",
            slug = "istighfar-waktu-sahur",
            title = "Istighfar Sahur Menjelang Fajar",
            category = ActivityCategory.IBADAH,
            defaultTime = "04:20",
            isPrayerTime = false,
            intention = "Niat merendahkan diri dan memohon ampunan Allah di waktu mustajab sahur.",
            howToDo = listOf(
                "Duduk tenang menghadap kiblat",
                "Ucapkan Sayyidul Istighfar dengan penuh perenungan dosa",
                "Memohonkan ampunan untuk orang tua, keluarga, dan seluruh kaum muslimin"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "sayyidul_istighfar",
                    "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0623\u064e\u0646\u0652\u062a\u064e \u0631\u064e\u0628\u0650\u0651\u064a\u0652 \u0644\u064e\u0627 \u0625\u0650\u0644\u0670\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0623\u064e\u0646\u0652\u062a\u064e\u060c \u062e\u064e\u0644\u064e\u0642\u0652\u062a\u064e\u0646\u0650\u064a\u0652 \u0648\u064e\u0623\u064e\u0646\u064e\u0627 \u0639\u064e\u0628\u0652\u062f\u064f\u0643\u064e\u060c \u0648\u064e\u0623\u064e\u0646\u064e\u0627 \u0639\u064e\u0644\u064e\u0649 \u0639\u064e\u0647\u0652\u062f\u0650\u0643\u064e \u0648\u064e\u0648\u064e\u0639\u0652\u062f\u0650\u0643\u064e \u0645\u064e\u0627 \u0627\u0633\u0652\u062a\u064e\u0637\u064e\u0639\u0652\u062a\u064f\u060c \u0623\u064e\u0639\u064f\u0648\u0652\u0630\u064f \u0628\u0650\u0643\u064e \u0645\u0650\u0646\u0652 \u0634\u064e\u0631\u0650\u0651 \u0645\u064e\u0627 \u0635\u064e\u0646\u064e\u0639\u0652\u062a\u064f\u060c \u0623\u064e\u0628\u064f\u0648\u0652\u0621\u064f \u0644\u064e\u0643\u064e \u0628\u0650\u0646\u0650\u0639\u0652\u0645\u064e\u062a\u0650\u0643\u064e \u0639\u064e\u0644\u064e\u064a\u064e\u0651\u060c \u0648\u064e\u0623\u064e\u0628\u064f\u0648\u0652\u0621\u064f \u0628\u0650\u0630\u064e\u0646\u0652\u0628\u0650\u064a\u0652 \u0641\u064e\u0627\u063a\u0652\u0641\u0650\u0631\u0652 \u0644\u0650\u064a\u0652 \u0641\u064e\u0625\u0650\u0646\u064e\u0651\u0647\u064f \u0644\u064e\u0627 \u064a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0630\u064f\u0651\u0646\u064f\u0648\u0652\u0628\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0623\u064e\u0646\u0652\u062a\u064e",
                    "Allahumma anta rabbi la ilaha illa anta, khalaqtani wa ana 'abduka, wa ana 'ala 'ahdika wa wa'dika mastatha'tu, a'udzu bika min syarri ma shana'tu, abu-u laka bini'matika 'alayya, wa abu-u bidzanbi faghfir li fainnahu la yaghfirudz dzunuba illa anta",
                    "Ya Allah Engkau Rabbku, tiada tuhan selain Engkau. Engkau menciptakanku dan aku hamba-Mu. Aku memegang janji-Mu semampuku. Aku berlindung dari keburukan perbuatanku. Aku akui nikmat-Mu kepadaku dan aku akui dosaku, maka ampunilah aku karena tiada yang mengampuni dosa selain Engkau.",
                    "HR. Bukhari no. 6306"
                )
            ),
            quickReminder = "Al-Qur'an memuji orang-orang yang beristighfar di waktu sahur (QS. Ali Imran: 17).",
            practicalChecklist = listOf(
                "Minum segelas air putih hangat untuk menyegarkan badan menjelang Subuh."
            )
        ),
        ActivityItem(
            id = "act_subuh",
            slug = "sholat-subuh",
            title = "Subuh: Rawatib & Sholat Fardhu",
            category = ActivityCategory.IBADAH,
            defaultTime = "04:35",
            isPrayerTime = true,
            prayerKey = "Subuh",
            intention = "Niat melaksanakan 2 rakaat qobliyah Subuh lalu 2 rakaat fardhu Subuh berjamaah karena Allah.",
            howToDo = listOf(
                "Menjawab seruan adzan Subuh dengan tartil",
                "Sholat sunnah 2 rakaat qobliyah Subuh (lebih baik dari dunia seisinya)",
                "Berangkat ke masjid bagi pria, atau sholat tepat waktu di rumah bagi wanita",
                "Melaksanakan 2 rakaat fardhu Subuh dengan bacaan khusyuk"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_setelah_adzan",
                    "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0631\u064e\u0628\u064e\u0651 \u0647\u0670\u0630\u0650\u0647\u0650 \u0627\u0644\u062f\u064e\u0651\u0639\u0652\u0648\u064e\u0629\u0650 \u0627\u0644\u062a\u064e\u0651\u0627\u0645\u064e\u0651\u0629\u0650\u060c \u0648\u064e\u0627\u0644\u0635\u064e\u0651\u0644\u064e\u0627\u0629\u0650 \u0627\u0644\u0652\u0642\u064e\u0627\u0626\u0650\u0645\u064e\u0629\u0650\u060c \u0622\u062a\u0650 \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f\u064b\u0627 \u0627\u0644\u0652\u0648\u064e\u0633\u0650\u064a\u0652\u0644\u064e\u0629\u064e \u0648\u064e\u0627\u0644\u0652\u0641\u064e\u0636\u0650\u064a\u0652\u0644\u064e\u0629\u064e\u060c \u0648\u064e\u0627\u0628\u0652\u0639\u064e\u062b\u0652\u0647\u064f \u0645\u064e\u0642\u064e\u0627\u0645\u064b\u0627 \u0645\u064e\u062d\u0652\u0645\u064f\u0648\u0652\u062f\u064b\u0627 \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0648\u064e\u0639\u064e\u062f\u0652\u062a\u064e\u0647\u064f",
                    "Allahumma rabba hadzihid da'watit tammah, wash shalatil qa-imah, ati Muhammadanil washilata wal fadhilah, wab'atshu maqamam mahmudalladzi wa'adtah",
                    "Ya Allah Pemilik seruan yang sempurna ini dan sholat yang didirikan, berikanlah kepada Nabi Muhammad wasilah dan keutamaan, serta bangkitkanlah beliau di tempat terpuji yang Engkau janjikan.",
                    "HR. Bukhari no. 614"
                )
            ),
            quickReminder = "Barangsiapa sholat Subuh berjamaah, maka ia berada dalam jaminan perlindungan Allah sepanjang hari.",
            practicalChecklist = listOf(
                "Jangan tidur kembali setelah Subuh agar keberkahan pagi mengalir pada rezekimu."
            )
        ),
        ActivityItem(
            id = "act_dzikir_pagi",
            slug = "dzikir-pagi",
            title = "Dzikir Pagi Menjemput Berkah",
            category = ActivityCategory.IBADAH,
            defaultTime = "05:15",
            isPrayerTime = false,
            intention = "Niat membentengi jiwa dari keburukan dan memohon kebaikan hidup sepanjang hari.",
            howToDo = listOf(
                "Membaca Ayat Kursi dan 3 Qul (Al-Ikhlas, Al-Falaq, An-Nas) masing-masing 3 kali",
                "Membaca Asbahna wa Asbahal Mulku lillah",
                "Membaca Sayyidul Istighfar & Bismillahilladzi la yadhurru",
                "Membaca Subhanallahi wa bihamdih 100 kali"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "dzikir_pagi_benteng",
                    "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0644\u064e\u0627 \u064a\u064e\u0636\u064f\u0631\u064f\u0651 \u0645\u064e\u0639\u064e \u0627\u0633\u0652\u0645\u0650\u0647\u0650 \u0634\u064e\u064a\u0652\u0621\u064c \u0641\u0650\u064a \u0627\u0644\u0652\u0623\u064e\u0631\u0652\u0636\u0650 \u0648\u064e\u0644\u064e\u0627 \u0641\u0650\u064a \u0627\u0644\u0633\u064e\u0651\u0645\u064e\u0627\u0621\u0650 \u0648\u064e\u0647\u064f\u0648\u064e \u0627\u0644\u0633\u064e\u0651\u0645\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u0652\u0639\u064e\u0644\u0650\u064a\u0652\u0645\u064f",
                    "Bismillahilladzi la yadhurru ma'asmihi syai-un fil ardhi wa la fis sama-i wa huwas sami'ul 'alim",
                    "Dengan nama Allah yang bersama nama-Nya tidak ada sesuatu pun di bumi dan di langit yang membahayakan, dan Dia Maha Mendengar lagi Maha Mengetahui (dibaca 3x).",
                    "HR. Abu Dawud no. 5088, Tirmidzi no. 3388"
                )
            ),
            quickReminder = "Dzikir pagi adalah perisai pelindung mukmin dari bahaya fisik, mental, dan gangguan setan.",
            practicalChecklist = listOf(
                "Dapat dibaca sambil bersiap-siap atau duduk tenang selama 10 menit."
            )
        ),
        ActivityItem(
            id = "act_mandi_pakaian",
            slug = "mandi-dan-berpakaian",
            title = "Mandi Pagi & Adab Berpakaian",
            category = ActivityCategory.ADAB,
            defaultTime = "06:00",
            isPrayerTime = false,
            intention = "Niat menyegarkan raga agar giat mencari nafkah halal dan menutup aurat dengan sopan.",
            howToDo = listOf(
                "Mandi bersih untuk menyegarkan badan",
                "Memulai memakai pakaian dari sebelah kanan",
                "Membaca doa berpakaian dengan rasa syukur",
                "Memakai wewangian (bagi pria saat keluar rumah)"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_berpakaian",
                    "\u0627\u064e\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0643\u064e\u0633\u064e\u0627\u0646\u0650\u064a\u0652 \u0647\u0670\u0630\u064e\u0627 (\u0627\u0644\u062b\u064e\u0651\u0648\u0652\u0628\u064e) \u0648\u064e\u0631\u064e\u0632\u064e\u0642\u064e\u0646\u0650\u064a\u0652\u0647\u0650 \u0645\u0650\u0646\u0652 \u063a\u064e\u064a\u0652\u0631\u0650 \u062d\u064e\u0648\u0652\u0644\u064d \u0645\u0650\u0646\u0650\u0651\u064a\u0652 \u0648\u064e\u0644\u064e\u0627 \u0642\u064f\u0648\u064e\u0651\u0629\u064d",
                    "Alhamdu lillahilladzi kasani hadza (ats-tsauba) wa razaqanihi min ghairi haulin minni wa la quwwah",
                    "Segala puji bagi Allah yang telah memakaikan pakaian ini kepadaku dan mengaruniakannya tanpa daya dan kekuatan dariku.",
                    "HR. Abu Dawud no. 4023"
                )
            ),
            quickReminder = "Pakaian bukan sekadar hiasan jasmani, melainkan penutup aurat dan wujud kesopanan hamba di hadapan Rabbnya.",
            practicalChecklist = listOf(
                "Pilihlah pakaian yang rapi, bersih, dan nyaman untuk beraktivitas."
            )
        ),
        ActivityItem(
            id = "act_sarapan",
            slug = "sarapan-pagi",
            title = "Sarapan Halal & Adab Makan",
            category = ActivityCategory.DUNIA,
            defaultTime = "06:30",
            isPrayerTime = false,
            intention = "Niat mengisi tenaga tubuh agar kuat bekerja dan beribadah sepanjang hari.",
            howToDo = listOf(
                "Mencuci kedua tangan sebelum makan",
                "Duduk dengan tenang dan tidak mencela makanan",
                "Membaca Basmalah dan doa makan",
                "Makan dengan tangan kanan dan mengambil porsi yang wajar",
                "Mengakhiri dengan doa syukur sesudah makan"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_sebelum_makan",
                    "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650\u060c \u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0628\u064e\u0627\u0631\u0650\u0643\u0652 \u0644\u064e\u0646\u064e\u0627 \u0641\u0650\u064a\u0652\u0645\u064e\u0627 \u0631\u064e\u0632\u064e\u0642\u0652\u062a\u064e\u0646\u064e\u0627 \u0648\u064e\u0642\u0650\u0646\u064e\u0627 \u0639\u064e\u0630\u064e\u0627\u0628\u064e \u0627\u0644\u0646\u064e\u0651\u0627\u0631\u0650",
                    "Bismillah, Allahumma barik lana fima razaqtana wa qina 'adzaban nar",
                    "Dengan nama Allah, Ya Allah berkahilah apa yang telah Engkau rezekikan kepada kami dan peliharalah kami dari siksa neraka.",
                    "HR. Ibnu Majah & Ath-Thabrani"
                ),
                Supplication(
                    "doa_sesudah_makan",
                    "\u0627\u064e\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0623\u064e\u0637\u0652\u0639\u064e\u0645\u064e\u0646\u064e\u0627 \u0648\u064e\u0633\u064e\u0642\u064e\u0627\u0646\u064e\u0627 \u0648\u064e\u062c\u064e\u0639\u064e\u0644\u064e\u0646\u064e\u0627 \u0645\u064f\u0633\u0652\u0644\u0650\u0645\u0650\u064a\u0652\u0646\u064e",
                    "Alhamdu lillahilladzi ath'amana wa saqana wa ja'alana muslimin",
                    "Segala puji bagi Allah yang telah memberi kami makan dan minum serta menjadikan kami orang-orang muslim.",
                    "HR. Abu Dawud no. 3850, Tirmidzi no. 3457"
                )
            ),
            quickReminder = "Setiap suapan yang diniatkan untuk menjaga kesehatan demi ketaatan bernilai pahala sedekah.",
            practicalChecklist = listOf(
                "Berhentilah sebelum kenyang, sisakan ruang sepertiga makanan, sepertiga air, dan sepertiga udara."
            )
        ),
        ActivityItem(
            id = "act_berangkat",
            slug = "berangkat-kerja",
            title = "Berangkat & Doa Perjalanan",
            category = ActivityCategory.ADAB,
            defaultTime = "07:00",
            isPrayerTime = false,
            intention = "Niat keluar rumah menjemput rezeki halal, menjaga keselamatan, dan bertawakal kepada Allah.",
            howToDo = listOf(
                "Berpamitan dan mendoakan keluarga di rumah",
                "Melangkah keluar pintu mendahulukan kaki kanan sambil membaca doa keluar rumah",
                "Naik ke atas kendaraan dan membaca doa naik kendaraan",
                "Menjaga adab berkendara, sabar jika menghadapi kemacetan"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_keluar_rumah",
                    "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u062a\u064e\u0648\u064e\u0643\u064e\u0651\u0644\u0652\u062a\u064f \u0639\u064e\u0644\u064e\u0649 \u0627\u0644\u0644\u0651\u0670\u0647\u0650\u060c \u0644\u064e\u0627 \u062d\u064e\u0648\u0652\u0644\u064e \u0648\u064e\u0644\u064e\u0627 \u0642\u064f\u0648\u064e\u0651\u0629\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0628\u0650\u0627\u0644\u0644\u0651\u0670\u0647\u0650",
                    "Bismillahi tawakkaltu 'alallah, la haula wa la quwwata illa billah",
                    "Dengan nama Allah, aku bertawakal kepada Allah. Tiada daya dan kekuatan kecuali dengan pertolongan Allah.",
                    "HR. Abu Dawud no. 5095, Tirmidzi no. 3426"
                ),
                Supplication(
                    "doa_kendaraan",
                    "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0633\u064e\u062e\u064e\u0651\u0631\u064e \u0644\u064e\u0646\u064e\u0627 \u0647\u0670\u0630\u064e\u0627 \u0648\u064e\u0645\u064e\u0627 \u0643\u064f\u0646\u064e\u0651\u0627 \u0644\u064e\u0647\u064f \u0645\u064f\u0642\u0652\u0631\u0650\u0646\u0650\u064a\u0652\u0646\u064e\u060c \u0648\u064e\u0625\u0650\u0646\u064e\u0651\u0627 \u0625\u0650\u0644\u064e\u0649 \u0631\u064e\u0628\u0650\u0651\u0646\u064e\u0627 \u0644\u064e\u0645\u064f\u0646\u0652\u0642\u064e\u0644\u0650\u0628\u064f\u0648\u0652\u0646\u064e",
                    "Subhanalladzi sakh-khara lana hadza wa ma kunna lahu muqrinin, wa inna ila rabbina lamunqalibun",
                    "Maha Suci Allah yang telah menundukkan semua ini bagi kami padahal kami sebelumnya tidak mampu menguasainya, dan sesungguhnya kami akan kembali kepada Rabb kami.",
                    "HR. Muslim no. 1342"
                )
            ),
            quickReminder = "Orang yang membaca doa keluar rumah akan dijaga para malaikat: 'Engkau telah diberi petunjuk, dicukupi, dan dilindungi.'",
            practicalChecklist = listOf(
                "Jika terjebak macet, manfaatkan untuk beristighfar atau mendengarkan murattal Al-Qur'an."
            ),
            isVariable = true
        ),
        ActivityItem(
            id = "act_mulai_kerja",
            slug = "mulai-bekerja",
            title = "Tiba di Tempat Kerja & Niat Profesi",
            category = ActivityCategory.DUNIA,
            defaultTime = "08:00",
            isPrayerTime = false,
            intention = "Niat bekerja sebagai ikhtiar menafkahi diri dan keluarga dari rezeki halal serta amanah melayani sesama.",
            howToDo = listOf(
                "Menebarkan salam dan senyuman ramah kepada rekan kerja",
                "Merapikan meja kerja atau ruang tugas",
                "Membaca Basmalah sebelum membuka pekerjaan",
                "Meneguhkan niat: bekerja adalah ibadah bila dikerjakan dengan jujur dan profesional"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_kemudahan_urusan",
                    "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0644\u064e\u0627 \u0633\u064e\u0647\u0652\u0644\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0645\u064e\u0627 \u062c\u064e\u0639\u064e\u0644\u0652\u062a\u064e\u0647\u064f \u0633\u064e\u0647\u0652\u0644\u064b\u0627\u060c \u0648\u064e\u0623\u064e\u0646\u0652\u062a\u064e \u062a\u064e\u062c\u0652\u0639\u064e\u0644\u064f \u0627\u0644\u0652\u062d\u064e\u0632\u0652\u0646\u064e \u0625\u0650\u0630\u064e\u0627 \u0634\u0650\u0626\u0652\u062a\u064e \u0633\u064e\u0647\u0652\u0644\u064b\u0627",
                    "Allahumma la sahla illa ma ja'altahu sahla, wa anta taj'alul hazna idza syi'ta sahla",
                    "Ya Allah tidak ada kemudahan selain apa yang Engkau jadikan mudah, dan Engkau menjadikan kesulitan menjadi mudah jika Engkau menghendakinya.",
                    "HR. Ibnu Hibban no. 327"
                )
            ),
            quickReminder = "Bekerja mencari nafkah halal dengan tangan sendiri adalah amalan yang sangat dicintai Allah dan Rasul-Nya.",
            practicalChecklist = listOf(
                "Tentukan 3 prioritas utama yang harus diselesaikan hari ini."
            ),
            isVariable = true
        ),
        ActivityItem(
            id = "act_dhuha",
            slug = "sholat-dhuha",
            title = "Sholat Dhuha: Sedekah Persendian",
            category = ActivityCategory.IBADAH,
            defaultTime = "09:30",
            isPrayerTime = false,
            intention = "Niat sholat sunnah Dhuha 2 atau 4 rakaat sebagai bentuk syukur atas 360 persendian tubuh.",
            arabicIntention = "\u0623\u064f\u0635\u064e\u0644\u0650\u0651\u064a\u0652 \u0633\u064f\u0646\u064e\u0651\u0629\u064e \u0627\u0644\u0636\u064f\u0651\u062d\u064e\u0649 \u0631\u064e\u0643\u0652\u0639\u064e\u062a\u064e\u064a\u0652\u0646\u0650 \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u062a\u064e\u0639\u064e\u0627\u0644\u064e\u0649",
            howToDo = listOf(
                "Meluangkan 5–10 menit di tengah kesibukan kerja",
                "Berwudhu dengan tenang",
                "Melaksanakan 2 atau 4 rakaat sholat Dhuha",
                "Memohon kelapangan rezeki yang halal dan keberkahan usia"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_dhuha_istighfar",
                    "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0627\u063a\u0652\u0641\u0650\u0631\u0652 \u0644\u0650\u064a\u0652 \u0648\u064e\u062a\u064f\u0628\u0652 \u0639\u064e\u0644\u064e\u064a\u064e\u0651 \u0625\u0650\u0646\u064e\u0651\u0643\u064e \u0623\u064e\u0646\u0652\u062a\u064e \u0627\u0644\u062a\u064e\u0651\u0648\u064e\u0651\u0627\u0628\u064f \u0627\u0644\u0631\u064e\u0651\u062d\u0650\u064a\u0652\u0645\u064f",
                    "Allahummaghfir li wa tub 'alayya innaka antat tawwabur rahim",
                    "Ya Allah ampunilah aku dan terimalah taubatku, sesungguhnya Engkau Maha Penerima Taubat lagi Maha Penyayang (dibaca hingga 100x).",
                    "HR. Bukhari dalam Al-Adab Al-Mufrad no. 619"
                )
            ),
            quickReminder = "Sholat Dhuha 2 rakaat mencukupi sedekah bagi seluruh 360 persendian tubuh manusia setiap harinya.",
            practicalChecklist = listOf(
                "Jadikan sholat Dhuha sebagai jeda istirahat jiwa (refreshing) dari tekanan layar dan pekerjaan."
            )
        ),
        ActivityItem(
            id = "act_dzuhur",
            slug = "sholat-dzuhur",
            title = "Sholat Dzuhur & Rawatib",
            category = ActivityCategory.IBADAH,
            defaultTime = "12:00",
            isPrayerTime = true,
            prayerKey = "Dzuhur",
            intention = "Niat melaksanakan 4 rakaat fardhu Dzuhur tepat waktu karena Allah Ta'ala.",
            howToDo = listOf(
                "Meninggalkan pekerjaan sejenak saat adzan berkumandang",
                "Sholat rawatib qobliyah 2 atau 4 rakaat",
                "Sholat fardhu Dzuhur berjamaah dengan khusyuk",
                "Sholat rawatib ba'diyah 2 rakaat"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "dzikir_setelah_sholat",
                    "\u0623\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u0651\u0670\u0647\u064e (\u0663\u00d7)\u060c \u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0623\u064e\u0646\u0652\u062a\u064e \u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f \u0648\u064e\u0645\u0650\u0646\u0652\u0643\u064e \u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f\u060c \u062a\u064e\u0628\u064e\u0627\u0631\u064e\u0643\u0652\u062a\u064e \u064a\u064e\u0627 \u0630\u064e\u0627 \u0627\u0644\u0652\u062c\u064e\u0644\u064e\u0627\u0644\u0650 \u0648\u064e\u0627\u0644\u0652\u0625\u0650\u0643\u0652\u0631\u064e\u0627\u0645\u0650",
                    "Astaghfirullah (3x), Allahumma antas salam wa minkas salam, tabarakta ya dzal jalali wal ikram",
                    "Aku memohon ampun kepada Allah (3x). Ya Allah Engkaulah keselamatan dan dari-Mu keselamatan, Maha Berkah Engkau wahai Pemilik Keagungan dan Kemuliaan.",
                    "HR. Muslim no. 591"
                )
            ),
            quickReminder = "Waktu Dzuhur adalah saat pintu-pintu langit dibuka, sangat baik diisi dengan amal shalih dan doa.",
            practicalChecklist = listOf(
                "Ajak rekan kantor untuk sholat bersama guna mempererat silaturahmi ukhuwah."
            )
        ),
        ActivityItem(
            id = "act_makan_siang",
            slug = "makan-siang",
            title = "Makan Siang & Istirahat Qailulah",
            category = ActivityCategory.DUNIA,
            defaultTime = "12:30",
            isPrayerTime = false,
            intention = "Niat makan siang halal untuk menjaga kebugaran dan istirahat sejenak mengikuti sunnah qailulah.",
            howToDo = listOf(
                "Makan siang dengan menu halal dan thayyib",
                "Bercengkerama ramah dengan rekan tanpa ghibah (membicarakan aib orang)",
                "Tidur siang sejenak 15–20 menit (qailulah) jika memungkinkan"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_makan_siang_syukur",
                    "\u0627\u064e\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u062d\u064e\u0645\u0652\u062f\u064b\u0627 \u0643\u064e\u062b\u0650\u064a\u0652\u0631\u064b\u0627 \u0637\u064e\u064a\u0650\u0651\u0628\u064b\u0627 \u0645\u064f\u0628\u064e\u0627\u0631\u064e\u0643\u064b\u0627 \u0641\u0650\u064a\u0652\u0647\u0650",
                    "Alhamdu lillahi hamdan katsiran thayyiban mubarakan fih",
                    "Segala puji bagi Allah dengan pujian yang banyak, baik, dan penuh keberkahan.",
                    "HR. Bukhari no. 5458"
                )
            ),
            quickReminder = "Sunnah qailulah (istirahat sejenak di siang hari) membantu memulihkan energi untuk tahajjud dan fokus kerja sore.",
            practicalChecklist = listOf(
                "Hindari makanan berlemak berlebih yang memicu kantuk berat."
            )
        ),
        ActivityItem(
            id = "act_bekerja_sore",
            slug = "bekerja-amanah",
            title = "Bekerja Amanah & Menjaga Lisan",
            category = ActivityCategory.DUNIA,
            defaultTime = "13:30",
            isPrayerTime = false,
            intention = "Niat menuntaskan tanggung jawab kerja dengan jujur, disiplin, dan menepati janji.",
            howToDo = listOf(
                "Menjaga lisan dari ghibah, keluhan tak berujung, dan kata kasar",
                "Menuntaskan tugas yang dijanjikan tepat waktu",
                "Menyelipkan dzikir ringan (Subhanallah, Alhamdulillah) di sela pengetikan"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_penjagaan_lisan",
                    "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0627\u0647\u0652\u062f\u0650\u0646\u0650\u064a\u0652 \u0644\u0650\u0623\u064e\u062d\u0652\u0633\u064e\u0646\u0650 \u0627\u0644\u0652\u0623\u064e\u062e\u0652\u0644\u064e\u0627\u0642\u0650 \u0644\u064e\u0627 \u064a\u064e\u0647\u0652\u062f\u0650\u064a\u0652 \u0644\u0650\u0623\u064e\u062d\u0652\u0633\u064e\u0646\u0650\u0647\u064e\u0627 \u0625\u0650\u0644\u064e\u0651\u0627 \u0623\u064e\u0646\u0652\u062a\u064e",
                    "Allahummah-dini li-ahsanil akhlaqi la yahdi li-ahsaniha illa anta",
                    "Ya Allah tunjukilah aku kepada akhlak yang paling mulia, tiada yang dapat menunjukinya selain Engkau.",
                    "HR. Muslim no. 771"
                )
            ),
            quickReminder = "Seorang mukmin dikenal dari kejujuran dan integritasnya saat berurusan dengan orang lain.",
            practicalChecklist = listOf(
                "Minum air putih secara teratur agar tetap fokus dan terhidrasi."
            ),
            isVariable = true
        ),
        ActivityItem(
            id = "act_ashar",
            slug = "sholat-ashar",
            title = "Sholat Ashar: Sholat Wustha",
            category = ActivityCategory.IBADAH,
            defaultTime = "15:15",
            isPrayerTime = true,
            prayerKey = "Ashar",
            intention = "Niat melaksanakan 4 rakaat fardhu Ashar tepat waktu karena Allah Ta'ala.",
            howToDo = listOf(
                "Sholat sunnah qobliyah Ashar 2 atau 4 rakaat",
                "Melaksanakan 4 rakaat fardhu Ashar dengan khusyuk",
                "Membaca dzikir setelah sholat fardhu"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_ashar_istighfar",
                    "\u0644\u064e\u0627 \u0625\u0650\u0644\u0670\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0627\u0644\u0644\u0651\u0670\u0647\u064f \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u064e\u0627 \u0634\u064e\u0631\u0650\u064a\u0652\u0643\u064e \u0644\u064e\u0647\u064f\u060c \u0644\u064e\u0647\u064f \u0627\u0644\u0652\u0645\u064f\u0644\u0652\u0643\u064f \u0648\u064e\u0644\u064e\u0647\u064f \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0648\u064e\u0647\u064f\u0648\u064e \u0639\u064e\u0644\u064e\u0649 \u0643\u064f\u0644\u0650\u0651 \u0634\u064e\u064a\u0652\u0621\u064d \u0642\u064e\u062f\u0650\u064a\u0652\u0631\u064c",
                    "La ilaha illallah wahdahu la syarika lah, lahul mulku wa lahul hamdu wa huwa 'ala kulli syai-in qadir",
                    "Tiada tuhan selain Allah Yang Maha Esa tiada sekutu bagi-Nya, milik-Nya kerajaan dan segala puji, dan Dia Maha Kuasa atas segala sesuatu.",
                    "HR. Bukhari no. 6473"
                )
            ),
            quickReminder = "Sholat Ashar dijuluki 'Sholat Wustha'. Malaikat malam dan siang bergantian mencatat amalan hamba di waktu ini.",
            practicalChecklist = listOf(
                "Segerakan sholat Ashar sebelum matahari menguning mendekati terbenam."
            )
        ),
        ActivityItem(
            id = "act_dzikir_petang",
            slug = "dzikir-petang",
            title = "Dzikir Petang Menjelang Senja",
            category = ActivityCategory.IBADAH,
            defaultTime = "16:45",
            isPrayerTime = false,
            intention = "Niat memohon perlindungan Allah saat peralihan siang menuju malam.",
            howToDo = listOf(
                "Membaca Ayat Kursi dan 3 Qul (Al-Ikhlas, Al-Falaq, An-Nas) 3 kali",
                "Membaca Amsaina wa amsal mulku lillah",
                "Membaca doa A'udzu bikalimatillahit tammati min syarri ma khalaq 3 kali"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "dzikir_petang_lindung",
                    "\u0623\u064e\u0639\u064f\u0648\u0652\u0630\u064f \u0628\u0650\u0643\u064e\u0644\u0650\u0645\u064e\u0627\u062a\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u062a\u064e\u0651\u0627\u0645\u064e\u0651\u0627\u062a\u0650 \u0645\u0650\u0646\u0652 \u0634\u064e\u0631\u0650\u0651 \u0645\u064e\u0627 \u062e\u064e\u0644\u064e\u0642\u064e",
                    "A'udzu bikalimatillahit tammati min syarri ma khalaq",
                    "Aku berlindung dengan kalimat-kalimat Allah yang sempurna dari kejahatan apa yang Dia ciptakan (dibaca 3x).",
                    "HR. Muslim no. 2709"
                )
            ),
            quickReminder = "Membaca dzikir petang menjamin seorang muslim selamat dari sengatan racun dan marabahaya malam hingga pagi.",
            practicalChecklist = listOf(
                "Dapat dibaca saat perjalanan pulang kantor atau saat bersantai sore."
            )
        ),
        ActivityItem(
            id = "act_pulang",
            slug = "perjalanan-pulang",
            title = "Perjalanan Pulang & Melepas Lelah",
            category = ActivityCategory.ADAB,
            defaultTime = "17:15",
            isPrayerTime = false,
            intention = "Niat kembali ke rumah menemui keluarga dengan wajah ramah dan hati yang lapang.",
            howToDo = listOf(
                "Berdoa naik kendaraan",
                "Membasahi lisan dengan istighfar dan sholawat di perjalanan",
                "Melepaskan penat kantor sebelum mengetuk pintu rumah"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "sholawat_perjalanan",
                    "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0635\u064e\u0644\u0650\u0651 \u0639\u064e\u0644\u064e\u0649 \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f\u064d \u0648\u064e\u0639\u064e\u0644\u064e\u0649 \u0622\u0644\u0650 \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f\u064d",
                    "Allahumma shalli 'ala Muhammad wa 'ala ali Muhammad",
                    "Ya Allah limpahkanlah shalawat kepada Nabi Muhammad dan keluarga Nabi Muhammad.",
                    "HR. Muslim no. 405"
                )
            ),
            quickReminder = "Langkah kaki pulang menemui keluarga dengan niat membahagiakan mereka adalah ladang pahala besar.",
            practicalChecklist = listOf(
                "Tarik napas dalam di depan pagar rumah, tinggalkan kekesalan kerja di luar."
            ),
            isVariable = true
        ),
        ActivityItem(
            id = "act_maghrib",
            slug = "sholat-maghrib",
            title = "Sholat Maghrib & Doa Senja",
            category = ActivityCategory.IBADAH,
            defaultTime = "18:00",
            isPrayerTime = true,
            prayerKey = "Maghrib",
            intention = "Niat melaksanakan 3 rakaat fardhu Maghrib tepat waktu karena Allah Ta'ala.",
            howToDo = listOf(
                "Menjawab adzan Maghrib dan memanjatkan doa mustajab antara adzan dan iqamah",
                "Melaksanakan 3 rakaat fardhu Maghrib berjamaah",
                "Melaksanakan 2 rakaat rawatib ba'diyah Maghrib",
                "Duduk membaca Al-Qur'an 1–2 lembar bersama keluarga"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_maghrib_senja",
                    "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0647\u0670\u0630\u064e\u0627 \u0625\u0650\u0642\u0652\u0628\u064e\u0627\u0644\u064f \u0644\u064e\u064a\u0652\u0644\u0650\u0643\u064e\u060c \u0648\u064e\u0625\u0650\u062f\u0652\u0628\u064e\u0627\u0631\u064f \u0646\u064e\u0647\u064e\u0627\u0631\u0650\u0643\u064e\u060c \u0648\u064e\u0623\u064e\u0635\u0652\u0648\u064e\u0627\u062a\u064f \u062f\u064f\u0639\u064e\u0627\u062a\u0650\u0643\u064e\u060c \u0641\u064e\u0627\u063a\u0652\u0641\u0650\u0631\u0652 \u0644\u0650\u064a\u0652",
                    "Allahumma hadza iqbalu lailika, wa idbaru naharika, wa ashwatu du'atika, faghfir li",
                    "Ya Allah ini adalah saat datangnya malam-Mu, berlalunya siang-Mu, dan gema seruan para dai-Mu, maka ampunilah aku.",
                    "HR. Abu Dawud no. 530, Tirmidzi no. 3580"
                )
            ),
            quickReminder = "Waktu Maghrib adalah waktu pendek yang penuh berkah, pintu rumah disunnahkan ditutup dan anak-anak dipanggil masuk.",
            practicalChecklist = listOf(
                "Hindari menyalakan televisi atau gawai saat Maghrib berkumandang."
            )
        ),
        ActivityItem(
            id = "act_makan_malam_keluarga",
            slug = "makan-malam-keluarga",
            title = "Makan Malam Bersama Keluarga",
            category = ActivityCategory.DUNIA,
            defaultTime = "18:45",
            isPrayerTime = false,
            intention = "Niat mempererat ukhuwah kasih sayang dan saling bertukar cerita hari ini dalam suasana penuh syukur.",
            howToDo = listOf(
                "Membantu menyiapkan hidangan atau merapikan meja",
                "Makan bersama dalam satu nampan atau meja yang sama",
                "Menanyakan kabar dan kegiatan anak serta pasangan",
                "Mengucapkan terima kasih yang tulus kepada yang memasak"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_makan_bersama",
                    "\u0627\u064e\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0643\u064e\u0641\u064e\u0627\u0646\u064e\u0627 \u0648\u064e\u0623\u064e\u0631\u0652\u0648\u064e\u0627\u0646\u064e\u0627 \u063a\u064e\u064a\u0652\u0631\u064e \u0645\u064e\u0643\u0652\u0641\u0650\u064a\u064d\u0651 \u0648\u064e\u0644\u064e\u0627 \u0645\u064e\u0643\u0652\u0641\u064f\u0648\u0652\u0631\u064d",
                    "Alhamdu lillahilladzi kafana wa arwana ghaira makfiyyin wa la makfur",
                    "Segala puji bagi Allah yang telah mencukupi kami dan memberi kami minum, tanpa diabaikan dan tanpa diingkari nikmat-Nya.",
                    "HR. Bukhari no. 5459"
                )
            ),
            quickReminder = "Nabi SAW bersabda: 'Berkumpullah kalian saat makan dan sebutlah nama Allah, niscaya makanan kalian akan diberkahi.'",
            practicalChecklist = listOf(
                "Simpan ponsel di tempat lain selama sesi makan malam bersama keluarga."
            )
        ),
        ActivityItem(
            id = "act_isya",
            slug = "sholat-isya",
            title = "Sholat Isya & Rawatib",
            category = ActivityCategory.IBADAH,
            defaultTime = "19:15",
            isPrayerTime = true,
            prayerKey = "Isya",
            intention = "Niat melaksanakan 4 rakaat fardhu Isya berjamaah karena Allah Ta'ala.",
            howToDo = listOf(
                "Menjawab adzan Isya",
                "Melaksanakan 4 rakaat fardhu Isya dengan bacaan thuma'ninah",
                "Melaksanakan 2 rakaat sunnah rawatib ba'diyah Isya",
                "Membaca dzikir setelah sholat"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_isya_penjagaan",
                    "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0625\u0650\u0646\u0650\u0651\u064a\u0652 \u0623\u064e\u0633\u0652\u0623\u064e\u0644\u064f\u0643\u064e \u0627\u0644\u0652\u0639\u064e\u0627\u0641\u0650\u064a\u064e\u0629\u064e \u0641\u0650\u064a \u0627\u0644\u062f\u064f\u0651\u0646\u0652\u064a\u064e\u0627 \u0648\u064e\u0627\u0644\u0652\u0622\u062e\u0650\u0631\u064e\u0629\u0650",
                    "Allahumma inni as-alukal 'afiyata fid dunya wal akhirah",
                    "Ya Allah sesungguhnya aku memohon kepada-Mu keselamatan dan kesejahteraan di dunia dan akhirat.",
                    "HR. Abu Dawud no. 5074"
                )
            ),
            quickReminder = "Sholat Isya berjamaah pahalanya senilai sholat separuh malam.",
            practicalChecklist = listOf(
                "Hindari obrolan yang tidak bermanfaat setelah sholat Isya agar bisa tidur awal."
            )
        ),
        ActivityItem(
            id = "act_quality_time",
            slug = "waktu-keluarga",
            title = "Waktu Berkualitas & Adab Bersama Anak",
            category = ActivityCategory.DUNIA,
            defaultTime = "20:00",
            isPrayerTime = false,
            intention = "Niat menunaikan hak keluarga, mendengarkan cerita anak, dan menebarkan kehangatan rumah tangga.",
            howToDo = listOf(
                "Bercanda santai tanpa mengolok-olok",
                "Mendampingi anak belajar atau bercerita kisah teladan nabi dan sahabat",
                "Menciptakan suasana rumah yang menenangkan (Baiti Jannati)"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_keluarga_sakinah",
                    "\u0631\u064e\u0628\u064e\u0651\u0646\u064e\u0627 \u0647\u064e\u0628\u0652 \u0644\u064e\u0646\u064e\u0627 \u0645\u0650\u0646\u0652 \u0623\u064e\u0632\u0652\u0648\u064e\u0627\u062c\u0650\u0646\u064e\u0627 \u0648\u064e\u0630\u064f\u0631\u0650\u0651\u064a\u064e\u0651\u0627\u062a\u0650\u0646\u064e\u0627 \u0642\u064f\u0631\u064e\u0651\u0629\u064e \u0623\u064e\u0639\u0652\u064a\u064f\u0646\u064d \u0648\u064e\u0627\u062c\u0652\u0639\u064e\u0644\u0652\u0646\u064e\u0627 \u0644\u0650\u0644\u0652\u0645\u064f\u062a\u064e\u0651\u0642\u0650\u064a\u0652\u0646\u064e \u0625\u0650\u0645\u064e\u0627\u0645\u064b\u0627",
                    "Rabbana hab lana min azwajina wa dzurriyyatina qurrata a'yunin waj'alna lil muttaqina imama",
                    "Ya Rabb kami, anugerahkanlah kepada kami pasangan dan keturunan kami sebagai penyejuk hati kami, dan jadikanlah kami pemimpin bagi orang-orang bertakwa.",
                    "QS. Al-Furqan: 74"
                )
            ),
            quickReminder = "Sebaik-baik kalian adalah yang paling baik perilakunya terhadap keluarganya.",
            practicalChecklist = listOf(
                "Peluk anak dan ucapkan bahwa kamu mencintai mereka karena Allah."
            )
        ),
        ActivityItem(
            id = "act_muhasabah",
            slug = "muhasabah-tilawah",
            title = "Muhasabah Malam & Tilawah Qur'an",
            category = ActivityCategory.IBADAH,
            defaultTime = "21:00",
            isPrayerTime = false,
            intention = "Niat mengevaluasi amalan seharian, memaafkan semua orang, dan membaca ayat suci Al-Qur'an.",
            howToDo = listOf(
                "Membaca Surat Al-Mulk (penyelamat dari siksa kubur)",
                "Merenungkan: apa yang disyukuri hari ini? Apa yang perlu diperbaiki besok?",
                "Memaafkan kesalahan semua orang sebelum memejamkan mata"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_muhasabah_malam",
                    "\u0631\u064e\u0628\u0650\u0651 \u0627\u063a\u0652\u0641\u0650\u0631\u0652 \u0648\u064e\u0627\u0631\u0652\u062d\u064e\u0645\u0652 \u0648\u064e\u0623\u064e\u0646\u0652\u062a\u064e \u062e\u064e\u064a\u0652\u0631\u064f \u0627\u0644\u0631\u064e\u0651\u0627\u062d\u0650\u0645\u0650\u064a\u0652\u0646\u064e",
                    "Rabbighfir warham wa anta khairur rahimin",
                    "Ya Rabbku, berilah ampunan dan limpahkanlah kasih sayang, dan Engkau adalah sebaik-baik pemberi kasih sayang.",
                    "QS. Al-Mu'minun: 118"
                )
            ),
            quickReminder = "Umar bin Khattab berkata: 'Hisablah (evaluasilah) diri kalian sebelum kalian dihisab di akhirat.'",
            practicalChecklist = listOf(
                "Catat satu hal kecil yang paling kamu syukuri di jurnal hatimu."
            )
        ),
        ActivityItem(
            id = "act_persiapan_tidur",
            slug = "persiapan-tidur",
            title = "Adab & Doa Persiapan Tidur",
            category = ActivityCategory.ADAB,
            defaultTime = "21:30",
            isPrayerTime = false,
            intention = "Niat tidur untuk mengistirahatkan tubuh agar mampu bangun bertahajjud dan beribadah esok hari.",
            howToDo = listOf(
                "Berwudhu seperti wudhu sholat",
                "Mengibaskan tempat tidur sebanyak 3 kali",
                "Membaca Ayat Kursi, Surat Al-Ikhlas, Al-Falaq, dan An-Nas lalu ditiupkan ke telapak tangan dan diusap ke seluruh tubuh",
                "Membaca doa sebelum tidur dan berbaring miring ke sisi kanan"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    "doa_sebelum_tidur",
                    "\u0628\u0650\u0627\u0633\u0652\u0645\u0650\u0643\u064e \u0627\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0623\u064e\u062d\u0652\u064a\u064e\u0627 \u0648\u064e\u0628\u0650\u0627\u0633\u0652\u0645\u0650\u0643\u064e \u0623\u064e\u0645\u064f\u0648\u0652\u062a\u064f",
                    "Bismikallahumma ahya wa bismika amut",
                    "Dengan nama-Mu ya Allah aku hidup dan dengan nama-Mu aku mati.",
                    "HR. Bukhari no. 6324, Muslim no. 2711"
                ),
                Supplication(
                    "doa_tidur_pasrah",
                    "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0623\u064e\u0633\u0652\u0644\u064e\u0645\u0652\u062a\u064f \u0646\u064e\u0641\u0652\u0633\u0650\u064a\u0652 \u0625\u0650\u0644\u064e\u064a\u0652\u0643\u064e\u060c \u0648\u064e\u0641\u064e\u0648\u064e\u0651\u0636\u0652\u062a\u064f \u0623\u064e\u0645\u0652\u0631\u0650\u064a\u0652 \u0625\u0650\u0644\u064e\u064a\u0652\u0643\u064e\u060c \u0648\u064e\u0623\u064e\u0644\u0652\u062c\u064e\u0623\u0652\u062a\u064f \u0638\u064e\u0647\u0652\u0631\u0650\u064a\u0652 \u0625\u0650\u0644\u064e\u064a\u0652\u0643\u064e",
                    "Allahumma aslamtu nafsi ilaika, wa fawwadhtu amri ilaika, wa alja'tu zhahri ilaika",
                    "Ya Allah aku serahkan diriku kepada-Mu, aku serahkan urusanku kepada-Mu, dan aku sandarkan punggungku kepada-Mu.",
                    "HR. Bukhari no. 247, Muslim no. 2710"
                )
            ),
            quickReminder = "Jika seseorang meninggal dalam tidurnya dalam keadaan suci dan berdzikir, ia meninggal di atas fitrah Islam.",
            practicalChecklist = listOf(
                "Niatkan alarm jam bangun sebelum terlelap, dan titipkan niat bangun kepada Allah."
            )
        )
    )

    // Weekend Alternates
    val weekendActivities = listOf(
        "act_dzikir_pagi" to ActivityItem(
            id = "act_olahraga_pagi",
            slug = "olahraga-pagi",
            title = "Olahraga Ringan & Menjaga Amanah Tubuh",
            category = ActivityCategory.ADAB,
            defaultTime = "05:45",
            isPrayerTime = false,
            intention = "Niat menjaga kesehatan tubuh sebagai amanah dari Allah agar kuat beribadah dan bekerja.",
            howToDo = listOf(
                "Mulai dengan basmalah dan pemanasan ringan",
                "Berjalan, jogging, atau senam selama 20 hingga 30 menit sesuai kemampuan",
                "Minum air secukupnya dan jaga aurat serta adab saat berolahraga",
                "Tutup dengan istighfar dan syukur atas nikmat sehat"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    id = "doa_afiyah_badan",
                    arabic = "\u0627\u0644\u0644\u064e\u0651\u0647\u064f\u0645\u064e\u0651 \u0639\u064e\u0627\u0641\u0650\u0646\u0650\u064a \u0641\u0650\u064a \u0628\u064e\u062f\u064e\u0646\u0650\u064a",
                    latin = "Allahumma 'afini fi badani",
                    translation = "Ya Allah, berilah kesehatan pada badanku.",
                    source = "HR. Abu Dawud no. 5090"
                )
            ),
            quickReminder = "Mukmin yang kuat lebih baik dan lebih dicintai Allah daripada mukmin yang lemah, dan pada keduanya ada kebaikan.",
            practicalChecklist = listOf(
                "Ajak anak atau pasangan agar olahraga menjadi waktu kebersamaan.",
                "Mulai dari 15 menit jika belum terbiasa, yang penting rutin."
            ),
            classicReferences = listOf("HR. Muslim no. 2664")
        ),
        "act_sarapan" to ActivityItem(
            id = "act_bersih_rumah",
            slug = "bersih-rumah",
            title = "Merapikan Rumah & Lingkungan",
            category = ActivityCategory.ADAB,
            defaultTime = "08:00",
            isPrayerTime = false,
            intention = "Niat membersihkan rumah sebagai bagian dari kebersihan yang dicintai Allah dan menyenangkan penghuninya.",
            howToDo = listOf(
                "Bagi tugas bersama keluarga agar ringan dan menyenangkan",
                "Mulai dari ruang yang paling sering dipakai ibadah dan berkumpul",
                "Sisihkan barang yang tidak terpakai untuk disedekahkan",
                "Akhiri dengan membuka jendela dan menyegarkan ruangan"
            ),
            recommendedSupplications = listOf(
                Supplication(
                    id = "doa_masuk_rumah",
                    arabic = "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \u0648\u064e\u0644\u064e\u062c\u0652\u0646\u064e\u0627 \u0648\u064e\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \u062e\u064e\u0631\u064e\u062c\u0652\u0646\u064e\u0627 \u0648\u064e\u0639\u064e\u0644\u064e\u0649 \u0631\u064e\u0628\u0650\u0651\u0646\u064e\u0627 \u062a\u064e\u0648\u064e\u0643\u064e\u0651\u0644\u0652\u0646\u064e\u0627",
                    latin = "Bismillahi walajna, wa bismillahi kharajna, wa 'ala rabbina tawakkalna",
                    translation = "Dengan nama Allah kami masuk, dengan nama Allah kami keluar, dan kepada Tuhan kami bertawakal.",
                    source = "HR. Abu Dawud no. 5096"
                )
            ),
            quickReminder = "Kebersihan adalah bagian dari iman. Rumah yang rapi membuat hati lebih tenang untuk beribadah.",
            practicalChecklist = listOf(
                "Putar murattal atau shalawat selama membereskan agar pekerjaan terasa bernilai dzikir.",
                "Libatkan anak dengan tugas kecil dan beri apresiasi hangat."
            ),
            classicReferences = listOf("HR. Muslim no. 223")
        ),
        "act_dhuha" to ActivityItem(
            id = "act_silaturahmi",
            slug = "silaturahmi",
            title = "Silaturahmi & Waktu Bersama Keluarga",
            category = ActivityCategory.ADAB,
            defaultTime = "10:30",
            isPrayerTime = false,
            intention = "Niat menyambung tali silaturahmi dan membahagiakan keluarga karena Allah.",
            howToDo = listOf(
                "Hubungi atau kunjungi orang tua, saudara, atau sahabat yang jarang bertemu",
                "Bawa buah tangan sederhana sebagai tanda kasih sayang",
                "Dengarkan dengan penuh perhatian dan hindari membicarakan keburukan orang lain",
                "Tutup dengan doa kebaikan untuk mereka"
            ),
            recommendedSupplications = emptyList(),
            quickReminder = "Silaturahmi dapat melapangkan rezeki dan memanjangkan umur dengan izin Allah.",
            practicalChecklist = listOf(
                "Jika jauh, sempatkan telepon atau video call 10 menit untuk orang tua.",
                "Tentukan satu orang yang paling lama tidak kamu hubungi dan mulai dari dia."
            ),
            classicReferences = listOf("HR. Bukhari no. 5985, Muslim no. 2557")
        )
    )

    /**
     * Returns the entry in activities whose id equals the argument exactly, using case-sensitive
     * String equality, or null when none matches. For example, "act_subuh" returns the Subuh
     * entry, while "ACT_SUBUH" returns null. Weekend alternates are not searched, so their own
     * ids, such as "act_silaturahmi", also give null. To get an alternate, look up its key, for
     * example "act_dhuha", in weekendActivities.
     */
    fun getActivityById(id: String): ActivityItem? {
        // find stops at the first match and scans at most all 25 entries. All ids in activities
        // are distinct, so the first match is the only match.
        return activities.find { it.id == id }
    }
}
