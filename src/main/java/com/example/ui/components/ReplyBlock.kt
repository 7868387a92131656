package com.example.ui.components

/**
 * Blocks of a reply, each kind rendered with its own style.
 */
sealed interface ReplyBlock {
    data class Paragraph(val text: String) : ReplyBlock
    data class Arabic(val text: String) : ReplyBlock
    data class Reading(val latin: String, val meaning: String) : ReplyBlock
}
