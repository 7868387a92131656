package com.example.data.account

import com.example.BuildConfig
import com.example.data.recap.RecapConfig

/**
 * Google sign-in config. Pure and injectable, mirroring [RecapConfig]:
 * parse-or-null, so callers can hide sign-in instead of crashing.
 *
 * The endpoints reuse the recap relay's base URL and [appKey] rather than a
 * separate config.
 */
data class AccountConfig(
    /** Google Web Client ID (`*.apps.googleusercontent.com`). */
    val webClientId: String,
    /** Relay base URL. No trailing slash. */
    val apiBase: String,
    /** Shared relay key, the same one the recap relay uses. */
    val appKey: String,
) {
    /** Nonce endpoint. */
    val nonceUrl: String get() = "$apiBase/auth/nonce"

    /** Google id token exchange endpoint. */
    val googleUrl: String get() = "$apiBase/auth/google"

    /** Current-user endpoint. */
    val meUrl: String get() = "$apiBase/auth/me"

    /** Logout endpoint. */
    val logoutUrl: String get() = "$apiBase/auth/logout"

    /** Account endpoint, used for deleting the account. */
    val accountUrl: String get() = "$apiBase/account"

    /**
     * The endpoint URLs are built by plain concatenation, so apiBase must not end in a slash or
     * every path gets a doubled one.
     */
    companion object {
        /** Sentinel value meaning no client id was configured; sign-in stays hidden. */
        const val PLACEHOLDER = "MY_LIYAUMI_GOOGLE_WEB_CLIENT_ID"

        // Web client IDs end in `.apps.googleusercontent.com`. Checked up front so a
        // malformed value turns sign-in off rather than failing at runtime.
        private val CLIENT_ID = Regex("""^[0-9A-Za-z._-]{10,200}\.apps\.googleusercontent\.com$""")

        /**
         * Null (feature off) unless a real web client id AND a usable relay
         * come together. [recap] is the parsed relay config (see
         * [RecapConfig.fromBuild]).
         */
        fun from(webClientId: String, recap: RecapConfig?): AccountConfig? {
            // Trimmed first so stray whitespace around a configured id neither fails the regex nor
            // leaks into the stored value.
            val id = webClientId.trim()
            // Without a relay there is nowhere to exchange the token, so a valid client id alone
            // still leaves sign-in off.
            if (recap == null) return null
            // The regex allows 10 to 200 id characters before the suffix, so an empty or
            // suffix-only value returns null.
            if (id == PLACEHOLDER || !CLIENT_ID.matches(id)) return null
            // The endpoints reuse the relay's base and key, so a change to RecapConfig moves these
            // endpoints too.
            return AccountConfig(webClientId = id, apiBase = recap.apiBase, appKey = recap.key)
        }

        /**
         * The build-time account config, or null when the client id is the
         * placeholder or malformed, or the relay config is missing.
         */
        fun fromBuild(): AccountConfig? =
            from(BuildConfig.GOOGLE_WEB_CLIENT_ID, RecapConfig.fromBuild())
    }
}
