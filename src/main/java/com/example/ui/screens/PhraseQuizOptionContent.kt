/*
 * Draws one quiz option row whose colors depend on answer state. Before answering, every option
 * uses theme colors. After answering, the correct option gets a green badge and dark green text,
 * and a selected wrong option gets dark red text.
 */
package com.example.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Card content of one answer option in the phrase quiz: a lettered badge followed by the option text.
@Composable
internal fun PhraseQuizOptionContent(
    isAnswered: Boolean,
    isCorrect: Boolean,
    isSelected: Boolean,
    optionText: String,
    idx: Int,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge turns green only once the quiz is answered, so the correct option looks like
        // the others until then.
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
                .background(
                    if (isAnswered && isCorrect) Color(0xFF28A745)
                    else MaterialTheme.colorScheme.primaryContainer
                ),
            contentAlignment = Alignment.Center
        ) {
            // Char plus Int shifts the letter, so idx 0 gives "A" and idx 2 gives "C". An idx
            // above 25 yields symbols past 'Z'.
            Text(
                text = ('A' + idx).toString(),
                style = MaterialTheme.typography.labelMedium,
                color = if (isAnswered && isCorrect) Color.White else MaterialTheme.colorScheme.onPrimaryContainer,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text all the width left after the badge and spacer, so long options
        // wrap within the row.
        Text(
            text = optionText,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
            color = if (isAnswered && isCorrect) {
                // This check comes first, so a selected option that is correct shows green text
                // rather than red.
                Color(0xFF14301F)
            } else if (isAnswered && isSelected) {
                // Reached only for a selected option that is not correct, marking the wrong pick
                // after answering.
                Color(0xFF4A1218)
            } else {
                MaterialTheme.colorScheme.onSurface
            },
            fontWeight = FontWeight.Medium
        )
    }
}
