package com.example.core.notifications

import android.content.Context

/**
 * Pembaca aktivitas yang dicatat layanan alarm/pengingat. Aplikasi belum memiliki layanan alarm,
 * jadi hasilnya selalu kosong.
 */
object ServisAlarm {
    fun baca(context: Context): List<String> = emptyList()
}
