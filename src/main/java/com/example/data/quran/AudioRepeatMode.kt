/*
 * Each repeat mode pairs a display label with a repeat count.
 */
package com.example.data.quran

/** Mode ulang audio hafalan. */
enum class AudioRepeatMode(val label: String, val times: Int) {
    ONCE("1x", 1),
    THREE_TIMES("3x", 3),
    FIVE_TIMES("5x", 5),
    /**
     * Loop uses Int.MAX_VALUE, the largest Int, as its count.
     */
    INFINITE("Loop", Int.MAX_VALUE)
}
