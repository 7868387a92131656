package com.example.data.calendar

/** Tanggal Hijriyah; [month] 1..12. */
data class HijriDate(val year: Int, val month: Int, val day: Int) {
    val monthName: String get() = HijriCalendar.monthName(month)

    /** Contoh: "10 Dzulhijjah 1446 H". */
    fun format(): String = "$day $monthName $year H"
}
