package com.example.data.repository

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.example.data.db.LiyaumiDatabase
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Menyimpan log ke tabel habit_log. Aktivitas yang dicatat = [aktivitas] dari servis ditambah
 * aktivitas yang sudah dicentang selesai hari ini di [userPrefs].
 */
class HabitLogRepositoryImpl(
    private val db: LiyaumiDatabase,
    private val userPrefs: UserPreferencesRepository
) : HabitLogRepository {

    override suspend fun catatAktivitasHariIni(aktivitas: List<String>, tanggal: LocalDate): Boolean =
        withContext(Dispatchers.IO) {
            val semua = (aktivitas + userPrefs.completedActivitiesFlow.value).toSortedSet()
            val values = ContentValues().apply {
                put("tanggal", tanggal.toString())
                put("aktivitas", semua.joinToString(","))
            }
            // Kunci utama tanggal + CONFLICT_IGNORE: baris yang sudah ada tidak ditimpa (-1).
            db.writableDatabase.insertWithOnConflict("habit_log", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1L
        }
}
