/*
 * Unit-tests HijriCalendar's conversion with a day offset, and the status and countdown rules of
 * an EventOccurrence. Every instant is built at local noon with a cleared Calendar, so adding or
 * subtracting whole DAY_MILLIS lands mid-day and never near a date boundary.
 */
package com.example.calendar

import com.example.data.calendar.EventKind
import com.example.data.calendar.EventOccurrence
import com.example.data.calendar.EventStatus
import com.example.data.calendar.HijriCalendar
import com.example.data.calendar.HijriDate
import com.example.data.calendar.IslamicEvent
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalendarRulesTest {
    private val day = HijriCalendar.DAY_MILLIS
    /**
     * clear() drops the fields and milliseconds that getInstance() left from the current time. The
     * month argument is zero-based, as java.util.Calendar requires.
     */
    private fun noon(y: Int, m: Int, d: Int) =
        Calendar.getInstance().apply { clear(); set(y, m, d, 12, 0) }.timeInMillis

    @Test
    fun offsetCrossesMonthAndYear() {
        val lastOf1446 = noon(2025, Calendar.JUNE, 25)
        assertEquals(HijriDate(1446, 12, 29), HijriCalendar.toHijri(lastOf1446))
        // An offset of +1 carries the last day of month 12 over into month 1 of the next year, and
        // format() renders that carried-over date.
        assertEquals("1 Muharram 1447 H", HijriCalendar.toHijri(lastOf1446, 1).format())
        assertEquals(HijriDate(1446, 12, 28), HijriCalendar.toHijri(lastOf1446, -1))
    }

    @Test
    fun statusAndCountdownFollowPrepWindowAndEnd() {
        val start = noon(2025, Calendar.JUNE, 6)
        val occ = EventOccurrence(
            IslamicEvent("x", "X", EventKind.HARI_BESAR, 12, 10, 11, "", 3, emptyList(), emptyList()),
            start, start + day, HijriDate(1446, 12, 10)
        )
        // Four days before start is still UPCOMING, while three days before is PREPARING. The
        // countdown reads 3 at that same instant.
        assertEquals(EventStatus.UPCOMING, occ.status(start - 4 * day))
        assertEquals(EventStatus.PREPARING, occ.status(start - 3 * day))
        assertEquals(3, occ.daysUntilStart(start - 3 * day))
        // start + day equals the occurrence's end and still counts as ONGOING, so the end bound is
        // inclusive. One more day is PAST.
        assertEquals(EventStatus.ONGOING, occ.status(start + day))
        assertEquals(EventStatus.PAST, occ.status(start + 2 * day))
        // daysUntilStart goes negative once the start has passed: two days after start it gives
        // -2.
        assertEquals(-2, occ.daysUntilStart(start + 2 * day))
    }
}
