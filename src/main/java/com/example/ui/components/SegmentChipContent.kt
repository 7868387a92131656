/*
 * Draws one compact chip row for a tajweed segment: an accent-filled badge, the rule's title, then
 * an optional harakat count. Selection changes only the badge glyph and the title's weight. The
 * caller's accentColor fills the badge and also colors the count text.
 */
package com.example.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.data.quran.TajweedSegment

@Composable
fun SegmentChipContent(
  accentColor: Color,
  segment: TajweedSegment,
  isSelected: Boolean
) {
    Row(
      modifier = Modifier.padding(8.dp, 4.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The 14.dp square with 3.dp rounded corners is clipped before its background is drawn, so
      // the accent fill keeps the rounded shape.
      Box(
        modifier = Modifier
            .size(14.dp)
            .clip(RoundedCornerShape(3.dp))
            .background(accentColor),
        contentAlignment = Alignment.Center
      ) {
        // The glyph is white and 9.sp, small enough to sit centered inside the 14.dp badge.
        Text(
          text = if (isSelected) "✓" else "✦",
          color = Color.White,
          fontSize = 9.sp,
          fontWeight = FontWeight.Bold
        )
      }

      Spacer(modifier = Modifier.width(6.dp))

      // The title shows the rule's titleId string exactly as stored.
      Text(
        text = segment.rule.titleId,
        style = MaterialTheme.typography.labelSmall,
        fontWeight = if (isSelected) FontWeight.ExtraBold else FontWeight.Bold,
        color = MaterialTheme.colorScheme.onSurface
      )

      // The spacer and count appear only when harakat is positive. For example, 2 shows "(2h)",
      // while 0 or less shows nothing after the title.
      if (segment.rule.harakat > 0) {
        Spacer(modifier = Modifier.width(4.dp))
        Text(
          text = "(${segment.rule.harakat}h)",
          style = MaterialTheme.typography.labelSmall,
          color = accentColor,
          fontSize = 10.sp
        )
      }
    }
}
