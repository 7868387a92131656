package com.example.data.recap

import com.example.BuildConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Relay config: base URL (https, no trailing slash) and the shared app key. Parse-or-null, so a
 * build with placeholders is a complete no-op.
 */
data class RecapConfig(val apiBase: String, val key: String) {

    /** Registry konfigurasi AI (dibaca RemoteAiSync). */
    val configEndpoint: String get() = "$apiBase/config"

    /** Rekap satu instalasi (PUT kirim, DELETE hapus). */
    fun recapUrl(installId: String): String = "$apiBase/recap/$installId"

    companion object {
        const val PLACEHOLDER_BASE = "MY_LIYAUMI_RECAP_API_BASE"
        const val PLACEHOLDER_KEY = "MY_LIYAUMI_RECAP_KEY"

        // Printable ASCII without spaces, 16 to 200 characters.
        private val KEY = Regex("^[\\x21-\\x7e]{16,200}$")

        fun from(apiBase: String, key: String): RecapConfig? {
            val base = apiBase.trim().trimEnd('/')
            val k = key.trim()
            if (base == PLACEHOLDER_BASE || k == PLACEHOLDER_KEY || !KEY.matches(k)) return null
            val url = base.toHttpUrlOrNull() ?: return null
            if (url.scheme != "https" || url.username.isNotEmpty() || url.password.isNotEmpty()) return null
            if (url.query != null || url.fragment != null) return null
            return RecapConfig(base, k)
        }

        /** The build-time relay, or null when it is still the placeholder or malformed. */
        fun fromBuild(): RecapConfig? = from(BuildConfig.RELAY_BASE_URL, BuildConfig.RELAY_KEY)
    }
}
