/*
 * Stores one chat thread per persona as a JSON array under a prefixed key in a private
 * SharedPreferences file, next to a boolean save flag that is mirrored in a StateFlow. encode and
 * decode turn ChatMessage lists into JSON and back. load and save go through them only while the
 * flag is true, and save keeps at most the newest MAX_MESSAGES entries. Turning the flag off first
 * deletes every thread key, then writes the flag, then updates the flow, so observers see false
 * only after the threads are gone.
 */
package com.example.data.ai

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * Persists the chat between the user and the assistants, one thread per persona,
 * in SharedPreferences on the device. [setEnabled] (default ON) turns saving on
 * or off, and [clearAll] wipes all saved threads.
 */
internal class ChatHistoryStore(context: Context) {

    companion object {
        const val FILE = "liyaumi_chat"
        const val MAX_MESSAGES = 200
        private const val THREAD_PREFIX = "thread_"
        private const val KEY_ENABLED = "save_enabled"

        private fun threadKey(personaId: String) = THREAD_PREFIX + personaId

        /**
         * Each message becomes an object with the short keys id, sender, text, ts and changes;
         * decode reads exactly these keys, so renaming one means changing both functions.
         */
        internal fun encode(messages: List<ChatMessage>): String {
            val array = JSONArray()
            for (m in messages) {
                array.put(
                    JSONObject()
                        .put("id", m.id)
                        .put("sender", m.sender)
                        .put("text", m.text)
                        .put("ts", m.timestamp)
                        .put("changes", JSONArray(m.changes))
                )
            }
            return array.toString()
        }

        /**
         * Never throws: null, blank or unparsable input yields an empty list. Bad entries are
         * skipped one by one: non-objects, a blank id, a sender other than USER or AI, or no text
         * key. A missing ts reads as 0 and missing changes as an empty list.
         */
        internal fun decode(raw: String?): List<ChatMessage> {
            if (raw.isNullOrBlank()) return emptyList()
            val array = try {
                JSONArray(raw)
            } catch (e: Exception) {
                return emptyList()
            }
            val out = ArrayList<ChatMessage>()
            for (i in 0 until array.length()) {
                val o = array.optJSONObject(i) ?: continue
                val id = o.optString("id")
                if (id.isBlank()) continue
                val sender = o.optString("sender").takeIf { it == "USER" || it == "AI" } ?: continue
                if (!o.has("text")) continue
                val changesArr = o.optJSONArray("changes")
                val changes = if (changesArr != null) {
                    (0 until changesArr.length()).map { changesArr.optString(it) }
                } else emptyList()
                out.add(
                    ChatMessage(
                        id = id,
                        sender = sender,
                        text = o.optString("text"),
                        timestamp = o.optLong("ts"),
                        changes = changes
                    )
                )
            }
            return out
        }
    }

    private val prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /** Whether saving this chat across cold starts is allowed; default ON. */
    private val _enabled = MutableStateFlow(prefs.getBoolean(KEY_ENABLED, true))
    val enabledFlow: StateFlow<Boolean> = _enabled.asStateFlow()

    fun load(personaId: String): List<ChatMessage> {
        // While saving is off, any stored thread is ignored rather than read.
        if (!_enabled.value) return emptyList()
        return decode(prefs.getString(threadKey(personaId), null))
    }

    fun save(personaId: String, messages: List<ChatMessage>) {
        if (!_enabled.value) return
        // Keeps only the newest entries, for example 250 messages are saved as the last 200, which
        // drops the oldest 50.
        val trimmed = messages.takeLast(MAX_MESSAGES)
        prefs.edit().apply {
            // An empty thread removes its key instead of storing "[]", so a later load goes
            // through decode's null path.
            if (trimmed.isEmpty()) remove(threadKey(personaId)) else putString(threadKey(personaId), encode(trimmed))
        }.apply()
    }

    fun clear(personaId: String) {
        prefs.edit().remove(threadKey(personaId)).apply()
    }

    /** Delete all saved chat regardless of the toggle (used when turning save off). */
    fun clearAll() {
        prefs.edit().apply {
            // Keys come from a snapshot of all entries and are removed in one editor; the flag key
            // lacks the thread prefix, so it survives.
            prefs.all.keys.filter { it.startsWith(THREAD_PREFIX) }.forEach { remove(it) }
        }.apply()
    }

    /** Toggle future saving. Turning it off also erases any previously saved chat. */
    fun setEnabled(enabled: Boolean) {
        // Threads are wiped before the flag is persisted and before the flow changes.
        if (!enabled) clearAll()
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
        _enabled.value = enabled
    }
}
