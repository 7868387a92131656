package com.example.today

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.example.data.account.SecretCipher
import com.example.data.personalization.PersonalizationEngine
import com.example.data.repository.PrayerTimeCalculator
import com.example.data.repository.UserPreferencesRepository
import com.example.ui.screens.GuidedFlowScreen
import com.example.ui.screens.TodayScreen
import com.example.ui.screens.todayActivities
import com.example.ui.theme.LiyaumiTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TodayScreensTest {
    @get:Rule val rule = createComposeRule()
    private val prefs = UserPreferencesRepository(
        ApplicationProvider.getApplicationContext<Context>(),
        accountCipher = object : SecretCipher {
            override fun encrypt(plain: String) = plain
            override fun decrypt(stored: String) = stored
        }
    )

    @Test
    fun todayListsActivitiesInTimeOrderWithCityPrayerTimesAndTicksDone() {
        prefs.setSelectedCity("Makassar")
        rule.setContent { LiyaumiTheme("LIGHT") { TodayScreen(prefs, {}, {}, {}) } }
        val timeTag = SemanticsMatcher("activity time") {
            it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("activity_time_") == true
        }
        val rows = rule.onAllNodes(timeTag, useUnmergedTree = true).fetchSemanticsNodes().map {
            it.config[SemanticsProperties.TestTag].removePrefix("activity_time_") to
                it.config[SemanticsProperties.Text].joinToString("")
        }
        assertEquals(todayActivities(prefs.habitProfileFlow.value, "Makassar").map { it.id }, rows.map { it.first })
        val minutes = rows.map { (_, t) -> t.substring(0, 2).toInt() * 60 + t.substring(3).toInt() }
        assertEquals(minutes.sorted(), minutes)
        // Aktivitas sholat memakai jadwal kota (WITA), dan jadwalnya tampil di kartu sholat.
        val subuh = PrayerTimeCalculator.prayerTimes("Makassar").first { it.name == "Subuh" }.time
        assertEquals(subuh, rows.toMap()["act_subuh"])
        rule.onNode(hasText(subuh) and hasParent(hasTestTag("prayer_Subuh")), useUnmergedTree = true).assertExists()

        rule.onNodeWithTag("toggle_act_subuh", useUnmergedTree = true).performScrollTo().performClick()
        assertTrue(prefs.isActivityCompleted("act_subuh"))
        rule.onNodeWithTag("activity_status_act_subuh", useUnmergedTree = true).assertTextContains("Selesai", substring = true)
    }

    @Test
    fun guidedFlowWalksToEndMarksDoneAndOffersNext() {
        var nextId: String? = null
        rule.setContent {
            var id by remember { mutableStateOf("act_bangun") }
            LiyaumiTheme("LIGHT") { GuidedFlowScreen(id, prefs, {}, { nextId = it; id = it }) }
        }
        rule.onNodeWithTag("depth_MENDALAM").performClick()
        rule.onNodeWithTag("flow_next").performScrollTo().performClick()
        var clicks = 0
        while (rule.onAllNodesWithTag("flow_done").fetchSemanticsNodes().isEmpty()) {
            assertTrue("stuck in steps", ++clicks < 30)
            rule.onNodeWithTag("flow_next").performScrollTo().performClick()
        }
        assertTrue(clicks > 1) // Mendalam has several steps, walked one by one
        rule.onNodeWithTag("flow_done").performScrollTo().performClick()
        assertTrue(prefs.isActivityCompleted("act_bangun"))

        val expected = PersonalizationEngine.nextActivity(todayActivities(prefs.habitProfileFlow.value, "Jakarta"), "act_bangun")!!
        rule.onNodeWithText(expected.title).assertExists() // bridge card
        rule.onNodeWithTag("flow_next_activity").performScrollTo().performClick()
        assertEquals(expected.id, nextId)
        // The same composable now shows the next activity from its first phase.
        rule.onNodeWithTag("depth_RINGKAS").assertExists()
        assertTrue(prefs.isActivityCompleted("act_bangun"))
    }
}
