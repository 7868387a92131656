package com.example.data.calendar

/** Satu kejadian acara pada tahun Hijriyah tertentu. */
data class EventOccurrence(
    val event: IslamicEvent,
    val startMillis: Long,
    val endMillis: Long,
    val hijriStart: HijriDate
) {
    /**
     * The key carries no day, so two occurrences of one event starting in the same Hijri month
     * share a key.
     */
    val key: String get() = "${event.id}_${hijriStart.year}_${hijriStart.month}"

    /** Awal masa persiapan (sama dengan [startMillis] bila tak ada fase persiapan). */
    val prepStartMillis: Long get() = startMillis - event.prepDays * HijriCalendar.DAY_MILLIS

    /**
     * Integer division truncates toward zero, so 36 hours ahead gives 1 and 12 hours past gives 0.
     */
    fun daysUntilStart(nowNoon: Long): Int = ((startMillis - nowNoon) / HijriCalendar.DAY_MILLIS).toInt()

    /**
     * Check order matters: past wins over ongoing, and the preparing check runs only when the
     * event has lead days.
     */
    fun status(nowNoon: Long): EventStatus = when {
        nowNoon > endMillis -> EventStatus.PAST
        nowNoon >= startMillis -> EventStatus.ONGOING
        event.prepDays > 0 && nowNoon >= prepStartMillis -> EventStatus.PREPARING
        else -> EventStatus.UPCOMING
    }
}
