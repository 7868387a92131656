package com.example.guides

import android.content.Context
import android.speech.tts.TextToSpeech
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.example.core.i18n.localized
import com.example.core.speech.ArabicSpeaker
import com.example.core.speech.ArabicSpeechText
import com.example.data.account.SecretCipher
import com.example.data.repository.DzikirSholatData
import com.example.data.repository.LessonData
import com.example.data.repository.PhraseData
import com.example.data.repository.PrayerData
import com.example.data.repository.UserPreferencesRepository
import com.example.ui.screens.GuidesScreen
import com.example.ui.screens.LearnScreen
import com.example.ui.screens.PhrasesScreen
import com.example.ui.theme.LiyaumiTheme
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class GuidesScreensTest {
    @get:Rule val rule = createComposeRule()
    private val prefs = UserPreferencesRepository(
        ApplicationProvider.getApplicationContext<Context>(),
        accountCipher = object : SecretCipher {
            override fun encrypt(plain: String) = plain
            override fun decrypt(stored: String) = stored
        }
    )

    private fun state(text: String) = SemanticsMatcher.expectValue(SemanticsProperties.StateDescription, text)

    @Test
    fun openPrayerGuideShowsStepArabicAndTranslation() {
        rule.setContent { LiyaumiTheme("LIGHT") { GuidesScreen(prefs) } }
        rule.onNodeWithTag("guide_guide_fardhu").performClick()
        val step = PrayerData.getGuideById("guide_fardhu")!!.steps[0]
        val detail = rule.onNodeWithTag("guide_detail")
        detail.performScrollToNode(hasText(step.arabic))
        rule.onNodeWithText(step.arabic).assertIsDisplayed()
        detail.performScrollToNode(hasText(step.translation))
        rule.onNodeWithText(step.translation).assertIsDisplayed()
    }

    @Test
    fun dzikirTabShowsPackageItemsAndSyafiiNotes() {
        rule.setContent { LiyaumiTheme("LIGHT") { GuidesScreen(prefs) } }
        rule.onNodeWithTag("guides_dzikir_tab").performClick()
        rule.onNodeWithTag("dua_card_dz_istighfar").assertExists()
        rule.onNodeWithTag("guides_list").performScrollToNode(hasText(DzikirSholatData.syafiiNotes[0], substring = true))
    }

    @Test
    fun openLessonShowsItsBodyInEnglish() {
        prefs.setAppLanguage("en")
        rule.setContent { LiyaumiTheme("LIGHT") { LearnScreen(prefs) } }
        val lesson = LessonData.lessons[0].localized("en")
        rule.onNodeWithTag("lesson_les_1").performClick()
        val reading = rule.onNodeWithTag("lesson_reading")
        reading.performScrollToNode(hasText(lesson.content[0]))
        rule.onNodeWithText(lesson.content[0]).assertIsDisplayed()
        reading.performScrollToNode(hasText(lesson.dailyMission))
        rule.onNodeWithText(lesson.dailyMission).assertIsDisplayed()
        rule.onNodeWithTag("lesson_back").performClick()
        rule.onNodeWithTag("learn_list").assertExists()
    }

    @Test
    fun filterPhrasesAndAnswerQuiz() {
        rule.setContent { LiyaumiTheme("LIGHT") { PhrasesScreen() } }
        rule.onNodeWithTag("phrase_env_Masjid").performClick()
        val list = rule.onNodeWithTag("phrases_list")
        val (inMasjid, others) = PhraseData.phrases.partition { "Masjid" in it.categories }
        inMasjid.forEach { list.performScrollToNode(hasTestTag("phrase_card_${it.id}")) }
        assertThrows(AssertionError::class.java) { list.performScrollToNode(hasTestTag("phrase_card_${others[0].id}")) }

        // Right answer: green (stateDescription) and the explanation.
        val q1 = PhraseData.quizQuestions[0]
        val right = "quiz_${q1.id}_option_${q1.correctAnswerIndex}"
        list.performScrollToNode(hasTestTag(right))
        rule.onNodeWithTag(right).performClick()
        rule.onNodeWithTag(right).assert(state("Jawaban benar"))
        list.performScrollToNode(hasTestTag("quiz_${q1.id}_explanation"))
        rule.onNodeWithText(q1.explanation).assertIsDisplayed()

        // Wrong answer: the pick turns red, the correct option green.
        val q2 = PhraseData.quizQuestions[1]
        val wrongIdx = (q2.correctAnswerIndex + 1) % q2.options.size
        val wrong = "quiz_${q2.id}_option_$wrongIdx"
        list.performScrollToNode(hasTestTag(wrong))
        rule.onNodeWithTag(wrong).performClick()
        rule.onNodeWithTag(wrong).assert(state("Jawaban salah"))
        rule.onNodeWithTag("quiz_${q2.id}_option_${q2.correctAnswerIndex}").assert(state("Jawaban benar"))
        list.performScrollToNode(hasTestTag("quiz_${q2.id}_explanation"))
    }

    @Test
    fun speakPhraseReachesTextToSpeech() {
        ShadowTextToSpeech.addLanguageAvailability(Locale("ar"))
        ArabicSpeaker.release()
        rule.setContent { LiyaumiTheme("LIGHT") { PhrasesScreen() } }
        val phrase = PhraseData.phrases[0]
        rule.onNode(hasTestTag("speak_button") and hasAnyAncestor(hasTestTag("phrase_card_${phrase.id}"))).performClick()
        // The shadow engine never reports init on its own: the host does, as a device would.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        rule.waitForIdle()
        assertEquals(ArabicSpeechText.prepare(phrase.arabicText), tts.lastSpokenText)
        assertEquals(Locale("ar"), tts.currentLanguage)
    }
}
