package com.example.data.recap

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.UUID

/**
 * Local state for recaps: consent, the anonymous install id, dedupe metadata, and a
 * pending-delete id.
 *
 * Withdrawal removes the install id so the next grant mints a fresh one.
 */
class RecapStore(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    private val _consent = MutableStateFlow(prefs.getBoolean(KEY_CONSENT, false))
    /** Whether the user has granted recap consent. */
    val consentFlow: StateFlow<Boolean> = _consent.asStateFlow()

    private val _status = MutableStateFlow(readStatus())
    /** Last successful send + last error. */
    val statusFlow: StateFlow<RecapStatus> = _status.asStateFlow()

    private fun readStatus(): RecapStatus = RecapStatus(
        lastSentAtMillis = prefs.getLong(KEY_LAST_SENT_AT, 0L).takeIf { it > 0L },
        lastError = prefs.getString(KEY_LAST_ERROR, null),
    )

    /** The anonymous install id, minted on first need. */
    fun installId(): String {
        // The first call mints the id and later calls return the stored one. Two concurrent first
        // calls could each mint a different UUID before either apply() lands.
        prefs.getString(KEY_INSTALL_ID, null)?.let { return it }
        val fresh = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_INSTALL_ID, fresh).apply()
        return fresh
    }

    /** Whether an install id exists (without minting one). */
    fun hasInstallId(): Boolean = prefs.contains(KEY_INSTALL_ID)

    /** The current install id, or null if none has been minted. */
    fun currentInstallId(): String? = prefs.getString(KEY_INSTALL_ID, null)

    /** Record consent; mints the id. */
    fun grantConsent() {
        // The id is minted before consent is set, so any observer that sees consent true also
        // finds an install id.
        installId()
        prefs.edit().putBoolean(KEY_CONSENT, true).apply()
        _consent.value = true
    }

    /**
     * Withdraw consent locally and forget the identity. The old install id is kept as
     * [pendingDeleteId] until cleared; a later grant gets a new identity.
     */
    fun withdrawLocally() {
        val id = prefs.getString(KEY_INSTALL_ID, null)
        // All send bookkeeping is cleared together with the id. This ensures a later grant starts
        // with no dedupe, retry or error state tied to the old identity.
        prefs.edit()
            .putBoolean(KEY_CONSENT, false)
            .apply {
                // This runs only when an id existed, so withdrawing twice does not overwrite an
                // earlier pending-delete id with null.
                if (id != null) putString(KEY_PENDING_DELETE, id)
            }
            .remove(KEY_INSTALL_ID)
            .remove(KEY_LAST_SENT_DAY)
            .remove(KEY_LAST_FINGERPRINT)
            .remove(KEY_LAST_SENT_AT)
            .remove(KEY_RETRY_AFTER)
            .remove(KEY_LAST_ERROR)
            .apply()
        _consent.value = false
        // The status is reset directly instead of re-reading prefs, because apply() may not have
        // written to disk yet.
        _status.value = RecapStatus()
    }

    /** The withdrawn install id awaiting deletion, if any. */
    fun pendingDeleteId(): String? = prefs.getString(KEY_PENDING_DELETE, null)

    /** Clear the pending-delete marker. */
    fun clearPendingDelete() {
        prefs.edit().remove(KEY_PENDING_DELETE).apply()
    }

    /* -- Send bookkeeping ---------------------------------------------------- */

    fun lastSentDay(): String? = prefs.getString(KEY_LAST_SENT_DAY, null)
    fun lastFingerprint(): String? = prefs.getString(KEY_LAST_FINGERPRINT, null)
    /**
     * A value of 0 means never sent. readStatus maps it to a null lastSentAtMillis.
     */
    fun lastSentAtMillis(): Long = prefs.getLong(KEY_LAST_SENT_AT, 0L)
    fun retryAfterMillis(): Long = prefs.getLong(KEY_RETRY_AFTER, 0L)

    /**
     * Clearing the retry delay and last error in the same edit means a success always cancels any
     * pending backoff.
     */
    fun recordSent(day: String, fingerprint: String, nowMillis: Long) {
        prefs.edit()
            .putString(KEY_LAST_SENT_DAY, day)
            .putString(KEY_LAST_FINGERPRINT, fingerprint)
            .putLong(KEY_LAST_SENT_AT, nowMillis)
            .remove(KEY_RETRY_AFTER)
            .remove(KEY_LAST_ERROR)
            .apply()
        _status.value = readStatus()
    }

    /**
     * The retry time is stored as given. Callers decide whether it is an absolute time or a delay.
     */
    fun recordFailure(until: Long, message: String) {
        prefs.edit()
            .putLong(KEY_RETRY_AFTER, until)
            .putString(KEY_LAST_ERROR, message)
            .apply()
        _status.value = readStatus()
    }

    companion object {
        /**
         * Renaming this file name orphans every stored value, including consent and the
         * pending-delete id.
         */
        const val FILE = "liyaumi_recap"

        private const val KEY_CONSENT = "consent"
        private const val KEY_INSTALL_ID = "install_id"
        private const val KEY_PENDING_DELETE = "pending_delete_id"
        private const val KEY_LAST_SENT_DAY = "last_sent_day"
        private const val KEY_LAST_FINGERPRINT = "last_fingerprint"
        private const val KEY_LAST_SENT_AT = "last_sent_at"
        private const val KEY_RETRY_AFTER = "retry_after"
        private const val KEY_LAST_ERROR = "last_error"
    }
}
