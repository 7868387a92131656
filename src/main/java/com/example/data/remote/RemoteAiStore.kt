/*
 * Stores registry settings and fetch bookkeeping in a private SharedPreferences file. On reads,
 * each stored value is checked again with the same rules used during parsing, so a bad value reads
 * back as null without hiding the others. The fetch state consists of the last success time, a
 * retry-after time and a suspect flag. markSuspect sets the flag and recordSuccess clears it.
 */
package com.example.data.remote

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Persistensi pengaturan registry beserta status pengambilan: sukses terakhir,
 * retry-after, dan tanda suspect.
 */
class RemoteAiStore(
    context: Context,
    private val allowedHosts: Set<String> = AiHostPolicy.fromBuild(),
) {
    private val prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /**
     * Each field is checked on its own, using the allowedHosts fixed at construction. A stored URL
     * whose host is not in that set therefore reads back as null.
     */
    fun settings(): RemoteAiSettings = RemoteAiSettings(
        model = prefs.getString(KEY_MODEL, null)?.takeIf(RemoteAiConfig::isValidModel),
        baseUrl = prefs.getString(KEY_BASE_URL, null)
            ?.let { AiHostPolicy.normalizeBaseUrl(it, allowedHosts) },
        apiKey = prefs.getString(KEY_API_KEY, null)?.takeIf(RemoteAiConfig::isValidApiKey),
    )

    /** Model tersimpan tetap keluar walau URL rusak. */
    fun model(): String? = settings().model

    fun save(s: RemoteAiSettings) {
        // A null field removes its key, so a fetch that drops an override also clears the earlier
        // stored value.
        prefs.edit {
            put(KEY_MODEL, s.model)
            put(KEY_BASE_URL, s.baseUrl)
            put(KEY_API_KEY, s.apiKey)
        }
    }

    private fun SharedPreferences.Editor.put(key: String, value: String?) {
        if (value == null) remove(key) else putString(key, value)
    }

    /**
     * This returns 0 if no success has ever been recorded.
     */
    fun lastSuccessMillis(): Long = prefs.getLong(KEY_LAST_OK, 0L)

    /**
     * This returns 0 if there is none, for example after recordSuccess removes it.
     */
    fun retryAfterMillis(): Long = prefs.getLong(KEY_RETRY_AFTER, 0L)

    /**
     * Menandai pengaturan tersimpan sebagai mencurigakan; tanda ini dihapus oleh
     * [recordSuccess].
     */
    fun markSuspect() {
        prefs.edit().putBoolean(KEY_SUSPECT, true).apply()
    }

    fun suspect(): Boolean = prefs.getBoolean(KEY_SUSPECT, false)

    fun recordSuccess(now: Long) {
        // All three changes are made in one editor, so they are applied together.
        prefs.edit().putLong(KEY_LAST_OK, now).remove(KEY_RETRY_AFTER).remove(KEY_SUSPECT).apply()
    }

    /**
     * This replaces any earlier retry time and leaves the suspect flag unchanged.
     */
    fun recordFailure(retryAtMillis: Long) {
        prefs.edit().putLong(KEY_RETRY_AFTER, retryAtMillis).apply()
    }

    companion object {
        /**
         * Renaming this file would leave previously saved data unread.
         */
        const val FILE = "liyaumi_remote_ai"
        private const val KEY_MODEL = "model"
        private const val KEY_BASE_URL = "base_url"
        private const val KEY_API_KEY = "api_key"
        private const val KEY_LAST_OK = "last_ok"
        private const val KEY_RETRY_AFTER = "retry_after"
        private const val KEY_SUSPECT = "suspect"
    }
}
