/*
 * Renders a collapsible section whose header row flips a saved open flag. The same flag swaps the
 * arrow icon and animates the supplied content in and out below the header.
 */
package com.example.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Bagian lipat: judul [title] yang bisa diketuk untuk membuka/menutup [content]; [tag] jadi testTag. */
@Composable
fun ExpandableInfo(title: String, tag: String, content: @Composable () -> Unit) {
    // The tag is a key, so a different tag at this position resets the state to closed. The state
    // is saved, so it survives recreation such as rotation.
    var open by rememberSaveable(tag) { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().testTag(tag)) {
        // The whole padded row is the tap target, because clickable comes before padding in the
        // chain.
        Row(
            Modifier.fillMaxWidth().clickable { open = !open }.padding(vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelLarge
            )
            // The icon has no content description, so only the title text describes the row.
            Icon(if (open) Icons.Default.ExpandLess else Icons.Default.ExpandMore, null, tint = MaterialTheme.colorScheme.primary)
        }
        // Content is composed only while open, and AnimatedVisibility removes it after the
        // collapse animation ends.
        AnimatedVisibility(open) { Column(Modifier.padding(top = 4.dp)) { content() } }
    }
}
