/*
 * Lists the tajwid colouring categories, each constant carrying the readable Indonesian label
 * shown for it.
 */
package com.example.data.quran

/** Kategori pewarnaan tajwid */
enum class TajweedCategory(val label: String) {
    NUN_MATI_TANWIN("Hukum Nun Sukun & Tanwin"),
    MIM_MATI("Hukum Mim Sukun"),
    MAD("Hukum Mad (Panjang)"),
    QALQALAH("Hukum Qalqalah (Pantulan)"),
    GHUNNAH("Hukum Ghunnah (Dengung)"),
    WAQAF("Tanda Waqaf"),
}
