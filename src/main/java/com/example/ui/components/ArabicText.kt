/*
 * Renders supplication text as a bordered Material 3 card. It scales Arabic script by a size key
 * and shows an optional verification badge, Arabic text, the Latin and meaning block, an
 * expandable note, and a footer with the source and speak and copy buttons. The two size functions
 * turn the same key into a font size and a line height, and ArabicText applies both.
 * IslamicDuaCard localizes the supplication once per composition and uses that localized value for
 * every string it shows or copies.
 */
package com.example.ui.components

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.core.i18n.LocalAppLanguage
import com.example.core.i18n.localized
import com.example.core.i18n.tr
import com.example.data.model.Supplication
import com.example.ui.theme.arabicFontFamily

/**
 * Key matching is exact and case-sensitive, so "xl" or an empty key falls to the else branch and
 * gets 33.sp, the same as "L".
 */
fun getArabicFontSize(sizeKey: String) = when(sizeKey) {
    "S" -> 25.sp
    "M" -> 29.sp
    "L" -> 33.sp
    "XL" -> 38.sp
    else -> 33.sp
}

/**
 * Pairs with getArabicFontSize for the same key, giving each size extra room for diacritics: "S"
 * is 25.sp text on 42.sp lines, and "XL" is 38.sp on 62.sp. Unknown keys get 54.sp, matching the
 * "L" fallback there.
 */
fun getArabicLineHeight(sizeKey: String) = when(sizeKey) {
    "S" -> 42.sp
    "M" -> 50.sp
    "L" -> 54.sp
    "XL" -> 62.sp
    else -> 54.sp
}

/**
 * The default "L" and the unknown-key fallback render the same, so a bad key still shows
 * normal-sized text.
 */
@Composable
fun ArabicText(
    text: String,
    modifier: Modifier = Modifier,
    sizeKey: String = "L",
    color: Color = MaterialTheme.colorScheme.onSurface,
    textAlign: TextAlign = TextAlign.Right
) {
    // fillMaxWidth is added to whatever modifier the caller passes, which lets textAlign (Right by
    // default) place the text against the card's edge rather than within a width that only wraps
    // the text.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = color,
        fontSize = getArabicFontSize(sizeKey),
        fontFamily = arabicFontFamily,
        lineHeight = getArabicLineHeight(sizeKey),
        textAlign = textAlign
    )
}

/**
 * The three show flags hide only parts of the card. The note, source, speak and copy controls are
 * always composed.
 */
@Composable
fun IslamicDuaCard(
    supplication: Supplication,
    modifier: Modifier = Modifier,
    arabicSizeKey: String = "L",
    showArabic: Boolean = true,
    showLatin: Boolean = true,
    showTranslation: Boolean = true
) {
    val context = LocalContext.current
    val lang = LocalAppLanguage.current
    // Every displayed and copied string comes from dua, while the test tags use supplication.id
    // from the unlocalized object.
    val dua = supplication.localized(lang)
    Card(
        modifier = modifier
            .fillMaxWidth()
            .testTag("dua_card_${supplication.id}"),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 1. Tanda Ambigu / Verifikasi
            if (dua.needsVerification) {
                // The badge row wraps its content, so the pale background covers only the icon and
                // label, not the full card width.
                Row(
                    modifier = Modifier
                        .background(
                            color = Color(0xFFFFF3CD),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        imageVector = Icons.Default.WarningAmber,
                        contentDescription = tr("Peringatan", "Warning", lang),
                        tint = Color(0xFF856404),
                        modifier = Modifier.padding(end = 4.dp)
                    )
                    Text(
                        text = tr("Perlu Diverifikasi", "Needs Verification", lang),
                        color = Color(0xFF856404),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // The spacer sits inside the if block, so the 8.dp gap exists only when the badge
                // is shown.
                Spacer(Modifier.height(8.dp))
            }

            // 2. Teks Arab
            if (showArabic) {
                ArabicText(
                    text = dua.arabic,
                    sizeKey = arabicSizeKey,
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.padding(vertical = 6.dp)
                )
                // Like the badge spacer, this 12.dp gap disappears together with the Arabic text
                // when showArabic is false.
                Spacer(Modifier.height(12.dp))
            }

            // 3. Transliterasi Latin & Arti (Diterjemahkan via LatinMeaningBlock)
            LatinMeaningBlock(
                latin = dua.latin,
                translation = dua.translation,
                showLatin = showLatin,
                showTranslation = showTranslation
            )

            // The gap appears only when at least one of the two parts is requested. With both
            // flags false, no 16.dp space is left behind. LatinMeaningBlock itself is still called
            // with both flags.
            if (showLatin || showTranslation) {
                Spacer(Modifier.height(16.dp))
            }

            // 4. Catatan Keilmuan Dua
            val note = dua.note
            // Reading dua.note into the local val lets the null check smart-cast it, so the Text
            // below receives a non-null String. Null, empty and whitespace-only notes all skip the
            // section and its spacer.
            if (!note.isNullOrBlank()) {
                // The tag includes the supplication id so that each card's note section can be
                // told apart in tests.
                ExpandableInfo(
                    title = tr("Keterangan & Keutamaan", "Notes & Virtues", lang),
                    tag = "dua_note_${supplication.id}"
                ) {
                    Text(
                        text = note,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                Spacer(Modifier.height(12.dp))
            }

            // 5. Footer Rujukan & Tombol Aksi (Salin, Putar)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) makes the source text take all the width the two buttons leave over,
                // so a long source wraps instead of pushing the buttons off the row.
                Text(
                    text = dua.source,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier.weight(1f).padding(end = 8.dp)
                )
                
                // Tombol Putar Suara Arab
                SpeakButton(
                    text = dua.arabic
                )
                
                // Tombol Salin Teks
                IconButton(
                    onClick = {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val meaningLabel = tr("Artinya", "Meaning", lang)
                        val clip = ClipData.newPlainText(
                            tr("Doa", "Supplication", lang),
                            "${dua.arabic}\n\n${dua.latin}\n\n$meaningLabel: ${dua.translation}\n(${dua.source})"
                        )
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(context, tr("Doa berhasil disalin", "Supplication copied", lang), Toast.LENGTH_SHORT).show()
                    },
                    modifier = Modifier.testTag("copy_dua_button")
                ) {
                    // The enclosing button copies Arabic, Latin, the labelled translation and the
                    // source in parentheses, separated by blank lines. It copies all of them even
                    // when the show flags hide some on screen, then shows a short toast in the
                    // current language.
                    Icon(
                        imageVector = Icons.Default.ContentCopy,
                        contentDescription = tr("Salin Teks Doa", "Copy Supplication Text", lang),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
}
