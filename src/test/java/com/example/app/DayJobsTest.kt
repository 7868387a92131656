/*
 * Runs onboarding, the Today timeline, the guided flow, the habit form and the start-up log
 * through the launched MainActivity. Each test acts on the UI by test tag and then reads the
 * outcome through freshPrefs() or the database, so assertions see stored state rather than screen
 * state. Several expectations, such as row order, prayer times and the next activity, are computed
 * by the same functions the app uses, and the UI is compared against them.
 */
package com.example.app

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.example.data.db.DatabaseProvider
import com.example.data.personalization.PersonalizationEngine
import com.example.data.repository.PrayerTimeCalculator
import com.example.ui.components.GoogleSignInDisclosure
import com.example.ui.screens.todayActivities
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Onboarding, the Today tab, the guided flow, the habit form and the start-up record, through MainActivity. */
class DayJobsTest : AppTest() {
    /**
     * Searches the unmerged tree, so tags on children inside merged nodes are found, and scrolls
     * first so rows off screen can be clicked.
     */
    private fun click(tag: String) = rule.onNodeWithTag(tag, useUnmergedTree = true).performScrollTo().performClick()

    @Test
    fun onboardingStoresChoicesAndOpensTheTabs() {
        // onboarded = false so the onboarding screens appear.
        launch(onboarded = false)
        rule.onNodeWithTag("lang_en").performClick()
        rule.onNodeWithText("Begin Journey").performScrollTo().performClick()
        click("template_Mahasiswa / Pelajar")
        rule.onNodeWithText("Next").performScrollTo().performClick()
        click("city_Bandung")
        rule.onNodeWithText("Next").performScrollTo().performClick()
        // Dialog persetujuan Google memakai teks Liyaumi sendiri.
        click("onboarding_google")
        rule.onNodeWithText(GoogleSignInDisclosure.title).assertExists()
        // The disclosure dialog must not contain "rotasi" in any letter case.
        rule.onNodeWithText("rotasi", substring = true, ignoreCase = true).assertDoesNotExist()
        // Declining the dialog leaves onboarding free to continue as a guest.
        rule.onNodeWithText("Nanti saja").performClick()
        click("onboarding_guest")
        rule.onNodeWithTag("bottom_nav_bar").assertIsDisplayed()
        rule.onNodeWithTag("today_screen").assertExists()
        val p = freshPrefs()
        assertTrue(p.onboardingDoneFlow.value && p.isGuestModeFlow.value)
        // Language, city and template are checked in that order.
        assertEquals(listOf("en", "Bandung", "Mahasiswa / Pelajar"), listOf(p.appLanguageFlow.value, p.selectedCityFlow.value, p.habitProfileFlow.value.routineTemplate))
    }

    @Test
    fun todayShowsTheCityTimelineTicksDoneAndOpensCalendarAndAi() {
        launch { setSelectedCity("Makassar") }
        // Matches every node whose test tag starts with activity_time_.
        val timeTag = SemanticsMatcher("activity time") { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("activity_time_") == true }
        // Each row pairs the activity id, taken from the tag, with its shown time.
        val rows = rule.onAllNodes(timeTag, useUnmergedTree = true).fetchSemanticsNodes().map {
            it.config[SemanticsProperties.TestTag].removePrefix("activity_time_") to it.config[SemanticsProperties.Text].joinToString("")
        }
        // The UI lists the same ids, in the same order, as todayActivities for this profile and
        // Makassar.
        assertEquals(todayActivities(freshPrefs().habitProfileFlow.value, "Makassar").map { it.id }, rows.map { it.first })
        // Reads "HH:MM" as minutes, for example "04:45" gives 4 × 60 + 45 = 285. The list equals
        // its sorted copy, so the timeline runs forward.
        val minutes = rows.map { (_, t) -> t.substring(0, 2).toInt() * 60 + t.substring(3).toInt() }
        assertEquals(minutes.sorted(), minutes)
        // Aktivitas sholat memakai jadwal kota (WITA), dan jadwalnya tampil di kartu sholat.
        val subuh = PrayerTimeCalculator.prayerTimes("Makassar").first { it.name == "Subuh" }.time
        // The Subuh row uses the calculator's time for Makassar, and the same time appears inside
        // the prayer_Subuh card.
        assertEquals(subuh, rows.toMap()["act_subuh"])
        rule.onNode(hasText(subuh) and hasParent(hasTestTag("prayer_Subuh")), useUnmergedTree = true).assertExists()

        // Toggling is checked both in storage and in the row's status text.
        click("toggle_act_subuh")
        assertTrue(freshPrefs().isActivityCompleted("act_subuh"))
        rule.onNodeWithTag("activity_status_act_subuh", useUnmergedTree = true).assertTextContains("Selesai", substring = true)

        // The grid button stores GRID as view mode and opens the calendar. back() returns to
        // Today.
        click("calendar_grid")
        assertEquals("GRID", freshPrefs().viewModeFlow.value)
        rule.onNodeWithTag("calendar_screen").assertExists()
        back()
        click("activity_act_subuh")
        // The AI entry opens a chat with a prefilled prompt, and back() returns to Today.
        click("ask_ai_act_subuh")
        rule.onNodeWithText("Jelaskan amalan", substring = true).assertExists() // prompt di kotak chat
        back()
        rule.onNodeWithTag("today_screen").assertExists()
    }

    @Test
    fun guidedFlowWalksToTheEndMarksDoneGoesOnAndClosesWithBack() {
        launch()
        click("activity_act_bangun")
        click("start_flow_act_bangun")
        rule.onNodeWithTag("depth_MENDALAM").performClick()
        click("flow_next")
        var clicks = 0
        // Steps until flow_done appears, and fails after 30 clicks rather than looping forever.
        while (rule.onAllNodesWithTag("flow_done").fetchSemanticsNodes().isEmpty()) {
            assertTrue("stuck in steps", ++clicks < 30)
            click("flow_next")
        }
        assertTrue(clicks > 1) // Mendalam has several steps, walked one by one
        rule.onNodeWithText("Bersyukur").performScrollTo().performClick()
        // Finishing the flow stores the completion and the chosen mood under moment_bangun.
        click("flow_done")
        assertTrue(freshPrefs().isActivityCompleted("act_bangun"))
        assertEquals("Bersyukur", freshPrefs().getReflectionMood("moment_bangun"))

        // The expected next activity is worked out with the app's own engine for Jakarta.
        val next = PersonalizationEngine.nextActivity(todayActivities(freshPrefs().habitProfileFlow.value, "Jakarta"), "act_bangun")!!
        click("flow_next_activity")
        rule.onNodeWithText(next.title).assertExists()
        // The next activity opens at its first phase.
        rule.onNodeWithTag("depth_RINGKAS").assertExists() // the next activity from its first phase
        back()
        rule.onNodeWithTag("bottom_nav_bar").assertIsDisplayed()
        // back() closes the flow and returns to the tabs.
        rule.onNodeWithTag("guided_flow").assertDoesNotExist()
    }

    @Test
    fun habitFormFromProfileSavesAndClosesWithBack() {
        launch()
        tab("profile")
        click("habit_card")
        // Text replacement overwrites whatever the field already holds.
        rule.onNodeWithTag("habit_wake").performScrollTo().performTextReplacement("05:15")
        rule.onNodeWithText("Sering").performScrollTo().performClick()
        click("habit_weekend_CUSTOM")
        rule.onNodeWithTag("habit_we_wake").performScrollTo().performTextReplacement("07:00")
        click("habit_save")
        val saved = freshPrefs().habitProfileFlow.value
        assertEquals(listOf("05:15", "Sering", "CUSTOM", "07:00"), listOf(saved.sleepWakeTime, saved.wakeDifficulty, saved.weekendMode, saved.weekendWakeTime))
        // The label is built from the saved profile's completeness, which shows the form closed on
        // save.
        rule.onNodeWithText("Lengkap ${saved.calculateCompleteness()}% · Ubah").assertExists() // back on the profile tab

        click("habit_card")
        rule.onNodeWithTag("habit_wake").performScrollTo().performTextReplacement("06:00")
        // Leaving with back() after an edit must close the form without storing the 06:00 value.
        back()
        rule.onNodeWithTag("habit_form").assertDoesNotExist()
        rule.onNodeWithTag("profile_screen").assertExists()
        assertEquals("05:15", freshPrefs().habitProfileFlow.value.sleepWakeTime) // back does not save
    }

    @Test
    fun startUpSeedsOnceAndLogsToday() {
        val db = DatabaseProvider.getDatabase(context)
        // Today's ISO date, used as the selection argument for habit_log rows.
        val today = arrayOf(LocalDate.now().toString())
        db.writableDatabase.delete("habit_log", "tanggal = ?", today) // the process-wide database outlives earlier tests' launches
        launch { toggleActivityCompleted("act_subuh") }
        // Returns the first aktivitas logged today, or null if there is none.
        fun row() = db.readableDatabase.rawQuery("SELECT aktivitas FROM habit_log WHERE tanggal = ?", today)
            .use { if (it.moveToFirst()) it.getString(0) else null }
        // The row may not exist right after launch, so this polls for up to 5 s.
        rule.waitUntil(5_000) { row() != null }
        assertEquals("act_subuh", row())
        // The seed flag in liyaumi_prefs shows the seeding ran.
        assertTrue(context.getSharedPreferences("liyaumi_prefs", Context.MODE_PRIVATE).getBoolean("predemo_seed_done", false))
    }
}
