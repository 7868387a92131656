package com.example.data.quran

/**
 * Pure, platform-free logic for hifdh (memorization) mode — a Spaced-Repetition
 * scheduler (Leitner boxes) so due ayat come back at growing intervals, plus the
 * session planner, fluency grading, recall helpers, and a tiny persistence
 * encoder. Kept separate from the engine/ViewModel so it can be unit-tested
 * without Android.
 */
object Memorization {

    /** New ayat introduced per fresh session. */
    const val SESSION_SIZE = 10

    /** Highest Leitner box. Box 0 = learning (due daily), box [MAX_BOX] = stable. */
    const val MAX_BOX = 5

    /** A box at or above this counts as "memorized" for the progress meter. */
    const val MEMORIZED_BOX = 3

    /** Review intervals in days, indexed by box: due immediately, tomorrow, 3d, 7d, 14d, 30d. */
    private val INTERVAL_DAYS = intArrayOf(0, 1, 3, 7, 14, 30)

    /** Cap on re-queued (review) ayat at the start of a single session. */
    private const val MAX_REVIEWS_PER_SESSION = 5

    /** Whether [progress] counts toward the memorized total. */
    fun isMemorized(progress: AyahProgress?): Boolean = progress != null && progress.box >= MEMORIZED_BOX

    /**
     * Grade one attempt and return the ayah's new progress.
     *
     * A miss resets the ayah to box 0 (due [today]), re-queueing it in the very
     * next session. A fluent pass advances one box and schedules the next
     * review. The box is clamped to [MAX_BOX]. Day arithmetic is [today] plus
     * the interval.
     */
    fun grade(previous: AyahProgress?, fluent: Boolean, today: Long): AyahProgress =
        if (!fluent) {
            AyahProgress(box = 0, dueDay = today)
        } else {
            val nextBox = ((previous?.box ?: 0) + 1).coerceAtMost(MAX_BOX)
            AyahProgress(box = nextBox, dueDay = today + INTERVAL_DAYS[nextBox])
        }

    /**
     * Build the ayah numbers (1..[ayatCount]) to study, at most [limit] of them.
     *
     * Modes:
     *  - [startAyah] given → a forward slice starting at [startAyah] (clamped
     *    into range), up to [limit] ayat.
     *  - otherwise the SRS plan: up to [MAX_REVIEWS_PER_SESSION] due reviews
     *    (oldest first), then the next new ayat in reading order, topped up
     *    with further due reviews if there aren't enough new ones.
     *
     * Pure and side-effect free.
     */
    fun plan(
        ayatCount: Int,
        progress: Map<Int, AyahProgress>,
        today: Long,
        startAyah: Int? = null,
        limit: Int = SESSION_SIZE,
    ): List<Int> {
        if (ayatCount <= 0 || limit <= 0) return emptyList()

        if (startAyah != null) {
            val start = startAyah.coerceIn(1, ayatCount)
            return (start..ayatCount).take(limit)
        }

        val due = progress.filter { (ayah, p) -> ayah in 1..ayatCount && p.dueDay <= today }
            .entries.sortedWith(compareBy({ it.value.dueDay }, { it.key }))
            .map { it.key }
        val reviews = due.take(minOf(MAX_REVIEWS_PER_SESSION, limit))

        val firstNew = (1..ayatCount).firstOrNull { it !in progress }
        if (firstNew == null) {
            // Whole surah seen — just keep reviewing whatever is due.
            return reviews + due.drop(reviews.size).take(limit - reviews.size)
        }

        val newPlanned = (firstNew..ayatCount).filter { it !in progress }.take(limit - reviews.size)
        val extraReviews = due.drop(reviews.size).take(limit - reviews.size - newPlanned.size)
        return reviews + extraReviews + newPlanned
    }

    /** A token that is an actual word (contains an Arabic letter), not a stop sign/number. */
    private fun isWord(token: String): Boolean =
        token.any { it.code in 'ء'.code..'ي'.code || it.code == 'ٱ'.code }

    /** Number of Arabic words in an ayah (ignores stop signs / verse numbers). */
    fun wordCount(arabic: String): Int =
        arabic.split(' ').count { isWord(it) }

    /**
     * The recall hint: the ayah's text up to (not including) its word number
     * [words] + 1, keeping any non-word tokens in between.
     *
     * Returns empty when [words] <= 0.
     */
    fun hint(arabic: String, words: Int): String {
        if (words <= 0) return ""
        val out = ArrayList<String>()
        var seen = 0
        for (token in arabic.split(' ')) {
            if (isWord(token)) {
                if (seen == words) break
                seen++
            }
            if (token.isNotEmpty()) out.add(token)
        }
        return out.joinToString(" ").trim()
    }

    /** Encode progress as `surah:ayah:box:dueDay;…`, separated by `;`. */
    fun encode(progress: Map<String, AyahProgress>): String =
        progress.entries.joinToString(";") { (key, p) -> "$key:${p.box}:${p.dueDay}" }

    /**
     * Decode encoded progress into a `surah:ayah` → [AyahProgress] map,
     * dropping any malformed or out-of-range entry rather than failing, so a
     * corrupt setting can't break the screen.
     */
    fun decode(raw: String?): Map<String, AyahProgress> {
        if (raw.isNullOrBlank()) return emptyMap()
        val result = LinkedHashMap<String, AyahProgress>()
        raw.split(';').forEach { entry ->
            val parts = entry.split(':')
            if (parts.size != 4) return@forEach
            val surah = parts[0].toIntOrNull() ?: return@forEach
            val ayah = parts[1].toIntOrNull() ?: return@forEach
            val box = parts[2].toIntOrNull() ?: return@forEach
            val due = parts[3].toLongOrNull() ?: return@forEach
            if (surah !in 1..114 || ayah < 1 || box !in 0..MAX_BOX) return@forEach
            result["$surah:$ayah"] = AyahProgress(box = box, dueDay = due)
        }
        return result
    }

    /**
     * The calendar day (epoch day) containing [nowMillis] in a zone whose UTC
     * offset is [tzOffsetMillis]. Due dates are whole days, so this keys on a
     * stable boundary instead of a rolling 24h window.
     */
    fun epochDay(nowMillis: Long, tzOffsetMillis: Long): Long =
        Math.floorDiv(nowMillis + tzOffsetMillis, 86_400_000L)
}
