package com.example.account

import android.content.Context
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.example.data.account.AccountClient
import com.example.data.account.AccountConfig
import com.example.data.account.AccountManager
import com.example.data.account.AccountStore
import com.example.data.account.CredentialManagerGoogleIdProvider
import com.example.data.account.KeystoreSecretCipher
import com.example.data.recap.RecapConfig
import com.example.data.repository.UserPreferencesRepository
import com.example.stubs.LocalRelay
import com.example.ui.components.AccountEnvironment
import com.example.ui.components.LocalAccountEnvironment
import com.example.ui.screens.ProfileScreen
import com.example.ui.theme.LiyaumiTheme
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Needs BuildConfig's relay at https://127.0.0.1:18443 with [RELAY_KEY] (the recap card reads it). */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    @get:Rule val rule = createComposeRule()
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private lateinit var relay: LocalRelay
    private lateinit var prefs: UserPreferencesRepository

    @Before fun setUp() {
        relay = startHarness(18443)
        prefs = UserPreferencesRepository(ctx, KeystoreSecretCipher())
        prefs.setOnboardingDone(true)
        val cfg = AccountConfig.from(CLIENT_ID, RecapConfig.from(relay.baseUrl, RELAY_KEY))!!
        val env = AccountEnvironment(cfg, AccountManager(prefs.account, AccountClient(cfg), CredentialManagerGoogleIdProvider(), cfg))
        rule.setContent {
            CompositionLocalProvider(LocalAccountEnvironment provides env) {
                LiyaumiTheme("LIGHT") { ProfileScreen(prefs) {} }
            }
        }
    }

    @After fun tearDown() = relay.close()

    /** Idles the main looper between checks, so replies posted back from the IO threads land. */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            rule.waitForIdle()
            Thread.sleep(50)
        }
    }

    private fun click(tag: String) = rule.onNodeWithTag(tag).performScrollTo().performClick()

    private fun signIn() {
        click("google_sign_in")
        rule.onNodeWithTag("google_consent_confirm").performClick()
        until { relay.sessions.isNotEmpty() && prefs.isLoggedInFlow.value }
    }

    @Test fun signInShowsTheAccountAndSignOutRevokesTheSession() {
        signIn()
        val token = prefs.account.token()!!
        assertEquals(true, relay.sessions.containsKey(token))
        assertNotEquals(token, ctx.getSharedPreferences(AccountStore.FILE, Context.MODE_PRIVATE).getString("token", null))
        rule.onNodeWithText("Aisyah Test").assertIsDisplayed()
        rule.onNodeWithText("aisyah.test@gmail.com").assertIsDisplayed()
        rule.onNodeWithText("Akun Google tertaut").assertIsDisplayed()

        click("sign_out")
        until { relay.sessions.isEmpty() && !prefs.isLoggedInFlow.value }
        rule.onNodeWithText("Mode Tamu (Data Lokal Tersimpan)").assertIsDisplayed()
    }

    @Test fun deleteAccountRemovesItOnTheRelayAndReturnsToOnboarding() {
        signIn()
        click("delete_account")
        rule.onNodeWithTag("delete_account_confirm").performClick()
        until { relay.accounts.isEmpty() && prefs.account.pendingDeleteToken() == null }
        assertFalse(prefs.onboardingDoneFlow.value)
        assertFalse(prefs.account.hasToken())
    }

    @Test fun recapEnableSendsTodaysSnapshotAndDisableDeletesIt() {
        click("recap_switch")
        rule.onNodeWithTag("recap_consent_confirm").performClick()
        until { relay.recaps.isNotEmpty() }
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        assertEquals(today, JSONObject(relay.recaps.values.single()).getString("day"))

        click("recap_switch")
        rule.onNodeWithTag("recap_withdraw_confirm").performClick()
        until { relay.recaps.isEmpty() }
    }

    @Test fun switchingToEnglishRelabelsTheScreen() {
        rule.onNodeWithText("Profil Saya").assertIsDisplayed()
        click("lang_en")
        rule.onNodeWithText("Profil Saya").assertDoesNotExist()
        rule.onNodeWithText("My Profile").assertExists()
        rule.onNodeWithText("Display & Worship Settings").assertExists()
        rule.onNodeWithText("Sign in with Google").assertExists()
    }
}
