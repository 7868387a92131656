package com.example.data.quran

/**
 * One span of an ayah that carries a Tajweed rule.
 *
 * @param startIndex  start char offset of the segment
 * @param endIndex    end char offset of the segment
 * @param word        the actual Arabic text for this segment
 * @param rule        the Tajweed rule applied
 */
data class TajweedSegment(
    val startIndex: Int,
    val endIndex: Int,
    val word: String,
    val rule: TajweedRule,
)
