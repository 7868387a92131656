/*
 * Runs sign-in, account deletion and the secret cipher against a local relay that is started fresh
 * for every test. setUp builds that relay, an AccountConfig aimed at it, one AccountStore and a
 * live activity. The helpers then wrap that shared store in new AccountManager instances, so a
 * session or pending delete saved by one call is seen by the next. Each case chooses its
 * GoogleIdProvider: either the credential-manager one, or an inline one returning a hand-built
 * token with whatever audience and nonce the case needs. The relay's authEnabled and maintenance
 * flags are toggled between calls to steer each outcome.
 */
package com.example.account

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.example.data.account.AccountClient
import com.example.data.account.AccountConfig
import com.example.data.account.AccountManager
import com.example.data.account.AccountStore
import com.example.data.account.CredentialManagerGoogleIdProvider
import com.example.data.account.GoogleIdProvider
import com.example.data.account.GoogleIdentity
import com.example.data.account.GoogleSignInResult
import com.example.data.account.KeystoreSecretCipher
import com.example.data.account.SignInOutcome
import com.example.data.recap.RecapConfig
import com.example.data.repository.UserPreferencesRepository
import com.example.stubs.LocalGoogleCredentialProvider
import com.example.stubs.LocalRelay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountRelayTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private lateinit var relay: LocalRelay
    private lateinit var cfg: AccountConfig
    private lateinit var store: AccountStore
    private lateinit var activity: Activity

    @Before fun setUp() {
        relay = startHarness()
        // A trailing slash is added to the base URL here; RecapRemoteTest shows RecapConfig.from
        // dropping such a slash. The !! fails setUp at once if either factory returns null for
        // this input.
        cfg = AccountConfig.from(CLIENT_ID, RecapConfig.from(relay.baseUrl + "/", RELAY_KEY))!!
        // The store keeps its values through KeystoreSecretCipher, the same cipher class that
        // cipherRefusesTextItDidNotEncrypt checks.
        store = AccountStore(ctx, KeystoreSecretCipher())
        // setup() moves the activity through its lifecycle, so signIn has a running activity to
        // hand to the provider.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After fun tearDown() = relay.close()

    /**
     * Every suspend call in these tests goes through here. withTimeout cancels after 20,000 ms, so
     * a relay or provider that never answers fails the test instead of blocking it.
     */
    private fun <T> await(block: suspend () -> T): T = runBlocking { withTimeout(20_000) { block() } }

    /**
     * Each call builds a new AccountManager and AccountClient, but all of them share the one store
     * field.
     */
    private fun manager(provider: GoogleIdProvider = CredentialManagerGoogleIdProvider(), c: AccountConfig = cfg) =
        AccountManager(store, AccountClient(c), provider, c)

    private fun signIn(provider: GoogleIdProvider = CredentialManagerGoogleIdProvider(), c: AccountConfig = cfg) =
        await { manager(provider, c).signIn(activity) }

    /** A provider answering with an id token that names [nonce] (or a forged one). */
    private fun fake(token: (String) -> String) = object : GoogleIdProvider {
        // The token lambda receives the nonce the manager passed in, so a case can echo it back or
        // put a different one in the token.
        override suspend fun get(activity: Activity, webClientId: String, nonce: String) =
            GoogleSignInResult.Ok(GoogleIdentity(token(nonce), "A", "a@example.com", null))
    }

    /**
     * Produces header.claims. with an empty third segment: "{}" as header and aud, sub 42, nonce
     * and exp as claims. exp is the current epoch second plus 60, so the token expires one minute
     * ahead. Each part is base64url-encoded without padding.
     */
    private fun jwt(aud: String, nonce: String) = listOf("{}", """{"aud":"$aud","sub":"42","nonce":"$nonce","exp":${System.currentTimeMillis() / 1000 + 60}}""")
        .joinToString(".", postfix = ".") { java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

    /**
     * Writes five kinds of data, deletes the account, then writes new entries. It expects only
     * those new entries to come back, so nothing deleted reappears on the next write.
     */
    @Test fun deletedAccountDataStaysGoneAfterTheNextChange() {
        val prefs = UserPreferencesRepository(ctx, KeystoreSecretCipher())
        prefs.setQuranLastRead(2, 255)
        prefs.toggleQuranBookmark(2, 255)
        prefs.gradeQuranAyah(2, 255, fluent = true)
        prefs.togglePrepItem("ramadan", 0)
        prefs.incrementTasbih()
        prefs.deleteAccount()
        assertNull(prefs.quranLastReadFlow.value)
        prefs.toggleQuranBookmark(1, 1)
        prefs.gradeQuranAyah(1, 1, fluent = true)
        prefs.togglePrepItem("ramadan", 1)
        prefs.incrementTasbih()
        // A second repository reads what was persisted, not the first instance's in-memory flows.
        val stored = UserPreferencesRepository(ctx, KeystoreSecretCipher())
        assertEquals(setOf("1:1"), stored.quranBookmarksFlow.value)
        assertEquals(setOf("1:1"), stored.quranMemoFlow.value.keys)
        assertEquals(setOf("ramadan#1"), stored.prepDoneFlow.value)
        assertEquals(1, stored.tasbihCountFlow.value)
    }

    /**
     * The input was not produced by this cipher, so decrypt has to return null.
     */
    @Test fun cipherRefusesTextItDidNotEncrypt() = assertNull(KeystoreSecretCipher().decrypt("bm53MGQnaDojmqFgmQG="))

    @Test fun outcomesMapRelayAndProviderAnswers() {
        // A foreign appKey, a nonce the manager never issued and a wrong audience all map to
        // REJECTED. Only a matching audience with the echoed nonce gives SIGNED_IN.
        assertEquals(SignInOutcome.REJECTED, signIn(c = cfg.copy(appKey = "some-other-app-key-123")).outcome)
        assertEquals(SignInOutcome.REJECTED, signIn(fake { jwt(CLIENT_ID, "never-issued-nonce-0000") }).outcome)
        assertEquals(SignInOutcome.REJECTED, signIn(fake { jwt("other.apps.googleusercontent.com", it) }).outcome)
        assertEquals(SignInOutcome.SIGNED_IN, signIn(fake { jwt(CLIENT_ID, it) }).outcome)
        // An empty token maps to FAILED, not REJECTED, and a provider answering Cancelled maps to
        // CANCELLED.
        assertEquals(SignInOutcome.FAILED, signIn(fake { "" }).outcome)
        assertEquals(SignInOutcome.CANCELLED, signIn(object : GoogleIdProvider {
            override suspend fun get(activity: Activity, webClientId: String, nonce: String) = GoogleSignInResult.Cancelled
        }).outcome)
        // Each relay flag is reset right after its case, so later calls in this test see a normal
        // relay.
        relay.authEnabled = false
        assertEquals(SignInOutcome.DISABLED, signIn().outcome)
        relay.authEnabled = true
        relay.maintenance = true
        assertEquals(SignInOutcome.NETWORK, signIn().outcome)
        relay.maintenance = false

        // The accounts list lives on the provider type rather than on this test instance. It is
        // copied before clearing and restored in finally, so a failed assertion cannot leave it
        // empty.
        val saved = LocalGoogleCredentialProvider.accounts.toList()
        LocalGoogleCredentialProvider.accounts.clear()
        try {
            assertEquals(SignInOutcome.NO_ACCOUNT, signIn().outcome)
        } finally {
            LocalGoogleCredentialProvider.accounts += saved
        }
        // Removing the credential service component from Robolectric's package manager makes the
        // default provider report UNAVAILABLE.
        shadowOf(ctx.packageManager).removeService(ComponentName(ctx.packageName, "com.example.stubs.LocalGoogleCredentialService"))
        assertEquals(SignInOutcome.UNAVAILABLE, signIn().outcome)

        // With the relay closed nothing answers, which maps to NETWORK, the same outcome as
        // maintenance mode.
        relay.close()
        assertEquals(SignInOutcome.NETWORK, signIn().outcome)
    }

    @Test fun pendingDeleteIsRetriedUntilTheRelayAnswers() {
        signIn()
        // signIn leaves a session in the store, so there is something to mark for deletion.
        store.markPendingDelete()
        relay.maintenance = true
        // While the relay is in maintenance, the flush returns false and the pending token stays
        // for a later retry.
        assertFalse(await { manager().flushPendingDelete() })
        assertTrue(store.pendingDeleteToken() != null)
        relay.maintenance = false
        // Once the relay answers, the flush returns true, the relay holds no accounts or sessions,
        // and the store clears its pending token.
        assertTrue(await { manager().flushPendingDelete() })
        assertTrue(relay.accounts.isEmpty() && relay.sessions.isEmpty())
        assertNull(store.pendingDeleteToken())
    }
}
