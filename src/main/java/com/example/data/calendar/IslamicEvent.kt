package com.example.data.calendar

import com.example.data.model.Supplication

/**
 * Satu definisi acara. [hijriMonth] bernilai 0 untuk puasa sunnah BULANAN.
 * [skipMonths] = bulan-bulan yang dilewati.
 */
data class IslamicEvent(
    val id: String,
    val title: String,
    val kind: EventKind,
    val hijriMonth: Int,                 // 1..12, atau 0 = setiap bulan
    val dayStart: Int,
    val dayEnd: Int = dayStart,
    val description: String,
    val prepDays: Int,
    val prepChecklist: List<String>,
    val practices: List<String>,
    val supplication: Supplication? = null,
    val references: List<String> = emptyList(),
    val note: String? = null,
    val needsIsbat: Boolean = false,     // bergantung pada isbat
    val skipMonths: Set<Int> = emptySet()
) {
    /**
     * A value of 0 marks a monthly fast. Any other value is a single month, but nothing here
     * checks the 1..12 range.
     */
    val isMonthly: Boolean get() = hijriMonth == 0
}
