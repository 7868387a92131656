// Stands in for the Liyaumi relay server (RecapConfig.apiBase): Google sign-in exchange and sessions
// (AccountClient), account deletion, the anonymous recap store (RecapClient) and the AI registry
// config (RemoteAiSync). HTTPS on 127.0.0.1 with a self-signed certificate from RelayTls.
package com.example.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * The relay's state is public so tests can look at what it holds: [sessions] (token → Google
 * subject), [accounts] (subjects only; no email, name or photo), [recaps] (install id → the JSON
 * body it was sent) and [aiConfig] (the registry body served at /config).
 */
class LocalRelay(
    private val appKey: String,
    /** The web client id the id token must be issued for (its "aud"). */
    private val webClientId: String,
    port: Int = 0,
) : AutoCloseable {
    val sessions = ConcurrentHashMap<String, String>()
    val accounts: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val recaps = ConcurrentHashMap<String, String>()
    private val nonces: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Body of GET /config; the registry an operator would edit. */
    @Volatile var aiConfig: String = """{"schema":1}"""

    /** Sign-in switched off by the operator: the auth endpoints answer 404. */
    @Volatile var authEnabled = true

    /** Maintenance: every endpoint answers 503 with Retry-After. */
    @Volatile var maintenance = false

    private val random = SecureRandom()
    private val executor: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "local-relay").apply { isDaemon = true } }
    private val server: HttpsServer =
        HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            httpsConfigurator = HttpsConfigurator(RelayTls.serverContext())
            executor = this@LocalRelay.executor
            createContext("/") { ex -> ex.use { handle(it) } }
            start()
        }

    val baseUrl: String get() = "https://127.0.0.1:${server.address.port}"

    override fun close() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun handle(ex: HttpExchange) {
        if (maintenance) return ex.reply(503, null, "Retry-After" to "120")
        val path = ex.requestURI.path
        val bearer = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val recapId = Regex("^/recap/([A-Za-z0-9-]{1,64})$").find(path)?.groupValues?.get(1)
        when {
            path.startsWith("/auth/") && !authEnabled -> ex.reply(404)
            path == "/auth/nonce" && ex.requestMethod == "POST" -> withAppKey(ex, bearer) {
                val nonce = randomToken()
                nonces += nonce
                ex.reply(200, JSONObject().put("nonce", nonce).toString())
            }
            path == "/auth/google" && ex.requestMethod == "POST" -> withAppKey(ex, bearer) { google(ex) }
            path == "/auth/me" && ex.requestMethod == "GET" -> withSession(ex, bearer) { sub ->
                ex.reply(200, JSONObject().put("sub", sub).toString())
            }
            path == "/auth/logout" && ex.requestMethod == "POST" -> withSession(ex, bearer) { sub ->
                if (ex.requestURI.query == "all=1") sessions.values.removeAll { it == sub } else sessions.remove(bearer)
                ex.reply(204)
            }
            path == "/account" && ex.requestMethod == "DELETE" -> withSession(ex, bearer) { sub ->
                accounts.remove(sub)
                sessions.values.removeAll { it == sub }
                ex.reply(204)
            }
            path == "/config" && ex.requestMethod == "GET" -> withAppKey(ex, bearer) { ex.reply(200, aiConfig) }
            recapId != null && ex.requestMethod == "PUT" -> withAppKey(ex, bearer) {
                val body = ex.requestBody.readNBytes(MAX_BODY + 1).toString(Charsets.UTF_8)
                if (body.length > MAX_BODY || runCatching { JSONObject(body) }.isFailure) return@withAppKey ex.reply(400)
                recaps[recapId] = body
                ex.reply(204)
            }
            recapId != null && ex.requestMethod == "DELETE" -> withAppKey(ex, bearer) {
                ex.reply(if (recaps.remove(recapId) != null) 204 else 404)
            }
            else -> ex.reply(404)
        }
    }

    /**
     * Accepts an id token for [webClientId] carrying a nonce this relay issued and has not seen
     * used; the account is keyed by the token's subject only.
     */
    private fun google(ex: HttpExchange) {
        val idToken = runCatching { JSONObject(ex.requestBody.readNBytes(MAX_BODY).toString(Charsets.UTF_8)).getString("idToken") }
            .getOrNull()?.takeIf { it.isNotBlank() } ?: return ex.reply(400)
        val claims = runCatching {
            JSONObject(String(Base64.getUrlDecoder().decode(idToken.split('.')[1]), Charsets.UTF_8))
        }.getOrNull() ?: return ex.reply(401)
        val sub = claims.optString("sub")
        val fresh = claims.optLong("exp") * 1000 > System.currentTimeMillis()
        if (claims.optString("aud") != webClientId || sub.isBlank() || !fresh || !nonces.remove(claims.optString("nonce"))) {
            return ex.reply(401)
        }
        accounts += sub
        val token = randomToken()
        sessions[token] = sub
        ex.reply(200, JSONObject().put("token", token).toString())
    }

    private inline fun withAppKey(ex: HttpExchange, bearer: String?, block: () -> Unit) =
        if (bearer == appKey) block() else ex.reply(401)

    private inline fun withSession(ex: HttpExchange, bearer: String?, block: (String) -> Unit) {
        val sub = bearer?.let(sessions::get)?.takeIf { it in accounts } ?: return ex.reply(401)
        block(sub)
    }

    /** 32 random bytes, base64url without padding: 43 characters. */
    private fun randomToken(): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32).also(random::nextBytes))

    private fun HttpExchange.reply(code: Int, body: String? = null, vararg headers: Pair<String, String>) {
        headers.forEach { (k, v) -> responseHeaders.add(k, v) }
        if (body == null) {
            sendResponseHeaders(code, -1)
        } else {
            val bytes = body.toByteArray(Charsets.UTF_8)
            responseHeaders.add("Content-Type", "application/json")
            sendResponseHeaders(code, bytes.size.toLong())
            responseBody.write(bytes)
        }
    }

    private companion object {
        const val MAX_BODY = 16 * 1024
    }
}
