/*
 * Sends sign-in and account requests to a server and maps each HTTP outcome to an ApiResult. Each
 * public method builds a Request and passes it to call. Nonce and sign-in authorize with the app
 * key, and the others authorize with the user's token. call runs the request on the IO dispatcher
 * and hands the response to handle, which parses the body only on success and sorts error codes.
 */
package com.example.data.account

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * عميل مصادقة/حساب مع الخادم.
 */
class AccountClient(
    private val config: AccountConfig,
    private val http: OkHttpClient = defaultClient,
) {

    suspend fun nonce(): ApiResult<String> {
        val request = Request.Builder()
            .url(config.nonceUrl)
            .header("Authorization", "Bearer ${config.appKey}")
            .post(EMPTY)
            .build()
        // A nonce counts only if it is 16 to 200 characters long. Otherwise the parse yields null
        // and the result is Failed with the success code.
        return call(request) { body ->
            JSONObject(body).optString("nonce").takeIf { it.length in 16..200 }
        }
    }

    suspend fun signIn(idToken: String, deviceLabel: String): ApiResult<String> {
        val body = JSONObject()
            .put("idToken", idToken)
            .put("deviceLabel", deviceLabel)
            .toString()
            .toRequestBody(JSON)
        val request = Request.Builder()
            .url(config.googleUrl)
            .header("Authorization", "Bearer ${config.appKey}")
            .post(body)
            .build()
        // The token must be exactly 43 letters, digits, underscores or hyphens, or the result is
        // Failed.
        return call(request) { response ->
            JSONObject(response).optString("token").takeIf(TOKEN::matches)
        }
    }

    suspend fun me(token: String): ApiResult<Unit> {
        val request = Request.Builder()
            .url(config.meUrl)
            .header("Authorization", "Bearer $token")
            .get()
            .build()
        return call(request) { Unit }
    }

    suspend fun logout(token: String, allDevices: Boolean = false): ApiResult<Unit> {
        // With allDevices set, the query all=1 is added to the logout URL.
        val url = if (allDevices) "${config.logoutUrl}?all=1" else config.logoutUrl
        val request = Request.Builder().url(url).header("Authorization", "Bearer $token").post(EMPTY).build()
        return call(request) { Unit }
    }

    suspend fun deleteAccount(token: String): ApiResult<Unit> {
        val request = Request.Builder().url(config.accountUrl).header("Authorization", "Bearer $token").delete().build()
        return call(request) { Unit }
    }

    private suspend fun <T : Any> call(request: Request, parse: (String) -> T?): ApiResult<T> =
        withContext(Dispatchers.IO) {
            try {
                http.newCall(request).execute().use { response -> response.handle(parse) }
            } catch (_: IOException) {
                ApiResult.RetryLater
            }
        }

    private fun <T : Any> Response.handle(parse: (String) -> T?): ApiResult<T> = when {
        isSuccessful -> {
            // A 204 gives parse an empty string. Any other body is read only up to MAX_BODY (4
            // KiB), and a parse that throws, such as a JSONException, ends as Failed(code).
            val body = if (code == 204) "" else peekBody(MAX_BODY).string()
            runCatching { parse(body) }.getOrNull()?.let { ApiResult.Ok(it) } ?: ApiResult.Failed(code)
        }
        code == 401 -> ApiResult.Unauthorized
        code == 404 -> ApiResult.Disabled
        // Rate limiting and 5xx server errors are treated as temporary.
        code == 429 || code in 500..599 -> ApiResult.RetryLater
        else -> ApiResult.Failed(code)
    }

    companion object {
        private val JSON = "application/json".toMediaType()
        private val EMPTY: RequestBody = ByteArray(0).toRequestBody()
        private val TOKEN = Regex("^[A-Za-z0-9_-]{43}$")
        private const val MAX_BODY = 4 * 1024L
        val defaultClient = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
    }
}
