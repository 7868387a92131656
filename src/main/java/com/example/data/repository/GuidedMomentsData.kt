/*
 * Supplies the guided routine shown for a daily activity, either from a fixed table of
 * hand-written entries or built on the fly from the activity's own fields. Lookups go by activity
 * id. momentFor first searches the table, falls back to generateMoment when nothing matches, and
 * then stamps the next-up title, time and intention from the following activity. The table and the
 * fallback closing supplication are built once, when the object is first accessed, and are only
 * read afterwards, so every caller reads the same table. No call order is required, because each
 * function works only from its arguments and that fixed data.
 */
package com.example.data.repository

import com.example.data.model.ActivityItem
import com.example.data.model.FlowStep
import com.example.data.model.GuidedMoment
import com.example.data.model.InsightLevel
import com.example.data.model.Supplication

/**
 * Pre-written guided moments per activity, plus a generator for activities without one.
 *
 * Each moment carries three flow depths:
 *   - Ringkas  : flowElderlySimple
 *   - Standar  : flowStandard
 *   - Mendalam : flowDeeper
 */
object GuidedMomentsData {

    /**
     * Nine hand-written entries, one per activity id, searched front to back by
     * getMomentByActivityId, so a later entry with a repeated activityId would never be reached.
     * Each entry fills all three flow depths, three or four quiet-pause lines, a closing
     * supplication and four insight levels numbered 1 to 4. Steps that pass only a title and
     * spokenText take FlowStep's defaults for the supplication fields. An entry's id is not always
     * moment_ plus its activity id: moment_bekerja serves act_mulai_kerja and moment_tidur serves
     * act_persiapan_tidur. Lookups therefore match on activityId. The next-up values written here
     * are replaced whenever an entry is served through momentFor.
     */
    val moments: List<GuidedMoment> = listOf(

        // ── moment_bangun : Bangun Tidur ──────────────────────────────────────
        GuidedMoment(
            id = "moment_bangun",
            activityId = "act_bangun",
            quietPauseScripts = listOf(
                "Tarik napas panjang 3 kali perlahan",
                "Hindari langsung melihat notifikasi media sosial",
                "Sadari tubuh dan hembusan napas yang Allah kembalikan"
            ),
            whyItMatters = "Detik pertama saat terbangun menentukan frekuensi hatimu sepanjang hari: bersyukur atau terburu-buru.",
            flowElderlySimple = listOf(
                FlowStep(
                    title = "Niat Syukur & Doa Bangun",
                    spokenText = "Usap sisa kantuk dari wajah dengan kedua tangan, lalu baca doa bangun tidur.",
                    supplicationArabic = "\u0627\u064e\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0623\u064e\u062d\u0652\u064a\u064e\u0627\u0646\u064e\u0627 \u0628\u064e\u0639\u0652\u062f\u064e \u0645\u064e\u0627 \u0623\u064e\u0645\u064e\u0627\u062a\u064e\u0646\u064e\u0627 \u0648\u064e\u0625\u0650\u0644\u064e\u064a\u0652\u0647\u0650 \u0627\u0644\u0646\u064f\u0651\u0634\u064f\u0648\u0652\u0631\u064f",
                    supplicationLatin = "Alhamdu lillahilladzi ahyana ba'da ma amatana wa ilaihin nusyur",
                    supplicationTranslation = "Segala puji bagi Allah yang menghidupkan kami setelah mematikan kami dan kepada-Nya kami dibangkitkan.",
                    supplicationSource = "HR. Bukhari no. 6312"
                )
            ),
            flowStandard = listOf(
                FlowStep(
                    title = "Kesadaran & Usap Wajah",
                    spokenText = "Duduk perlahan di tepi tempat tidur, usap wajah dengan telapak tangan, dan rasakan kehadiran Allah.",
                    whyItMatters = "Menenangkan sirkulasi darah dan membersihkan residu kantuk."
                ),
                FlowStep(
                    title = "Doa Bangun Tidur",
                    spokenText = "Lafadzkan doa dengan penuh rasa syukur bahwa ruh dikembalikan ke raga.",
                    supplicationArabic = "\u0627\u064e\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0623\u064e\u062d\u0652\u064a\u064e\u0627\u0646\u064e\u0627 \u0628\u064e\u0639\u0652\u062f\u064e \u0645\u064e\u0627 \u0623\u064e\u0645\u064e\u0627\u062a\u064e\u0646\u064e\u0627 \u0648\u064e\u0625\u0650\u0644\u064e\u064a\u0652\u0647\u0650 \u0627\u0644\u0646\u064f\u0651\u0634\u064f\u0648\u0652\u0631\u064f",
                    supplicationLatin = "Alhamdu lillahilladzi ahyana ba'da ma amatana wa ilaihin nusyur",
                    supplicationTranslation = "Segala puji bagi Allah yang menghidupkan kami setelah mematikan kami dan kepada-Nya kami dibangkitkan.",
                    supplicationSource = "HR. Bukhari no. 6312"
                ),
                FlowStep(
                    title = "Niat Hari Ini",
                    spokenText = "Bisikkan dalam hati: 'Hari ini aku hidup untuk mencari ridha-Mu, ya Allah. Bimbing langkahku.'"
                )
            ),
            flowDeeper = listOf(
                FlowStep(
                    title = "Tafakkur Ruh yang Kembali",
                    spokenText = "Diam sejenak dalam keheningan fajar. Renungkan bahwa tidurmu tadi malam adalah miniatur kematian."
                ),
                FlowStep(
                    title = "Lafadz Doa & Makna Per Kalimat",
                    spokenText = "Resapi arti kata demi kata: 'Alhamdulillah' (pujian murni), 'ahyana' (Dia hidupkan kita kembali), 'wa ilaihin nusyur' (kelak kita dibangkitkan).",
                    supplicationArabic = "\u0627\u064e\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0623\u064e\u062d\u0652\u064a\u064e\u0627\u0646\u064e\u0627 \u0628\u064e\u0639\u0652\u062f\u064e \u0645\u064e\u0627 \u0623\u064e\u0645\u064e\u0627\u062a\u064e\u0646\u064e\u0627 \u0648\u064e\u0625\u0650\u0644\u064e\u064a\u0652\u0647\u0650 \u0627\u0644\u0646\u064f\u0651\u0634\u064f\u0648\u0652\u0631\u064f",
                    supplicationLatin = "Alhamdu lillahilladzi ahyana ba'da ma amatana wa ilaihin nusyur",
                    supplicationTranslation = "Segala puji bagi Allah yang menghidupkan kami setelah mematikan kami dan kepada-Nya kami dibangkitkan.",
                    supplicationSource = "HR. Bukhari no. 6312"
                ),
                FlowStep(
                    title = "Meneguhkan Amanah Hari Ini",
                    spokenText = "Niatkan: 'Tubuhku, lisanku, dan mataku hari ini adalah titipan. Aku berjanji menjaganya dari hal yang Engkau murkai.'"
                )
            ),
            closingSupplication = Supplication(
                id = "cl_bangun",
                arabic = "\u0627\u064e\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0639\u064e\u0627\u0641\u064e\u0627\u0646\u0650\u064a\u0652 \u0641\u0650\u064a\u0652 \u062c\u064e\u0633\u064e\u062f\u0650\u064a\u0652\u060c \u0648\u064e\u0631\u064e\u062f\u064e\u0651 \u0639\u064e\u0644\u064e\u064a\u064e\u0651 \u0631\u064f\u0648\u0652\u062d\u0650\u064a\u0652\u060c \u0648\u064e\u0623\u064e\u0630\u0650\u0646\u064e \u0644\u0650\u064a\u0652 \u0628\u0650\u0630\u0650\u0643\u0652\u0631\u0650\u0647\u0650",
                latin = "Alhamdu lillahilladzi 'afani fi jasadi, wa radda 'alayya ruhi, wa adzina li bidzikrih",
                translation = "Segala puji bagi Allah yang telah menyehatkan jasadku, mengembalikan ruhku, dan mengizinkanku untuk mengingat-Nya.",
                source = "HR. Tirmidzi no. 3401"
            ),
            nextUpTitle = "Wudhu & Tahajjud",
            nextUpTime = "04:00",
            nextUpNiat = "Menyucikan diri dan melangkah ke atas sajadah untuk bertemu Sang Pencipta.",
            insightLevels = listOf(
                InsightLevel(1, "Kenali", "Sunnah Awal Bangun", "Mengusap wajah dan membaca doa bangun tidur adalah kebiasaan Rasulullah SAW.", "Ucapkan doa segera saat mata terbuka."),
                InsightLevel(2, "Pahami", "Makna Ruh yang Dikembalikan", "Allah memegang jiwa orang yang tidur dan melepaskannya kembali bagi yang belum ajalnya (QS. Az-Zumar: 42).", "Pahami bahwa harimu adalah bonus hidup yang sangat berharga."),
                InsightLevel(3, "Hayati", "Menenangkan Jiwa Sebelum Bergerak", "Beri jeda 30 detik untuk merasakan detak jantungmu sebelum tergesa-gesa berdiri.", "Ucapkan terima kasih pada Allah dari lubuk hati terdalam."),
                InsightLevel(4, "Amalkan & Bagikan", "Menyapa Keluarga dengan Wajah Berseri", "Saat melihat anggota keluarga pertama kali di pagi hari, tebarkan senyum dan salam hangat.", "Ucapkan salam lembut kepada pasangan atau anak yang mulai terbangun.")
            )
        ),

        // ── moment_tahajjud : Bangun Tahajjud ─────────────────────────────────
        GuidedMoment(
            id = "moment_tahajjud",
            activityId = "act_tahajjud",
            quietPauseScripts = listOf(
                "Wudhu dengan air sejuk untuk menghalau kantuk",
                "Bentangkan sajadah di tempat yang tenang",
                "Gunakan pakaian terbaik yang bersih dan wangi",
                "Pasang niat bermunajat tanpa rasa terbebani rakaat"
            ),
            whyItMatters = "Sepertiga malam terakhir adalah waktu terdekat seorang hamba dengan Tuhannya, saat doa-doa diijabah.",
            flowElderlySimple = listOf(
                FlowStep(
                    title = "2 Rakaat Tahajjud Khusyuk",
                    spokenText = "Laksanakan 2 rakaat sholat Tahajjud dengan tartil. Baca surat yang kamu hafal dengan tenang, lalu perpanjang sujud akhir.",
                    supplicationArabic = "\u0623\u064f\u0635\u064e\u0644\u0650\u0651\u064a\u0652 \u0633\u064f\u0646\u064e\u0651\u0629\u064e \u0627\u0644\u062a\u064e\u0651\u0647\u064e\u062c\u064f\u0651\u062f\u0650 \u0631\u064e\u0643\u0652\u0639\u064e\u062a\u064e\u064a\u0652\u0646\u0650 \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u062a\u064e\u0639\u064e\u0627\u0644\u064e\u0649",
                    supplicationLatin = "Ushalli sunnatat tahajjudi rak'ataini lillahi ta'ala",
                    supplicationTranslation = "Aku berniat sholat sunnah Tahajjud 2 rakaat karena Allah Ta'ala."
                ),
                FlowStep(
                    title = "Doa Sujud Terakhir",
                    spokenText = "Tumpahkan seluruh isi hatimu saat bersujud, mohon petunjuk dan ampunan.",
                    whyItMatters = "Posisi terdekat seorang hamba dengan Allah adalah saat ia bersujud."
                )
            ),
            flowStandard = listOf(
                FlowStep(
                    title = "Sholat Iftitah Ringan",
                    spokenText = "Buka dengan 2 rakaat ringan untuk membiasakan fokus jasmani dan rohani."
                ),
                FlowStep(
                    title = "Sholat Tahajjud 2 Rakaat",
                    spokenText = "Takbiratul ihram dengan menghadirkan kebesaran Allah. Baca Al-Fatihah dan ayat Al-Qur'an dengan tartil.",
                    supplicationArabic = "\u0623\u064f\u0635\u064e\u0644\u0650\u0651\u064a\u0652 \u0633\u064f\u0646\u064e\u0651\u0629\u064e \u0627\u0644\u062a\u064e\u0651\u0647\u064e\u062c\u064f\u0651\u062f\u0650 \u0631\u064e\u0643\u0652\u0639\u064e\u062a\u064e\u064a\u0652\u0646\u0650 \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u062a\u064e\u0639\u064e\u0627\u0644\u064e\u0649",
                    supplicationLatin = "Ushalli sunnatat tahajjudi rak'ataini lillahi ta'ala",
                    supplicationTranslation = "Aku berniat sholat sunnah Tahajjud 2 rakaat karena Allah Ta'ala."
                ),
                FlowStep(
                    title = "Sujud Panjang & Doa Munajat",
                    spokenText = "Pada sujud terakhir, mohonkan hajat terbesarmu, kebaikan anak keturunan, dan kelapangan dada.",
                    supplicationSource = "HR. Muslim no. 482"
                )
            ),
            flowDeeper = listOf(
                FlowStep(
                    title = "Menghadirkan Keheningan Jiwa",
                    spokenText = "Berdiri tegak di hadapan Rabb semesta alam di saat manusia lain tertidur lelap."
                ),
                FlowStep(
                    title = "Tartil Ayat Penuh Tadabbur",
                    spokenText = "Jika melewati ayat rahmat, memohonlah. Jika melewati ayat adzab, mintalah perlindungan.",
                    whyItMatters = "Menghidupkan dialog langsung antara hatimu dengan firman Allah."
                ),
                FlowStep(
                    title = "Ruku' dan Sujud yang Tenang",
                    spokenText = "Rasakan kerendahan dirimu di hadapan Dzat Yang Maha Tinggi. Ucapkan tasbih dengan penuh getaran hati."
                ),
                FlowStep(
                    title = "Doa Tahajjud Nabawi",
                    spokenText = "Membaca doa Tahajjud yang diajarkan Rasulullah SAW dengan perenungan mendalam.",
                    supplicationArabic = "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0644\u064e\u0643\u064e \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0623\u064e\u0646\u0652\u062a\u064e \u0646\u064f\u0648\u0652\u0631\u064f \u0627\u0644\u0633\u064e\u0651\u0645\u064e\u0627\u0648\u064e\u0627\u062a\u0650 \u0648\u064e\u0627\u0644\u0652\u0623\u064e\u0631\u0652\u0636\u0650 \u0648\u064e\u0645\u064e\u0646\u0652 \u0641\u0650\u064a\u0652\u0647\u0650\u0646\u064e\u0651",
                    supplicationLatin = "Allahumma lakal hamdu anta nurus samawati wal ardhi wa man fihinna",
                    supplicationTranslation = "Ya Allah milik-Mu segala puji, Engkaulah cahaya langit dan bumi serta apa yang ada di dalamnya.",
                    supplicationSource = "HR. Bukhari no. 1120"
                )
            ),
            closingSupplication = Supplication(
                id = "cl_tahajjud",
                arabic = "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0625\u0650\u0646\u0650\u0651\u064a\u0652 \u0623\u064e\u0633\u0652\u0623\u064e\u0644\u064f\u0643\u064e \u0631\u064e\u062d\u0652\u0645\u064e\u0629\u064b \u0645\u0650\u0646\u0652 \u0639\u0650\u0646\u0652\u062f\u0650\u0643\u064e \u062a\u064e\u0647\u0652\u062f\u0650\u064a\u0652 \u0628\u0650\u0647\u064e\u0627 \u0642\u064e\u0644\u0652\u0628\u0650\u064a\u0652\u060c \u0648\u064e\u062a\u064e\u062c\u0652\u0645\u064e\u0639\u064f \u0628\u0650\u0647\u064e\u0627 \u0623\u064e\u0645\u0652\u0631\u0650\u064a\u0652",
                latin = "Allahumma inni as-aluka rahmatan min 'indika tahdi biha qalbi, wa tajma'u biha amri",
                translation = "Ya Allah aku memohon rahmat dari sisi-Mu yang dengannya Engkau menunjuki hatiku dan merapikan urusanku.",
                source = "HR. Tirmidzi no. 3419"
            ),
            nextUpTitle = "Sholat Witir",
            nextUpTime = "04:15",
            nextUpNiat = "Menutup ibadah malam dengan rakaat ganjil yang dicintai Allah.",
            insightLevels = listOf(
                InsightLevel(1, "Kenali", "Waktu Sepertiga Malam", "Waktu sepertiga malam terakhir dihitung dari jam Maghrib hingga Subuh dibagi 3.", "Ketahui jam sepertiga malam di kotamu hari ini."),
                InsightLevel(2, "Pahami", "Mengapa 2 Rakaat Cukup", "Amalan yang dicintai Allah adalah yang berkesinambungan walau sedikit (HR. Bukhari).", "Jangan paksakan 11 rakaat jika akhirnya besok tidak bangun lagi. Mulai konsisten dari 2 rakaat."),
                InsightLevel(3, "Hayati", "Air Mata di Keheningan", "Tangisan karena takut dan rindu kepada Allah di keheningan malam menghindarkan dari siksa api neraka.", "Sampaikan beban hidupmu pada-Nya, Allah Maha Mendengar bisikan terlembut."),
                InsightLevel(4, "Amalkan & Bagikan", "Membangunkan Pasangan dengan Lembut", "Rasulullah mendoakan rahmat bagi suami dan istri yang saling membangunkan sholat malam dengan cipratan air lembut.", "Ajak pasangan atau keluarga secara bertahap tanpa paksaan.")
            )
        ),

        // ── moment_subuh : Sholat Subuh ───────────────────────────────────────
        GuidedMoment(
            id = "moment_subuh",
            activityId = "act_subuh",
            quietPauseScripts = listOf(
                "Menjawab seruan adzan Subuh saat berkumandang",
                "Sholat 2 rakaat qobliyah Subuh sebelum iqamah",
                "Memakai pakaian rapi dan wangi (ke masjid bagi pria)"
            ),
            whyItMatters = "Dua rakaat fajar lebih berharga dari dunia seisinya, dan Subuh berjamaah mengalirkan jaminan perlindungan Allah sepanjang hari.",
            flowElderlySimple = listOf(
                FlowStep(
                    title = "Qobliyah Subuh 2 Rakaat",
                    spokenText = "Laksanakan 2 rakaat ringan qobliyah Subuh dengan membaca Surat Al-Kafirun dan Al-Ikhlas.",
                    supplicationSource = "HR. Muslim no. 724"
                ),
                FlowStep(
                    title = "Fardhu Subuh 2 Rakaat",
                    spokenText = "Laksanakan 2 rakaat sholat Subuh berjamaah tepat waktu dengan tartil dan khusyuk.",
                    supplicationArabic = "\u0623\u064f\u0635\u064e\u0644\u0650\u0651\u064a\u0652 \u0641\u064e\u0631\u0652\u0636\u064e \u0627\u0644\u0635\u064f\u0651\u0628\u0652\u062d\u0650 \u0631\u064e\u0643\u0652\u0639\u064e\u062a\u064e\u064a\u0652\u0646\u0650 \u0645\u064e\u0623\u0652\u0645\u064f\u0648\u0652\u0645\u064b\u0627 \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u062a\u064e\u0639\u064e\u0627\u0644\u064e\u0649",
                    supplicationLatin = "Ushalli fardhash shubhi rak'ataini ma'muman lillahi ta'ala",
                    supplicationTranslation = "Aku berniat sholat fardhu Subuh 2 rakaat sebagai makmum karena Allah Ta'ala."
                )
            ),
            flowStandard = listOf(
                FlowStep(
                    title = "Menjawab Adzan & Doa Wasilah",
                    spokenText = "Ulangi lafadz adzan dengan khidmat, lalu sambung dengan doa wasilah.",
                    supplicationSource = "HR. Bukhari no. 614"
                ),
                FlowStep(
                    title = "Sunnah Qobliyah Subuh",
                    spokenText = "Sholat 2 rakaat qobliyah Subuh. Nabi SAW sangat menjaganya bahkan saat bepergian."
                ),
                FlowStep(
                    title = "Fardhu Subuh Berjamaah",
                    spokenText = "Rapatkan dan luruskan shaf, dengarkan bacaan imam dengan seksama, dan hayati Al-Fatihah."
                ),
                FlowStep(
                    title = "Dzikir Setelah Salam",
                    spokenText = "Istighfar 3x, Allahumma antas salam, dan tasbih-tahmid-takbir 33x.",
                    supplicationSource = "HR. Muslim no. 591"
                )
            ),
            flowDeeper = listOf(
                FlowStep(
                    title = "Menghayati Waktu Fajar",
                    spokenText = "Fajar adalah bukti janji Allah menyingsingkan kegelapan menjadi terang benderang."
                ),
                FlowStep(
                    title = "Keutamaan Dua Rakaat Fajar",
                    spokenText = "Niatkan sholat qobliyah dengan kesadaran bahwa dunia dan perhiasannya tidak ada apa-apanya dibanding keridhaan Allah."
                ),
                FlowStep(
                    title = "Penyaksian Para Malaikat",
                    spokenText = "Malaikat malam dan malaikat siang berkumpul menyaksikan bacaan Al-Qur'an di waktu Subuh (QS. Al-Isra: 78)."
                ),
                FlowStep(
                    title = "Dzikir & Berdiam Hingga Terbit Matahari",
                    spokenText = "Duduk berdzikir di tempat sholat hingga matahari terbit untuk meraih pahala setara haji dan umrah sempurna.",
                    supplicationSource = "HR. Tirmidzi no. 586"
                )
            ),
            closingSupplication = Supplication(
                id = "cl_subuh",
                arabic = "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0625\u0650\u0646\u0650\u0651\u064a\u0652 \u0623\u064e\u0633\u0652\u0623\u064e\u0644\u064f\u0643\u064e \u0639\u0650\u0644\u0652\u0645\u064b\u0627 \u0646\u064e\u0627\u0641\u0650\u0639\u064b\u0627\u060c \u0648\u064e\u0631\u0650\u0632\u0652\u0642\u064b\u0627 \u0637\u064e\u064a\u0650\u0651\u0628\u064b\u0627\u060c \u0648\u064e\u0639\u064e\u0645\u064e\u0644\u064b\u0627 \u0645\u064f\u062a\u064e\u0642\u064e\u0628\u064e\u0651\u0644\u064b\u0627",
                latin = "Allahumma inni as-aluka 'ilman nafi'an, wa rizqan thayyiban, wa 'amalan mutaqabbala",
                translation = "Ya Allah sesungguhnya aku memohon kepada-Mu ilmu yang bermanfaat, rezeki yang halal, dan amal yang diterima.",
                source = "HR. Ibnu Majah no. 925"
            ),
            nextUpTitle = "Dzikir Pagi & Sarapan",
            nextUpTime = "05:15",
            nextUpNiat = "Membentengi diri dengan dzikir sebelum memulai aktivitas duniawi.",
            insightLevels = listOf(
                InsightLevel(1, "Kenali", "Keutamaan Qobliyah Subuh", "Dua rakaat sebelum Subuh lebih baik dari dunia dan seluruh isinya.", "Jaga 2 rakaat ini walau hanya membaca surat pendek."),
                InsightLevel(2, "Pahami", "Mengapa Subuh Dijamin Perlindungan", "Orang yang sholat Subuh berada dalam jaminan (dzimmah) Allah.", "Rasakan ketenangan batin karena Allah yang menjagamu hari ini."),
                InsightLevel(3, "Hayati", "Mendengarkan Tartil Imam", "Biarkan ayat-ayat Al-Qur'an meresap ke dalam lubuk sanubari sebelum telingamu mendengar kebisingan dunia.", "Hayati arti surat yang dibacakan imam."),
                InsightLevel(4, "Amalkan & Bagikan", "Menjaga Anak Bangun Subuh", "Ajak anak bangun Subuh dengan kata-kata kasih sayang, bukan bentakan atau kemarahan.", "Tepuk lembut dan doakan mereka saat membangunkan.")
            )
        ),

        // ── moment_sarapan : Sarapan ──────────────────────────────────────────
        GuidedMoment(
            id = "moment_sarapan",
            activityId = "act_sarapan",
            quietPauseScripts = listOf(
                "Cuci tangan dengan air mengalir dan sabun",
                "Pastikan makanan diperoleh dari sumber halal dan bersih",
                "Duduk dengan posisi tenang, tidak berdiri atau tergesa-gesa",
                "Niatkan makan untuk menyuplai tenaga ibadah dan ikhtiar kerja"
            ),
            whyItMatters = "Setiap suapan yang masuk ke tubuh akan menjadi darah dan energi yang menggerakkan ibadahmu.",
            flowElderlySimple = listOf(
                FlowStep(
                    title = "Basmalah & Makan dengan Tangan Kanan",
                    spokenText = "Ucapkan 'Bismillah' dan makanlah dengan tangan kanan dari makanan yang terdekat.",
                    supplicationArabic = "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650",
                    supplicationLatin = "Bismillah",
                    supplicationTranslation = "Dengan nama Allah.",
                    supplicationSource = "HR. Bukhari no. 5376"
                ),
                FlowStep(
                    title = "Doa Syukur Setelah Makan",
                    spokenText = "Ucapkan tahmid dan syukur setelah selesai menghabiskan makanan tanpa sisa.",
                    supplicationArabic = "\u0627\u064e\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0623\u064e\u0637\u0652\u0639\u064e\u0645\u064e\u0646\u064e\u0627 \u0648\u064e\u0633\u064e\u0642\u064e\u0627\u0646\u064e\u0627 \u0648\u064e\u062c\u064e\u0639\u064e\u0644\u064e\u0646\u064e\u0627 \u0645\u064f\u0633\u0652\u0644\u0650\u0645\u0650\u064a\u0652\u0646\u064e",
                    supplicationLatin = "Alhamdu lillahilladzi ath'amana wa saqana wa ja'alana muslimin",
                    supplicationTranslation = "Segala puji bagi Allah yang telah memberi kami makan dan minum serta menjadikan kami orang-orang muslim."
                )
            ),
            flowStandard = listOf(
                FlowStep(
                    title = "Adab Duduk & Tidak Mencela Makanan",
                    spokenText = "Rasulullah tidak pernah mencela makanan. Jika suka beliau makan, jika tidak suka beliau tinggalkan tanpa menghina."
                ),
                FlowStep(
                    title = "Basmalah & Niat Ibadah",
                    spokenText = "Ucapkan doa makan, niatkan suapan ini memberi kekuatan untuk mencari nafkah halal hari ini.",
                    supplicationArabic = "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0628\u064e\u0627\u0631\u0650\u0643\u0652 \u0644\u064e\u0646\u064e\u0627 \u0641\u0650\u064a\u0652\u0645\u064e\u0627 \u0631\u064e\u0632\u064e\u0642\u0652\u062a\u064e\u0646\u064e\u0627 \u0648\u064e\u0642\u0650\u0646\u064e\u0627 \u0639\u064e\u0630\u064e\u0627\u0628\u064e \u0627\u0644\u0646\u064e\u0651\u0627\u0631\u0650",
                    supplicationLatin = "Allahumma barik lana fima razaqtana wa qina 'adzaban nar",
                    supplicationTranslation = "Ya Allah berkahilah apa yang telah Engkau rezekikan kepada kami dan jauhkanlah kami dari siksa api neraka."
                ),
                FlowStep(
                    title = "Porsi yang Seimbang",
                    spokenText = "Makan secukupnya, jangan sampai kekenyangan yang membuat malas dan mengantuk."
                ),
                FlowStep(
                    title = "Menghabiskan dan Bersyukur",
                    spokenText = "Habiskan makanan sampai butir terakhir, karena kita tidak tahu di butir mana letak keberkahannya.",
                    supplicationSource = "HR. Muslim no. 2033"
                )
            ),
            flowDeeper = listOf(
                FlowStep(
                    title = "Merenungkan Rantai Rezeki",
                    spokenText = "Renungkan berapa banyak petani, pedagang, dan pengolah yang digerakkan Allah agar sebutir nasi ini bisa hadir di piringmu."
                ),
                FlowStep(
                    title = "Makan Bersama Keluarga",
                    spokenText = "Ajak anak atau pasangan berdoa bersama. Makanan yang dimakan bersama-sama mendatangkan berkah berlipat."
                ),
                FlowStep(
                    title = "Adab Bernapas Saat Minum",
                    spokenText = "Minumlah air dengan 3 kali tegukan bertahap, bernapas di luar gelas, tidak meniup minuman panas.",
                    supplicationSource = "HR. Bukhari no. 5631"
                ),
                FlowStep(
                    title = "Terima Kasih kepada yang Memasak",
                    spokenText = "Sampaikan pujian dan doa kebaikan: 'Jazakillahu khairan, makanannya enak dan berkah.'"
                )
            ),
            closingSupplication = Supplication(
                id = "cl_sarapan",
                arabic = "\u0627\u064e\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0623\u064e\u0637\u0652\u0639\u064e\u0645\u064e\u0646\u0650\u064a\u0652 \u0647\u0670\u0630\u064e\u0627 \u0648\u064e\u0631\u064e\u0632\u064e\u0642\u064e\u0646\u0650\u064a\u0652\u0647\u0650 \u0645\u0650\u0646\u0652 \u063a\u064e\u064a\u0652\u0631\u0650 \u062d\u064e\u0648\u0652\u0644\u064d \u0645\u0650\u0646\u0650\u0651\u064a\u0652 \u0648\u064e\u0644\u064e\u0627 \u0642\u064f\u0648\u064e\u0651\u0629\u064d",
                latin = "Alhamdu lillahilladzi ath'amani hadza wa razaqanihi min ghairi haulin minni wa la quwwah",
                translation = "Segala puji bagi Allah yang telah memberiku makan ini dan merezekikannya kepadaku tanpa daya dan kekuatan dariku.",
                source = "HR. Tirmidzi no. 3458"
            ),
            nextUpTitle = "Berangkat Kerja / Aktivitas",
            nextUpTime = "07:00",
            nextUpNiat = "Melangkah menjemput rezeki halal dengan perlindungan doa keluar rumah.",
            insightLevels = listOf(
                InsightLevel(1, "Kenali", "Makan dengan Tangan Kanan", "Makan dengan tangan kanan adalah perintah tegas Nabi SAW.", "Selalu gunakan tangan kanan saat memasukkan makanan dan minuman."),
                InsightLevel(2, "Pahami", "Filosofi 1/3 Makanan, Air, Udara", "Kekenyangan mengeraskan hati dan menimbulkan kemalasan ibadah.", "Berhentilah makan sebelum terasa penuh sesak di perut."),
                InsightLevel(3, "Hayati", "Rasa Lapar Orang Lain", "Saat menikmati makanan lezat, ingatlah saudara kita yang kekurangan dan bersyukurlah.", "Hindari membuang-buang makanan sisa."),
                InsightLevel(4, "Amalkan & Bagikan", "Mengajari Anak Berdoa", "Bimbing anak melafadzkan doa makan dengan sabar dan menyenangkan.", "Jadikan waktu makan momen kehangatan keluarga tanpa gadget.")
            )
        ),

        // ── moment_berangkat : Berangkat Kerja ────────────────────────────────
        GuidedMoment(
            id = "moment_berangkat",
            activityId = "act_berangkat",
            quietPauseScripts = listOf(
                "Pamit dan cium tangan pasangan/orang tua/anak",
                "Periksa kelengkapan keselamatan (helm/sabuk pengaman)",
                "Melangkah keluar pintu dengan kaki kanan",
                "Siapkan hati untuk bersabar menghadapi situasi jalan raya"
            ),
            whyItMatters = "Perjalanan keluar rumah penuh ketidakpastian. Doa adalah benteng keselamatan terbaik.",
            flowElderlySimple = listOf(
                FlowStep(
                    title = "Doa Keluar Rumah",
                    spokenText = "Ucapkan doa tawakal saat melintasi pintu rumah.",
                    supplicationArabic = "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u062a\u064e\u0648\u064e\u0643\u064e\u0651\u0644\u0652\u062a\u064f \u0639\u064e\u0644\u064e\u0649 \u0627\u0644\u0644\u0651\u0670\u0647\u0650\u060c \u0644\u064e\u0627 \u062d\u064e\u0648\u0652\u0644\u064e \u0648\u064e\u0644\u064e\u0627 \u0642\u064f\u0648\u064e\u0651\u0629\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0628\u0650\u0627\u0644\u0644\u0651\u0670\u0647\u0650",
                    supplicationLatin = "Bismillahi tawakkaltu 'alallah, la haula wa la quwwata illa billah",
                    supplicationTranslation = "Dengan nama Allah, aku bertawakal kepada Allah. Tiada daya dan kekuatan kecuali dengan pertolongan Allah.",
                    supplicationSource = "HR. Abu Dawud no. 5095"
                ),
                FlowStep(
                    title = "Doa Naik Kendaraan",
                    spokenText = "Ucapkan tasbih kendaraan saat mulai melaju di jalan.",
                    supplicationArabic = "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0633\u064e\u062e\u064e\u0651\u0631\u064e \u0644\u064e\u0646\u064e\u0627 \u0647\u0670\u0630\u064e\u0627 \u0648\u064e\u0645\u064e\u0627 \u0643\u064f\u0646\u064e\u0651\u0627 \u0644\u064e\u0647\u064f \u0645\u064f\u0642\u0652\u0631\u0650\u0646\u0650\u064a\u0652\u0646\u064e\u060c \u0648\u064e\u0625\u0650\u0646\u064e\u0651\u0627 \u0625\u0650\u0644\u064e\u0649 \u0631\u064e\u0628\u0650\u0651\u0646\u064e\u0627 \u0644\u064e\u0645\u064f\u0646\u0652\u0642\u064e\u0644\u0650\u0628\u064f\u0648\u0652\u0646\u064e",
                    supplicationLatin = "Subhanalladzi sakh-khara lana hadza wa ma kunna lahu muqrinin, wa inna ila rabbina lamunqalibun",
                    supplicationTranslation = "Maha Suci Allah yang telah menundukkan semua ini bagi kami padahal kami sebelumnya tidak mampu menguasainya, dan sesungguhnya kami akan kembali kepada Rabb kami.",
                    supplicationSource = "HR. Muslim no. 1342"
                )
            ),
            flowStandard = listOf(
                FlowStep(
                    title = "Pamit dengan Senyum & Doa",
                    spokenText = "Tinggalkan kesan manis di rumah agar malaikat mendoakan rumahmu."
                ),
                FlowStep(
                    title = "Langkah Kaki Kanan & Doa Tawakal",
                    spokenText = "Saat membaca 'Bismillahi tawakkaltu 'alallah', malaikat menjawab: 'Engkau telah dicukupi dan dilindungi.'"
                ),
                FlowStep(
                    title = "Doa Naik Kendaraan & Kesadaran Kematian",
                    spokenText = "Kalimat 'wa inna ila rabbina lamunqalibun' mengingatkan bahwa perjalanan sejati adalah kembali kepada Allah."
                ),
                FlowStep(
                    title = "Adab Berkendara di Jalan",
                    spokenText = "Beri jalan pada kendaraan lain, patuhi rambu lalu lintas, dan tahan klakson yang tidak perlu."
                )
            ),
            flowDeeper = listOf(
                FlowStep(
                    title = "Menghadirkan Tawakal Total",
                    spokenText = "Lepaskan kekhawatiran berlebih. Allah yang memelihara keluargamu yang ditinggal dan menjagamu di jalan."
                ),
                FlowStep(
                    title = "Mengubah Macet Menjadi Ladang Pahala",
                    spokenText = "Saat lalu lintas padat, basahi lisan dengan istighfar (Astaghfirullah) atau sholawat atas Nabi SAW."
                ),
                FlowStep(
                    title = "Menahan Emosi di Jalan Raya",
                    spokenText = "Jika ada pengendara yang menyerobot, doakan: 'Semoga Allah mengampuninya dan melindunginya.' Itu lebih menyehatkan jantungmu."
                )
            ),
            closingSupplication = Supplication(
                id = "cl_berangkat",
                arabic = "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0625\u0650\u0646\u064e\u0651\u0627 \u0646\u064e\u0633\u0652\u0623\u064e\u0644\u064f\u0643\u064e \u0641\u0650\u064a\u0652 \u0633\u064e\u0641\u064e\u0631\u0650\u0646\u064e\u0627 \u0647\u0670\u0630\u064e\u0627 \u0627\u0644\u0652\u0628\u0650\u0631\u064e\u0651 \u0648\u064e\u0627\u0644\u062a\u064e\u0651\u0642\u0652\u0648\u064e\u0649\u060c \u0648\u064e\u0645\u0650\u0646\u064e \u0627\u0644\u0652\u0639\u064e\u0645\u064e\u0644\u0650 \u0645\u064e\u0627 \u062a\u064e\u0631\u0652\u0636\u064e\u0649",
                latin = "Allahumma inna nas-aluka fi safarina hadzal birra wat taqwa, wa minal 'amali ma tardha",
                translation = "Ya Allah kami memohon kepada-Mu dalam perjalanan kami ini kebaikan dan ketakwaan, serta amal yang Engkau ridhai.",
                source = "HR. Muslim no. 1342"
            ),
            nextUpTitle = "Tiba di Tempat Kerja",
            nextUpTime = "08:00",
            nextUpNiat = "Bekerja profesional dengan niat ibadah menafkahi keluarga.",
            insightLevels = listOf(
                InsightLevel(1, "Kenali", "Doa Keluar Rumah Melindungi dari Setan", "Setan akan menjauh dari orang yang membaca doa tawakal saat keluar rumah.", "Hafalkan dan jadikan kebiasaan otomatis setiap melangkah keluar pintu."),
                InsightLevel(2, "Pahami", "Mencari Nafkah adalah Jihad", "Nabi SAW memuji pemuda yang keluar pagi-pagi mencari nafkah halal setara dengan orang yang berjihad di jalan Allah.", "Luruskan niatmu setiap pagi: ini adalah ibadah, bukan sekadar cari uang."),
                InsightLevel(3, "Hayati", "Ketenangan di Balik Kemudi", "Keselamatan di jalan raya bergantung pada kejernihan pikiran dan kesabaran hati.", "Niatkan mengemudi untuk menjaga keselamatan sesama pemakai jalan."),
                InsightLevel(4, "Amalkan & Bagikan", "Mencontohkan Adab Lalu Lintas", "Tunjukkan teladan mengemudi yang santun kepada anak dan orang lain.", "Ucapkan terima kasih saat diberi jalan oleh pengendara lain.")
            )
        ),

        // ── moment_bekerja : Mulai Bekerja ────────────────────────────────────
        GuidedMoment(
            id = "moment_bekerja",
            activityId = "act_mulai_kerja",
            quietPauseScripts = listOf(
                "Ucapkan salam saat memasuki ruangan kerja",
                "Rapikan meja dan singkirkan distraksi yang tidak perlu",
                "Catat 3 target terpenting hari ini",
                "Mulai dengan Basmalah dan doa kelapangan dada"
            ),
            whyItMatters = "Bekerja secara profesional dan jujur adalah perwujudan akhlak muslim di ruang publik.",
            flowElderlySimple = listOf(
                FlowStep(
                    title = "Basmalah & Niat Bekerja",
                    spokenText = "Buka pekerjaanmu dengan Basmalah, niatkan mencari rezeki halal dan melayani dengan amanah.",
                    supplicationArabic = "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u0647\u0650 \u0627\u0644\u0631\u064e\u0651\u062d\u0652\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u064e\u0651\u062d\u0650\u064a\u0652\u0645\u0650",
                    supplicationLatin = "Bismillahir rahmanir rahim",
                    supplicationTranslation = "Dengan nama Allah Yang Maha Pengasih lagi Maha Penyayang."
                ),
                FlowStep(
                    title = "Doa Kemudahan Urusan",
                    spokenText = "Ucapkan doa saat menghadapi tugas yang rumit atau menantang.",
                    supplicationArabic = "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0644\u064e\u0627 \u0633\u064e\u0647\u0652\u0644\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0645\u064e\u0627 \u062c\u064e\u0639\u064e\u0644\u0652\u062a\u064e\u0647\u064f \u0633\u064e\u0647\u0652\u0644\u064b\u0627\u060c \u0648\u064e\u0623\u064e\u0646\u0652\u062a\u064e \u062a\u064e\u062c\u0652\u0639\u064e\u0644\u064f \u0627\u0644\u0652\u062d\u064e\u0632\u0652\u0646\u064e \u0625\u0650\u0630\u064e\u0627 \u0634\u0650\u0626\u0652\u062a\u064e \u0633\u064e\u0647\u0652\u0644\u064b\u0627",
                    supplicationLatin = "Allahumma la sahla illa ma ja'altahu sahla, wa anta taj'alul hazna idza syi'ta sahla",
                    supplicationTranslation = "Ya Allah tidak ada kemudahan selain apa yang Engkau jadikan mudah, dan Engkau menjadikan kesulitan menjadi mudah jika Engkau menghendakinya.",
                    supplicationSource = "HR. Ibnu Hibban no. 327"
                )
            ),
            flowStandard = listOf(
                FlowStep(
                    title = "Salam & Tebarkan Keramahan",
                    spokenText = "Tersenyumlah pada rekan kerja dan petugas kebersihan. Senyumanmu adalah sedekah."
                ),
                FlowStep(
                    title = "Menata Niat & Disiplin Waktu",
                    spokenText = "Masuk tepat waktu dan komitmen untuk tidak korupsi waktu kerja."
                ),
                FlowStep(
                    title = "Fokus pada Nilai Manfaat",
                    spokenText = "Pikirkan bagaimana hasil kerjamu hari ini membantu orang lain menyelesaikan masalah mereka."
                ),
                FlowStep(
                    title = "Menjaga Integritas & Kejujuran",
                    spokenText = "Jauhi kecurangan sekecil apa pun, karena keberkahan terletak pada kejujuran."
                )
            ),
            flowDeeper = listOf(
                FlowStep(
                    title = "Ihsan dalam Pekerjaan (Itqan)",
                    spokenText = "Rasulullah bersabda: 'Sesungguhnya Allah mencintai jika salah seorang dari kalian melakukan suatu pekerjaan, ia melakukannya dengan itqan (profesional/sempurna).'",
                    supplicationSource = "HR. Al-Baihaqi"
                ),
                FlowStep(
                    title = "Menjaga Lisan dari Ghibah Kantor",
                    spokenText = "Alihkan pembicaraan atau pamit dengan sopan jika rekan kerja mulai membicarakan aib orang lain."
                ),
                FlowStep(
                    title = "Dzikir Hati di Sela Kesibukan",
                    spokenText = "Jadikan setiap klik keyboard dan langkah kaki di kantor diiringi zikir Subhanallah walhamdulillah."
                )
            ),
            closingSupplication = Supplication(
                id = "cl_bekerja",
                arabic = "\u0631\u064e\u0628\u064e\u0651\u0646\u064e\u0627 \u0622\u062a\u0650\u0646\u064e\u0627 \u0645\u0650\u0646\u0652 \u0644\u064e\u062f\u064f\u0646\u0652\u0643\u064e \u0631\u064e\u062d\u0652\u0645\u064e\u0629\u064b \u0648\u064e\u0647\u064e\u064a\u0650\u0651\u0626\u0652 \u0644\u064e\u0646\u064e\u0627 \u0645\u0650\u0646\u0652 \u0623\u064e\u0645\u0652\u0631\u0650\u0646\u064e\u0627 \u0631\u064e\u0634\u064e\u062f\u064b\u0627",
                latin = "Rabbana atina min ladunka rahmatan wa hayyi' lana min amrina rasyada",
                translation = "Ya Rabb kami, berikanlah rahmat kepada kami dari sisi-Mu dan sempurnakanlah bagi kami petunjuk yang lurus dalam urusan kami.",
                source = "QS. Al-Kahfi: 10"
            ),
            nextUpTitle = "Sholat Dhuha",
            nextUpTime = "09:30",
            nextUpNiat = "Istirahat sejenak 5 menit untuk sedekah 360 persendian tubuh.",
            insightLevels = listOf(
                InsightLevel(1, "Kenali", "Konsep Itqan (Profesionalisme)", "Islam menuntut kualitas kerja tertinggi, bukan asal-asalan.", "Selesaikan tugasmu dengan rapi dan teliti."),
                InsightLevel(2, "Pahami", "Rezeki Halal Pembentuk Karakter", "Makanan dari harta syubhat atau haram mengeraskan hati dan menolak doa.", "Pilihlah jalan yang bersih walau tampak lambat."),
                InsightLevel(3, "Hayati", "Bekerja untuk Membantu Sesama", "Ubah paradigma dari 'saya cari uang' menjadi 'saya menolong hamba Allah lewat keahlian saya'.", "Rasakan kepuasan batin saat pekerjaanmu memudahkan orang lain."),
                InsightLevel(4, "Amalkan & Bagikan", "Menjadi Rekan Kerja yang Menyejukkan", "Bantu rekan kerja yang kewalahan tanpa pamrih.", "Tunjukkan teladan kejujuran dan etika muslim di lingkungan profesional.")
            )
        ),

        // ── moment_dzuhur : Sholat Dzuhur ─────────────────────────────────────
        GuidedMoment(
            id = "moment_dzuhur",
            activityId = "act_dzuhur",
            quietPauseScripts = listOf(
                "Simpan pekerjaan dan tinggalkan layar saat adzan berkumandang",
                "Wudhu dengan tenang untuk menyegarkan pikiran",
                "Ajak rekan untuk sholat berjamaah di musholla/masjid",
                "Gunakan pakaian yang bersih dan wangi"
            ),
            whyItMatters = "Sholat Dzuhur adalah jeda ruhiyah di tengah kepenatan hari untuk mengembalikan orientasi akhirat.",
            flowElderlySimple = listOf(
                FlowStep(
                    title = "Sholat Fardhu Dzuhur 4 Rakaat",
                    spokenText = "Laksanakan 4 rakaat fardhu Dzuhur dengan khusyuk dan thuma'ninah.",
                    supplicationArabic = "\u0623\u064f\u0635\u064e\u0644\u0650\u0651\u064a\u0652 \u0641\u064e\u0631\u0652\u0636\u064e \u0627\u0644\u0638\u064f\u0651\u0647\u0652\u0631\u0650 \u0623\u064e\u0631\u0652\u0628\u064e\u0639\u064e \u0631\u064e\u0643\u064e\u0639\u064e\u0627\u062a\u064d \u0645\u064e\u0623\u0652\u0645\u064f\u0648\u0652\u0645\u064b\u0627 \u0644\u0650\u0644\u0651\u0670\u0647\u0650 \u062a\u064e\u0639\u064e\u0627\u0644\u064e\u0649",
                    supplicationLatin = "Ushalli fardhadh dhuhri arba'a raka'atin ma'muman lillahi ta'ala",
                    supplicationTranslation = "Aku berniat sholat fardhu Dzuhur 4 rakaat sebagai makmum karena Allah Ta'ala."
                ),
                FlowStep(
                    title = "Dzikir Setelah Sholat",
                    spokenText = "Ucapkan istighfar 3x, tasbih 33x, tahmid 33x, takbir 33x."
                )
            ),
            flowStandard = listOf(
                FlowStep(
                    title = "Rawatib Qobliyah Dzuhur",
                    spokenText = "Laksanakan 2 atau 4 rakaat sebelum Dzuhur untuk menyempurnakan pahala sholat fardhu."
                ),
                FlowStep(
                    title = "Sholat Fardhu Berjamaah",
                    spokenText = "Hadirkan hati saat takbiratul ihram. Lupakan sejenak email, deadline, dan target duniawi."
                ),
                FlowStep(
                    title = "Rawatib Ba'diyah Dzuhur",
                    spokenText = "Laksanakan 2 rakaat setelah Dzuhur. Barangsiapa menjaga rawatib ini, Allah haramkan jasadnya dari api neraka.",
                    supplicationSource = "HR. Tirmidzi no. 428"
                )
            ),
            flowDeeper = listOf(
                FlowStep(
                    title = "Saat Pintu Langit Terbuka",
                    spokenText = "Rasulullah bersabda bahwa saat matahari tergelincir, pintu-pintu langit dibuka dan beliau menyukai amal shalih naik di waktu tersebut.",
                    supplicationSource = "HR. Tirmidzi no. 478"
                ),
                FlowStep(
                    title = "Thuma'ninah yang Mengobati Lelah",
                    spokenText = "Jadikan sujud Dzuhur sebagai tempat beristirahat jiwa. Nabi SAW sering berkata pada Bilal: 'Wahai Bilal, rehatkanlah kami dengan sholat!'"
                ),
                FlowStep(
                    title = "Doa Antara Dua Sujud",
                    spokenText = "Resapi 8 permohonan agung: ampunan, rahmat, perlindungan, derajat, rezeki, petunjuk, kesehatan, dan kemaafan."
                )
            ),
            closingSupplication = Supplication(
                id = "cl_dzuhur",
                arabic = "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0623\u064e\u0639\u0650\u0646\u0650\u0651\u064a\u0652 \u0639\u064e\u0644\u064e\u0649 \u0630\u0650\u0643\u0652\u0631\u0650\u0643\u064e \u0648\u064e\u0634\u064f\u0643\u0652\u0631\u0650\u0643\u064e \u0648\u064e\u062d\u064f\u0633\u0652\u0646\u0650 \u0639\u0650\u0628\u064e\u0627\u062f\u064e\u062a\u0650\u0643\u064e",
                latin = "Allahumma a'inni 'ala dzikrika wa syukrika wa husni 'ibadatik",
                translation = "Ya Allah tolonglah aku untuk senantiasa mengingat-Mu, bersyukur kepada-Mu, dan memperbagus ibadah kepada-Mu.",
                source = "HR. Abu Dawud no. 1522"
            ),
            nextUpTitle = "Makan Siang & Qailulah",
            nextUpTime = "12:30",
            nextUpNiat = "Menikmati rezeki makan siang dan istirahat sejenak 15 menit.",
            insightLevels = listOf(
                InsightLevel(1, "Kenali", "Keutamaan Rawatib Dzuhur", "Empat rakaat sebelum dan sesudah Dzuhur memiliki perlindungan dari api neraka.", "Upayakan minimal 2 rakaat qobliyah dan 2 rakaat ba'diyah."),
                InsightLevel(2, "Pahami", "Sholat Sebagai Pengendali Stres", "Sholat yang khusyuk secara fisiologis menurunkan hormon kortisol stres dan mengistirahatkan saraf.", "Jangan sholat terburu-buru seperti mematuk ayam."),
                InsightLevel(3, "Hayati", "Menundukkan Ego di Hadapan Allah", "Di kantor kita mungkin punya jabatan, tapi di hadapan sajadah semua hamba berdiri sama rata bersujud.", "Latih ketawadhuan dan kerendahan hati."),
                InsightLevel(4, "Amalkan & Bagikan", "Mengajak Rekan Sholat Bersama", "Ajak kawan dengan kalimat ramah: 'Yuk, kita sholat dulu sebentar biar pikiran segar.'", "Ciptakan budaya kerja yang saling mengingatkan dalam kebaikan.")
            )
        ),

        // ── moment_keluarga : Quality Time & Anak ─────────────────────────────
        GuidedMoment(
            id = "moment_keluarga",
            activityId = "act_quality_time",
            quietPauseScripts = listOf(
                "Letakkan ponsel di meja dan aktifkan mode senyap",
                "Pandang mata pasangan dan anak dengan penuh perhatian",
                "Pasang senyum ramah dan singkirkan beban kerja dari raut wajah",
                "Niatkan memuliakan dan membahagiakan titipan Allah"
            ),
            whyItMatters = "Keluarga adalah ladang pahala terdekat. Satu suapan cinta dan kata-kata lembut kepada mereka adalah sedekah.",
            flowElderlySimple = listOf(
                FlowStep(
                    title = "Hadirkah Hati Bersama Keluarga",
                    spokenText = "Dengarkan cerita anak atau pasangan tanpa memotong dan tanpa memegang gawai.",
                    whyItMatters = "Kehadiran fisik tanpa kehadiran hati membuat keluarga merasa kesepian."
                ),
                FlowStep(
                    title = "Doa Keberkahan Keluarga",
                    spokenText = "Panjatkan doa memohon keluarga penyejuk hati.",
                    supplicationArabic = "\u0631\u064e\u0628\u064e\u0651\u0646\u064e\u0627 \u0647\u064e\u0628\u0652 \u0644\u064e\u0646\u064e\u0627 \u0645\u0650\u0646\u0652 \u0623\u064e\u0632\u0652\u0648\u064e\u0627\u062c\u0650\u0646\u064e\u0627 \u0648\u064e\u0630\u064f\u0631\u0650\u0651\u064a\u064e\u0651\u0627\u062a\u0650\u0646\u064e\u0627 \u0642\u064f\u0631\u064e\u0651\u0629\u064e \u0623\u064e\u0639\u0652\u064a\u064f\u0646\u064d \u0648\u064e\u0627\u062c\u0652\u0639\u064e\u0644\u0652\u0646\u064e\u0627 \u0644\u0650\u0644\u0652\u0645\u064f\u062a\u064e\u0651\u0642\u0650\u064a\u0652\u0646\u064e \u0625\u0650\u0645\u064e\u0627\u0645\u064b\u0627",
                    supplicationLatin = "Rabbana hab lana min azwajina wa dzurriyyatina qurrata a'yunin waj'alna lil muttaqina imama",
                    supplicationTranslation = "Ya Rabb kami, anugerahkanlah kepada kami pasangan dan keturunan kami sebagai penyejuk hati kami, dan jadikanlah kami pemimpin bagi orang-orang bertakwa.",
                    supplicationSource = "QS. Al-Furqan: 74"
                )
            ),
            flowStandard = listOf(
                FlowStep(
                    title = "Mendengarkan dengan Empati",
                    spokenText = "Tanyakan: 'Bagaimana harimu tadi di sekolah/rumah?' Dengarkan emosinya, bukan hanya kata-katanya."
                ),
                FlowStep(
                    title = "Bercanda Santai Sesuai Sunnah",
                    spokenText = "Nabi SAW gemar bercanda dengan anak-anak dan menghibur hati istrinya dengan kelembutan."
                ),
                FlowStep(
                    title = "Memberi Sentuhan & Pelukan Kasih Sayang",
                    spokenText = "Peluk anak dan usap kepalanya sambil mendoakan kebaikan atasnya.",
                    supplicationSource = "HR. Bukhari no. 5997"
                ),
                FlowStep(
                    title = "Membaca Kisah Teladan Ringkas",
                    spokenText = "Bacakan 1 kisah sahabat nabi atau nilai budi pekerti yang menginspirasi sebelum tidur."
                )
            ),
            flowDeeper = listOf(
                FlowStep(
                    title = "Memaknai Titipan Amanah Anak",
                    spokenText = "Anak adalah kertas putih yang Allah amanahkan. Karakter mereka dibentuk dari keteladanan yang mereka saksikan di rumah."
                ),
                FlowStep(
                    title = "Memaafkan Kesalahan Kecil",
                    spokenText = "Jika ada tumpahan air atau kenakalan anak, sikapi dengan teguran lembut tanpa hardikan yang melukai jiwa."
                ),
                FlowStep(
                    title = "Mendoakan di Keheningan",
                    spokenText = "Saat anak tertidur, pandangi wajahnya dan bisikkan doa keselamatan dunia akhirat untuknya."
                )
            ),
            closingSupplication = Supplication(
                id = "cl_keluarga",
                arabic = "\u0631\u064e\u0628\u0650\u0651 \u0623\u064e\u0648\u0652\u0632\u0650\u0639\u0652\u0646\u0650\u064a\u0652 \u0623\u064e\u0646\u0652 \u0623\u064e\u0634\u0652\u0643\u064f\u0631\u064e \u0646\u0650\u0639\u0652\u0645\u064e\u062a\u064e\u0643\u064e \u0627\u0644\u064e\u0651\u062a\u0650\u064a\u0652 \u0623\u064e\u0646\u0652\u0639\u064e\u0645\u0652\u062a\u064e \u0639\u064e\u0644\u064e\u064a\u064e\u0651 \u0648\u064e\u0639\u064e\u0644\u064e\u0649 \u0648\u064e\u0627\u0644\u0650\u062f\u064e\u064a\u064e\u0651 \u0648\u064e\u0623\u064e\u0646\u0652 \u0623\u064e\u0639\u0652\u0645\u064e\u0644\u064e \u0635\u064e\u0627\u0644\u0650\u062d\u064b\u0627 \u062a\u064e\u0631\u0652\u0636\u064e\u0627\u0647\u064f",
                latin = "Rabbi awzi'ni an asykura ni'matakal lati an'amta 'alayya wa 'ala walidayya wa an a'mala shalihan tardhah",
                translation = "Ya Rabbku, ilhamkanlah kepadaku untuk tetap mensyukuri nikmat-Mu yang telah Engkau anugerahkan kepadaku dan kepada kedua orang tuaku dan untuk mengerjakan kebajikan yang Engkau ridhai.",
                source = "QS. Al-Ahqaf: 15"
            ),
            nextUpTitle = "Muhasabah & Tilawah",
            nextUpTime = "21:00",
            nextUpNiat = "Merenungkan amalan hari ini dan membaca firman Allah sebelum istirahat.",
            insightLevels = listOf(
                InsightLevel(1, "Kenali", "Sedekah Terbaik untuk Keluarga", "Nabi SAW bersabda: Dinar terbaik yang dinafkahkan seseorang adalah dinar yang dinafkahkan untuk keluarganya.", "Niatkan setiap rupiah dan waktu untuk keluarga sebagai sedekah."),
                InsightLevel(2, "Pahami", "Pengaruh Gadget dalam Rumah Tangga", "Sering memegang ponsel di depan anak merusak kedekatan emosional (phubbing).", "Buat kesepakatan meja makan dan kamar bebas gadget."),
                InsightLevel(3, "Hayati", "Rumah Sebagai Tempat Berteduh Jiwa", "Rumah bukan sekadar tempat tidur, melainkan suaka kasih sayang (sakinah, mawaddah, rahmah).", "Tebarkan ucapan terima kasih dan maaf kepada pasangan."),
                InsightLevel(4, "Amalkan & Bagikan", "Membangun Tradisi Ibadah Bersama", "Jadikan sholat Maghrib atau Isya berjamaah di rumah sebagai tradisi harian.", "Ajak anak bergantian menjadi muadzin di rumah.")
            )
        ),

        // ── moment_tidur : Persiapan Tidur ────────────────────────────────────
        GuidedMoment(
            id = "moment_tidur",
            activityId = "act_persiapan_tidur",
            quietPauseScripts = listOf(
                "Wudhu seperti hendak sholat",
                "Kibaskan kasur 3 kali sambil membaca bismillah",
                "Redupkan lampu dan matikan peralatan listrik",
                "Maafkan semua orang yang pernah berbuat salah kepadamu"
            ),
            whyItMatters = "Tidur dalam keadaan suci dan berdzikir mengundang para malaikat mendoakan ampunan untukmu sepanjang malam.",
            flowElderlySimple = listOf(
                FlowStep(
                    title = "Doa Sebelum Tidur",
                    spokenText = "Berbaring menghadap ke kanan dan baca doa tidur.",
                    supplicationArabic = "\u0628\u0650\u0627\u0633\u0652\u0645\u0650\u0643\u064e \u0627\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0623\u064e\u062d\u0652\u064a\u064e\u0627 \u0648\u064e\u0628\u0650\u0627\u0633\u0652\u0645\u0650\u0643\u064e \u0623\u064e\u0645\u064f\u0648\u0652\u062a\u064f",
                    supplicationLatin = "Bismikallahumma ahya wa bismika amut",
                    supplicationTranslation = "Dengan nama-Mu ya Allah aku hidup dan dengan nama-Mu aku mati.",
                    supplicationSource = "HR. Bukhari no. 6324"
                ),
                FlowStep(
                    title = "Niat Bangun Tahajjud",
                    spokenText = "Pasang alarm dan titipkan niat pada Allah agar dibangunkan di waktu sepertiga malam terakhir."
                )
            ),
            flowStandard = listOf(
                FlowStep(
                    title = "Wudhu Sebelum Berbaring",
                    spokenText = "Nabi SAW bersabda: 'Bila engkau hendak tidur, berwudhulah sebagaimana wudhumu untuk sholat.'",
                    supplicationSource = "HR. Bukhari no. 247"
                ),
                FlowStep(
                    title = "Membaca Ayat Kursi",
                    spokenText = "Barangsiapa membaca Ayat Kursi sebelum tidur, Allah mengirimkan penjaga malaikat dan setan tidak mendekatinya hingga pagi.",
                    supplicationSource = "HR. Bukhari no. 2311"
                ),
                FlowStep(
                    title = "Meniupkan 3 Qul ke Telapak Tangan",
                    spokenText = "Baca Al-Ikhlas, Al-Falaq, An-Nas, tiupkan ke kedua telapak tangan, dan usapkan ke seluruh bagian tubuh yang terjangkau (ulangi 3x).",
                    supplicationSource = "HR. Bukhari no. 5017"
                ),
                FlowStep(
                    title = "Berbaring Menghadap Kanan",
                    spokenText = "Letakkan tangan kanan di bawah pipi kanan dan pasrahkan jiwamu sepenuhnya kepada Allah."
                )
            ),
            flowDeeper = listOf(
                FlowStep(
                    title = "Memaafkan Seluruh Manusia",
                    spokenText = "Bersihkan dada dari dengki dan dendam. Ucapkan: 'Ya Allah, siapa pun yang menyakitiku hari ini, telah aku maafkan karena-Mu.'"
                ),
                FlowStep(
                    title = "Muhasabah Akhir Hari",
                    spokenText = "Ingat-ingat nikmat apa saja yang telah dinikmati hari ini. Syukuri nikmat kesehatan, makanan, dan nafas."
                ),
                FlowStep(
                    title = "Doa Kepasrahan Jiwa",
                    spokenText = "Baca doa kepasrahan yang diajarkan Rasulullah SAW.",
                    supplicationArabic = "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0623\u064e\u0633\u0652\u0644\u064e\u0645\u0652\u062a\u064f \u0646\u064e\u0641\u0652\u0633\u0650\u064a\u0652 \u0625\u0650\u0644\u064e\u064a\u0652\u0643\u064e\u060c \u0648\u064e\u0641\u064e\u0648\u064e\u0651\u0636\u0652\u062a\u064f \u0623\u064e\u0645\u0652\u0631\u0650\u064a\u0652 \u0625\u0650\u0644\u064e\u064a\u0652\u0643\u064e\u060c \u0644\u064e\u0627 \u0645\u064e\u0644\u0652\u062c\u064e\u0623\u064e \u0648\u064e\u0644\u064e\u0627 \u0645\u064e\u0646\u0652\u062c\u064e\u0627 \u0645\u0650\u0646\u0652\u0643\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0625\u0650\u0644\u064e\u064a\u0652\u0643\u064e",
                    supplicationLatin = "Allahumma aslamtu nafsi ilaika, wa fawwadhtu amri ilaika, la malja-a wa la manja minka illa ilaika",
                    supplicationTranslation = "Ya Allah aku serahkan diriku kepada-Mu dan aku serahkan urusanku kepada-Mu. Tiada tempat berlindung dan selamat dari-Mu selain kepada-Mu.",
                    supplicationSource = "HR. Bukhari no. 6313"
                ),
                FlowStep(
                    title = "Tasbih Fatimah Sebelum Lelap",
                    spokenText = "Ucapkan Subhanallah 33x, Alhamdulillah 33x, Allahu Akbar 34x untuk menghilangkan kelelahan fisik.",
                    supplicationSource = "HR. Bukhari no. 3705"
                )
            ),
            closingSupplication = Supplication(
                id = "cl_tidur",
                arabic = "\u0628\u0650\u0627\u0633\u0652\u0645\u0650\u0643\u064e \u0631\u064e\u0628\u0650\u0651\u064a\u0652 \u0648\u064e\u0636\u064e\u0639\u0652\u062a\u064f \u062c\u064e\u0646\u0652\u0628\u0650\u064a\u0652\u060c \u0648\u064e\u0628\u0650\u0643\u064e \u0623\u064e\u0631\u0652\u0641\u064e\u0639\u064f\u0647\u064f\u060c \u0641\u064e\u0625\u0650\u0646\u0652 \u0623\u064e\u0645\u0652\u0633\u064e\u0643\u0652\u062a\u064e \u0646\u064e\u0641\u0652\u0633\u0650\u064a\u0652 \u0641\u064e\u0627\u0631\u0652\u062d\u064e\u0645\u0652\u0647\u064e\u0627\u060c \u0648\u064e\u0625\u0650\u0646\u0652 \u0623\u064e\u0631\u0652\u0633\u064e\u0644\u0652\u062a\u064e\u0647\u064e\u0627 \u0641\u064e\u0627\u062d\u0652\u0641\u064e\u0638\u0652\u0647\u064e\u0627 \u0628\u0650\u0645\u064e\u0627 \u062a\u064e\u062d\u0652\u0641\u064e\u0638\u064f \u0628\u0650\u0647\u0650 \u0639\u0650\u0628\u064e\u0627\u062f\u064e\u0643\u064e \u0627\u0644\u0635\u064e\u0651\u0627\u0644\u0650\u062d\u0650\u064a\u0652\u0646\u064e",
                latin = "Bismika rabbi wadha'tu janbi wa bika arfa'uh, fa in amsakta nafsi farhamha, wa in arsaltaha fahfazh-ha bima tahfazhu bihi 'ibadakas shalihin",
                translation = "Dengan nama-Mu wahai Rabbku aku meletakkan lambungku dan dengan nama-Mu aku mengangkatnya. Jika Engkau menahan jiwaku maka kasihanilah ia, dan jika Engkau melepaskannya maka peliharalah ia sebagaimana Engkau memelihara hamba-hamba-Mu yang shalih.",
                source = "HR. Bukhari no. 6320"
            ),
            nextUpTitle = "Bangun Subuh / Tahajjud Esok Pagi",
            nextUpTime = "03:45",
            nextUpNiat = "Kembali membuka hari baru dengan kesegaran iman dan syukur.",
            insightLevels = listOf(
                InsightLevel(1, "Kenali", "Wudhu Sebelum Tidur", "Tidur dalam keadaan berwudhu membuat ruh bersujud di bawah 'Arsy Allah.", "Jadikan wudhu malam bagian tak terpisahkan dari rutinitas tidurmu."),
                InsightLevel(2, "Pahami", "Mengapa Berbaring ke Sisi Kanan", "Posisi miring ke kanan melancarkan pernapasan, meringankan beban jantung, dan mempermudah bangun.", "Ikuti sunnah Nabi demi kesehatan jasmani dan rohani."),
                InsightLevel(3, "Hayati", "Tidur Sebagai Latihan Kematian", "Setiap kali memejamkan mata, sadari bahwa bisa jadi kita tidak bangun lagi di dunia ini.", "Lepaskan ambisi berlebihan dan tidurlah dalam kepasrahan kepada Allah."),
                InsightLevel(4, "Amalkan & Bagikan", "Mendoakan Anak Sebelum Lelap", "Tepuk lembut punggung anak dan bacakan 3 Qul untuk perlindungan tidur mereka.", "Ciptakan suasana kamar tidur yang tenang dan sejuk.")
            )
        ),

    )

    // Closing supplication for generated moments when the activity has none of its own.
    private val closingDefault = Supplication(
        id = "closing_default",
        arabic = "\u0631\u064e\u0628\u064e\u0651\u0646\u064e\u0627 \u062a\u064e\u0642\u064e\u0628\u064e\u0651\u0644\u0652 \u0645\u0650\u0646\u064e\u0651\u0627 \u0625\u0650\u0646\u064e\u0651\u0643\u064e \u0623\u064e\u0646\u0652\u062a\u064e \u0627\u0644\u0633\u064e\u0651\u0645\u0650\u064a\u0639\u064f \u0627\u0644\u0652\u0639\u064e\u0644\u0650\u064a\u0645\u064f",
        latin = "Rabbana taqabbal minna innaka antas sami'ul 'alim",
        translation = "Ya Tuhan kami, terimalah (amal) dari kami. Sungguh, Engkaulah Yang Maha Mendengar, Maha Mengetahui.",
        source = "QS. Al-Baqarah: 127"
    )

    /**
     * Reads only the hand-written table. Generated moments are never stored anywhere, so an
     * activity without an entry yields null here even though momentFor can still serve it through
     * generateMoment. Matching is exact, case-sensitive string equality on activityId, done by a
     * linear scan over the nine entries. momentFor relies on this null result to decide when to
     * generate instead.
     */
    fun getMomentByActivityId(activityId: String): GuidedMoment? {
        // find stops at the first element whose activityId equals the argument and returns null
        // instead of throwing when none does. For example, "act_dzuhur" returns the moment_dzuhur
        // entry, while an id missing from the table, such as "act_bangun_siang", returns null.
        return moments.find { it.activityId == activityId }
    }

    /**
     * Builds a GuidedMoment from the activity's own data.
     * Ringkas = niat + first doa; Standar = niat + steps + all doas;
     * Mendalam = Standar + practical tips + khilafiyah note.
     */
    fun generateMoment(activity: ActivityItem): GuidedMoment {
        // Every generated flow starts with this one step, so all three depths open with the
        // intention even when the activity has no how-to lines and no supplications. Only the
        // Arabic slot is filled, from arabicIntention. The Latin, translation and source slots are
        // left to FlowStep's defaults because they are not passed. The same step object heads the
        // Ringkas list and the Standar list, and through standardFlow it also heads Mendalam.
        val niatStep = FlowStep(
            title = "Luruskan Niat",
            spokenText = activity.intention,
            supplicationArabic = activity.arabicIntention
        )
        // Numbers the how-to lines from one rather than zero by adding 1 to the index. A howToDo
        // of three strings gives steps titled Langkah 1, Langkah 2 and Langkah 3, in the list's
        // own order, each spoken as its line. An empty howToDo yields no steps, which leaves
        // Standar as just the intention followed by the supplications. These steps reach Standar
        // and Mendalam but never Ringkas.
        val howToSteps = activity.howToDo.mapIndexed { idx, s ->
            FlowStep(title = "Langkah ${idx + 1}", spokenText = s)
        }
        // Builds one step per recommended supplication, in list order. The note doubles as the
        // title only when it is 40 characters or shorter, so a long note never becomes the
        // heading. A 25-character note is both title and spoken text, while a 60-character note is
        // spoken in full under the fixed title Doa & Dzikir. With no note at all, both title and
        // spoken text fall back to fixed wording. The Arabic, Latin, translation and source are
        // passed straight through, so the step shows the supplication as the activity holds it.
        val doas = activity.recommendedSupplications.map { s ->
            FlowStep(
                title = s.note?.takeIf { it.length <= 40 } ?: "Doa & Dzikir",
                spokenText = s.note ?: "Lafadzkan dengan tenang dan hadirkan maknanya.",
                supplicationArabic = s.arabic,
                supplicationLatin = s.latin,
                supplicationTranslation = s.translation,
                supplicationSource = s.source
            )
        }
        // Each checklist line becomes its own step under the same fixed title, so three checklist
        // lines give three Tips Praktis steps. These steps are added only to Mendalam. The first
        // checklist line is also reused further down as the third quiet-pause line, so that text
        // can appear twice in one generated moment.
        val tips = activity.practicalChecklist.map {
            FlowStep(title = "Tips Praktis", spokenText = it)
        }
        // Turns the optional khilafiyahNotes text into a list of zero or one step, so it can be
        // joined with plus without a null check further down. Null gives an empty list, and any
        // string gives exactly one step under the fixed title. Because the result is a list,
        // Mendalam simply ends without a note when the activity has none.
        val notes = activity.khilafiyahNotes?.let {
            FlowStep(title = "Catatan Perbedaan Pendapat", spokenText = it)
        }?.let { listOf(it) } ?: emptyList()

        // Ringkas holds at most two steps: the intention, then the first supplication step if the
        // activity has any. take(1) on an empty list returns an empty list rather than failing, so
        // an activity without supplications gets a one-step flow holding only the intention. With
        // several supplications, only the first appears here; the rest are kept for Standar and
        // Mendalam.
        val ringkasFlow = listOf(niatStep) + doas.take(1)
        // Standar keeps the order intention, then the numbered how-to steps, then every
        // supplication step. For example, two how-to lines and three supplications give six steps:
        // the intention, Langkah 1, Langkah 2 and the three supplication steps, in that order.
        // With neither how-to lines nor supplications, Standar and Ringkas both hold only the
        // intention.
        val standardFlow = listOf(niatStep) + howToSteps + doas
        // Mendalam starts from Standar and only appends to it, so it is never shorter. Continuing
        // the example, two checklist lines and a khilafiyah note raise the count from six to nine
        // steps, with the tips after the supplications and the note always last. Each list is
        // built with plus, which returns a new list and leaves howToSteps, doas, tips and notes as
        // they were.
        val deeperFlow = standardFlow + tips + notes

        // The id is moment_ plus the activity id, so an activity "act_x" yields "moment_x" only if
        // its id were "x"; for "act_x" it is "moment_act_x", a form the hand-written entries do
        // not use. quietPauseScripts has two fixed lines plus the first checklist line.
        // listOfNotNull drops the null from firstOrNull when the checklist is empty, leaving two
        // lines instead of three. The closing supplication is the activity's first recommended one
        // when there is any, otherwise closingDefault. The next-up fields start empty and
        // insightLevels stays empty, and momentFor then overwrites the next-up fields.
        return GuidedMoment(
            id = "moment_${activity.id}",
            activityId = activity.id,
            quietPauseScripts = listOfNotNull(
                "Tarik napas panjang sekali dan tenangkan hati",
                "Hadirkan niat karena Allah sebelum memulai",
                activity.practicalChecklist.firstOrNull()
            ),
            whyItMatters = activity.quickReminder,
            flowElderlySimple = ringkasFlow,
            flowStandard = standardFlow,
            flowDeeper = deeperFlow,
            closingSupplication = activity.recommendedSupplications.firstOrNull() ?: closingDefault,
            nextUpTitle = "",
            nextUpTime = "",
            nextUpNiat = "",
            insightLevels = emptyList()
        )
    }

    /**
     * Returns the pre-written moment for the activity, or a generated one,
     * with the next-up fields taken from [next] (empty when there is none).
     */
    fun momentFor(activity: ActivityItem, next: ActivityItem?): GuidedMoment {
        // Searches the hand-written table first, so a pre-written entry always takes precedence
        // over generation for the same activity id. In that case the activity's other fields, such
        // as howToDo, intention and recommendedSupplications, play no part in the result; only its
        // id is used for the lookup.
        val base = getMomentByActivityId(activity.id)
        // Generation runs only when the lookup misses. Its result is built fresh on every call and
        // is not kept, so two calls for the same unlisted activity return separate objects built
        // from the same fields. Any change to the activity between calls shows up in the next
        // generated moment.
        val moment = base ?: generateMoment(activity)
        // The three next-up fields always come from next, replacing whatever the table entry or
        // the generator held, including the hand-written titles and times. When next is null, all
        // three become empty strings. When next is present, its title, defaultTime and intention
        // are used, and a null from any of them also becomes an empty string through the elvis
        // operator. For example, the moment_tidur entry served with no following activity carries
        // blank next-up text, even though its table entry names a next step. copy changes only
        // these three fields and keeps every other field of the chosen moment.
        return moment.copy(
            nextUpTitle = next?.title ?: "",
            nextUpTime  = next?.defaultTime ?: "",
            nextUpNiat  = next?.intention ?: ""
        )
    }

}
