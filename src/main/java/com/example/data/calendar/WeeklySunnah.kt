package com.example.data.calendar

/** Sunnah mingguan berulang. */
data class WeeklySunnah(val dayOfWeek: Int, val title: String, val detail: String, val source: String)
