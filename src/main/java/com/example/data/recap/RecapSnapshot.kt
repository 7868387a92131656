package com.example.data.recap

import com.example.data.quran.Memorization
import com.example.data.repository.PrayerTimeCalculator
import org.json.JSONObject
import java.security.MessageDigest
import java.util.Locale

/**
 * Builds the recap JSON object and its fingerprint from [RecapInputs].
 */
object RecapSnapshot {

    // App version: short, alphanumerics/dots/+/_/- only, no leading whitespace/control.
    private val VERSION = Regex("^[0-9A-Za-z][0-9A-Za-z.+_-]{0,31}$")

    // Locale tag per BCP-47-ish: letters, digits, hyphens; short.
    private val LOCALE = Regex("^[A-Za-z]{2,3}(-[A-Za-z0-9]{2,8}){0,2}$")

    // City names supported by the prayer-time calculator.
    private val cities: Set<String>
        get() = PrayerTimeCalculator.supportedCities.map { it.name }.toSet()

    /**
     * Sanitize the app version: keep only safe characters, cap length, fall back to "0" if nothing
     * valid remains.
     */
    internal fun sanitizeVersion(raw: String): String {
        // Non-ASCII letters and digits are dropped, so "1.2ä" becomes "1.2". The result is capped
        // at 32 characters, which matches the regex upper bound of one plus 31.
        val cleaned = raw.filter { it.isLetterOrDigit() && it.code < 128 || it in ".+_-" }.take(32)
        return if (VERSION.matches(cleaned)) cleaned else "0"
    }

    /** Normalize a BCP-47-ish locale tag; returns null if it can't be made safe. */
    internal fun normalizeLocale(tag: String?): String? {
        if (tag.isNullOrBlank()) return null
        // Both '-' and '_' are treated as separators, so "en_us" and "en-US" both normalize to
        // "en-US".
        val firstSegment = tag.split('-', '_').firstOrNull() ?: return null
        // Language code is 2-3 letters only.
        if (firstSegment.length !in 2..3 || !firstSegment.all { it.isLetter() }) return null
        // Only the first two-letter alphabetic segment after the language is kept as the region.
        // Script or numeric subtags are dropped, so "zh-Hant-TW" becomes "zh-TW".
        val region = tag.split('-', '_').drop(1).firstOrNull { it.length == 2 && it.all(Char::isLetter) }
        val normalized = if (region != null) "$firstSegment-${region.uppercase(Locale.ROOT)}" else firstSegment
        return if (LOCALE.matches(normalized)) normalized else null
    }

    /** The recap as a JSON string. */
    fun toJson(inputs: RecapInputs): String {
        val plannedInt = inputs.plannedActivityIds.size.coerceIn(0, 200)
        // Completed ids that were never planned are not counted, so completedToday never exceeds
        // plannedToday.
        val completedInt = inputs.completedActivityIds.intersect(inputs.plannedActivityIds).size
            .coerceIn(0, plannedInt)
        val memorized = inputs.memo.values.count { Memorization.isMemorized(it) }.coerceIn(0, 6236)
        // The lower bound keeps practicedAyat at or above memorizedAyat even when one side was
        // clamped.
        val practiced = inputs.memo.size.coerceIn(memorized, 6236)

        val quran = JSONObject()
        // Send the last-read position only when it is present and valid.
        inputs.lastRead?.takeIf {
            // An out-of-range surah or ayah omits both keys together, so lastSurah never appears
            // without lastAyah.
            it.surah in 1..114 && it.ayah in 1..inputs.ayatCountOf(it.surah)
        }?.let {
            quran.put("lastSurah", it.surah)
            quran.put("lastAyah", it.ayah)
        }
        quran.put("bookmarks", inputs.bookmarkCount.coerceIn(0, 10000))
        quran.put("practicedAyat", practiced)
        quran.put("memorizedAyat", memorized)

        val obj = JSONObject()
        obj.put("schema", 1)
        obj.put("day", inputs.day)
        obj.put(
            "app",
            JSONObject().put("version", sanitizeVersion(inputs.appVersion)).put("platform", "android").apply {
                // Optional: include only when we have a sane tag.
                normalizeLocale(inputs.locale)?.let { put("locale", it) }
            },
        )
        // A city not known to the calculator is left out entirely rather than sent as free text.
        inputs.city?.takeIf { it in cities }?.let { obj.put("city", it) }
        obj.put(
            "routine",
            JSONObject()
                .put("completedToday", completedInt)
                .put("plannedToday", plannedInt)
                .put("activeDaysLast7", inputs.activeDaysLast7.coerceIn(0, 7)),
        )
        obj.put("quran", quran)
        obj.put("habit", JSONObject().put("completenessPct", inputs.habitCompletenessPct.coerceIn(0, 100)))
        obj.put("usage", JSONObject().put("aiRequestsToday", inputs.aiRequestsToday.coerceIn(0, 10000)))
        return obj.toString()
    }

    /** SHA-256 hex fingerprint of [json]. */
    fun fingerprint(json: String): String {
        // The hash covers the exact serialized string. Any change in key order or formatting
        // yields a new fingerprint even if the values are identical.
        val digest = MessageDigest.getInstance("SHA-256").digest(json.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
