/*
 * Immutable record pairing a tip's title and advice with a whyItAppeared string.
 */
package com.example.data.model

data class PersonalizationTip(
    val title: String,
    val advice: String,
    val whyItAppeared: String,
)
