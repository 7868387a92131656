/*
 * Renders CalendarScreen on its own, with its clock pinned to a fixed eid instant and backed by a
 * real UserPreferencesRepository. It checks the Hijri offset buttons and the event detail in
 * Indonesian and in English. The identity SecretCipher lets the repository store values exactly as
 * given. Each test builds its own repository and passes no-op lambdas for the screen's two
 * callbacks.
 */
package com.example.calendar

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.example.data.account.SecretCipher
import com.example.data.repository.UserPreferencesRepository
import com.example.ui.screens.CalendarScreen
import com.example.ui.theme.LiyaumiTheme
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalendarScreenTest {
    @get:Rule val rule = createComposeRule()
    private val ctx = ApplicationProvider.getApplicationContext<Context>()
    private val cipher = object : SecretCipher {
        override fun encrypt(plain: String) = plain
        override fun decrypt(stored: String) = stored
    }
    // 6 Juni 2025 = 10 Dzulhijjah 1446 (Umm al-Qura), hari Idul Adha.
    private val eid = Calendar.getInstance().apply { clear(); set(2025, Calendar.JUNE, 6, 9, 0) }.timeInMillis

    @Test
    fun offsetMovesDateAndTheDayOfAnEventShowsItOngoing() {
        val prefs = UserPreferencesRepository(ctx, accountCipher = cipher)
        rule.setContent {
            LiyaumiTheme("LIGHT") { CalendarScreen(prefs, {}, {}, openGrid = false, nowMillis = { eid }) }
        }
        rule.onNodeWithTag("calendar_hijri_today").assertTextEquals("10 Dzulhijjah 1446 H")
        // Each offset button sets an absolute offset; it does not step. Pressing -1 after +1 gives
        // one day before the true date, not the true date.
        rule.onNodeWithTag("hijri_offset_1").performClick()
        rule.onNodeWithTag("calendar_hijri_today").assertTextEquals("11 Dzulhijjah 1446 H")
        rule.onNodeWithTag("hijri_offset_-1").performClick()
        rule.onNodeWithTag("calendar_hijri_today").assertTextEquals("9 Dzulhijjah 1446 H")
        // A second repository built on the same context reads -1, which shows the offset was
        // written to storage and not only held on screen.
        assertEquals(-1, UserPreferencesRepository(ctx, cipher).hijriOffsetFlow.value)

        // Resetting the offset to 0 makes the pinned day the event day again. The event name can
        // appear in several nodes, so the first match is taken.
        rule.onNodeWithTag("hijri_offset_0").performClick()
        rule.onAllNodesWithText("Idul Adha")[0].performScrollTo().performClick()
        rule.onNodeWithText("Sedang berlangsung", substring = true).assertIsDisplayed()
    }

    @Test
    fun englishGridOpensTheEventOfATappedDay() {
        val prefs = UserPreferencesRepository(ctx, accountCipher = cipher)
        // The language is set before setContent, so the first composition is already English and
        // uses the English month spelling.
        prefs.setAppLanguage("en")
        rule.setContent {
            LiyaumiTheme("LIGHT") { CalendarScreen(prefs, {}, {}, openGrid = true, nowMillis = { eid }) }
        }
        rule.onNodeWithTag("calendar_hijri_today").assertTextEquals("10 Dhu al-Hijjah 1446 AH")
        rule.onNodeWithText("Dhu al-Hijjah 1446").performScrollTo()
        // Grid cells are tagged by day number. Tapping day 9 must open the detail that lists that
        // day's event.
        rule.onNodeWithTag("grid_day_9").performScrollTo().performClick()
        rule.onNodeWithTag("calendar_event_detail").assertExists()
        rule.onAllNodesWithText("Day of 'Arafah Fast")[0].assertExists()
    }
}
