package com.example.ui

import android.content.Context
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.example.data.account.SecretCipher
import com.example.data.repository.UserPreferencesRepository
import com.example.ui.components.GoogleSignInDisclosure
import com.example.ui.screens.HabitProfileFormScreen
import com.example.ui.screens.OnboardingScreen
import com.example.ui.theme.LiyaumiTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingHabitFormTest {
    @get:Rule val rule = createComposeRule()
    private val prefs = UserPreferencesRepository(
        ApplicationProvider.getApplicationContext<Context>(),
        accountCipher = object : SecretCipher {
            override fun encrypt(plain: String) = plain
            override fun decrypt(stored: String) = stored
        }
    )

    @Test
    fun onboardingStoresChoicesAndEndsDone() {
        var done = false
        rule.setContent { LiyaumiTheme("LIGHT") { OnboardingScreen(prefs) { done = true } } }
        rule.onNodeWithTag("lang_en").performClick()
        rule.onNodeWithText("Begin Journey").performScrollTo().performClick()
        rule.onNodeWithTag("template_Mahasiswa / Pelajar").performScrollTo().performClick()
        rule.onNodeWithText("Next").performScrollTo().performClick()
        rule.onNodeWithTag("city_Bandung").performScrollTo().performClick()
        rule.onNodeWithText("Next").performScrollTo().performClick()
        // Dialog persetujuan Google memakai teks Liyaumi sendiri.
        rule.onNodeWithTag("onboarding_google").performScrollTo().performClick()
        rule.onNodeWithText(GoogleSignInDisclosure.title).assertExists()
        rule.onNodeWithText("rotasi", substring = true, ignoreCase = true).assertDoesNotExist()
        rule.onNodeWithText("Nanti saja").performClick()
        rule.onNodeWithTag("onboarding_guest").performScrollTo().performClick()
        rule.waitForIdle()
        assertTrue(done && prefs.onboardingDoneFlow.value && prefs.isGuestModeFlow.value)
        assertEquals("en", prefs.appLanguageFlow.value)
        assertEquals("Bandung", prefs.selectedCityFlow.value)
        assertEquals("Mahasiswa / Pelajar", prefs.habitProfileFlow.value.routineTemplate)
    }

    @Test
    fun habitFormSavesChangedProfileAndRejectsBadTimes() {
        var closed = false
        rule.setContent { LiyaumiTheme("LIGHT") { HabitProfileFormScreen(prefs, { closed = true }, {}) } }
        rule.onNodeWithTag("habit_wake").performTextReplacement("25:00")
        rule.onNodeWithTag("habit_save").performScrollTo().assertIsNotEnabled()
        rule.onNodeWithTag("habit_wake").performScrollTo().performTextReplacement("05:15")
        rule.onNodeWithText("Sering").performScrollTo().performClick()
        rule.onNodeWithTag("habit_weekend_CUSTOM").performScrollTo().performClick()
        rule.onNodeWithTag("habit_we_wake").performScrollTo().performTextReplacement("07:00")
        rule.onNodeWithTag("habit_save").performScrollTo().assertIsEnabled().performClick()
        val saved = prefs.habitProfileFlow.value
        assertEquals(listOf("05:15", "Sering", "CUSTOM", "07:00"), listOf(saved.sleepWakeTime, saved.wakeDifficulty, saved.weekendMode, saved.weekendWakeTime))
        assertTrue(closed)
    }
}
