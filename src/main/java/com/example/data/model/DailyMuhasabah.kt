package com.example.data.model

/**
 * Model muhasabah harian.
 */
data class DailyMuhasabah(
    val date: String,
    val syukur: String,
    val perbaikan: String,
    val amalanKecil: String
)
