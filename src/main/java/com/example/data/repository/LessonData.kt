/*
 * Keeps a fixed, in-memory catalogue of seven short lessons and lets callers fetch one by its text
 * id. The catalogue is one read-only list, built once inside a Kotlin object, so every caller sees
 * the same instances in the same order. Lookup walks that list from the start instead of using an
 * index or map. Each entry bundles a category, a title, a reading time in minutes, a summary,
 * ordered content paragraphs, a daily mission, a reflection prompt and source labels, all written
 * in Indonesian. No code here changes the data after it is built, so screens can read it without
 * any setup call first.
 */
package com.example.data.repository

import com.example.data.model.LessonItem

/**
 * As a Kotlin object, this is a single shared instance whose initializer runs on the first access
 * to any of its members, for example the first call to getLessonById or the first read of lessons.
 * The JVM runs that class initialization once, even when several threads touch it at the same
 * time. That first access therefore pays the cost of building all seven entries and their strings,
 * and every later access reuses the same list. No constructor, parameters or reset exist, so
 * changing the catalogue means editing the entries below and rebuilding the app, not swapping data
 * at runtime.
 */
object LessonData {
    /**
     * listOf gives a read-only List, so callers can iterate and index it but cannot add, remove or
     * reorder entries through this reference. Position in the list follows the order written here,
     * les_1 at index 0 through les_7 at index 6. The number in each id matches its position, but
     * no code here depends on that. Reading times are 2 or 3 minutes. Content holds four
     * paragraphs per entry except les_6, which has five. Each sources list holds two strings, and
     * les_7's first string names two references. A new entry needs an id that no other entry uses,
     * because lookup returns the first match.
     */
    val lessons = listOf(
        LessonItem(
            id = "les_1",
            category = "Fondasi Kehidupan",
            title = "Tujuan Hidup & Hakikat Ibadah yang Luas",
            durationMinutes = 3,
            summary = "Ibadah bukan hanya saat di atas sajadah, melainkan seluruh napas dan ikhtiar hidup kita.",
            content = listOf(
                "Banyak dari kita mengira ibadah hanya terbatas pada sholat, puasa, zakat, dan haji. Ketika kita selesai sholat dan melipat sajadah, kita merasa 'selesai beribadah' dan kembali ke 'urusan dunia'.",
                "Padahal Allah berfirman: 'Dan tidaklah Aku ciptakan jin dan manusia melainkan agar mereka beribadah kepada-Ku' (QS. Adz-Dzariyat: 56). Jika ibadah hanya sholat 5 waktu yang totalnya sekitar 1 jam sehari, apa makna 23 jam sisa hidup kita?",
                "Para ulama mendefinisikan ibadah secara indah: 'Ibadah adalah setiap hal yang dicintai dan diridhai Allah, baik berupa ucapan maupun perbuatan, yang tampak maupun yang tersembunyi.'",
                "Ketika kamu bekerja dengan jujur demi menafkahi keluarga, tersenyum ramah menyapa tetangga, menyingkirkan duri di jalan, atau bahkan tidur malam dengan niat agar kuat sholat fajar—semuanya berubah status menjadi ibadah yang mendulang pahala di sisi Allah."
            ),
            dailyMission = "Pilihlah satu aktivitas biasamu hari ini (misal: menyapu lantai, mengetik email, mencuci piring), lalu niatkan dalam hati: 'Ya Allah, ini kuberikan sebagai ibadah untuk membahagiakan keluargaku.'",
            reflectionPrompt = "Aktivitas apa hari ini yang selama ini kamu anggap murni duniawi, yang ingin mulai kamu bingkai dengan niat ibadah?",
            sources = listOf("Kitab Al-Ubudiyyah oleh Ibnu Taimiyyah", "Tafsir Ibnu Katsir QS. Adz-Dzariyat: 56")
        ),
        LessonItem(
            id = "les_2",
            category = "Niat & Kesadaran",
            title = "Mengubah Rutinitas Menjadi Pahala dengan Niat",
            durationMinutes = 2,
            summary = "Niat adalah rumus kimiawi rohani yang mengubah debu kebiasaan menjadi permata pahala.",
            content = listOf(
                "Rasulullah SAW bersabda dalam hadits yang sangat agung: 'Sesungguhnya setiap amalan itu bergantung pada niatnya, dan setiap orang akan mendapatkan sesuai apa yang ia niatkan' (HR. Bukhari no. 1).",
                "Dua orang bisa melakukan hal yang persis sama: sama-sama makan nasi pecel di warung. Orang pertama makan sekadar karena lapar dan menuruti hawa nafsu. Ia kenyang, tetapi tidak mendapat nilai pahala di akhirat.",
                "Orang kedua makan sambil berniat: 'Tubuhku adalah titipan Allah. Aku makan makanan halal ini agar ragaku bugar mencari nafkah dan tidak mengantuk saat sholat Dzuhur.' Ia mendapat rasa kenyang di perut sekaligus tabungan pahala di timbangan akhirat.",
                "Inilah mukjizat niat. Belajarlah berhenti sejenak 3 detik sebelum melakukan apa pun untuk memperbarui niat di dalam dada."
            ),
            dailyMission = "Sebelum menyuap makanan atau membuka laptop kerjamu berikutnya, berhentilah 3 detik dan bisikkan niat baikmu kepada Allah.",
            reflectionPrompt = "Apakah kamu sudah terbiasa menyertakan niat baik sebelum memulai pekerjaan harianmu?",
            sources = listOf("Shahih Bukhari Hadits no. 1", "Syarah Riyadhus Shalihin Imam Nawawi")
        ),
        LessonItem(
            id = "les_3",
            category = "Manajemen Hati",
            title = "Dua Sayap Mukmin: Hakikat Syukur & Sabar",
            durationMinutes = 3,
            summary = "Hidup adalah ayunan antara nikmat dan ujian. Keduanya selalu mendatangkan kebaikan bagi orang beriman.",
            content = listOf(
                "Rasulullah SAW bersabda: 'Sungguh menakjubkan urusan seorang mukmin! Semua urusannya adalah kebaikan baginya. Jika ia mendapat kesenangan, ia bersyukur, maka itu adalah kebaikan baginya. Dan jika ia ditimpa kesulitan, ia bersabar, maka itu pun kebaikan baginya' (HR. Muslim no. 2999).",
                "Syukur bukan hanya ucapan 'Alhamdulillah' saat gajian, melainkan kesadaran bahwa apa pun yang ada di tangan kita adalah titipan yang harus digunakan di jalan kebaikan.",
                "Sabar bukan berarti pasrah diam tertindas, melainkan menahan hati dari mengeluh, menahan lisan dari sumpah serapah, dan menahan anggota badan dari tindakan putus asa ketika menghadapi hal yang tidak sesuai rencana.",
                "Dengan dua sayap ini (syukur dan sabar), burung jiwa seorang mukmin akan selalu terbang tinggi di atas badai kegelisahan hidup duniawi."
            ),
            dailyMission = "Tuliskan 3 nikmat sederhana hari ini yang sering kamu lupakan (misal: air bersih yang mengalir, udara sejuk, mata yang bisa membaca).",
            reflectionPrompt = "Kesulitan apa yang sedang kamu hadapi saat ini, dan bagaimana kamu bisa memandangnya sebagai peluang melatih kesabaran?",
            sources = listOf("Shahih Muslim no. 2999", "Kitab Madarijus Salikin Ibnul Qayyim")
        ),
        LessonItem(
            id = "les_4",
            category = "Akhlak Keseharian",
            title = "Adab Bicara & Menjaga Lisan di Era Digital",
            durationMinutes = 3,
            summary = "Keselamatan manusia ada pada penjagaan lidahnya, termasuk ketikan jari di ruang percakapan gawai.",
            content = listOf(
                "Nabi SAW bersabda: 'Barangsiapa beriman kepada Allah dan hari akhir, hendaklah ia berkata yang baik atau diam' (HR. Bukhari no. 6018).",
                "Di era sekarang, 'lisan' bukan hanya pita suara di tenggorokan, melainkan juga jemari yang mengetik komentar di media sosial dan pesan di grup perpesanan.",
                "Sering kali kita tergoda untuk ikut mengomentari urusan orang lain, menyebarkan berita yang belum tentu benar, atau menyindir kawan di status media sosial kita.",
                "Ingatlah bahwa setiap huruf yang kita ketik akan bersaksi di hari kiamat. Diam yang bijak jauh lebih mulia daripada komentar yang melukai hati sesama hamba Allah."
            ),
            dailyMission = "Puasa berkomentar negatif atau nyinyir di media sosial sepanjang hari ini. Jika tidak ada kata baik, pilihlah untuk diam.",
            reflectionPrompt = "Pernahkah ketikan jarimu melukai seseorang tanpa sengaja? Bagaimana kamu ingin memperbaikinya?",
            sources = listOf("Shahih Bukhari no. 6018", "Al-Adab Al-Mufrad Imam Bukhari")
        ),
        LessonItem(
            id = "les_5",
            category = "Kedalaman Sholat",
            title = "Mengapa Al-Fatihah Dibaca 17 Kali Setiap Hari?",
            durationMinutes = 3,
            summary = "Al-Fatihah adalah dialog cinta dan kompas petunjuk hidup yang dijawab langsung oleh Allah.",
            content = listOf(
                "Pernahkah kamu merenungkan mengapa Allah mewajibkan membaca Surat Al-Fatihah di setiap rakaat sholat fardhu kita, total minimal 17 kali sehari semalam?",
                "Dalam sebuah Hadits Qudsi riwayat Muslim, Allah berfirman: 'Aku membagi sholat (Al-Fatihah) antara Aku dan hamba-Ku menjadi dua bagian. Ketika hamba-Ku berkata: Alhamdulillahi rabbil 'alamin, Allah menjawab: Hamba-Ku telah memuji-Ku.'",
                "Ketika kita sampai pada ayat: 'Iyyaka na'budu wa iyyaka nasta'in', Allah berfirman: 'Ini antara Aku dan hamba-Ku, dan bagi hamba-Ku apa yang ia minta.'",
                "Maka jangan pernah membaca Al-Fatihah dengan tergesa-gesa seolah ingin cepat selesai. Berhentilah sejenak di setiap akhir ayat, rasakan bahwa Sang Khalik di langit tertinggi sedang mendengarkan dan menjawab setiap kalimatmu."
            ),
            dailyMission = "Di sholat fardhu berikutnya, bacalah Al-Fatihah ayat demi ayat dengan jeda 1 detik di setiap akhir ayat untuk merasakan jawaban Allah.",
            reflectionPrompt = "Bagaimana perasaanmu ketika menyadari bahwa Allah secara pribadi menjawab bacaan Al-Fatihahmu?",
            sources = listOf("Shahih Muslim Hadits Qudsi no. 395", "Tafsir Al-Fatihah Ibnul Qayyim")
        ),
        LessonItem(
            id = "les_6",
            category = "Benteng Jiwa",
            title = "Kedahsyatan 3 Qul: Perisai Gaib Sehari-hari",
            durationMinutes = 2,
            summary = "Surat Al-Ikhlas, Al-Falaq, dan An-Nas adalah pelindung terkuat dari bisikan was-was dan kejahatan manusia maupun jin.",
            content = listOf(
                "Rasulullah SAW bersabda kepada sahabat Uqbah bin Amir: 'Bacalah Al-Mu'awwidzat (Al-Ikhlas, Al-Falaq, An-Nas) setiap kali kamu selesai sholat, dan saat pagi serta petang 3 kali, niscaya itu akan mencukupimu dari segala keburukan' (HR. Abu Dawud no. 5082).",
                "Al-Ikhlas memurnikan ketauhidan kita bahwa Allah tempat bergantung segala makhluk.",
                "Al-Falaq melindungi kita dari kejahatan malam, sihir, dan orang yang dengki saat ia hasad.",
                "An-Nas melindungi kita dari bisikan jahat (was-was) di dalam dada yang membisikkan keraguan dan kemalasan beramal.",
                "Jangan pernah lewatkan membacanya di pagi hari, petang hari, dan sebelum merebahkan tubuh untuk tidur malam."
            ),
            dailyMission = "Amalkan meniupkan 3 Qul ke telapak tangan lalu mengusapkannya ke seluruh tubuh malam ini sebelum tidur.",
            reflectionPrompt = "Apakah kamu sering merasa gelisah tanpa sebab? Sudahkah kamu membentengi diri dengan 3 Qul hari ini?",
            sources = listOf("HR. Abu Dawud no. 5082", "Shahih Bukhari no. 5017")
        ),
        LessonItem(
            id = "les_7",
            category = "Pengembangan Diri",
            title = "The Power of Small Deeds: Istiqamah yang Dicintai Allah",
            durationMinutes = 3,
            summary = "Amalan yang sedikit namun konsisten jauh lebih berkah daripada ledakan semangat yang padam dalam hitungan hari.",
            content = listOf(
                "Aisyah radhiyallahu 'anha menceritakan bahwa Rasulullah SAW bersabda: 'Amalan yang paling dicintai oleh Allah adalah amalan yang kontinu (istiqamah) meskipun sedikit' (HR. Bukhari no. 6464).",
                "Banyak pemula bersemangat tinggi di awal: ingin langsung sholat tahajjud 11 rakaat, membaca 3 juz Al-Qur'an sehari, dan puasa Daud. Namun setelah 3 hari, tubuhnya drop dan ia meninggalkan semuanya selama berbulan-bulan.",
                "Islam mengajarkan kelembutan ritme: lebih baik 2 rakaat tahajjud tetapi kamu jaga setiap malam seumur hidupmu, daripada 11 rakaat hanya sekali sebulan.",
                "Mulailah dari satu kebiasaan kecil yang realistis. Jangan merasa bersalah bila ada hari yang terlewat; bangkitlah kembali dengan senyuman dan teruslah melangkah bersama Allah."
            ),
            dailyMission = "Pilihlah SATU amalan kecil (misal: 2 rakaat Dhuha, atau membaca 1 halaman Qur'an) dan bertekadlah menjaganya selama 7 hari ke depan.",
            reflectionPrompt = "Amalan kecil apa yang paling ingin kamu jadikan kebiasaan tak terpisahkan dalam hidupmu?",
            sources = listOf("Shahih Bukhari no. 6464, Muslim no. 782", "Al-Minhaj Syarah Shahih Muslim")
        )
    )

    /**
     * Looks up a lesson by exact id and returns null when no entry carries that id, so callers
     * must handle the missing case. An empty id, an id with extra spaces, or one in a different
     * letter case such as "LES_1" finds nothing and gives null, since no shown id has those forms.
     * The search is linear over the seven entries, which stays cheap at this size. If the
     * catalogue grows large or lookups run often, a map keyed by id would avoid scanning. The
     * method reads shared data only and changes nothing, so calling it repeatedly with the same id
     * returns the same instance.
     */
    fun getLessonById(id: String): LessonItem? {
        // find tests each entry in list order and stops at the first one whose id equals the
        // argument. String equality in Kotlin compares characters and is case-sensitive. Worked
        // example: for "les_3" it checks les_1 and then les_2, both unequal, matches les_3 on the
        // third test and returns that entry without looking at the remaining four. For "les_8" it
        // checks all seven entries, finds no match and returns null. If two entries ever shared an
        // id, the one nearer the top would always be returned and the later one could never be
        // reached through this method.
        return lessons.find { it.id == id }
    }
}
