package com.example.data.calendar

/** Sunnah mingguan berulang. */
data class WeeklySunnah(val dayOfWeek: Int, val title: String, val description: String, val reference: String)
