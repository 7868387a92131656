/*
 * Draws Arabic text with each detected tajweed segment coloured and semi-bold, and tappable, with
 * an optional horizontal row of chips, one per segment. The text goes through
 * TajweedDetector.detect. Each surviving segment range is styled and tagged with its index in the
 * segment list. A tap on the text maps the character offset back to that index. A text tap and a
 * chip tap both end in selectSegment, which sets the shared active index, scrolls the chip row and
 * calls onSegmentClick.
 */
package com.example.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.example.data.quran.TajweedDetector
import com.example.data.quran.TajweedSegment
import com.example.ui.theme.arabicFontFamily
import kotlinx.coroutines.launch

/**
 * أرابيك بـ ClickableText + تحديد نطاقات تجويد بلون الحكم وbold، مع شريط أفقي للأحكام.
 */
@Composable
fun InteractiveTajweedText(
    text: String,
    sizeKey: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground,
    showTajweedChips: Boolean = true,
    onSegmentClick: (TajweedSegment) -> Unit
) {
    // These are looked up from sizeKey on every recomposition, not remembered.
    val fontSize = getArabicFontSize(sizeKey)
    val lineHeight = getArabicLineHeight(sizeKey)

    // Detection reruns only when the text changes, so recompositions for other reasons reuse the
    // same list.
    val segments = remember(text) {
        TajweedDetector.detect(text)
    }

    val annotated = remember(text, segments, color) {
        buildAnnotatedString {
            append(text)
            segments.forEachIndexed { i, seg ->
                val s = seg.startIndex.coerceIn(0, text.length)
                val e = seg.endIndex.coerceIn(s, text.length)
                if (s < e) {
                    addStyle(
                        SpanStyle(
                            color = Color(seg.rule.colorHex),
                            fontWeight = FontWeight.SemiBold
                        ),
                        s,
                        e
                    )
                    // The annotation holds the list index as a string, which onClick parses back.
                    // It stays valid because this string is rebuilt whenever segments changes.
                    addStringAnnotation("TAJWEED_SEGMENT", i.toString(), s, e)
                }
            }
        }
    }

    val chipListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Keyed on text, so new text clears the selection; null means no chip is highlighted.
    var activeSegmentIndex by remember(text) { mutableStateOf<Int?>(null) }
    // A tap in the text and a chip tap both select through here, so the highlight, scroll position
    // and callback stay in step.
    fun selectSegment(idx: Int) {
        activeSegmentIndex = idx
        // animateScrollToItem suspends, so it runs in a coroutine. Chip positions match segment
        // indices because the row is built with itemsIndexed over the same list.
        scope.launch {
            chipListState.animateScrollToItem(idx)
        }
        // The callback runs at once, without waiting for the scroll animation to finish.
        onSegmentClick(segments[idx])
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // onClick receives the character offset of the tap, which is matched against the segment
        // annotations.
        ClickableText(
            text = annotated,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = color,
                fontSize = fontSize,
                fontFamily = arabicFontFamily,
                textAlign = TextAlign.Right,
                textDirection = TextDirection.Rtl,
                lineHeight = lineHeight
            ),
            onClick = { offset ->
                val hit = annotated.getStringAnnotations("TAJWEED_SEGMENT", offset, offset)
                    .firstOrNull()
                if (hit != null) {
                    // A non-numeric value or an index outside the current list is ignored, so it
                    // cannot reach segments[idx].
                    val idx = hit.item.toIntOrNull()
                    if (idx != null && idx in segments.indices) selectSegment(idx)
                }
            }
        )

        // With no segments, neither the spacer nor the row is drawn.
        if (showTajweedChips && segments.isNotEmpty()) {
            Spacer(modifier = Modifier.height(10.dp))
            // Forcing RTL starts the row at the right edge, matching the reading direction of the
            // text above.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = chipListState,
                    contentPadding = PaddingValues(horizontal = 2.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The key joins start, end and index, so two segments with the same range
                    // still get distinct keys.
                    itemsIndexed(
                        segments,
                        key = { idx, seg -> "${seg.startIndex}_${seg.endIndex}_$idx" }
                    ) { idx, seg ->
                            val isActive = activeSegmentIndex == idx
                            // The same rule colour fills the chip background at alpha 0.25 when
                            // the chip is active and 0.1 otherwise.
                            val ruleColor = Color(seg.rule.colorHex)
                            Box(
                                modifier = Modifier
                                    .background(
                                        ruleColor.copy(alpha = if (isActive) 0.25f else 0.1f),
                                        RoundedCornerShape(50)
                                    )
                                    .clickable { selectSegment(idx) }
                                    .padding(horizontal = 4.dp, vertical = 2.dp)
                            ) {
                                // The active flag is passed on so the content can reflect the
                                // selection.
                                SegmentChipContent(ruleColor, seg, isActive)
                            }
                    }
                }
            }
        }
    }
}
