package com.example.ui

import android.content.Context
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.example.data.account.SecretCipher
import com.example.data.repository.UserPreferencesRepository
import com.example.ui.screens.HabitProfileFormScreen
import com.example.ui.theme.LiyaumiTheme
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
    fun habitFormRejectsBadTimesButAllowsBlankWeekendTimes() {
        rule.setContent { LiyaumiTheme("LIGHT") { HabitProfileFormScreen(prefs, {}, {}) } }
        rule.onNodeWithTag("habit_wake").performTextReplacement("25:00")
        rule.onNodeWithTag("habit_save").performScrollTo().assertIsNotEnabled()
        rule.onNodeWithTag("habit_wake").performScrollTo().performTextReplacement("05:15")
        rule.onNodeWithTag("habit_weekend_CUSTOM").performScrollTo().performClick()
        rule.onNodeWithTag("habit_we_wake").performScrollTo().performTextReplacement("7")
        rule.onNodeWithTag("habit_save").performScrollTo().assertIsNotEnabled()
        rule.onNodeWithTag("habit_we_wake").performScrollTo().performTextReplacement("")
        rule.onNodeWithTag("habit_save").performScrollTo().assertIsEnabled()
    }
}
