package com.example.app

import android.media.MediaPlayer
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.example.core.i18n.localized
import com.example.core.i18n.localizedCause
import com.example.core.i18n.localizedFormat
import com.example.data.calendar.HijriCalendar
import com.example.data.calendar.IslamicEvents
import com.example.data.quran.AyahRef
import com.example.data.quran.QuranAudioPlayer
import com.example.data.quran.QuranRepository
import com.example.data.quran.TajweedDetector
import com.example.stubs.AudioHost
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior

/** The Quran list, reader and audio, and the calendar, through MainActivity. */
@Config(qualifiers = "w411dp-h891dp")
class QuranCalendarJobsTest : AppTest() {
    /**
     * Polls for up to 15 seconds until at least one node carries [tag], so content that shows up
     * after an asynchronous load is found before the next step.
     */
    private fun waitForTag(tag: String) =
        rule.waitUntil(15_000) { rule.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /** Opens the Quran tab and taps the continue-reading card at the stored last read [surah]:[ayah]. */
    private fun openReaderAt(surah: Int, ayah: Int) {
        // The last read position is set inside launch, so the continue card already points at
        // [surah]:[ayah] when the Quran tab opens.
        launch { setQuranLastRead(surah, ayah) }
        tab("quran")
        waitForTag("quran_continue_card")
        rule.onNodeWithTag("quran_continue_card").performClick()
        // Waiting for this exact ayah's tag checks that the reader opened at the stored position,
        // not just that it opened.
        waitForTag("ayah_${surah}_$ayah")
    }

    @Test
    fun searchASurahAndOpenItInTheReader() {
        launch()
        tab("quran")
        waitForTag("quran_search")
        rule.onNodeWithTag("quran_search").performTextInput("baqarah")
        rule.onNodeWithText("Al-Baqarah").performClick()
        waitForTag("ayah_2_1")
        rule.onNodeWithTag("quran_reader").assertIsDisplayed()
        // The reader covers the whole screen, so the bottom bar must be gone while it shows.
        rule.onNodeWithTag("bottom_nav_bar").assertDoesNotExist()
        // Opening a surah from search stores its first ayah as the last read position.
        assertEquals(AyahRef(2, 1), freshPrefs().quranLastReadFlow.value)
    }

    @Test
    fun readerShowsTranslationTajweedBookmarksAndAsksTheUstadz() {
        openReaderAt(2, 1)
        // Switches to whole-surah mode and turns translation on. The jump to ayah 2 also moves the
        // last read position, as asserted below.
        rule.onNodeWithText("Mode Surat").performClick()
        rule.onNodeWithTag("toggle_translation").performClick()
        rule.onNodeWithTag("jump_field").performTextInput("2")
        rule.onNodeWithText("Ke Ayat").performClick()
        rule.waitForIdle()
        rule.onNodeWithTag("ayah_2_2").assertIsDisplayed()
        rule.onAllNodes(hasText("tidak ada keraguan padanya", substring = true)).onFirst().assertIsDisplayed()
        assertEquals(AyahRef(2, 2), freshPrefs().quranLastReadFlow.value)

        // The expected chip is the first segment the detector finds in 2:2, so this follows the
        // detector rather than a fixed rule.
        val seg = TajweedDetector.detect(runBlocking { QuranRepository.load(context) }.ayah(2, 2).arabic).first()
        // Limiting the match to nodes under ayah_2_2 keeps a chip with the same title in another
        // ayah from matching.
        rule.onAllNodes(hasText(seg.rule.titleId) and hasAnyAncestor(hasTestTag("ayah_2_2"))).onFirst().performClick()
        rule.onNodeWithText("Sebab: " + seg.rule.localizedCause("id")).assertIsDisplayed()
        rule.onNodeWithTag("bookmark_2_2").performClick()
        // Bookmarks are stored as "surah:ayah" keys.
        assertTrue("2:2" in freshPrefs().quranBookmarksFlow.value)

        rule.onNodeWithTag("ask_2_2").performClick()
        rule.onNodeWithText("Aku Ustadz Fikri", substring = true).assertIsDisplayed()
        // Asking about an ayah pre-fills the chat input with a question that names the surah and
        // the ayah number.
        rule.onNode(hasSetTextAction() and hasText("Jelaskan makna QS. Al-Baqarah: 2.", substring = true)).assertExists()
        // The first back returns to the reader at the same ayah. The second leaves the reader and
        // brings the bottom bar back.
        back()
        rule.onNodeWithTag("ayah_2_2").assertIsDisplayed()
        back()
        rule.onNodeWithTag("quran_reader").assertDoesNotExist()
        rule.onNodeWithTag("bottom_nav_bar").assertIsDisplayed()
    }

    @Test
    fun playsAnAyahFromTheAudioHostCachesItAndAdvances() {
        // The player is a process-wide singleton holding the first Application it saw; under
        // Robolectric every test has a new Application (and cache dir), so start from a fresh one.
        QuranAudioPlayer::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        openReaderAt(2, 2)
        rule.onNodeWithTag("play_2_2").performClick()
        // The cache name is the surah and ayah, each padded to three digits: 2:2 gives 002002.
        val cached = File(context.cacheDir, "quran_audio/alafasy/002002.mp3")
        // The download runs on a real IO thread, so wait in real time.
        for (i in 0 until 150) {
            // 150 rounds of 100 ms give the download up to 15 seconds.
            if (cached.exists()) break
            rule.waitForIdle()
            Thread.sleep(100)
        }
        // The cached file must hold exactly the bytes the audio host served.
        assertArrayEquals(AudioHost.MP3, cached.readBytes())
        val player = QuranAudioPlayer.get(context)
        // Up to 30 rounds of 100 ms of main-looper time, for the ayah to end and the player to
        // move on to 2:3 by itself.
        for (i in 0 until 30) {
            if (player.currentAyah.value == AyahRef(2, 3)) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.waitForIdle()
        }
        assertEquals(AyahRef(2, 3), player.currentAyah.value)
        rule.waitForIdle()
        // The reader follows the playing ayah: 2:3 is shown, and so is its label.
        rule.onNodeWithTag("ayah_2_3").assertIsDisplayed()
        rule.onNodeWithText("Al-Baqarah: 3").assertIsDisplayed()
    }

    @Test
    fun aFailedOrStillLoadingAyahNeverSkipsAhead() {
        // Same reset as above, so this test gets a player bound to its own Application.
        QuranAudioPlayer::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val player = QuranAudioPlayer.get(context)
        val looper = shadowOf(Looper.getMainLooper())
        // Players act on calls made in a wrong state as a device does: with an error.
        var shadow: ShadowMediaPlayer? = null
        // Keeps the shadow of the latest player created, so the test can raise errors on it.
        ShadowMediaPlayer.setCreateListener { _, s -> s.invalidStateBehavior = InvalidStateBehavior.EMULATE; shadow = s }

        // Asked again while it loads, the ayah keeps loading and then plays.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(400, 200) }
        player.playAyah(1, 2, 7)
        looper.idle()
        // A second request during preparation must not restart or skip. After 300 ms the first
        // preparation is done, and 1:2 is playing.
        player.playAyah(1, 2, 7)
        looper.idleFor(Duration.ofMillis(300))
        assertEquals(AyahRef(1, 2), player.currentAyah.value)
        assertTrue(player.isPlaying.value)

        // A stream that fails to load stops at its ayah; asked again, it loads anew.
        player.stop()
        // A 10-second preparation keeps the stream loading when the error is raised.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(400, 10_000) }
        player.playAyah(1, 5, 7)
        looper.idle()
        val failed = shadow!!
        failed.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
        // Half a second after the error, the player still sits on 1:5, neither playing nor
        // loading. It never advances to 1:6.
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(AyahRef(1, 5), player.currentAyah.value)
        assertFalse(player.isPlaying.value || player.isLoading.value)
        player.playAyah(1, 5, 7)
        looper.idle()
        // The retry builds a new player instead of reusing the one that failed.
        assertNotSame(failed, shadow)
    }

    @Test
    fun calendarFromTodayShowsHijriTicksPrepAndAsksTheAi() {
        launch()
        rule.onNodeWithTag("today_calendar").performClick()
        rule.onNodeWithTag("calendar_screen").assertIsDisplayed()
        back()
        rule.onNodeWithTag("calendar_screen").assertDoesNotExist()
        rule.onNodeWithTag("today_screen").assertIsDisplayed()

        rule.onNodeWithTag("calendar_list").performClick()
        // Today is taken through IslamicEvents.noonOf, and every expected value below is derived
        // from it.
        val today = IslamicEvents.noonOf(System.currentTimeMillis())
        rule.onNodeWithTag("calendar_hijri_today").assertTextEquals(HijriCalendar.toHijri(today).localizedFormat("id"))
        // The first coming event with a preparation list, as the list shows it.
        val occ = IslamicEvents.occurrences(today, 120)
            .filter { !(it.event.isMonthly && it.daysUntilStart(today) > 20) }
            .first { it.event.prepChecklist.isNotEmpty() }
        // The list shows titles in the app language, so the expected title is the Indonesian one.
        val event = occ.event.localized("id")
        // The title can match more than one node; the first one is tapped.
        rule.onAllNodesWithText(event.title)[0].performScrollTo().performClick()
        rule.onNodeWithTag("calendar_event_detail").assertIsDisplayed()
        rule.onNodeWithTag("prep_0").performScrollTo().performClick()
        // A done preparation item is stored as "<occurrence key>#<index>". Ticking the first item
        // gives index 0.
        assertEquals(setOf("${occ.key}#0"), freshPrefs().prepDoneFlow.value)
        // The header counts done items over all items, here 1 over the list's size.
        rule.onNodeWithText("Persiapan (1/${event.prepChecklist.size})").assertExists()

        rule.onNodeWithTag("calendar_ask_ai").performScrollTo().performClick()
        // The prompt names the event and its Hijri start date in Indonesian format.
        val prompt = "Ceritakan tentang ${event.title} (${occ.hijriStart.localizedFormat("id")})."
        rule.onNode(hasSetTextAction() and hasText(prompt, substring = true)).assertExists()
        // Back from the chat lands on the today screen, not on the calendar.
        back()
        rule.onNodeWithTag("today_screen").assertIsDisplayed()
    }
}
