/*
 * Turns a registry JSON body into a RemoteAiParse, requiring "schema" to be 1 and rejecting the
 * whole body if any present field has the wrong type or fails its check. The model and API key are
 * checked with the regexes here, while the base URL goes through AiHostPolicy.normalizeBaseUrl
 * against the hosts the caller passes in. The validators are public so the overrides and the store
 * can repeat the same checks.
 */
package com.example.data.remote

import org.json.JSONObject

/**
 * Parsing dan validasi konfigurasi AI dari registry.
 */
object RemoteAiConfig {

    private const val MAX_BODY_BYTES = 4096L

    /**
     * The first character must be alphanumeric, followed by up to 79 more, giving 1 to 80 in all;
     * ":" and "/" are allowed, so isValidModel also rejects "://" separately.
     */
    private val MODEL = Regex("^[A-Za-z0-9][A-Za-z0-9._:/-]{0,79}$")

    /**
     * Hanya karakter ASCII tercetak tanpa spasi, panjang 8 sampai 300.
     */
    private val API_KEY = Regex("^[\\x21-\\x7e]{8,300}$")

    /**
     * Batas ukuran body registry dalam byte.
     */
    internal fun bodyLimit(): Long = MAX_BODY_BYTES

    fun isValidModel(name: String): Boolean =
        MODEL.matches(name) && "://" !in name

    fun isValidApiKey(key: String): Boolean = API_KEY.matches(key)

    fun parse(body: String, allowedHosts: Set<String>): RemoteAiParse {
        // Malformed JSON becomes Invalid instead of throwing.
        val root = runCatching { JSONObject(body) }.getOrNull() ?: return RemoteAiParse.Invalid
        if (root.optInt("schema", -1) != 1) return RemoteAiParse.Invalid
        // A body with no "ai" object is accepted and means no overrides.
        val ai = root.optJSONObject("ai") ?: return RemoteAiParse.Settings(RemoteAiSettings())

        // A non-string value, such as the number 5, returns Invalid from parse itself.
        val model = parseField(ai, "model").getOrElse { return RemoteAiParse.Invalid }
        val rawBaseUrl = parseField(ai, "baseUrl").getOrElse { return RemoteAiParse.Invalid }
        val rawApiKey = parseField(ai, "apiKey").getOrElse { return RemoteAiParse.Invalid }
        if (model != null && !isValidModel(model)) return RemoteAiParse.Invalid

        // An unacceptable baseUrl rejects the entire body rather than being dropped alone.
        val baseUrl = rawBaseUrl?.let {
            AiHostPolicy.normalizeBaseUrl(it, allowedHosts) ?: return RemoteAiParse.Invalid
        }
        val apiKey = rawApiKey?.let {
            if (!isValidApiKey(it)) return RemoteAiParse.Invalid
            it
        }
        return RemoteAiParse.Settings(RemoteAiSettings(model, baseUrl, apiKey))
    }

    private fun parseField(ai: JSONObject, name: String): Result<String?> {
        // Both an absent key and an explicit JSON null mean no override.
        if (!ai.has(name) || ai.isNull(name)) return Result.success(null)
        val value = ai.opt(name) as? String
            ?: return Result.failure(IllegalArgumentException(name))
        return Result.success(value)
    }
}
