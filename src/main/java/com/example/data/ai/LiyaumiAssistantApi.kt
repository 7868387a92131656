package com.example.data.ai

import com.example.BuildConfig
import com.example.data.model.HabitProfile
import com.example.data.quran.QuranData
import com.example.data.remote.AiEndpointOverride
import com.example.data.remote.AiModelOverride
import com.example.data.repository.ActivityData
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Bagian-bagian percakapan yang dipakai [ask]: prompt sistem, definisi tool,
 * panggilan chat-completions (OpenAI-compatible) dan eksekusi tool di perangkat.
 */
internal object LiyaumiAssistant {

    /** Model bawaan build; registry dapat menggantinya lewat [AiModelOverride]. */
    private const val DEFAULT_MODEL = "gpt-4o-mini"

    private val http = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    /** Satu kolom HabitProfile yang boleh diubah lewat chat: label, jenis ('T' jam HH:mm, 'B' ya/tidak, 'W' mode weekend, 'S' teks). */
    private class Field(
        val label: String,
        val kind: Char,
        val get: (HabitProfile) -> Any,
        val put: HabitProfile.(Any) -> HabitProfile
    )

    private val fields: Map<String, Field> = linkedMapOf(
        "sleepWakeTime" to Field("Jam bangun", 'T', { it.sleepWakeTime }) { copy(sleepWakeTime = it as String) },
        "sleepBedTime" to Field("Jam tidur", 'T', { it.sleepBedTime }) { copy(sleepBedTime = it as String) },
        "breakfastTime" to Field("Jam sarapan", 'T', { it.breakfastTime }) { copy(breakfastTime = it as String) },
        "lunchTime" to Field("Jam makan siang", 'T', { it.lunchTime }) { copy(lunchTime = it as String) },
        "dinnerTime" to Field("Jam makan malam", 'T', { it.dinnerTime }) { copy(dinnerTime = it as String) },
        "wakeDifficulty" to Field("Kesulitan bangun pagi", 'S', { it.wakeDifficulty }) { copy(wakeDifficulty = it as String) },
        "dayType" to Field("Jenis rutinitas harian", 'S', { it.dayType }) { copy(dayType = it as String) },
        "commuteMethod" to Field("Cara berpindah utama", 'S', { it.commuteMethod }) { copy(commuteMethod = it as String) },
        "hasChildren" to Field("Punya anak", 'B', { it.hasChildren }) { copy(hasChildren = it as Boolean) },
        "worshipLevel" to Field("Level pemahaman bacaan shalat", 'S', { it.worshipLevel }) { copy(worshipLevel = it as String) },
        "focusGoal" to Field("Tujuan fokus ibadah", 'S', { it.focusGoal }) { copy(focusGoal = it as String) },
        "weekendMode" to Field("Pola weekend", 'W', { it.weekendMode }) { copy(weekendMode = it as String) },
        "weekendWakeTime" to Field("Jam bangun weekend", 'T', { it.weekendWakeTime }) { copy(weekendWakeTime = it as String) },
        "weekendBedTime" to Field("Jam tidur weekend", 'T', { it.weekendBedTime }) { copy(weekendBedTime = it as String) },
        "weekendBreakfastTime" to Field("Jam sarapan weekend", 'T', { it.weekendBreakfastTime }) { copy(weekendBreakfastTime = it as String) },
        "weekendLunchTime" to Field("Jam makan siang weekend", 'T', { it.weekendLunchTime }) { copy(weekendLunchTime = it as String) },
        "weekendDinnerTime" to Field("Jam makan malam weekend", 'T', { it.weekendDinnerTime }) { copy(weekendDinnerTime = it as String) },
        "weekendNote" to Field("Catatan weekend", 'S', { it.weekendNote }) { copy(weekendNote = it as String) },
    )

    private val TIME = Regex("^([01]?\\d|2[0-3])[:.]([0-5]\\d)$")
    private val WEEKEND_MODES = setOf(HabitProfile.WEEKEND_UNSET, HabitProfile.WEEKEND_SAME, HabitProfile.WEEKEND_CUSTOM)
    private const val MAX_TEXT = 200

    /** Bimbingan tersimpan tanpa jaringan: niat dan doa dari aktivitas yang paling cocok dengan pesan. */
    fun getOfflineWisdom(lastUserMsg: String): String {
        val words = lastUserMsg.lowercase().split(Regex("[^\\p{L}]+")).filter { it.length >= 3 }.toSet()
        val best = ActivityData.activities
            .map { a -> a to (a.title + " " + a.slug).lowercase().split(Regex("[^\\p{L}]+")).toSet().count { it in words } }
            .filter { it.second > 0 }
            .maxByOrNull { it.second }?.first
            ?: return "Saat ini aku menjawab dari bimbingan tersimpan, karena layanan AI belum aktif. " +
                "Ceritakan aktivitasmu, misalnya bangun tidur, wudhu, makan, berangkat kerja, atau persiapan tidur, " +
                "nanti aku bagikan niat dan doanya."
        return buildString {
            append(best.title).append("\n\nNiat: ").append(best.intention)
            best.recommendedSupplications.firstOrNull()?.let { d ->
                append("\n\n").append(d.arabic).append("\nLatin: ").append(d.latin)
                append("\nArtinya: ").append(d.translation).append(" (").append(d.source).append(")")
            }
            append("\n\n").append(best.quickReminder)
        }
    }

    fun message(role: String, content: String): JSONObject =
        JSONObject().put("role", role).put("content", content)

    fun buildSystemPrompt(contextInfo: String, profile: HabitProfile, persona: AssistantPersona, hasQuran: Boolean): String =
        buildString {
            append("Kamu asisten di aplikasi Liyaumi yang membantu seorang Muslim menata hari agar bernilai ibadah. ")
            append("Jawab dengan bahasa pengguna (bahasa Indonesia bila ragu), hangat dan ringkas. ")
            append("Jangan mengarang ayat, hadits, atau sumber. Saat menulis doa atau ayat, tulis teks Arab di barisnya sendiri, ")
            append("lalu satu baris \"Latin: ...\" dan satu baris \"Artinya: ...\".")
            if (persona.promptBlock.isNotBlank()) append("\n\n").append(persona.promptBlock)
            append("\n\nProfil kebiasaan pengguna:\n")
            fields.values.forEach { f -> append("- ").append(f.label).append(": ").append(f.get(profile)).append('\n') }
            if (contextInfo.isNotBlank()) append("\nKonteks saat ini:\n").append(contextInfo).append('\n')
            if (persona.canUpdateProfile) {
                append("\nBila pengguna menceritakan perubahan kebiasaannya, panggil update_habit_profile dengan kolom yang berubah saja.")
            }
            if (hasQuran) {
                append("\nUntuk mengutip ayat Al-Qur'an, panggil get_ayah dengan nomor surah dan ayat, lalu pakai teks dari hasilnya.")
            }
        }

    fun toolDefinitions(persona: AssistantPersona, hasQuran: Boolean): JSONArray {
        val tools = JSONArray()
        if (persona.canUpdateProfile) {
            val props = JSONObject()
            fields.forEach { (key, f) ->
                props.put(key, when (f.kind) {
                    'T' -> JSONObject().put("type", "string").put("description", "${f.label} (HH:mm)")
                    'B' -> JSONObject().put("type", "boolean").put("description", f.label)
                    'W' -> JSONObject().put("type", "string").put("enum", JSONArray(WEEKEND_MODES.toList()))
                        .put("description", "${f.label}: UNSET, SAME (sama dengan hari kerja), CUSTOM")
                    else -> JSONObject().put("type", "string").put("description", f.label)
                })
            }
            tools.put(function("update_habit_profile", "Perbarui profil kebiasaan pengguna; isi hanya kolom yang berubah.",
                JSONObject().put("type", "object").put("properties", props)))
        }
        if (hasQuran) {
            val props = JSONObject()
                .put("surah", JSONObject().put("type", "integer").put("description", "Nomor surah 1-114"))
                .put("ayah", JSONObject().put("type", "integer").put("description", "Nomor ayat"))
            tools.put(function("get_ayah", "Ambil teks Arab dan terjemahan satu ayat dari data Al-Qur'an aplikasi.",
                JSONObject().put("type", "object").put("properties", props).put("required", JSONArray(listOf("surah", "ayah")))))
        }
        return tools
    }

    private fun function(name: String, description: String, parameters: JSONObject): JSONObject =
        JSONObject().put("type", "function").put("function",
            JSONObject().put("name", name).put("description", description).put("parameters", parameters))

    /**
     * POST {base}/chat/completions; mengembalikan `choices[0].message`. Status non-2xx
     * melempar IOException. Kegagalan saat override registry aktif mengarantina override
     * itu, sehingga panggilan berikutnya kembali ke nilai bawaan build.
     */
    fun requestCompletion(apiKey: String, messages: JSONArray, tools: JSONArray?): JSONObject {
        val body = JSONObject()
            .put("model", AiModelOverride.current(DEFAULT_MODEL))
            .put("messages", messages)
        if (tools != null && tools.length() > 0) body.put("tools", tools)
        try {
            val request = Request.Builder()
                .url(AiEndpointOverride.baseUrl(BuildConfig.AI_BASE_URL).trimEnd('/') + "/chat/completions")
                .header("Authorization", "Bearer $apiKey")
                .post(body.toString().toRequestBody("application/json".toMediaType()))
                .build()
            http.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) throw IOException("Layanan AI menjawab HTTP ${response.code}")
                return JSONObject(text).getJSONArray("choices").getJSONObject(0).getJSONObject("message")
            }
        } catch (e: Exception) {
            if (AiEndpointOverride.isActive) AiEndpointOverride.quarantine()
            throw e
        }
    }

    fun parseArguments(raw: String): JSONObject =
        runCatching { JSONObject(raw) }.getOrElse { JSONObject() }

    /** Terapkan kolom yang valid; kolom tak dikenal atau nilai tak layak masuk [ProfileUpdateOutcome.rejected]. */
    fun applyProfileUpdate(args: JSONObject, profile: HabitProfile): ProfileUpdateOutcome {
        var updated = profile
        val changes = mutableListOf<String>()
        val rejected = mutableListOf<String>()
        for (key in args.keys()) {
            val f = fields[key]
            val raw = args.opt(key)
            if (f == null) { rejected += "$key: kolom tidak dikenal"; continue }
            val value: Any? = when (f.kind) {
                'T' -> (raw as? String)?.trim()?.let { TIME.matchEntire(it) }
                    ?.let { "%02d:%s".format(it.groupValues[1].toInt(), it.groupValues[2]) }
                'B' -> raw as? Boolean
                'W' -> (raw as? String)?.trim()?.uppercase()?.takeIf { it in WEEKEND_MODES }
                else -> (raw as? String)?.trim()?.takeIf { it.isNotEmpty() && it.length <= MAX_TEXT }
            }
            if (value == null) { rejected += "${f.label}: nilai \"$raw\" tidak valid"; continue }
            val old = f.get(updated)
            if (old == value) continue
            updated = f.put(updated, value)
            changes += "${f.label}: ${old.toString().ifEmpty { "-" }} → $value"
        }
        return ProfileUpdateOutcome(updated, changes, rejected)
    }

    /** Teks satu ayat sebagai JSON, atau `{"error": ...}` bila nomor di luar jangkauan. */
    fun lookupAyah(quran: QuranData, args: JSONObject): String {
        val surah = args.optInt("surah", 0)
        val ayah = args.optInt("ayah", 0)
        if (surah !in 1..quran.surahs.size || ayah !in 1..quran.surah(surah).ayatCount) {
            return JSONObject().put("error", "Ayat $surah:$ayah tidak ada").toString()
        }
        val a = quran.ayah(surah, ayah)
        return JSONObject().put("surah", surah).put("ayah", ayah)
            .put("arabic", a.arabic).put("translation", a.translation).toString()
    }
}
