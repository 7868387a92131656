// Stands in for the OpenAI-compatible AI endpoint (BuildConfig.AI_BASE_URL, e.g. https://ai.sumopod.com/v1)
// that LiyaumiAssistant.requestCompletion calls: POST {base}/chat/completions with a bearer key.
// Plain HTTP on 127.0.0.1; it answers from the request it gets, calling the offered tools first
// when the last user message asks for an ayah ("surah:ayah") or a habit time change ("... jam HH:mm").
package com.example.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

/** [requests] holds every accepted request (model, bearer key, body), oldest first. */
class AiEndpoint(port: Int = 0) : AutoCloseable {

    data class Received(val model: String, val key: String, val body: JSONObject)

    val requests = CopyOnWriteArrayList<Received>()

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { ex -> ex.use { handle(it) } }
            start()
        }

    /** The base as BuildConfig.AI_BASE_URL would name it. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/v1"

    override fun close() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        if (ex.requestMethod != "POST" || !ex.requestURI.path.endsWith("/chat/completions")) return ex.reply(404, error("not found"))
        val key = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
        // Any non-empty bearer key is accepted here, whereas the real service answers 401 to a key
        // it does not know.
        if (key.isEmpty()) return ex.reply(401, error("missing bearer key"))
        val body = runCatching { JSONObject(ex.requestBody.readBytes().toString(Charsets.UTF_8)) }.getOrNull()
        val messages = body?.optJSONArray("messages")
        if (body == null || messages == null || messages.length() == 0) return ex.reply(400, error("messages required"))
        val model = body.optString("model")
        if (model.isBlank()) return ex.reply(400, error("model required"))
        requests += Received(model, key, body)

        val message = answer(messages, body.optJSONArray("tools") ?: JSONArray())
        // The reply has no created or usage fields, which a real chat.completion object carries.
        // Its message comes from the fixed rules in answer, not from a model.
        ex.reply(200, JSONObject()
            .put("id", "chatcmpl-${requests.size}").put("object", "chat.completion").put("model", model)
            .put("choices", JSONArray().put(JSONObject().put("index", 0).put("message", message)
                .put("finish_reason", if (message.has("tool_calls")) "tool_calls" else "stop")))
            .toString())
    }

    private fun answer(messages: JSONArray, tools: JSONArray): JSONObject {
        val last = messages.getJSONObject(messages.length() - 1)
        if (last.optString("role") == "tool") return afterTool(messages)
        val text = (0 until messages.length()).map { messages.getJSONObject(it) }
            .lastOrNull { it.optString("role") == "user" }?.optString("content").orEmpty()
        val offered = (0 until tools.length()).associate {
            val fn = tools.getJSONObject(it).getJSONObject("function")
            fn.getString("name") to fn.optJSONObject("parameters")
        }
        Regex("\\b(\\d{1,3})\\s*:\\s*(\\d{1,3})\\b").find(text)?.takeIf { "get_ayah" in offered && !TIME.containsMatchIn(text) }?.let {
            return toolCall("get_ayah", JSONObject().put("surah", it.groupValues[1].toInt()).put("ayah", it.groupValues[2].toInt()))
        }
        offered["update_habit_profile"]?.optJSONObject("properties")?.let { props -> habitArgs(text, props) }?.let {
            return toolCall("update_habit_profile", it)
        }
        // Without a matching tool, the answer only echoes the last user message.
        return JSONObject().put("role", "assistant").put("content", "Jawaban untuk: $text")
    }

    /**
     * A time after "jam" goes to the HH:mm property whose description words (besides "jam") all occur
     * in the message; the one matching the most words wins, so "bangun weekend" beats "bangun".
     */
    private fun habitArgs(text: String, props: JSONObject): JSONObject? {
        val m = TIME.find(text) ?: return null
        val time = "%02d:%s".format(m.groupValues[1].toInt(), m.groupValues[2].ifEmpty { "00" })
        val lower = text.lowercase()
        val field = props.keys().asSequence().mapNotNull { k ->
            val desc = props.getJSONObject(k).optString("description")
            if (!desc.contains("HH:mm")) return@mapNotNull null
            val words = desc.substringBefore("(").lowercase().split(' ').filter { it.isNotBlank() && it != "jam" }
            if (words.isNotEmpty() && words.all { it in lower }) k to words.size else null
        }.maxByOrNull { it.second }?.first ?: return null
        return JSONObject().put(field, time)
    }

    private fun afterTool(messages: JSONArray): JSONObject {
        val all = (0 until messages.length()).map { messages.getJSONObject(it) }
        val results = all.takeLastWhile { it.optString("role") == "tool" }
        val calls = all.lastOrNull { it.has("tool_calls") }?.getJSONArray("tool_calls")
        val names = (0 until (calls?.length() ?: 0)).associate {
            calls!!.getJSONObject(it).getString("id") to calls.getJSONObject(it).getJSONObject("function").getString("name")
        }
        val text = results.joinToString("\n\n") { r ->
            val out = JSONObject(r.getString("content"))
            when {
                out.has("error") -> "Maaf, tidak bisa: ${out.getString("error")}"
                names[r.optString("tool_call_id")] == "get_ayah" ->
                    "QS. ${out.getInt("surah")}:${out.getInt("ayah")}\n${out.getString("arabic")}\nArtinya: ${out.getString("translation")}"
                else -> {
                    val done = out.optJSONArray("updated") ?: JSONArray()
                    "Siap, profilmu sudah aku perbarui: " + (0 until done.length()).joinToString("; ") { done.getString(it) } +
                        (out.optJSONArray("rejected")?.takeIf { it.length() > 0 }?.let { " Ditolak: $it" } ?: "")
                }
            }
        }
        return JSONObject().put("role", "assistant").put("content", text)
    }

    private fun toolCall(name: String, args: JSONObject): JSONObject =
        JSONObject().put("role", "assistant").put("content", JSONObject.NULL).put("tool_calls", JSONArray().put(
            JSONObject().put("id", "call_${requests.size}").put("type", "function")
                .put("function", JSONObject().put("name", name).put("arguments", args.toString()))))

    /**
     * Error bodies carry only a message, whereas the real API error object also has type and code
     * fields.
     */
    private fun error(message: String) = JSONObject().put("error", JSONObject().put("message", message)).toString()

    private fun HttpExchange.reply(code: Int, body: String) {
        val bytes = body.toByteArray()
        responseHeaders.set("Content-Type", "application/json")
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.write(bytes)
    }

    private companion object {
        val TIME = Regex("jam\\s+(\\d{1,2})(?:[:.](\\d{2}))?", RegexOption.IGNORE_CASE)
    }
}
