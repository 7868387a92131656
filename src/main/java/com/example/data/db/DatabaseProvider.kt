package com.example.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Basis data lokal aplikasi (SQLite biasa). Tabel habit_log menyimpan satu baris per tanggal
 * ("yyyy-MM-dd") berisi aktivitas yang tercatat hari itu.
 */
class LiyaumiDatabase(context: Context) : SQLiteOpenHelper(context, "liyaumi.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE habit_log (tanggal TEXT PRIMARY KEY NOT NULL, aktivitas TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}

/** Satu instance [LiyaumiDatabase] untuk seluruh proses. */
object DatabaseProvider {
    @Volatile
    private var instance: LiyaumiDatabase? = null

    fun getDatabase(context: Context): LiyaumiDatabase =
        instance ?: synchronized(this) {
            instance ?: LiyaumiDatabase(context.applicationContext).also { instance = it }
        }
}
