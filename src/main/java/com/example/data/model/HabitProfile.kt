package com.example.data.model

/**
 * HabitProfile — Profil Kebiasaan Pengguna
 */
data class HabitProfile(
    // ─── Kebiasaan Tidur ───────────────────────────────────────
    /** Jam tidur malam, format "HH:mm" (contoh: "22:00") */
    val sleepBedTime: String = "22:00",

    /** Jam bangun pagi, format "HH:mm" (contoh: "04:30") */
    val sleepWakeTime: String = "04:30",

    /** Seberapa sulit bangun pagi */
    val wakeDifficulty: String = "Kadang",

    // ─── Jenis Hari & Mobilitas ────────────────────────────────
    /** Jenis rutinitas harian */
    val dayType: String = "Pekerja Senin–Jumat",

    /** Cara berpindah utama */
    val commuteMethod: String = "Motor",

    // ─── Kebiasaan Makan ──────────────────────────────────────
    /** Jam sarapan dominan, format "HH:mm" */
    val breakfastTime: String = "06:30",

    /** Jam makan siang dominan, format "HH:mm" */
    val lunchTime: String = "12:00",

    /** Jam makan malam dominan, format "HH:mm" */
    val dinnerTime: String = "19:30",

    // ─── Tanggung Jawab ───────────────────────────────────────
    /** Apakah memiliki anak */
    val hasChildren: Boolean = true,

    // ─── Ibadah ───────────────────────────────────────────────
    /** Level pemahaman bacaan shalat */
    val worshipLevel: String = "Hafal bacaan, ingin memahami artinya",

    /** Tujuan fokus ibadah */
    val focusGoal: String = "Ibadah lebih khusyuk & tertib",

    // ─── Template asli ────────────────────────────────────────
    val routineTemplate: String = "Pekerja Rutin",

    /** Kota tempat tinggal */
    val cityLocation: String = "Jakarta",

    // ─── Weekend / Libur ──────────────────────────────────────
    /**
     * Mode pola weekend:
     * - "UNSET"  : user belum mengisi (default)
     * - "SAME"   : weekend sama dengan weekday
     * - "CUSTOM" : weekend punya jadwal sendiri
     */
    val weekendMode: String = WEEKEND_UNSET,

    // ── Field weekend custom ──
    /** Jam bangun weekend, format "HH:mm". Kosong jika belum diisi. */
    val weekendWakeTime: String = "",

    /** Jam tidur weekend, format "HH:mm". Kosong jika belum diisi. */
    val weekendBedTime: String = "",

    /** Jam sarapan weekend, format "HH:mm". */
    val weekendBreakfastTime: String = "",

    /** Jam makan siang weekend, format "HH:mm". */
    val weekendLunchTime: String = "",

    /** Jam makan malam weekend, format "HH:mm". */
    val weekendDinnerTime: String = "",

    /**
     * Catatan bebas dari user tentang pola weekend mereka.
     */
    val weekendNote: String = ""
) {
    /**
     * weekendMode is compared against these strings as plain text. Any value other than
     * WEEKEND_UNSET, including an unknown string, counts as filled in for completeness.
     */
    companion object {
        const val WEEKEND_UNSET  = "UNSET"
        const val WEEKEND_SAME   = "SAME"
        const val WEEKEND_CUSTOM = "CUSTOM"
    }

    /**
     * Hitung persentase kelengkapan profil (0–100).
     */
    fun calculateCompleteness(): Int {
        // Nilai dasar
        var score = 30
        // Each check only tests for a non-empty string. A time field holding text that is not
        // "HH:mm" still earns its 10 points.
        if (wakeDifficulty.isNotEmpty())
            { score += 10 }
        if (commuteMethod.isNotEmpty())
            { score += 10 }
        if (breakfastTime.isNotEmpty())
            { score += 10 }
        if (lunchTime.isNotEmpty())
            { score += 10 }
        if (dinnerTime.isNotEmpty())
            { score += 10 }
        if (worshipLevel.isNotEmpty())
            { score += 10 }
        if (focusGoal.isNotEmpty())
            { score += 10 }
        // Weekend: dihitung sebagai 1 field tambahan
        if (weekendMode != WEEKEND_UNSET)
            { score += 10 }
        // Base 30 plus eight checks of 10 each can reach 110, so the cap keeps the result at 100.
        // With every default in place the profile already scores 100 even while weekendMode is
        // still UNSET.
        return score.coerceAtMost(100)
    }
}
