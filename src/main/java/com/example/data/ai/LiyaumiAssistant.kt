/*
 * Runs one assistant turn on the IO dispatcher and wraps every outcome in a Result. Without a
 * usable key it answers locally: the default persona gets offline wisdom based on the last user
 * message, and other personas get a fixed notice. Otherwise it sends a system prompt plus recent
 * history and loops through up to four completion requests. Each tool call the model returns is
 * executed, and its JSON result is appended as a tool message before the next request. Profile
 * edits are threaded through workingProfile and the shared change list, so the reply carries the
 * latest profile only when something changed.
 */
package com.example.data.ai

import com.example.BuildConfig
import com.example.data.model.HabitProfile
import com.example.data.quran.QuranData
import com.example.data.remote.AiEndpointOverride
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** Percakapan dengan salah satu asisten AI, dengan tool/function calling hingga
 *  beberapa putaran dan pemangkasan riwayat. Tanpa kunci API, Liyaumi tetap
 *  menjawab dari bimbingan tersimpan. */
internal suspend fun LiyaumiAssistant.ask(
    persona: AssistantPersona,
    history: List<ChatTurn>,
    profile: HabitProfile,
    quran: QuranData?,
    contextInfo: String
): Result<AssistantReply> = withContext(Dispatchers.IO) {
    val apiKey = AiEndpointOverride.apiKey(BuildConfig.AI_API_KEY)

    // No valid API key → fall back to offline guidance.
    if (apiKey.isBlank() || apiKey == "MY_LIYAUMI_AI_API_KEY") {
        return@withContext if (persona.id == AssistantPersonas.DEFAULT_ID) {
            // Falls back to an empty string when the history has no user turn.
            val lastUserMsg = history.lastOrNull { it.role == "user" }?.content ?: ""
            Result.success(
                AssistantReply(
                    text = LiyaumiAssistant.getOfflineWisdom(lastUserMsg)
                )
            )
        } else {
            Result.success(
                AssistantReply(
                    text = "${persona.name} butuh layanan AI, dan kuncinya belum " +
                        "diisi di aplikasi ini. Kamu tetap bisa memakai Liyaumi untuk bimbingan tersimpan."
                )
            )
        }
    }

    // Online: run the conversation with tool calling. Updates to the profile are
    // applied immediately and accumulated, so a later round sees earlier edits.
    try {
        // Each update call starts from the previous call's output, so edits stack within one ask.
        var workingProfile = profile
        val changes = mutableListOf<String>()

        val messages = JSONArray().apply {
            put(
                LiyaumiAssistant.message(
                    "system",
                    LiyaumiAssistant.buildSystemPrompt(contextInfo, profile, persona, quran != null)
                )
            )
            // The system prompt is built from the original profile and always comes first; of the
            // history, only the last 12 turns are sent, so 30 turns become turns 19 to 30.
            history.takeLast(12).forEach { put(LiyaumiAssistant.message(it.role, it.content)) }
        }

        val maxRounds = 4
        // round runs 0 to 3, so tools are offered in rounds 0, 1 and 2 and withheld in round 3.
        repeat(maxRounds) { round ->
            // Tools are withheld in the last round so the model has to answer in text.
            val allowTools = round < maxRounds - 1
            val assistantMsg = LiyaumiAssistant.requestCompletion(
                apiKey,
                messages,
                if (allowTools) LiyaumiAssistant.toolDefinitions(persona, quran != null) else null
            )
            val toolCalls = assistantMsg.optJSONArray("tool_calls")

            if (toolCalls == null || toolCalls.length() == 0) {
                // The isNull check keeps a JSON null content, which is usual alongside tool calls,
                // from being read as text.
                val text = if (assistantMsg.isNull("content")) ""
                    else assistantMsg.optString("content").trim()
                val finalText = text.ifBlank {
                    if (changes.isEmpty()) {
                        "Maaf, aku belum bisa menyusun jawaban. Coba tanyakan sekali lagi ya."
                    } else {
                        "Siap, sudah aku perbarui."
                    }
                }
                // updatedProfile stays null when no update succeeded, even if the update tool ran
                // and rejected everything.
                return@withContext Result.success(
                    AssistantReply(
                        text = finalText,
                        updatedProfile = if (changes.isEmpty()) null else workingProfile,
                        changes = changes
                    )
                )
            }

            // Append the assistant's tool-call turn, execute, and feed results back.
            messages.put(assistantMsg)
            for (i in 0 until toolCalls.length()) {
                // A malformed call entry throws here, and the catch below turns the whole turn
                // into a failure.
                val call = toolCalls.getJSONObject(i)
                val fn = call.getJSONObject("function")
                val name = fn.optString("name")
                val args = LiyaumiAssistant.parseArguments(fn.optString("arguments"))
                val resultContent = when {
                    // Only personas allowed to change the profile may run the update tool.
                    name == "update_habit_profile" && persona.canUpdateProfile -> {
                        val outcome = LiyaumiAssistant.applyProfileUpdate(args, workingProfile)
                        workingProfile = outcome.profile
                        changes += outcome.changes
                        // Both the applied and the rejected changes go back to the model so it can
                        // explain them.
                        JSONObject()
                            .put("updated", JSONArray(outcome.changes))
                            .put("rejected", JSONArray(outcome.rejected))
                            .toString()
                    }
                    // Requires loaded Quran data; an unknown tool, or an update from a persona
                    // without permission, still gets an error result for its call id.
                    name == "get_ayah" && quran != null -> LiyaumiAssistant.lookupAyah(quran, args)
                    else -> JSONObject().put("error", "tool tidak dikenal").toString()
                }
                // tool_call_id links this result to the call the model made.
                messages.put(
                    JSONObject()
                        .put("role", "tool")
                        .put("tool_call_id", call.optString("id"))
                        .put("content", resultContent)
                )
            }
        }
        // Reached only when the fourth round still returns tool calls even though no tools were
        // offered.
        Result.failure(IOException("Terlalu banyak putaran tool"))
    } catch (e: Exception) {
        // Any exception, including a failed request, becomes a failed Result instead of
        // propagating.
        Result.failure(e)
    }
}
