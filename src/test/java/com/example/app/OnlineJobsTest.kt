/*
 * Runs account, recap and AI features through MainActivity against the host's relay and AI
 * endpoint, checking both the UI and what those servers recorded. Replies come back from other
 * threads, so every wait goes through until, which keeps the main looper running while it polls.
 */
package com.example.app

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.example.BuildConfig
import com.example.data.account.AccountStore
import com.example.data.remote.AiModelOverride
import java.time.LocalDate
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Account and recap on the Profile tab, the AI assistant and the relay's AI registry, through MainActivity. */
class OnlineJobsTest : AppTest() {
    /**
     * Unlike DayJobsTest, tags are looked up in the merged tree.
     */
    private fun click(tag: String) = rule.onNodeWithTag(tag).performScrollTo().performClick()

    /** Idles the main looper between checks, so replies posted back from network threads land. */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // Gives up after 15 s with an IllegalStateException, and sleeps 50 ms between idles.
            check(System.currentTimeMillis() < end) { "timed out" }
            rule.waitForIdle()
            Thread.sleep(50)
        }
    }

    private fun signIn() {
        click("google_sign_in")
        rule.onNodeWithTag("google_consent_confirm").performClick()
        // Waits for both the relay session and the stored login, since each is updated separately.
        until { host.relay.sessions.isNotEmpty() && freshPrefs().isLoggedInFlow.value }
    }

    /** Asks the AI about Subuh from its activity on the Today tab and waits for the reply. */
    private fun askAiFromToday() {
        click("activity_act_subuh")
        click("ask_ai_act_subuh")
        rule.onNodeWithContentDescription("Kirim").performClick()
        until { rule.onAllNodesWithText("Jawaban untuk: Jelaskan amalan", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun googleSignInSignOutAndDeleteThroughTheRelay() {
        launch()
        tab("profile")
        signIn()
        // single() requires exactly one session, whose token must match the one the store returns.
        val token = host.relay.sessions.keys.single()
        assertEquals(token, freshPrefs().account.token())
        // The raw SharedPreferences value differs from the token, so it is not stored as plain
        // text.
        assertNotEquals(token, context.getSharedPreferences(AccountStore.FILE, Context.MODE_PRIVATE).getString("token", null)) // kept encrypted
        rule.onNodeWithText("Aisyah Test").assertIsDisplayed()
        rule.onNodeWithText("aisyah.test@gmail.com").assertIsDisplayed()
        click("sign_out")
        // Signing out ends the relay session and the local login together.
        until { host.relay.sessions.isEmpty() && !freshPrefs().isLoggedInFlow.value }
        rule.onNodeWithText("Mode Tamu (Data Lokal Tersimpan)").assertIsDisplayed()

        signIn()
        click("delete_account")
        rule.onNodeWithTag("delete_account_confirm").performClick()
        // Deletion empties relay accounts and sessions and clears the pending delete, and the UI
        // returns to its start screen.
        until { host.relay.accounts.isEmpty() && host.relay.sessions.isEmpty() && freshPrefs().account.pendingDeleteToken() == null }
        assertFalse(freshPrefs().account.hasToken())
        rule.onNodeWithText("Mulai Perjalanan").assertIsDisplayed()
    }

    @Test fun recapConsentSendsTodaysSnapshotPreviewAndWithdraw() {
        launch()
        tab("profile")
        click("recap_switch")
        // The switch only takes effect after the consent dialog is confirmed. After that the relay
        // receives one recap, dated today.
        rule.onNodeWithTag("recap_consent_confirm").performClick()
        until { host.relay.recaps.isNotEmpty() }
        val today = LocalDate.now().toString()
        assertEquals(today, JSONObject(host.relay.recaps.values.single()).getString("day"))
        click("recap_preview_button")
        // The preview dialog must show today's date before it is closed.
        until { rule.onAllNodesWithText("Tanggal Rekap: $today", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Tutup").performClick()
        click("recap_switch")
        // Switching off through the withdraw dialog removes the relay's recap.
        rule.onNodeWithTag("recap_withdraw_confirm").performClick()
        until { host.relay.recaps.isEmpty() }
    }

    @Test fun aiFromTodaySendsThePromptShowsTheReplyAndBackCloses() {
        launch()
        askAiFromToday()
        // Exactly one request is made, it uses the build key, and the daily counter reads 1.
        val req = host.ai.requests.single()
        assertEquals(BuildConfig.AI_API_KEY, req.key)
        assertEquals(1, freshPrefs().aiRequestsToday())
        val messages = req.body.getJSONArray("messages")
        val prompt = messages.getJSONObject(messages.length() - 1).getString("content")
        // The last message is the prefilled Subuh prompt. The first message must contain the Hijri
        // date text.
        assertTrue(prompt, prompt.startsWith("Jelaskan amalan \"") && "Subuh" in prompt) // the prefilled prompt was sent
        assertTrue(messages.getJSONObject(0).getString("content").contains("Tanggal Hijriah hari ini"))
        rule.onNodeWithText("Jawaban untuk: $prompt", substring = true).assertIsDisplayed()
        back()
        rule.onNodeWithTag("today_screen").assertIsDisplayed()
    }

    @Test fun registryModelAndKeyFetchedAtStartReachTheNextAiRequest() {
        // The registry is set before launch, so MainActivity's start-up refresh picks it up. The
        // next request must then carry both its model and its key.
        host.relay.aiConfig = """{"schema":1,"ai":{"model":"liyaumi-registry-7","apiKey":"registry-key-0007"}}"""
        launch()
        until { AiModelOverride.current("build") == "liyaumi-registry-7" } // MainActivity's start-up refresh landed
        askAiFromToday()
        assertEquals("liyaumi-registry-7" to "registry-key-0007", host.ai.requests.single().let { it.model to it.key })
    }
}
