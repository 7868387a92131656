/*
 * Holds fixed Indonesian sign-in notice text: one title constant and an ordered list of five
 * bullet strings, with no state or logic.
 */
package com.example.ui.components

/**
 * Teks pemberitahuan yang ditampilkan sebelum pengguna masuk dengan Google.
 * Isinya konstan.
 */
object GoogleSignInDisclosure {

    const val title = "Masuk dengan Google?"

    /**
     * listOf keeps insertion order, so callers reading the list get the points in the order
     * written here; the list is built once, on first access to the object.
     */
    val points = listOf(
        "Server Liyaumi membuat akun dari kode identitas akun Google-mu. Email, nama, dan fotomu tidak disimpan di server.",
        "Nama, email, dan fotomu hanya ditampilkan di aplikasi ini. Fotonya dimuat langsung dari Google ke perangkatmu.",
        "Saat ini belum ada data ibadahmu yang dikirim ke server. Cadangan dan sinkron antar-HP menyusul dan akan meminta persetujuan terpisah.",
        "Akun tidak terhubung dengan rekap anonim.",
        "Kamu bisa keluar atau menghapus akun kapan saja dari Profil; menghapus akun juga menghapusnya di server.",
    )
}
