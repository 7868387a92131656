/*
 * Renders PhrasesScreen on its own and covers the wrong-answer path of a quiz. The state() helper
 * builds a matcher on the accessibility StateDescription, which is how each option's outcome is
 * checked. Both the wrong and the correct option are checked after a single tap.
 */
package com.example.guides

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.example.data.repository.PhraseData
import com.example.ui.screens.PhrasesScreen
import com.example.ui.theme.LiyaumiTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The branches the app-level job tests (app/ReadJobsTest) do not take. */
@RunWith(RobolectricTestRunner::class)
class GuidesScreensTest {
    @get:Rule val rule = createComposeRule()

    private fun state(text: String) = SemanticsMatcher.expectValue(SemanticsProperties.StateDescription, text)

    @Test
    fun wrongQuizAnswerTurnsRedAndShowsTheCorrectOption() {
        rule.setContent { LiyaumiTheme("LIGHT") { PhrasesScreen() } }
        val list = rule.onNodeWithTag("phrases_list")
        val q = PhraseData.quizQuestions[1]
        // The wrong option is the one after the correct index, wrapping with modulo. For example,
        // with 4 options and a correct index of 3, the wrong one is option 0.
        val wrong = "quiz_${q.id}_option_${(q.correctAnswerIndex + 1) % q.options.size}"
        list.performScrollToNode(hasTestTag(wrong))
        rule.onNodeWithTag(wrong).performClick()
        rule.onNodeWithTag(wrong).assert(state("Jawaban salah"))
        rule.onNodeWithTag("quiz_${q.id}_option_${q.correctAnswerIndex}").assert(state("Jawaban benar"))
        // This scroll throws if no explanation node exists, so it checks that a wrong answer still
        // reveals the explanation.
        list.performScrollToNode(hasTestTag("quiz_${q.id}_explanation"))
    }
}
