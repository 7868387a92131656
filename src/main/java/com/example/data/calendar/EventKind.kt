/*
 * Lists the event categories, each with a display label.
 */
package com.example.data.calendar

/** Kategori acara. */
enum class EventKind(val label: String) {
    HARI_BESAR("Hari Besar"), RAMADAN("Ramadan"), PUASA("Puasa Sunnah"), MUSIM_IBADAH("Musim Ibadah")
}
