package com.example.data.repository

import java.time.LocalDate

/** Log harian aktivitas (hari aktif) pengguna. */
interface HabitLogRepository {
    /**
     * Catat aktivitas [tanggal] sekali saja: panggilan berikutnya pada tanggal yang sama tidak
     * mengubah apa pun. Mengembalikan true bila baris baru tertulis.
     */
    suspend fun catatAktivitasHariIni(aktivitas: List<String>, tanggal: LocalDate = LocalDate.now()): Boolean
}
