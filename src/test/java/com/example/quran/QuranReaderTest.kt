package com.example.quran

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.example.BuildConfig
import com.example.core.i18n.localizedCause
import com.example.data.account.SecretCipher
import com.example.data.quran.AyahRef
import com.example.data.quran.QuranAudioPlayer
import com.example.data.quran.QuranRepository
import com.example.data.quran.TajweedDetector
import com.example.data.repository.UserPreferencesRepository
import com.example.stubs.AudioHost
import com.example.ui.screens.QuranReaderScreen
import com.example.ui.screens.QuranScreen
import com.example.ui.theme.LiyaumiTheme
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class QuranReaderTest {
    @get:Rule val rule = createComposeRule()
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private val prefs = UserPreferencesRepository(ctx, accountCipher = object : SecretCipher {
        override fun encrypt(plain: String) = plain
        override fun decrypt(stored: String) = stored
    })
    private lateinit var host: AudioHost

    @Before
    fun setUp() {
        // Harness: the shadow MediaPlayer plays any data source for 400 ms.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(400, 0) }
        host = AudioHost(18082)
    }

    @After
    fun tearDown() = host.close()

    private fun waitForTag(tag: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun opensSurah2ReadsExplainsTajweedBookmarksAndPlaysWithAutoAdvance() {
        assertEquals("test build must point AUDIO_BASE_URL at the stub", host.url, BuildConfig.AUDIO_BASE_URL)
        val quran = runBlocking { QuranRepository.load(ctx) }
        var target by mutableStateOf<Pair<Int, Int>?>(null)
        var asked = ""
        rule.setContent {
            LiyaumiTheme("LIGHT") {
                val t = target
                if (t == null) {
                    QuranScreen(prefs, onOpenSurah = { s, a -> target = s to (if (a > 1) a else 0) })
                } else {
                    QuranReaderScreen(
                        t.first, t.second, prefs, onBack = { target = null },
                        onSurahChange = { s, p -> target = s to p }, onOpenSurah = { target = it to 0 },
                        onAskAi = { asked = it }
                    )
                }
            }
        }
        waitForTag("quran_search")
        rule.onNodeWithTag("quran_search").performTextInput("baqarah")
        rule.onNodeWithText("Al-Baqarah").performClick()
        waitForTag("ayah_2_1")

        // Full-surah mode with the translation panel, then jump to ayah 2.
        rule.onNodeWithText("Mode Surat").performClick()
        rule.onNodeWithTag("toggle_translation").performClick()
        rule.onNodeWithTag("jump_field").performTextInput("2")
        rule.onNodeWithText("Ke Ayat").performClick()
        rule.waitForIdle()
        rule.onNodeWithTag("ayah_2_2").assertIsDisplayed()
        rule.onAllNodes(hasText("tidak ada keraguan padanya", substring = true)).onFirst().assertIsDisplayed()
        assertEquals(2 to 2, target)
        assertEquals(AyahRef(2, 2), prefs.quranLastReadFlow.value)

        // A tajweed chip of ayah 2 opens the rule panel with its cause.
        val seg = TajweedDetector.detect(quran.ayah(2, 2).arabic).first()
        rule.onAllNodes(hasText(seg.rule.titleId) and hasAnyAncestor(hasTestTag("ayah_2_2"))).onFirst().performClick()
        rule.onNodeWithTag("tajweed_rule_panel").assertIsDisplayed()
        rule.onNodeWithText("Sebab: " + seg.rule.localizedCause("id")).assertIsDisplayed()

        rule.onNodeWithTag("bookmark_2_2").performClick()
        assertTrue("2:2" in prefs.quranBookmarksFlow.value)
        rule.onNodeWithTag("ask_2_2").performClick()
        assertTrue(asked, asked.contains("QS. Al-Baqarah: 2"))

        // Audio from the local host: cached, played, then auto-advanced to ayah 3.
        rule.onNodeWithTag("play_2_2").performClick()
        val cached = File(ctx.cacheDir, "quran_audio/alafasy/002002.mp3")
        // The download runs on a real IO thread, so wait in real time (waitUntil runs on the fake clock).
        for (i in 0 until 150) {
            if (cached.exists()) break
            rule.waitForIdle()
            Thread.sleep(100)
        }
        assertTrue(cached.length() > 2048)
        val player = QuranAudioPlayer.get(ctx)
        for (i in 0 until 30) {
            if (player.currentAyah.value == AyahRef(2, 3)) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.waitForIdle()
        }
        assertEquals(AyahRef(2, 3), player.currentAyah.value)
        rule.waitForIdle()
        rule.onNodeWithTag("ayah_2_3").assertIsDisplayed()
        rule.onNodeWithText("Al-Baqarah: 3").assertIsDisplayed()
    }
}
