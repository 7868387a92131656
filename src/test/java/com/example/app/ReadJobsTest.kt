/*
 * Drives MainActivity with Compose UI tests through the guides, phrases, learn and profile tabs.
 * Each expected text comes from the data objects (PrayerData, DzikirSholatData, PhraseData,
 * LessonData), so the checks follow the data rather than fixed strings. The speech test drives
 * Robolectric's ShadowTextToSpeech by hand: it fires each engine's init callback itself and calls
 * ArabicSpeaker.release() before launch, so the engine it inspects is the one its own tap started.
 * The profile test reads the stored language and theme back through freshPrefs() after the clicks.
 */
package com.example.app

import android.speech.tts.TextToSpeech
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.example.core.i18n.localized
import com.example.core.speech.ArabicSpeaker
import com.example.core.speech.ArabicSpeechText
import com.example.data.repository.DzikirSholatData
import com.example.data.repository.LessonData
import com.example.data.repository.PhraseData
import com.example.data.repository.PrayerData
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** Guides, Arabic read aloud, phrases, lessons and the profile settings, through MainActivity. */
class ReadJobsTest : AppTest() {
    /** Scrolls the lazy list [list] to [text] and checks the user sees it. */
    private fun sees(list: String, text: String, substring: Boolean = false) {
        // A lazy list composes only the items near the viewport, so the text node may not exist
        // until this scroll reaches it. With substring = true, both the scroll match and the
        // display check accept any text that contains [text].
        rule.onNodeWithTag(list).performScrollToNode(hasText(text, substring))
        rule.onNodeWithText(text, substring).assertIsDisplayed()
    }

    @Test fun guideStepThenADzikirPackage() {
        launch()
        tab("guides")
        rule.onNodeWithTag("guide_guide_fardhu").performClick()
        // The !! fails the test with a NullPointerException, before any UI check, if the guide id
        // is missing from PrayerData.
        val step = PrayerData.getGuideById("guide_fardhu")!!.steps[0]
        sees("guide_detail", step.arabic)
        sees("guide_detail", step.translation)
        back()
        rule.onNodeWithTag("guides_dzikir_tab").performClick()
        val syafii = DzikirSholatData.packages.first { it.id == "syafii" }
        rule.onNodeWithText(syafii.label).performClick()
        // performScrollToNode throws when no node matches. This line therefore also asserts that
        // the chosen package's list holds this card.
        rule.onNodeWithTag("guides_list").performScrollToNode(hasTestTag("dua_card_dz_ayat_kursi"))
        // The note!! requires the syafii package to have a note. Substring matching lets the note
        // sit inside a longer text node.
        sees("guides_list", syafii.note!!, substring = true)
        sees("guides_list", DzikirSholatData.syafiiNotes[0], substring = true)
    }

    @Test fun speakButtonReadsTheArabicAloud() {
        // Arabic is registered as available on the shadow engine so that the currentLanguage check
        // below can see Locale("ar").
        ShadowTextToSpeech.addLanguageAvailability(Locale("ar"))
        // release() runs before launch so that the tap below starts from no engine, and
        // getLastTextToSpeechInstance returns the instance this test creates.
        ArabicSpeaker.release()
        launch()
        tab("phrases")
        val phrase = PhraseData.phrases[0]
        // More than one node can carry the speak_button tag. The ancestor matcher picks the button
        // inside the first phrase's card.
        val speak = rule.onNode(hasTestTag("speak_button") and hasAnyAncestor(hasTestTag("phrase_card_${phrase.id}")))
        speak.performClick()
        // The shadow engine never reports init on its own: the host does, as a device would.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        rule.waitForIdle()
        // The engine receives the prepared text, not the raw arabicText, so the expectation passes
        // it through ArabicSpeechText.prepare as well.
        assertEquals(ArabicSpeechText.prepare(phrase.arabicText), tts.lastSpokenText)
        assertEquals(Locale("ar"), tts.currentLanguage)

        // An engine released while it starts reports its init late: that must not stop the next tap
        // from starting a new engine.
        ArabicSpeaker.release()
        speak.performClick()
        // The engine started by this tap is captured before release(), so that its late SUCCESS
        // can be fired after release.
        val released = ShadowTextToSpeech.getLastTextToSpeechInstance()
        ArabicSpeaker.release()
        shadowOf(released).onInitListener.onInit(TextToSpeech.SUCCESS)
        // After the stale init has been delivered, this tap must still start a new engine, whose
        // spoken text is checked below.
        speak.performClick()
        val next = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        next.onInitListener.onInit(TextToSpeech.SUCCESS)
        rule.waitForIdle()
        assertEquals(ArabicSpeechText.prepare(phrase.arabicText), next.lastSpokenText)
    }

    @Test fun environmentFilterAndAQuizAnswerWithItsExplanation() {
        launch()
        tab("phrases")
        rule.onNodeWithTag("phrase_env_Masjid").performClick()
        val list = rule.onNodeWithTag("phrases_list")
        // partition splits the phrases into those tagged Masjid and the rest. The test expects
        // every card in the first group to be reachable and others[0] to be hidden, so at least
        // one phrase must lack the category.
        val (inMasjid, others) = PhraseData.phrases.partition { "Masjid" in it.categories }
        inMasjid.forEach { list.performScrollToNode(hasTestTag("phrase_card_${it.id}")) }
        // performScrollToNode throws AssertionError when no node matches. This proves the
        // non-Masjid card is filtered out rather than merely off screen.
        assertThrows(AssertionError::class.java) { list.performScrollToNode(hasTestTag("phrase_card_${others[0].id}")) }
        val q = PhraseData.quizQuestions[0]
        // This is the tag of the correct option. For example, it becomes quiz_<id>_option_2 when
        // correctAnswerIndex is 2.
        val right = "quiz_${q.id}_option_${q.correctAnswerIndex}"
        list.performScrollToNode(hasTestTag(right))
        rule.onNodeWithTag(right).performClick()
        // The accessible state description carries the outcome. With the default language it is
        // the Indonesian text.
        rule.onNodeWithTag(right).assert(SemanticsMatcher.expectValue(SemanticsProperties.StateDescription, "Jawaban benar"))
        sees("phrases_list", q.explanation)
    }

    @Test fun lessonBodyAndTodaysMission() {
        // English is set before launch, so the lesson screen must show the same text that
        // localized("en") gives here.
        launch { setAppLanguage("en") }
        tab("learn")
        rule.onNodeWithTag("lesson_les_1").performClick()
        val lesson = LessonData.lessons[0].localized("en")
        sees("lesson_reading", lesson.content[0])
        sees("lesson_reading", lesson.dailyMission)
        back()
        rule.onNodeWithTag("learn_list").assertIsDisplayed()
    }

    @Test fun englishRelabelsTheAppAndTheThemeIsStored() {
        launch()
        tab("profile")
        // Before the switch, the profile tab shows its default Indonesian label.
        rule.onNodeWithTag("nav_profile").assert(hasText("Saya"))
        rule.onNodeWithTag("lang_en").performScrollTo().performClick()
        val labels = mapOf("today" to "Today", "guides" to "Guides", "quran" to "Quran", "phrases" to "Phrases", "learn" to "Learn", "profile" to "Profile")
        // Every bottom-bar tab must take its English label, not only the one being viewed.
        labels.forEach { (t, label) -> rule.onNodeWithTag("nav_$t").assert(hasText(label)) }
        rule.onNodeWithText("My Profile").performScrollTo().assertIsDisplayed()
        rule.onNodeWithTag("theme_DARK").performScrollTo().performClick()
        rule.waitForIdle()
        // After waitForIdle, the language and theme are read back through freshPrefs(), so the two
        // clicks must have reached the stored values.
        freshPrefs().run {
            assertEquals("en", appLanguageFlow.value)
            assertEquals("DARK", themeModeFlow.value)
        }
        tab("guides")
        // The English labels still hold after leaving the profile tab.
        rule.onNodeWithText("Prayer Guides").assertIsDisplayed()
    }
}
