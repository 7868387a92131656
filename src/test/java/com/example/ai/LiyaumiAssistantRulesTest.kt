/*
 * Checks LiyaumiAssistant's tool helpers directly. applyProfileUpdate is fed model-style JSON
 * arguments, lookupAyah reads the bundled Quran data, and toolDefinitions is checked for the tools
 * each persona gets. parseArguments is checked on broken JSON.
 */
package com.example.ai

import androidx.test.core.app.ApplicationProvider
import com.example.data.ai.AssistantPersonas
import com.example.data.ai.LiyaumiAssistant
import com.example.data.model.HabitProfile
import com.example.data.quran.QuranRepository
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiyaumiAssistantRulesTest {

    @Test fun profileUpdateAppliesValidFieldsAndRejectsTheRest() {
        // "5.15" is normalised to "05:15" and "custom" to "CUSTOM". "25:00" is not a valid time,
        // mood is not a profile field, and focusGoal is given as a number.
        val args = JSONObject().put("sleepWakeTime", "5.15").put("hasChildren", false).put("weekendMode", "custom")
            .put("dinnerTime", "19:30").put("lunchTime", "25:00").put("mood", "senang").put("focusGoal", 3)
        val out = LiyaumiAssistant.applyProfileUpdate(args, HabitProfile())
        assertEquals(HabitProfile(sleepWakeTime = "05:15", hasChildren = false, weekendMode = "CUSTOM"), out.profile)
        // Each change reads "label: old → new", and rejected entries begin with their label before
        // a colon.
        assertEquals(listOf("Jam bangun: 04:30 → 05:15", "Punya anak: true → false", "Pola weekend: UNSET → CUSTOM"), out.changes)
        assertEquals(listOf("Jam makan siang", "mood", "Tujuan fokus ibadah"), out.rejected.map { it.substringBefore(':') })
    }

    @Test fun lookupAyahReadsTheQuranDataAndRefusesOutOfRange() {
        val quran = runBlocking { QuranRepository.load(ApplicationProvider.getApplicationContext()) }
        val hit = JSONObject(LiyaumiAssistant.lookupAyah(quran, JSONObject().put("surah", 2).put("ayah", 255)))
        assertEquals(quran.ayah(2, 255).arabic, hit.getString("arabic"))
        assertEquals(quran.ayah(2, 255).translation, hit.getString("translation"))
        // 114:7 lies past the end of surah 114, and surahs 115 and 0 are out of range. Each gives
        // an error and no Arabic text.
        for (bad in listOf(114 to 7, 115 to 1, 0 to 1)) {
            val out = JSONObject(LiyaumiAssistant.lookupAyah(quran, JSONObject().put("surah", bad.first).put("ayah", bad.second)))
            assertTrue(out.toString(), out.has("error") && !out.has("arabic"))
        }
    }

    @Test fun toolsFollowThePersonaAndTheQuranData() {
        fun names(a: JSONArray) = (0 until a.length()).map { a.getJSONObject(it).getJSONObject("function").getString("name") }
        // ustadz with false gets no tools; the default persona with true gets both, in this order.
        assertEquals(emptyList<String>(), names(LiyaumiAssistant.toolDefinitions(AssistantPersonas.byId("ustadz"), false)))
        assertEquals(listOf("update_habit_profile", "get_ayah"), names(LiyaumiAssistant.toolDefinitions(AssistantPersonas.default, true)))
        // Truncated JSON yields an empty object rather than an exception.
        assertEquals(0, LiyaumiAssistant.parseArguments("{\"surah\": 1,").length())
    }
}
