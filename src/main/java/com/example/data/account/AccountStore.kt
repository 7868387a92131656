package com.example.data.account

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Device-level Google-account state.
 *
 * The bearer token is encrypted at rest through [SecretCipher] (by default
 * [KeystoreSecretCipher]); only the token is stored here.
 */
class AccountStore(context: Context, private val cipher: SecretCipher = KeystoreSecretCipher()) {
    /**
     * Any store built over the same Context reads and writes the same FILE.
     */
    private val prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /**
     * Live "signed in?" state. Initialised from disk and flipped on every
     * [saveToken] / [clear] / [markPendingDelete], so observers update as soon
     * as the user signs in or out.
     */
    private val _signedIn = MutableStateFlow(token() != null)
    val signedInFlow: StateFlow<Boolean> = _signedIn.asStateFlow()

    /**
     * Values are decrypted on every read; a decrypt result of null looks the same as a missing
     * key.
     */
    private fun read(key: String): String? = prefs.getString(key, null)?.let(cipher::decrypt)

    /** The bearer token, or null when signed out (or it can't be decrypted). */
    fun token(): String? = read(KEY_TOKEN)

    /**
     * This reads and decrypts from disk on each call rather than reading signedInFlow.
     */
    fun hasToken(): Boolean = token() != null

    fun saveToken(token: String) {
        // apply() writes asynchronously, but the in-memory prefs change at once, so a following
        // token() sees the new value.
        prefs.edit().putString(KEY_TOKEN, cipher.encrypt(token)).apply()
        _signedIn.value = true
    }

    /** Forgets this device's token locally. */
    fun clear() {
        // A pending delete token is left alone, so signing out does not cancel a queued deletion
        // retry.
        prefs.edit().remove(KEY_TOKEN).apply()
        _signedIn.value = false
    }

    /**
     * A deletion whose server call didn't succeed yet. The token is kept so a
     * later call can retry the deletion; cleared via [clearPendingDelete].
     */
    fun pendingDeleteToken(): String? = read(KEY_PENDING_DELETE)

    /**
     * The copy and the removal share one editor, so the token is never lost without a pending copy
     * existing.
     */
    fun markPendingDelete() {
        // The stored value is already encrypted, so it is moved as is.
        val current = prefs.getString(KEY_TOKEN, null)
        prefs.edit().apply {
            // When signed out there is nothing to move, and an earlier pending token stays as it
            // was.
            if (current != null) putString(KEY_PENDING_DELETE, current)
            remove(KEY_TOKEN)
        }.apply()
        _signedIn.value = false
    }

    /**
     * Does not touch signedInFlow, since a pending delete already counts as signed out.
     */
    fun clearPendingDelete() {
        prefs.edit().remove(KEY_PENDING_DELETE).apply()
    }

    companion object {
        const val FILE = "liyaumi_account"
        private const val KEY_TOKEN = "token"
        private const val KEY_PENDING_DELETE = "pending_delete_token"
    }
}
