package com.example.data.recap

/** Isi rekap harian seperti yang diberitahukan ke pengguna; harus sesuai kunci [RecapSnapshot]. */
object RecapDisclosure {
    val sent = listOf(
        "Kota jadwal sholat (bukan GPS), versi aplikasi, dan bahasa.",
        "Jumlah rutinitas harian: yang direncanakan, yang selesai, dan hari aktif dalam 7 hari terakhir.",
        "Progres Al-Qur'an: surah & ayat terakhir dibaca, ayat yang dilatih, ayat yang dihafal, dan jumlah penanda.",
        "Persentase kelengkapan profil kebiasaan (tanpa isi profil).",
        "Jumlah pertanyaan ke asisten AI hari ini (tanpa teks pertanyaan atau jawaban).",
    )
}
