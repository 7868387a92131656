/*
 * Converts epoch milliseconds to a Hijri year, month and day using ICU's Umm al-Qura calculation,
 * and maps 1-based month numbers to Indonesian month names.
 */
package com.example.data.calendar

import android.icu.util.IslamicCalendar

/** Konversi Masehi→Hijriyah memakai kalender Umm al-Qura. */
object HijriCalendar {
    const val DAY_MILLIS = 86_400_000L

    private val monthNames = listOf(
        "Muharram", "Safar", "Rabiul Awal", "Rabiul Akhir", "Jumadil Awal",
        "Jumadil Akhir", "Rajab", "Sya'ban", "Ramadhan", "Syawal", "Dzulqa'dah", "Dzulhijjah"
    )

    /**
     * Out-of-range months are clamped, so 0 gives Muharram and 13 gives Dzulhijjah.
     */
    fun monthName(month: Int): String = monthNames[(month - 1).coerceIn(0, 11)]

    /**
     * Konversi tanggal → Hijriyah. [offsetDays] menggeser tanggal sebelum dikonversi
     * (0 = mengikuti hitungan ICU).
     */
    fun toHijri(timeMillis: Long, offsetDays: Int = 0): HijriDate {
        val cal = IslamicCalendar()
        cal.setCalculationType(IslamicCalendar.CalculationType.ISLAMIC_UMALQURA)
        cal.timeInMillis = timeMillis + offsetDays * DAY_MILLIS
        // ICU months start at zero, so one is added to match monthName's 1..12.
        return HijriDate(cal.get(IslamicCalendar.YEAR), cal.get(IslamicCalendar.MONTH) + 1, cal.get(IslamicCalendar.DAY_OF_MONTH))
    }

}
