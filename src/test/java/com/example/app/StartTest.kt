/*
 * Launches MainActivity in both onboarding states: a user who has not finished onboarding sees the
 * onboarding button and no bottom bar, and an onboarded user sees all six tab tags.
 */
package com.example.app

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import org.junit.Test

/** App start: onboarding until done, then the bottom bar with its six tabs. */
class StartTest : AppTest() {
    @Test
    fun newUserSeesOnboardingReturningUserSeesTheTabs() {
        launch(onboarded = false)
        rule.onNodeWithText("Mulai Perjalanan").assertIsDisplayed()
        rule.onNodeWithTag("bottom_nav_bar").assertDoesNotExist()
    }

    @Test
    fun returningUserSeesTheSixTabs() {
        launch()
        for (t in listOf("today", "guides", "quran", "phrases", "learn", "profile")) {
            rule.onNodeWithTag("nav_$t").assertIsDisplayed()
        }
    }
}
