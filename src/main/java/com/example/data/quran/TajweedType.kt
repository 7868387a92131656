/*
 * Holds the fixed display data for every Tajweed rule: its category, Indonesian and Arabic titles,
 * length in harakat and colour. TajweedRule exposes these fields through forwarding getters, and
 * TajweedRule.of supplies the descriptive texts for each constant. Constants are declared grouped
 * by category, in the same order as the branches of of, so values() and ordinal follow that
 * grouping.
 */
package com.example.data.quran

/**
 * Tajweed rule types, each with its category, Indonesian and Arabic titles,
 * length in harakat and ARGB display colour.
 */
enum class TajweedType(
    val category: TajweedCategory,
    val titleId: String,
    val titleArabic: String,
    val harakat: Int,
    val colorHex: Long,
) {
    /**
     * Colours are 32-bit ARGB held as Long: 0xFF2E7D32L splits into alpha FF (opaque), red 2E,
     * green 7D and blue 32. Every constant uses alpha FF, which puts each value above
     * Int.MAX_VALUE.
     */
    IKHFA_HAQIQI(TajweedCategory.NUN_MATI_TANWIN, "Ikhfa Haqiqi", "\u0625\u0650\u062e\u0652\u0641\u064e\u0627\u0621 \u062d\u064e\u0642\u0650\u064a\u0642\u0650\u064a", 2, 0xFF2E7D32L),
    IDGHAM_BIGHUNNAH(TajweedCategory.NUN_MATI_TANWIN, "Idgham Bighunnah", "\u0625\u0650\u062f\u0652\u063a\u064e\u0627\u0645 \u0628\u0650\u063a\u064f\u0646\u064e\u0651\u0629", 2, 0xFF1565C0L),
    /**
     * harakat is 0 for this constant and for both idzhar and both qalqalah constants. The
     * remaining constants range from 2 to 6.
     */
    IDGHAM_BILAGHUNNAH(TajweedCategory.NUN_MATI_TANWIN, "Idgham Bilaghunnah", "\u0625\u0650\u062f\u0652\u063a\u064e\u0627\u0645 \u0628\u0650\u0644\u064e\u0627 \u063a\u064f\u0646\u064e\u0651\u0629", 0, 0xFF546E7AL),
    IQLAB(TajweedCategory.NUN_MATI_TANWIN, "Iqlab", "\u0625\u0650\u0642\u0652\u0644\u064e\u0627\u0628", 2, 0xFF7B1FA2L),
    IDZHAR_HALQI(TajweedCategory.NUN_MATI_TANWIN, "Idzhar Halqi", "\u0625\u0650\u0638\u0652\u0647\u064e\u0627\u0631 \u062d\u064e\u0644\u0652\u0642\u0650\u064a", 0, 0xFF00796BL),

    IKHFA_SYAFAWI(TajweedCategory.MIM_MATI, "Ikhfa Syafawi", "\u0625\u0650\u062e\u0652\u0641\u064e\u0627\u0621 \u0634\u064e\u0641\u064e\u0648\u0650\u064a", 2, 0xFF388E3CL),
    IDGHAM_MIMI(TajweedCategory.MIM_MATI, "Idgham Mimi (Mutamatsilain)", "\u0625\u0650\u062f\u0652\u063a\u064e\u0627\u0645 \u0645\u0650\u062b\u0652\u0644\u064e\u064a\u0652\u0646\u0650 \u0635\u064e\u063a\u0650\u064a\u0631", 2, 0xFF1976D2L),
    IDZHAR_SYAFAWI(TajweedCategory.MIM_MATI, "Idzhar Syafawi", "\u0625\u0650\u0638\u0652\u0647\u064e\u0627\u0631 \u0634\u064e\u0641\u064e\u0648\u0650\u064a", 0, 0xFF00897BL),

    /**
     * A ranged mad length is stored as one figure: 5 is the upper end of the 4 to 5 range in this
     * rule's guide text.
     */
    MAD_WAJIB_MUTTASHIL(TajweedCategory.MAD, "Mad Wajib Muttashil", "\u0645\u064e\u062f\u0651 \u0648\u064e\u0627\u062c\u0650\u0628 \u0645\u064f\u062a\u064e\u0651\u0635\u0650\u0644", 5, 0xFFC62828L),
    MAD_JAIZ_MUNFASHIL(TajweedCategory.MAD, "Mad Jaiz Munfashil", "\u0645\u064e\u062f\u0651 \u062c\u064e\u0627\u0626\u0650\u0632 \u0645\u064f\u0646\u0652\u0641\u064e\u0635\u0650\u0644", 4, 0xFFD84315L),
    MAD_LAZIM(TajweedCategory.MAD, "Mad Lazim", "\u0645\u064e\u062f\u0651 \u0644\u064e\u0627\u0632\u0650\u0645", 6, 0xFF880E4FL),
    MAD_THABII(TajweedCategory.MAD, "Mad Thabi'i (Asli)", "\u0645\u064e\u062f\u0651 \u0637\u064e\u0628\u0650\u064a\u0639\u0650\u064a", 2, 0xFFAD1457L),

    QALQALAH_SUGHRA(TajweedCategory.QALQALAH, "Qalqalah Sughra", "\u0642\u064e\u0644\u0652\u0642\u064e\u0644\u064e\u0629 \u0635\u064f\u063a\u0652\u0631\u064e\u0649", 0, 0xFF0288D1L),
    QALQALAH_KUBRA(TajweedCategory.QALQALAH, "Qalqalah Kubra", "\u0642\u064e\u0644\u0652\u0642\u064e\u0644\u064e\u0629 \u0643\u064f\u0628\u0652\u0631\u064e\u0649", 0, 0xFF01579BL),

    /**
     * Its harakat of 2 is the lower end of the 2 to 3 range given in its guide text.
     */
    GHUNNAH_MUSYADDADAH(TajweedCategory.GHUNNAH, "Ghunnah Musyaddadah", "\u063a\u064f\u0646\u064e\u0651\u0629 \u0645\u064f\u0634\u064e\u062f\u064e\u0651\u062f\u064e\u0629", 2, 0xFFE65100L),
}
