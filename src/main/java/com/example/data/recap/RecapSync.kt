package com.example.data.recap

import android.content.Context
import com.example.data.personalization.PersonalizationEngine
import com.example.data.quran.QuranRepository
import com.example.data.repository.ActivityData
import com.example.data.repository.UserPreferencesRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * The Recap client — everything that turns the local day into one anonymous
 * upload:
 *
 *  • Consent gates every upload. No consent, nothing is sent. Withdrawing
 *    consent clears the local state and then asks the server to delete the
 *    pending report id.
 *  • Every trigger may call [syncIfDue] freely; only a new day, or changed
 *    content after the resend window, leads to an upload.
 *  • A failed send backs off and waits for the next trigger.
 *  • The uploaded object is [RecapSnapshot.toJson].
 */
class RecapSync(
    private val context: Context,
    private val prefs: UserPreferencesRepository,
    /** null for a build with no endpoint configured — a complete no-op. */
    private val config: RecapConfig? = RecapConfig.fromBuild(),
    /** Injectable transport; defaults to the shared Recap client. */
    private val http: OkHttpClient = RecapClient.defaultClient,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    private val store get() = prefs.recap

    /** Whether this build can report at all (endpoint configured). */
    fun isAvailable(): Boolean = config != null

    /** Gather everything the snapshot needs from the local repositories. */
    private suspend fun collect(now: Long): RecapInputs {
        // Ayah counts come from the Quran data; if loading fails every count is 0.
        val quran = runCatching { QuranRepository.load(context) }.getOrNull()

        val cal = Calendar.getInstance().apply { timeInMillis = now }
        // Weekend is judged in the device's default time zone, the same one used for the day
        // string.
        val weekend = cal.get(Calendar.DAY_OF_WEEK).let {
            it == Calendar.SATURDAY || it == Calendar.SUNDAY
        }
        val profile = prefs.habitProfileFlow.value
        val catalog = PersonalizationEngine.personalizeActivities(
            ActivityData.activities,
            profile,
            isWeekend = weekend
        )

        return RecapInputs(
            day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(now)),
            appVersion = "1.0",
            locale = Locale.getDefault().toLanguageTag(),
            city = prefs.selectedCityFlow.value,
            plannedActivityIds = catalog.map { it.id }.toSet(),
            completedActivityIds = prefs.completedActivitiesFlow.value,
            activeDaysLast7 = prefs.daysWithCompletedActivity(7, now),
            lastRead = prefs.quranLastReadFlow.value,
            bookmarkCount = prefs.quranBookmarksFlow.value.size,
            memo = prefs.quranMemoFlow.value,
            habitCompletenessPct = profile.calculateCompleteness(),
            aiRequestsToday = prefs.aiRequestsToday(now),
            ayatCountOf = { surah -> quran?.surah(surah)?.ayatCount ?: 0 }
        )
    }

    /** Exactly what the next upload would contain — for the audit screen. */
    suspend fun previewJson(): String =
        JSONObject(RecapSnapshot.toJson(collect(clock()))).toString(2)

    /**
     * Sends the current snapshot when it is due.
     * The outcome is for logging/diagnostics only.
     */
    suspend fun syncIfDue(): RecapOutcome = lock.withLock {
        // With no config, even a pending delete is never attempted.
        val conf = config ?: return RecapOutcome.NOT_CONFIGURED

        // Always service a pending delete first — even if the user has since
        // toggled consent back on, the old pointer must go. A failed deletion
        // is retried on the next trigger.
        if (store.pendingDeleteId() != null) deletePending(conf)

        if (!store.consentFlow.value) return@withLock RecapOutcome.NO_CONSENT

        val now = clock()
        // Backoff is checked before collecting inputs, so a waiting client does no repository
        // work.
        if (now < store.retryAfterMillis()) return@withLock RecapOutcome.BACKOFF

        val inputs = collect(now)
        val json = RecapSnapshot.toJson(inputs)
        // The day is read back from the serialized JSON so the day compared and recorded matches
        // the uploaded payload exactly.
        val day = JSONObject(json).getString("day")
        val fingerprint = RecapSnapshot.fingerprint(json)

        // A new day is due regardless of fingerprint or elapsed time.
        val sameDay = store.lastSentDay() == day
        // A changed fingerprint alone is not enough; a re-send on the same day also needs six
        // hours since the last successful send. Example: a send at 08:00 followed by an edit at
        // 10:00 is NOT_DUE until 14:00.
        val contentChanged = fingerprint != store.lastFingerprint() &&
            now - store.lastSentAtMillis() >= RESEND_CHANGED_AFTER_MS
        if (sameDay && !contentChanged) return@withLock RecapOutcome.NOT_DUE

        val client = RecapClient(conf, http)
        val id = store.installId()
        when (val result = client.send(id, json)) {
            is RecapResult.Sent -> {
                // Day, fingerprint and send time are recorded only on success; a failure leaves
                // them unchanged so the same snapshot stays due after backoff.
                store.recordSent(day, fingerprint, now)
                RecapOutcome.SENT
            }
            is RecapResult.RetryLater -> {
                // The retry delay comes from the result, unlike a rejection, which always waits
                // REJECTED_BACKOFF_MS.
                store.recordFailure(
                    until = now + result.afterMillis,
                    message = result.reason
                )
                RecapOutcome.FAILED
            }
            is RecapResult.Rejected -> {
                // Don't hammer on a deterministic rejection; back off long.
                store.recordFailure(
                    until = now + REJECTED_BACKOFF_MS,
                    message = "ditolak server (kode ${result.httpCode})"
                )
                RecapOutcome.FAILED
            }
        }
    }

    /**
     * The local state is withdrawn immediately, then the pending delete is
     * sent; if it fails it stays pending and is retried on later syncs.
     */
    suspend fun withdraw(): RecapOutcome {
        // Local state is cleared before any config or network check, so withdrawal takes effect
        // even when the build has no endpoint or the delete fails.
        store.withdrawLocally()
        val conf = config ?: return RecapOutcome.NOT_CONFIGURED
        return lock.withLock { deletePending(conf) }
    }

    private suspend fun deletePending(conf: RecapConfig): RecapOutcome {
        // Without a pending id nothing is sent, so repeated withdrawals or syncs are harmless.
        val id = store.pendingDeleteId() ?: return RecapOutcome.NOTHING_PENDING
        val client = RecapClient(conf, http)
        return when (client.delete(id)) {
            is RecapResult.Sent -> {
                // The id is cleared only after the server confirms; any other result keeps it for
                // the next syncIfDue.
                store.clearPendingDelete()
                RecapOutcome.DELETED
            }
            else -> RecapOutcome.FAILED
        }
    }

    companion object {
        /** Minimum gap before a changed snapshot is re-sent on the same day. */
        const val RESEND_CHANGED_AFTER_MS = 6L * 3_600_000L
        const val REJECTED_BACKOFF_MS = 6L * 3_600_000L
        /**
         * Held in the companion object, so one lock is shared by every RecapSync instance; two
         * instances cannot send or delete concurrently.
         */
        private val lock = Mutex()
    }
}
