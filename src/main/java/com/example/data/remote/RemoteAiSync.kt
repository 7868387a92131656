package com.example.data.remote

import android.content.Context
import com.example.data.recap.RecapConfig
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Pulls the current AI model, endpoint and key from the remote config endpoint
 * and applies them to the runtime overrides.
 *
 * The cached settings are applied on every run and stand until a newer
 * successful fetch replaces them. Any failure keeps the last settings, backs
 * off, and resolves to a [RemoteAiOutcome].
 */
class RemoteAiSync(
    context: Context,
    private val config: RecapConfig? = RecapConfig.fromBuild(),
    private val http: OkHttpClient = defaultClient,
    private val allowedHosts: Set<String> = AiHostPolicy.fromBuild(),
    private val clock: () -> Long = { System.currentTimeMillis() },
) {
    // The store receives the same host set as parsing, so both check against one allow-list.
    private val store = RemoteAiStore(context, allowedHosts)

    /**
     * Re-fetch the remote config if it is due. Logs nothing — a caller decides
     * whether any of this is interesting.
     */
    suspend fun refreshIfDue(): RemoteAiOutcome {
        // Serialize callers so only one fetch is in flight; a caller that waited
        // sees the fresh lastSuccessMillis and falls through to NOT_DUE.
        lock.withLock {
            applyToRuntime(store.settings())

            // When the endpoint override quarantines a host, mark the config suspect
            // so the due-check below switches to the hourly interval. Hook registered
            // each time sync runs; no init ordering needed.
            AiEndpointOverride.onQuarantine = { store.markSuspect() }

            // Cached settings are applied above even when no remote endpoint is configured, so an
            // earlier fetch keeps taking effect.
            val endpoint = config ?: return RemoteAiOutcome.NOT_CONFIGURED

            val now = clock()
            // BACKOFF is checked before the due-check, so a pending retry time holds even when the
            // config is suspect or the clock moved backward.
            if (now < store.retryAfterMillis()) return RemoteAiOutcome.BACKOFF

            val last = store.lastSuccessMillis()
            // Normally daily. But a suspect config is re-tried hourly so a fix
            // self-heals without a rebuild. A clock that moved backward (now < last)
            // also forces a fetch.
            val interval = if (store.suspect()) SUSPECT_INTERVAL_MS else INTERVAL_MS
            // A non-positive last means no success has been recorded yet, so the first run always
            // fetches; the now >= last guard makes a backward clock jump count as due.
            if (last > 0 && (now - last) < interval && now >= last) return RemoteAiOutcome.NOT_DUE

            return when (val fetched = withContext(Dispatchers.IO) { fetch(endpoint) }) {
                is Fetched.Retry -> fail(now + fetched.afterMillis)
                Fetched.Rejected -> fail(now + RETRY_REJECTED_MS)
                is Fetched.Body -> when (val parsed = RemoteAiConfig.parse(fetched.text, allowedHosts)) {
                    // A 200 whose body fails to parse backs off like a rejected request, for 6
                    // hours, rather than the 1-hour network retry.
                    RemoteAiParse.Invalid -> fail(now + RETRY_REJECTED_MS)
                    is RemoteAiParse.Settings -> apply(parsed.value, now)
                }
            }
        }
    }

    private fun applyToRuntime(s: RemoteAiSettings) {
        AiModelOverride.set(s.model)
        AiEndpointOverride.set(s.baseUrl, s.apiKey)
    }

    private fun apply(s: RemoteAiSettings, now: Long): RemoteAiOutcome {
        // Compare against the stored settings before saving, since after save the two would always
        // match and UPDATED could never be reported.
        val changed = store.settings() != s
        store.save(s)
        store.recordSuccess(now)
        // Update the live runtime values too, so the very next AI call in this
        // process already uses the new model/key without waiting for a restart.
        applyToRuntime(s)
        return if (changed) RemoteAiOutcome.UPDATED else RemoteAiOutcome.UNCHANGED
    }

    private fun fail(retryAt: Long): RemoteAiOutcome {
        // The failure records only the retry time, so lastSuccessMillis and the saved settings
        // stay as they were.
        store.recordFailure(retryAt)
        return RemoteAiOutcome.FAILED
    }

    /** Outcome of one fetch. A Retry carries how long to back off; a Rejected one backs off for [RETRY_REJECTED_MS]. */
    private sealed interface Fetched {
        data class Body(val text: String) : Fetched
        data class Retry(val afterMillis: Long) : Fetched
        data object Rejected : Fetched
    }

    private fun fetch(cfg: RecapConfig): Fetched {
        val request = Request.Builder()
            .url(cfg.configEndpoint)
            .header("Authorization", "Bearer ${cfg.key}")
            .header("Accept", "application/json")
            .get()
            .build()

        return try {
            http.newCall(request).execute().use { response ->
                when {
                    // peekBody caps how much is read at bodyLimit(), so an oversized response is
                    // truncated rather than loaded whole; parse then decides whether the text is
                    // usable.
                    response.code == 200 ->
                        Fetched.Body(response.peekBody(RemoteAiConfig.bodyLimit()).string())
                    // Honor a positive Retry-After (in seconds) or fall back to an hour.
                    // The hint is capped at 24h so a huge value can't back off forever.
                    response.code == 429 ->
                        Fetched.Retry(
                            (response.header("Retry-After")?.trim()?.toLongOrNull()
                                ?.takeIf { it > 0 }?.times(1_000)?.coerceAtMost(MAX_RETRY_AFTER_MS)
                                ?: RETRY_RATE_LIMIT_MS)
                        )
                    // Server errors and I/O failures are treated as transient and retried after an
                    // hour; other non-200 codes count as Rejected.
                    response.code in 500..599 -> Fetched.Retry(RETRY_NETWORK_MS)
                    else -> Fetched.Rejected
                }
            }
        } catch (e: IOException) {
            Fetched.Retry(RETRY_NETWORK_MS)
        }
    }

    companion object {
        /** Normal refresh interval. */
        const val INTERVAL_MS = 24L * 60 * 60 * 1_000

        /** Refresh interval for a config marked suspect, so an upstream fix self-heals within an hour rather than a day. */
        const val SUSPECT_INTERVAL_MS = 60L * 60 * 1_000

        /** Back-off after a network error or server error. */
        const val RETRY_NETWORK_MS = 60L * 60 * 1_000
        /**
         * Used when a 429 carries no usable Retry-After, for example a missing, non-numeric, zero
         * or negative value.
         */
        const val RETRY_RATE_LIMIT_MS = 60L * 60 * 1_000
        /**
         * Back-off after a non-retryable status or an unparseable body.
         */
        const val RETRY_REJECTED_MS = 6L * 60 * 60 * 1_000

        /** Upper bound on a worker-requested Retry-After wait, so a bogus/huge header can't back off effectively forever. */
        private const val MAX_RETRY_AFTER_MS = 24L * 60 * 60 * 1_000

        /**
         * Shared by every instance that does not pass its own client; connect and read each give
         * up after 10 seconds.
         */
        val defaultClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()

        // Serialize refreshIfDue() across all callers in the process.
        private val lock = Mutex()
    }
}
