/*
 * Draws a rounded, outlined surface card with a 4 dp accent stripe painted behind the content
 * along its left edge. It picks the clickable or the plain Material surface depending on whether a
 * click handler is given.
 */
package com.example.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Kartu lembut: sudut bulat, garis tepi tipis [border] dan garis [accent] di tepi kiri.
 * Dapat diklik bila [onClick] diberikan.
 */
@Composable
fun SoftCard(
    modifier: Modifier = Modifier,
    accent: Color = MaterialTheme.colorScheme.primary,
    container: Color = MaterialTheme.colorScheme.surface,
    border: Color = MaterialTheme.colorScheme.outline,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    // The stripe's height follows the Box's measured size, so it spans the full card. Surface
    // clips to its shape, which rounds the stripe's ends with the 16 dp corners.
    val accentBar = Modifier.drawBehind { drawRect(accent, size = Size(4.dp.toPx(), size.height)) }
    // There are two branches because the clickable Surface overload needs a non-null onClick.
    if (onClick != null) {
        Surface(onClick = onClick, modifier = modifier, shape = shape, color = container, border = BorderStroke(1.dp, border)) {
            Box(accentBar) { content() }
        }
    } else {
        Surface(modifier = modifier, shape = shape, color = container, border = BorderStroke(1.dp, border)) {
            Box(accentBar) { content() }
        }
    }
}
