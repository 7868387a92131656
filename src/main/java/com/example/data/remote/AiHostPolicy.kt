package com.example.data.remote

import com.example.BuildConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Host AI adalah data kepercayaan, bukan data biasa: hanya host dari allowlist
 * build yang diterima.
 */
internal object AiHostPolicy {

    private val HOST = Regex("^(?:[a-z0-9](?:[a-z0-9-]{0,61}[a-z0-9])?\\.)+[a-z]{2,63}$")

    /** Gabungan host endpoint bawaan (HTTPS) dengan host tambahan yang valid. */
    fun allowedHosts(buildBaseUrl: String, extraHosts: String): Set<String> {
        val hosts = linkedSetOf<String>()
        // The build URL adds its host only when it parses and uses HTTPS. Otherwise only the extra
        // hosts remain.
        buildBaseUrl.trim().toHttpUrlOrNull()
            ?.takeIf { it.scheme == "https" }
            ?.host
            ?.let(hosts::add)
        // Extra hosts are comma separated and lowercased. Entries that do not match HOST are
        // dropped, so blanks and bare IPs are skipped.
        hosts += extraHosts.split(',')
            .map { it.trim().lowercase() }
            .filter { HOST.matches(it) }
        return hosts
    }

    /** Host yang diperkenankan di build ini: host endpoint bawaan + host tambahan. */
    fun fromBuild(): Set<String> =
        allowedHosts(BuildConfig.AI_BASE_URL, BuildConfig.AI_EXTRA_HOSTS)

    /**
     * Menerima hanya base URL HTTPS standar. Path tambahan sah untuk OpenAI-compatible
     * ("https://host/v1"), tetapi port, userinfo, query, fragment, CRLF, atau spasi tidak.
     */
    fun normalizeBaseUrl(candidate: String, allowed: Set<String>): String? {
        if (candidate.length > 200 || candidate.any { it.isWhitespace() || it.code < 0x20 }) return null
        if (candidate.contains('@') || candidate.contains('\\')) return null
        val url = candidate.toHttpUrlOrNull() ?: return null
        if (url.scheme != "https" || url.username.isNotEmpty() || url.password.isNotEmpty()) return null
        // toHttpUrlOrNull fills in 443 for https, so this rejects only an explicit other port.
        if (url.port != 443 || url.query != null || url.fragment != null) return null
        return url.host.takeIf(allowed::contains)?.let { url.toString().trimEnd('/') }
    }
}
