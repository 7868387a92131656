/*
 * Runs AiPromptScreen under Robolectric against a local AiEndpoint on port 18081, which records
 * every chat request's body and key and answers it. Each test opens the screen with a prompt and
 * persona, taps send and waits for the expected text. It then checks the UI, the recorded
 * requests, or what the repository stored. Endpoint and model overrides are process-wide, so reset
 * clears them before each test and stop closes the endpoint after it.
 */
package com.example.ai

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.example.BuildConfig
import com.example.data.account.SecretCipher
import com.example.data.quran.QuranRepository
import com.example.data.remote.AiEndpointOverride
import com.example.data.remote.AiModelOverride
import com.example.data.repository.UserPreferencesRepository
import com.example.stubs.AiEndpoint
import com.example.ui.screens.AiPromptScreen
import com.example.ui.theme.LiyaumiTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The build points BuildConfig.AI_BASE_URL at http://127.0.0.1:18081/v1, where [ai] listens. */
@RunWith(RobolectricTestRunner::class)
class AiPromptScreenTest {
    @get:Rule val rule = createComposeRule()
    private val ctx = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This pass-through cipher stores secrets as they are, so repositories built later with the
     * same cipher read back exactly what the screen saved.
     */
    private val cipher = object : SecretCipher {
        override fun encrypt(plain: String) = plain
        override fun decrypt(stored: String) = stored
    }
    private val prefs by lazy { UserPreferencesRepository(ctx, accountCipher = cipher) }
    /**
     * This is a var because failingOverrideIsQuarantinedAndTheErrorShown closes it and replaces it
     * with a new endpoint.
     */
    private var ai = AiEndpoint(18081)

    @Before fun reset() {
        AiEndpointOverride.set(null, null)
        AiModelOverride.set(null)
    }

    @After fun stop() = ai.close()

    private fun open(prompt: String?, persona: String? = null) =
        rule.setContent { LiyaumiTheme("LIGHT") { AiPromptScreen(prefs, prompt, persona) {} } }

    /** Taps send and waits until [expected] shows up. */
    private fun send(expected: String) {
        rule.onNodeWithContentDescription("Kirim").performClick()
        // Polls for up to 15 s and matches by substring, since the expected text sits inside a
        // longer reply.
        rule.waitUntil(15_000) { rule.onAllNodesWithText(expected, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun ayahInTheReplyComesFromTheQuranData() {
        // The expected Arabic and translation are read from QuranRepository, so the reply has to
        // carry the bundled text for 112:1.
        val ayah = runBlocking { QuranRepository.load(ctx) }.ayah(112, 1)
        open("Tampilkan QS 112:1", "ustadz")
        send(ayah.arabic)
        rule.onNodeWithText(ayah.translation, substring = true).assertExists()
        // The first request offers only get_ayah for the ustadz persona.
        val tools = ai.requests.first().body.getJSONArray("tools")
        assertEquals(listOf("get_ayah"), (0 until tools.length()).map { tools.getJSONObject(it).getJSONObject("function").getString("name") })
        // The second request ends with a message of role "tool", so the tool result went back to
        // the model.
        assertEquals("tool", ai.requests[1].body.getJSONArray("messages").let { it.getJSONObject(it.length() - 1) }.getString("role"))
    }

    @Test fun liyaumiSavesAHabitChangeAndTheThreadIsThereOnReopen() {
        var repo by mutableStateOf(prefs)
        var prompt by mutableStateOf<String?>("Sekarang aku bangun jam 05:00")
        // key(repo) rebuilds the screen whenever repo changes, so reopening reads the thread from
        // the new repository instead of remembered state.
        rule.setContent { LiyaumiTheme("LIGHT") { key(repo) { AiPromptScreen(repo, prompt, "liyaumi") {} } } }
        send("Profil diperbarui:")
        // A new repository confirms the wake time reached storage.
        assertEquals("05:00", UserPreferencesRepository(ctx, cipher).habitProfileFlow.value.sleepWakeTime)

        prompt = null
        // A null prompt plus a new repository acts as a reopen. The earlier message and the 04:30
        // → 05:00 change line must still be shown.
        repo = UserPreferencesRepository(ctx, cipher)
        rule.waitForIdle()
        rule.onNodeWithText("Sekarang aku bangun jam 05:00").assertExists()
        rule.onNodeWithText("• Jam bangun: 04:30 → 05:00").assertExists()
    }

    @Test fun placeholderKeyGivesOfflineWisdom() {
        // With the key set to this literal name, the answer comes from the screen itself and no
        // request reaches the endpoint.
        AiEndpointOverride.set(null, "MY_LIYAUMI_AI_API_KEY")
        open("Doa sebelum tidur", "liyaumi")
        send("Bismikallahumma ahya wa bismika amut")
        assertTrue(ai.requests.isEmpty())
    }

    @Test fun failingOverrideIsQuarantinedAndTheErrorShown() {
        // An override key is set while the endpoint is closed, so the request fails, the override
        // is quarantined and the error text appears.
        AiEndpointOverride.set(null, "registry-key-0001")
        ai.close()
        open("Halo")
        send("Maaf, asisten belum bisa dihubungi")
        assertTrue(AiEndpointOverride.isQuarantined)

        // The next call goes back to the build key.
        ai = AiEndpoint(18081)
        rule.onNode(hasSetTextAction()).performTextInput("Lagi")
        send("Jawaban untuk: Lagi")
        // single() requires exactly one request at the new endpoint, and it must carry the build
        // key.
        assertEquals(BuildConfig.AI_API_KEY, ai.requests.single().key)
    }
}
