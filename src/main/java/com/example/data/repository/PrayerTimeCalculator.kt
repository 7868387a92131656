package com.example.data.repository

import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.tan

/** Kota jadwal sholat: koordinat dan zona waktu yang dipakai perhitungan. */
data class PrayerCity(val name: String, val latitude: Double, val longitude: Double, val timeZone: String)

/** Satu waktu sholat: [name] memakai label yang dikenal translatePrayerName, [time] "HH:mm" waktu lokal kota. */
data class PrayerTime(val name: String, val time: String)

/**
 * Jadwal sholat dihitung secara astronomis dengan kriteria Kemenag RI: Subuh saat matahari 20° di
 * bawah ufuk, Isya 18°, Ashar saat bayangan = panjang benda + bayangan zawal (Syafi'i), Syuruq dan
 * Maghrib pada -0,833° (refraksi dan jari-jari matahari). Tanpa ihtiyath.
 */
object PrayerTimeCalculator {

    /** Satu-satunya daftar nama kota yang sah; "Jakarta" adalah bawaan. */
    val supportedCities: List<PrayerCity> = listOf(
        PrayerCity("Jakarta", -6.2088, 106.8456, "Asia/Jakarta"),
        PrayerCity("Bandung", -6.9175, 107.6191, "Asia/Jakarta"),
        PrayerCity("Surabaya", -7.2575, 112.7521, "Asia/Jakarta"),
        PrayerCity("Yogyakarta", -7.7956, 110.3695, "Asia/Jakarta"),
        PrayerCity("Medan", 3.5952, 98.6722, "Asia/Jakarta"),
        PrayerCity("Makassar", -5.1477, 119.4327, "Asia/Makassar"),
        PrayerCity("Denpasar", -8.6705, 115.2126, "Asia/Makassar"),
        PrayerCity("Jayapura", -2.5337, 140.7181, "Asia/Jayapura")
    )

    /**
     * Waktu Subuh, Syuruq, Dzuhur, Ashar, Maghrib dan Isya pada [date] untuk kota [cityName].
     * Nama yang tidak dikenal memakai kota pertama (Jakarta).
     */
    fun prayerTimes(cityName: String, date: LocalDate = LocalDate.now()): List<PrayerTime> {
        val city = supportedCities.firstOrNull { it.name == cityName } ?: supportedCities.first()
        val tz = ZoneId.of(city.timeZone).rules.getOffset(date.atStartOfDay()).totalSeconds / 3600.0

        // Posisi matahari (rumus ringkas Astronomical Almanac) pada tengah hari lokal.
        val d = julianDay(date) - city.longitude / 360.0 - 2451545.0 + 0.5
        val g = Math.toRadians((357.529 + 0.98560028 * d) % 360)
        val q = (280.459 + 0.98564736 * d) % 360
        val l = Math.toRadians(q + 1.915 * sin(g) + 0.020 * sin(2 * g))
        val e = Math.toRadians(23.439 - 0.00000036 * d)
        val ra = (Math.toDegrees(atan2(cos(e) * sin(l), cos(l))) / 15 + 24) % 24
        val decl = asin(sin(e) * sin(l))
        val eqt = ((q / 15 - ra) + 12).mod(24.0) - 12
        val noon = 12 + tz - city.longitude / 15 - eqt

        val lat = Math.toRadians(city.latitude)
        // Jam dari tengah hari sampai matahari berada pada ketinggian [altitude] derajat.
        fun hourAngle(altitude: Double): Double = Math.toDegrees(
            acos((sin(Math.toRadians(altitude)) - sin(decl) * sin(lat)) / (cos(decl) * cos(lat)))
        ) / 15
        val asrAltitude = Math.toDegrees(atan(1 / (1 + tan(abs(lat - decl)))))

        return listOf(
            "Subuh" to noon - hourAngle(-20.0),
            "Syuruq" to noon - hourAngle(-0.833),
            "Dzuhur" to noon,
            "Ashar" to noon + hourAngle(asrAltitude),
            "Maghrib" to noon + hourAngle(-0.833),
            "Isya" to noon + hourAngle(-18.0)
        ).map { (name, hours) ->
            val minutes = (hours * 60).roundToInt().mod(1440)
            PrayerTime(name, String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60))
        }
    }

    /** Hari Julian pukul 00:00 UT untuk tanggal Gregorian. */
    private fun julianDay(date: LocalDate): Double {
        var y = date.year
        var m = date.monthValue
        if (m <= 2) { y -= 1; m += 12 }
        val a = y / 100
        val b = 2 - a + a / 4
        return floor(365.25 * (y + 4716)) + floor(30.6001 * (m + 1)) + date.dayOfMonth + b - 1524.5
    }
}
