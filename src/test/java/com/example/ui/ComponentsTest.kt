/*
 * Robolectric tests for the Compose UI components. One test renders RecapCard and ReplyContent
 * under the dark LiyaumiTheme, checks the texts shown, then opens the recap preview by its tag.
 * The other test checks how parseReply groups reply lines into ReplyBlock values.
 */
package com.example.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.example.ui.components.RecapCard
import com.example.ui.components.RecapUiState
import com.example.ui.components.ReplyBlock
import com.example.ui.components.ReplyContent
import com.example.ui.components.parseReply
import com.example.ui.theme.LiyaumiTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentsTest {
    @get:Rule val rule = createComposeRule()

    private val arabic = "بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ"

    @Test
    fun recapCardAndReplyContentRenderUnderTheme() {
        rule.setContent {
            LiyaumiTheme("DARK") {
                Column {
                    RecapCard(RecapUiState(true, null, null, "kode-123"), { """{"day":"2024-05-01"}""" }, {}, {})
                    ReplyContent(
                        "$arabic\n**Latin:** Bismillahir rahmanir rahim\nArtinya: Dengan nama Allah\n\nSemoga bermanfaat.",
                        "L", MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
        rule.onNodeWithText("Rekap anonim untuk pengembang").assertExists()
        rule.onNodeWithText("Belum terkirim", substring = true).assertExists()
        rule.onNodeWithText("kode-123").assertExists()
        // Each part of the reply must be its own exact text node: the Arabic line, the Latin
        // reading without its bold label, the meaning without "Artinya:", and the closing
        // sentence.
        rule.onNodeWithText(arabic).assertExists()
        rule.onNodeWithText("Bismillahir rahmanir rahim").assertExists()
        rule.onNodeWithText("Dengan nama Allah").assertExists()
        rule.onNodeWithText("Semoga bermanfaat.").assertExists()
        // Dialog pratinjau (enum RecapDialog) memformat JSON jadi poin.
        rule.onNodeWithTag("recap_preview_button").performClick()
        // The date comes from the JSON returned by the lambda given to RecapCard, so changing that
        // string or the preview's label breaks this check.
        rule.onNodeWithText("Tanggal Rekap: 2024-05-01", substring = true).assertExists()
    }

    @Test
    fun parseReplyPairsLatinWithMeaningAcrossBlanksAndKeepsLoneParts() {
        // Expected trace: "Latin: a" pairs with "Arti: b" across the blank line. "Meaning: d" and
        // "Artinya: e" both join one meaning, giving "d\ne". Each Arabic line stays a separate
        // block, even when repeated. "- poin" becomes a bullet paragraph.
        val blocks = parseReply("Latin: a\n\nArti: b\n\nLatin: c\nMeaning: d\nArtinya: e\n$arabic\n\n$arabic\n- poin")
        assertEquals(
            listOf(
                ReplyBlock.Reading("a", "b"),
                ReplyBlock.Reading("c", "d\ne"),
                ReplyBlock.Arabic(arabic),
                ReplyBlock.Arabic(arabic),
                ReplyBlock.Paragraph("\u2022 poin"),
            ),
            blocks
        )
        // A Latin line with no meaning gives an empty meaning, and a meaning with no Latin gives
        // an empty Latin. take(1) keeps only the first block, so what "halo" becomes is not
        // checked.
        assertEquals(listOf(ReplyBlock.Reading("x", ""), ReplyBlock.Reading("", "y")), parseReply("Latin: x\nhalo").take(1) + parseReply("Arti: y"))
    }
}
