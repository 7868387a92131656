package com.example.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Renders an assistant reply that mixes plain text, Arabic script, Latin
 * transliteration and a meaning line. Lines are classified and adjacent
 * lines of the same kind are grouped so spacing stays tight, then each group
 * is rendered with the right style.
 */
// Explicit labels that mark a line as transliteration or as its meaning.
private val latinPrefix   = Regex("""^\s*Latin\s*:\s*(.+)$""", RegexOption.IGNORE_CASE)
/**
 * Only the first colon after the label is consumed; group 1 keeps the rest, including later
 * colons.
 */
private val meaningPrefix = Regex("""^\s*(?:Artinya|Arti|Terjemahan|Meaning|Translation)\s*:\s*(.+)$""", RegexOption.IGNORE_CASE)

/** Arabic, Arabic Supplement and the Arabic presentation-form blocks. */
private fun isArabicChar(c: Char): Boolean =
    c in '\u0600' until '\u0700' || c in '\u0750' until '\u0780' ||
        c in '\uFB50' until '\uFE00' || c in '\uFE70' until '\uFF00'

/** A line is Arabic when at least 70% of its Arabic and ASCII letters are Arabic. */
fun isArabicLine(line: String): Boolean {
    // Only ASCII letters count against the ratio; digits, punctuation and accented Latin letters
    // are ignored. "بسم الله x" has 7 Arabic letters and 1 Latin, 7/8 = 0.875, so it is Arabic.
    val arabic = line.count { isArabicChar(it) }
    // Returning early keeps lines with no Arabic out of the division, which would be 0/0 for a
    // line with no letters at all.
    if (arabic == 0) return false
    val latin = line.count { it in 'A'..'Z' || it in 'a'..'z' }
    return arabic.toFloat() / (arabic + latin) >= 0.7f
}

/**
 * Strips Markdown emphasis, inline code ticks and headings line by line and
 * turns leading `*` / `-` bullets into `•`.
 */
internal fun cleanMarkdown(raw: String): String = raw.lines().joinToString("\n") { line ->
    line.replace("**", "").replace("__", "").replace("`", "")
        .replace(Regex("""^\s{0,3}#{1,6}\s+"""), "") // ATX headings -> plain line
        .replace(Regex("""^(\s*)[*-]\s+"""), "$1\u2022 ") // * / - bullet -> •
}

/**
 * Adjacent lines of one kind are joined with "\n" into a single block, so spacing between blocks
 * comes from the column, not from the lines.
 */
internal sealed interface ReplyBlock {
    /** Ordinary prose (the meaning/explanation). */
    data class Paragraph(val text: String) : ReplyBlock

    /** Arabic-script lines (RTL, Arabic font). Harakat kept. */
    data class Arabic(val text: String) : ReplyBlock

    /**
     * A Latin transliteration line, optionally paired with the meaning line that
     * follows it. When [meaning] is empty the block has no following translation.
     */
    data class Reading(val latin: String, val meaning: String) : ReplyBlock
}

/** Line classes used only while grouping adjacent lines into blocks. */
private sealed interface Token {
    data class Ar(val text: String) : Token
    data class La(val text: String) : Token
    data class Me(val text: String) : Token
    data class Para(val text: String) : Token
    data object Blank : Token
}

internal fun parseReply(raw: String): List<ReplyBlock> {
    // Markdown is stripped before classifying, so "**Latin:** ..." loses its stars and still
    // matches the label regex.
    val tokens = cleanMarkdown(raw).lines().map { line ->
        val trimmed = line.trim()
        // Order matters: the labels are tested before the Arabic check, so "Arti: ..." followed by
        // Arabic text is still a meaning line.
        when {
            trimmed.isEmpty() -> Token.Blank
            // Explicit "Latin:" label wins; strip the label, keep the rest.
            latinPrefix.matches(line) -> Token.La(latinPrefix.matchEntire(line)!!.groupValues[1].trim())
            // Explicit meaning label; strip the label, keep the rest.
            meaningPrefix.matches(line) -> Token.Me(meaningPrefix.matchEntire(line)!!.groupValues[1].trim())
            // Arabic-script dominant line.
            isArabicLine(trimmed) -> Token.Ar(trimmed)
            // Anything else is meaning text.
            else -> Token.Para(line.trimEnd())
        }
    }

    val blocks = mutableListOf<ReplyBlock>()
    var i = 0
    // Every branch advances i by at least one token, because the token at i always matches its own
    // run loop, so the loop always ends.
    while (i < tokens.size) {
        when (val t = tokens[i]) {
            is Token.Blank -> i++
            is Token.Ar -> {
                val lines = mutableListOf<String>()
                // Blank lines end a run, so two Arabic paragraphs separated by an empty line
                // become two separate cards.
                while (i < tokens.size && tokens[i] is Token.Ar) { lines.add((tokens[i] as Token.Ar).text); i++ }
                blocks.add(ReplyBlock.Arabic(lines.joinToString("\n")))
            }
            is Token.La -> {
                val latin = mutableListOf<String>()
                while (i < tokens.size && tokens[i] is Token.La) { latin.add((tokens[i] as Token.La).text); i++ }
                // Look past blank lines so a meaning separated from its Latin lines by empty lines
                // still pairs with them; i stays put if no meaning follows, so those blanks are
                // skipped later.
                var j = i
                while (j < tokens.size && tokens[j] is Token.Blank) j++
                if (j < tokens.size && tokens[j] is Token.Me) {
                    val meaning = mutableListOf<String>()
                    while (j < tokens.size && tokens[j] is Token.Me) { meaning.add((tokens[j] as Token.Me).text); j++ }
                    blocks.add(ReplyBlock.Reading(latin.joinToString("\n"), meaning.joinToString("\n")))
                    // Only on a match does i jump past the blanks and meaning lines; otherwise the
                    // meaning run would be emitted a second time.
                    i = j
                } else {
                    // No following meaning line.
                    blocks.add(ReplyBlock.Reading(latin.joinToString("\n"), ""))
                }
            }
            is Token.Me -> {
                val lines = mutableListOf<String>()
                while (i < tokens.size && tokens[i] is Token.Me) { lines.add((tokens[i] as Token.Me).text); i++ }
                // A meaning run with no Latin before it becomes a Reading with an empty latin, not
                // a Paragraph, so it keeps the meaning styling.
                blocks.add(ReplyBlock.Reading("", lines.joinToString("\n")))
            }
            is Token.Para -> {
                val lines = mutableListOf<String>()
                // Para keeps leading spaces from the line, so bullet indentation left by
                // cleanMarkdown survives.
                while (i < tokens.size && tokens[i] is Token.Para) { lines.add((tokens[i] as Token.Para).text); i++ }
                blocks.add(ReplyBlock.Paragraph(lines.joinToString("\n")))
            }
        }
    }
    return blocks
}

@Composable
fun ReplyContent(
    text: String,
    arabicSizeKey: String,
    textColor: Color,
    modifier: Modifier = Modifier,
) {
    // Parsing runs again only when text changes, not on every recomposition, for example when the
    // color or size key changes.
    val blocks = remember(text) { parseReply(text) }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        blocks.forEach { block ->
            when (block) {
                is ReplyBlock.Paragraph ->
                    Text(
                        text = block.text,
                        color = textColor,
                        style = MaterialTheme.typography.bodyLarge,
                        lineHeight = 26.sp,
                    )
                is ReplyBlock.Arabic ->
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.55f),
                        shape = RoundedCornerShape(14.dp),
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.30f)),
                    ) {
                        // The speaker sits below the Arabic text, at the start
                        // of the card, while the text itself is right-aligned.
                        Column(
                            modifier = Modifier.padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 2.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Inside the start-aligned column the Arabic text is right-aligned on
                            // its own, so the speaker stays at the start edge.
                            ArabicText(
                                text = block.text,
                                sizeKey = arabicSizeKey,
                                color = MaterialTheme.colorScheme.primary,
                                textAlign = TextAlign.Right,
                            )
                            // The same joined text of every line in the card is passed to speech,
                            // not just the first line.
                            SpeakButton(
                                text = block.text,
                            )
                        }
                    }
                is ReplyBlock.Reading ->
                    LatinMeaningBlock(
                        latin = block.latin,
                        translation = block.meaning,
                        showLatin = true,
                        showTranslation = true,
                        textSize = 15.sp,
                        lineHeight = 23.sp,
                    )
            }
        }
    }
}
