/*
 * Checks the daily-schedule rules. It covers PrayerTimeCalculator's times for every supported
 * city, PersonalizationEngine's weekday and weekend activity lists, the per-date completion ticks
 * in UserPreferencesRepository, and the once-a-day habit log in HabitLogRepositoryImpl. Times are
 * compared as minutes after midnight through min(). The identity cipher lets each preferences
 * repository store values exactly as given.
 */
package com.example.today

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.data.account.SecretCipher
import com.example.data.db.LiyaumiDatabase
import com.example.data.model.HabitProfile
import com.example.data.personalization.PersonalizationEngine
import com.example.data.repository.ActivityData
import com.example.data.repository.HabitLogRepositoryImpl
import com.example.data.repository.PrayerTimeCalculator
import com.example.data.repository.UserPreferencesRepository
import java.time.LocalDate
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TodayRulesTest {
    /**
     * This needs two-digit hours and the colon at index 2. For example, "19:02" gives 19 × 60 + 2
     * = 1142.
     */
    private fun min(t: String) = t.substring(0, 2).toInt() * 60 + t.substring(3).toInt()
    private val plainCipher = object : SecretCipher {
        override fun encrypt(plain: String) = plain
        override fun decrypt(stored: String) = stored
    }

    @Test
    fun prayerTimesJakartaKnownValuesAndSaneOrderEverywhere() {
        // Kemenag (Subuh 20°, Isya 18°, Ashar Syafi'i) Jakarta 21 Juni 2024, tanpa ihtiyath.
        val jakarta = PrayerTimeCalculator.prayerTimes("Jakarta", LocalDate.of(2024, 6, 21))
        assertEquals(listOf("Subuh", "Syuruq", "Dzuhur", "Ashar", "Maghrib", "Isya"), jakarta.map { it.name })
        // Each computed time must be within 3 minutes of its reference. For example, 19:04 against
        // 19:02 passes, but 19:06 fails.
        listOf("04:38", "06:01", "11:54", "15:16", "17:47", "19:02").zip(jakarta).forEach { (want, got) ->
            assertTrue("${got.name} ${got.time}", Math.abs(min(got.time) - min(want)) <= 3)
        }
        // An unknown city name gives exactly the Jakarta times.
        assertEquals(jakarta, PrayerTimeCalculator.prayerTimes("Atlantis", LocalDate.of(2024, 6, 21)))
        for (city in PrayerTimeCalculator.supportedCities) for (date in listOf(LocalDate.of(2025, 2, 11), LocalDate.of(2025, 11, 3))) {
            val m = PrayerTimeCalculator.prayerTimes(city.name, date).map { min(it.time) }
            // For every city and both dates, the times must already be in ascending order.
            assertEquals(m.sorted(), m)
            // Zona waktu kota (WIB/WITA/WIT) membuat Dzuhur tetap sekitar tengah hari lokal.
            assertTrue("${city.name} $m", m[2] in 11 * 60..13 * 60 && m[0] > 4 * 60 - 30 && m[5] < 20 * 60 + 30)
        }
    }

    @Test
    fun weekendRulesAndOrdering() {
        val base = ActivityData.activities
        val weekendIds = ActivityData.weekendActivities.map { it.second.id }
        val p = HabitProfile()
        val weekday = PersonalizationEngine.personalizeActivities(base, p, false)
        // On a weekday the commute activity is present and no weekend-only activity appears.
        assertTrue(weekday.any { it.id == "act_berangkat" } && weekday.none { it.id in weekendIds })

        val unset = PersonalizationEngine.personalizeActivities(base, p, true)
        // With no weekend mode set, the weekend list has no variable items, includes every weekend
        // activity, and moves breakfast to 06:30.
        assertTrue(unset.none { it.isVariable } && unset.map { it.id }.containsAll(weekendIds))
        assertEquals("06:30", unset.first { it.id == "act_sarapan" }.defaultTime)
        // Weekend mode SAME gives exactly the weekday list.
        assertEquals(weekday, PersonalizationEngine.personalizeActivities(base, p.copy(weekendMode = "SAME"), true))

        val custom = PersonalizationEngine.personalizeActivities(base, p.copy(weekendMode = "CUSTOM", weekendBreakfastTime = "08:40"), true)
        assertEquals("08:40", custom.first { it.id == "act_sarapan" }.defaultTime)
        assertEquals("04:00", custom.first { it.id == "act_bangun" }.defaultTime) // blank weekend wake → weekday 04:30 − 30
        // Every resulting list must come out sorted by default time.
        for (list in listOf(weekday, unset, custom)) assertEquals(list.map { min(it.defaultTime) }.sorted(), list.map { min(it.defaultTime) })

        // Bangun 00:10 → persiapan 23:40 (melewati tengah malam) dan pindah ke akhir hari.
        val late = PersonalizationEngine.personalizeActivities(base, p.copy(sleepWakeTime = "00:10"), false)
        assertEquals("act_bangun", late.last().id)
        // Aktivitas hari kerja yang hilang di weekend: berikutnya = yang pertama sesudah waktunya (07:00).
        assertEquals("act_bersih_rumah", PersonalizationEngine.nextActivity(unset, "act_berangkat")?.id)
    }

    @Test
    fun completedActivitiesAreTheCurrentDatesOnly() {
        val zone = TimeZone.getDefault()
        try {
            // The default zone is changed inside try and restored in finally, so later tests run
            // in the original zone.
            TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati")) // UTC+14
            val prefs = UserPreferencesRepository(ApplicationProvider.getApplicationContext(), accountCipher = plainCipher)
            prefs.toggleActivityCompleted("act_subuh")
            // The app still runs when the local date moves on (here 25 hours west): yesterday's tick is not today's.
            TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Pago_Pago")) // UTC-11
            // The tick made under the earlier local date no longer counts, and the completed set
            // reads as empty.
            assertFalse(prefs.isActivityCompleted("act_subuh"))
            assertEquals(emptySet<String>(), prefs.completedActivitiesFlow.value)
            // Toggling again records the tick for the new local date.
            prefs.toggleActivityCompleted("act_subuh")
            assertTrue(prefs.isActivityCompleted("act_subuh"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun habitLogRecordsOncePerDay() = runBlocking {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        val prefs = UserPreferencesRepository(ctx, accountCipher = plainCipher)
        prefs.toggleActivityCompleted("act_subuh")
        val db = LiyaumiDatabase(ctx)
        val repo = HabitLogRepositoryImpl(db, prefs)
        val day = LocalDate.of(2025, 3, 1)
        // The first call of the day records the row and returns true. The activity already
        // completed in prefs ends up in the row as well.
        assertTrue(repo.catatAktivitasHariIni(listOf("act_dhuha"), day))
        // A second call on the same date returns false and does not add act_isya.
        assertFalse(repo.catatAktivitasHariIni(listOf("act_isya"), day))
        // A new date records even with an empty list and returns true.
        assertTrue(repo.catatAktivitasHariIni(emptyList(), day.plusDays(1)))
        // Exactly one row exists for the date. It holds the first call's activity and the
        // completed one, joined by a comma.
        db.readableDatabase.rawQuery("SELECT aktivitas FROM habit_log WHERE tanggal = ?", arrayOf(day.toString())).use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            assertEquals("act_dhuha,act_subuh", c.getString(0))
        }
        db.close()
    }
}
