/*
 * Renders a headed column of cards, one per narration, showing its text and source in the current
 * app language, and renders nothing for an empty list. Each item is localized before display.
 * Items flagged as possibly weak get a verification suffix and a tertiary source colour instead of
 * primary.
 */
package com.example.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.core.i18n.LocalAppLanguage
import com.example.core.i18n.localized
import com.example.core.i18n.tr
import com.example.data.quran.Riwayat

@Composable
fun RiwayatList(items: List<Riwayat>) {

    // This early return emits no composable at all, so the heading never appears without items.
    if (items.isEmpty()) return

    // One language value drives the heading, each item's localization and the suffix.
    val lang = LocalAppLanguage.current

    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = tr("Riwayat terkait", "Related narrations", lang),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )

        items.forEach { rawItem ->
            val item = rawItem.localized(lang)
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f)
            ) {
                Column(modifier = Modifier.padding(12.dp)) {
                    Text(
                        text = item.teks,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(Modifier.height(4.dp))
                    // Unflagged items get an empty suffix, so their source line is unchanged. For
                    // example, a flagged item with sumber X shows "X • needs verification" in
                    // English.
                    val disputedSuffix = if (item.isPossiblyWeak) {
                        tr(" • perlu diverifikasi", " • needs verification", lang)
                    } else {
                        ""
                    }
                    Text(
                        text = item.sumber + disputedSuffix,
                        color = if (item.isPossiblyWeak) {
                            MaterialTheme.colorScheme.tertiary
                        } else {
                            MaterialTheme.colorScheme.primary
                        },
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}
