/*
 * Checks the recap and the relay-served AI settings. It covers how RecapSnapshot clamps and drops
 * its inputs, which URLs, keys and hosts RecapConfig and AiHostPolicy accept, and how
 * RemoteAiConfig judges a registry body. It also checks how RecapSync and RemoteAiSync behave
 * against a local relay. The last test gives both syncs a clock lambda that returns the local var
 * now, and moves that var by hand to pass backoff and refresh intervals without waiting. Results
 * are checked on the returned outcomes and on what the relay stored.
 */
package com.example.account

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.data.account.KeystoreSecretCipher
import com.example.data.quran.AyahProgress
import com.example.data.quran.AyahRef
import com.example.data.recap.RecapConfig
import com.example.data.recap.RecapInputs
import com.example.data.recap.RecapOutcome
import com.example.data.recap.RecapSnapshot
import com.example.data.recap.RecapSync
import com.example.data.remote.AiHostPolicy
import com.example.data.remote.AiModelOverride
import com.example.data.remote.RemoteAiConfig
import com.example.data.remote.RemoteAiOutcome
import com.example.data.remote.RemoteAiParse
import com.example.data.remote.RemoteAiSync
import com.example.data.repository.UserPreferencesRepository
import com.example.data.recap.RecapClient
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecapRemoteTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()

    @Test fun snapshotClampsAndDropsWhatItCannotVouchFor() {
        val json = JSONObject(
            RecapSnapshot.toJson(
                RecapInputs(
                    day = "2025-03-01", appVersion = " 1.2ä", locale = "zh-Hant-TW", city = "Atlantis",
                    plannedActivityIds = setOf("a", "b"), completedActivityIds = setOf("a", "x"), activeDaysLast7 = 9,
                    lastRead = AyahRef(1, 8), bookmarkCount = -3,
                    memo = mapOf("1:1" to AyahProgress(9, 0), "1:2" to AyahProgress(0, 0)),
                    habitCompletenessPct = 130, aiRequestsToday = 2, ayatCountOf = { 7 },
                ),
            ),
        )
        // The version " 1.2ä" comes out as "1.2", and the locale zh-Hant-TW is cut to zh-TW.
        assertEquals("1.2", json.getJSONObject("app").getString("version"))
        assertEquals("zh-TW", json.getJSONObject("app").getString("locale"))
        // City is left out of the JSON entirely.
        assertFalse(json.has("city"))
        // Completed ids {a, x} counted against planned {a, b} give 1, which matches counting only
        // "a".
        assertEquals(1, json.getJSONObject("routine").getInt("completedToday"))
        // activeDaysLast7 = 9 is capped at 7.
        assertEquals(7, json.getJSONObject("routine").getInt("activeDaysLast7"))
        val quran = json.getJSONObject("quran")
        // lastRead 1:8 lies past the ayatCountOf answer of 7, so both fields are omitted.
        assertFalse(quran.has("lastSurah") || quran.has("lastAyah"))
        // A bookmark count of -3 is raised to 0.
        assertEquals(0, quran.getInt("bookmarks"))
        // Both memo entries count as practiced, including the one with AyahProgress(0, 0).
        assertEquals(2, quran.getInt("practicedAyat"))
        // A completeness of 130 is capped at 100.
        assertEquals(100, json.getJSONObject("habit").getInt("completenessPct"))
    }

    @Test fun relayConfigAcceptsOnlyHttpsAndARealKey() {
        // Surrounding spaces and the trailing slash are stripped from the accepted base.
        assertEquals("https://relay.example/api", RecapConfig.from(" https://relay.example/api/ ", RELAY_KEY)?.apiBase)
        // Rejected cases: http, credentials in the URL, the placeholder base or key, a short key,
        // and a key containing spaces.
        assertNull(RecapConfig.from("http://relay.example", RELAY_KEY))
        assertNull(RecapConfig.from("https://u:p@relay.example", RELAY_KEY))
        assertNull(RecapConfig.from(RecapConfig.PLACEHOLDER_BASE, RecapConfig.PLACEHOLDER_KEY))
        assertNull(RecapConfig.from("https://relay.example", RecapConfig.PLACEHOLDER_KEY))
        assertNull(RecapConfig.from("https://relay.example", "short"))
        assertNull(RecapConfig.from("https://relay.example", "has a space in the key"))
    }

    @Test fun registryRulesRejectTheWholeBodyOnOneBadField() {
        // The host of the base URL is kept, and "Alt.Example.com" is lowercased and added. The IP
        // literal and MY_LIYAUMI_AI_EXTRA_HOSTS do not appear in the result.
        val hosts = AiHostPolicy.allowedHosts("https://ai.sumopod.com/v1", "Alt.Example.com, 10.0.0.1, MY_LIYAUMI_AI_EXTRA_HOSTS")
        assertEquals(setOf("ai.sumopod.com", "alt.example.com"), hosts)
        // An http base contributes no host and the empty list adds none, so the set is empty.
        assertEquals(emptySet<String>(), AiHostPolicy.allowedHosts("http://ai.sumopod.com/v1", ""))
        // Wraps the given ai object in a schema-1 body, parsed against the hosts above.
        fun parse(ai: String) = RemoteAiConfig.parse("""{"schema":1,"ai":$ai}""", hosts)
        // The trailing slash on baseUrl is removed in the parsed settings.
        assertEquals(
            RemoteAiParse.Settings(com.example.data.remote.RemoteAiSettings("gpt-4o-mini", "https://alt.example.com/v1", "sk-12345678")),
            parse("""{"model":"gpt-4o-mini","baseUrl":"https://alt.example.com/v1/","apiKey":"sk-12345678"}"""),
        )
        // One bad field makes the whole body Invalid: a URL as model, a numeric model, a short
        // key, an explicit port, an unlisted host, a query string, or http. bad is passed as the
        // assertion message, so a failure names the body.
        for (bad in listOf(
            """{"model":"http://x"}""", """{"model":5}""", """{"apiKey":"short"}""",
            """{"baseUrl":"https://alt.example.com:8443/v1"}""", """{"baseUrl":"https://evil.example/v1"}""",
            """{"baseUrl":"https://alt.example.com/v1?x=1"}""", """{"baseUrl":"http://alt.example.com/v1"}""",
        )) assertEquals(bad, RemoteAiParse.Invalid, parse(bad))
        // An unknown schema version is Invalid. Schema 1 without an ai object yields default
        // settings.
        assertEquals(RemoteAiParse.Invalid, RemoteAiConfig.parse("""{"schema":2}""", hosts))
        assertEquals(RemoteAiParse.Settings(com.example.data.remote.RemoteAiSettings()), RemoteAiConfig.parse("""{"schema":1}""", hosts))
    }

    @Test fun recapAndRegistryTravelThroughTheRelay() = runBlocking {
        startHarness().use { relay ->
            val config = RecapConfig.from(relay.baseUrl, RELAY_KEY)!!
            val prefs = UserPreferencesRepository(ctx, KeystoreSecretCipher())
            var now = System.currentTimeMillis()
            val sync = RecapSync(ctx, prefs, config, RecapClient.defaultClient) { now }
            // Before consent nothing is sent.
            assertEquals(RecapOutcome.NO_CONSENT, sync.syncIfDue())
            prefs.recap.grantConsent()
            // The install id exists once consent is granted, and it keys the relay's stored recap
            // below.
            val id = prefs.recap.currentInstallId()!!
            relay.maintenance = true
            // A busy relay gives FAILED and records "server sibuk" as lastError. An immediate
            // retry gives BACKOFF.
            assertEquals(RecapOutcome.FAILED, sync.syncIfDue())
            assertEquals("server sibuk", prefs.recap.statusFlow.value.lastError)
            assertEquals(RecapOutcome.BACKOFF, sync.syncIfDue())
            relay.maintenance = false
            // Moving the clock two hours ahead gets past the backoff, so the next call sends.
            now += 2 * 3_600_000L
            assertEquals(RecapOutcome.SENT, sync.syncIfDue())
            // The relay holds exactly the preview. Reparsing through JSONObject makes the
            // comparison ignore formatting.
            assertEquals(JSONObject(sync.previewJson()).toString(), relay.recaps[id])
            // A second call at the same time is NOT_DUE, and withdraw removes the relay's copy.
            assertEquals(RecapOutcome.NOT_DUE, sync.syncIfDue())
            assertEquals(RecapOutcome.DELETED, sync.withdraw())
            assertTrue(relay.recaps.isEmpty())

            // Only one host is allowed, so the evil.example base below is off the list.
            val remote = RemoteAiSync(ctx, config, allowedHosts = setOf("ai.sumopod.com")) { now }
            relay.aiConfig = """{"schema":1,"ai":{"model":"relay-model-1"}}"""
            assertEquals(RemoteAiOutcome.UPDATED, remote.refreshIfDue())
            // current returns the override when one is set, instead of its argument.
            assertEquals("relay-model-1", AiModelOverride.current("build-model"))
            assertEquals(RemoteAiOutcome.NOT_DUE, remote.refreshIfDue())
            // 25 hours passes the refresh interval that made the previous call NOT_DUE.
            now += 25 * 3_600_000L
            relay.aiConfig = """{"schema":1,"ai":{"model":"relay-model-2","baseUrl":"https://evil.example/v1"}}"""
            // The bad baseUrl rejects the whole body, so relay-model-2 is never applied and
            // relay-model-1 remains.
            assertEquals(RemoteAiOutcome.FAILED, remote.refreshIfDue())
            assertEquals("relay-model-1", AiModelOverride.current("build-model"))
            // The override is process-wide, so it is cleared for the tests that follow.
            AiModelOverride.set(null)
        }
    }
}
