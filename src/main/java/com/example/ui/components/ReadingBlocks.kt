/*
 * Renders a reading card for a text's Latin transliteration and its meaning. Each part is shown
 * only when its flag is set and its text is not blank. Both texts pass through splitSentences,
 * which replaces the whitespace after a sentence end with a newline, so each sentence starts on
 * its own line; for example "Ia datang. Dia pergi" becomes two lines. The lookbehinds keep "HR.",
 * "QS." and "Dr." from breaking a line. Both headings share BlockLabel for their small bold look,
 * and a divider appears only when both parts are shown.
 */
package com.example.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.core.i18n.tr

// Jeda kalimat: spasi sesudah . ! ? yang diikuti huruf besar atau tanda kutip,
// kecuali sesudah singkatan "HR.", "QS." dan "Dr.".
private val sentenceBreak =
    Regex("(?<=[.!?])(?<!\\bHR\\.)(?<!\\bQS\\.)(?<!\\bDr\\.)\\s+(?=[A-Z'\"\u201c])")

/** Memenggal paragraf di jeda kalimat sehingga tiap kalimat tampil di baris sendiri. */
internal fun splitSentences(text: String): String =
    text.trim().replace(sentenceBreak, "\n")

/**
 * Draws a block heading in labelSmall, bold with 1sp letter spacing, in the caller's color, so the
 * Latin and meaning headings match in everything but color.
 */
@Composable
private fun BlockLabel(text: String, color: Color) {
    Text(
        text,
        color = color,
        fontWeight = FontWeight.Bold,
        letterSpacing = 1.sp,
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * Kotak baca yang menampilkan teks LATIN dan ARTINYA: label kecil dengan warna
 * sendiri, blok Latin bercetak miring, pemisah tipis bila keduanya tampil, serta
 * kotak Artinya yang didasari warna primaryContainer.
 */
@Composable
fun LatinMeaningBlock(
    latin: String,
    translation: String,
    showLatin: Boolean,
    showTranslation: Boolean,
    modifier: Modifier = Modifier,
    textSize: TextUnit = 16.sp,
    lineHeight: TextUnit = 25.sp
) {
    // A part counts only if its flag is on and its text has non-whitespace content, so a
    // switched-on but blank Latin string gets no lone label.
    val hasLatin = showLatin && latin.isNotBlank()
    val hasMeaning = showTranslation && translation.isNotBlank()
    // With neither part present, nothing is emitted, not even an empty Column that would still
    // take the caller's modifier.
    if (!hasLatin && !hasMeaning) return

    Column(modifier = modifier.fillMaxWidth()) {
        if (hasLatin) {
            BlockLabel("LATIN", MaterialTheme.colorScheme.secondary)
            Spacer(Modifier.height(6.dp))
            // Teks Latin dimiringkan agar berbeda rupa dari Artinya.
            Text(
                splitSentences(latin),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = textSize,
                    fontStyle = FontStyle.Italic,
                    lineHeight = lineHeight
                )
            )
        }
        // The divider and its 16dp spacers on each side appear only between two parts, so a single
        // part has no stray separator.
        if (hasLatin && hasMeaning) {
            Spacer(Modifier.height(16.dp))
            HorizontalDivider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.7f))
            Spacer(Modifier.height(16.dp))
        }
        if (hasMeaning) {
            // The meaning sits on primaryContainer at 40% alpha with 14dp rounded corners, while
            // the Latin text is drawn straight on the parent.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f)
            ) {
                Column(modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp)) {
                    // This heading passes through tr with both spellings, while the Latin heading
                    // is a fixed string.
                    BlockLabel(tr("ARTINYA", "MEANING"), MaterialTheme.colorScheme.primary)
                    Spacer(Modifier.height(6.dp))
                    // Uses the same textSize and lineHeight as the Latin text, so one caller
                    // setting scales both, and only italics set them apart.
                    Text(
                        splitSentences(translation),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontSize = textSize,
                            lineHeight = lineHeight
                        )
                    )
                }
            }
        }
    }
}
