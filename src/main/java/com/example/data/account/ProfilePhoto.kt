package com.example.data.account

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** Saringan URL foto profil sebelum disimpan atau dimuat. */
object ProfilePhoto {
    private const val MAX_LENGTH = 2048

    /**
     * Null for null, blank, too long, non-https, userinfo, whitespace or control characters, or a
     * host outside Google's photo servers (*.googleusercontent.com).
     */
    fun sanitize(url: String?): String? {
        if (url.isNullOrBlank() || url.length > MAX_LENGTH) return null
        if (url.any { it.isWhitespace() || it.isISOControl() } || '@' in url) return null
        val parsed = url.toHttpUrlOrNull() ?: return null
        if (parsed.scheme != "https" || parsed.username.isNotEmpty() || parsed.password.isNotEmpty()) return null
        return url.takeIf { parsed.host.endsWith(".googleusercontent.com") }
    }
}
