/*
 * Pairs a TajweedType with two Indonesian texts, the cause that triggers the rule and the guide
 * for reciting it, and builds those pairs through the factory of. Title, category, harakat and
 * colour are not stored on the rule; getters read them from the type, so they are defined once in
 * TajweedType. The factory picks texts with an exhaustive when over the enum. For four nun sukun /
 * tanwin types, a non-null causeLetter replaces the generic letter list with that one letter. Rule
 * equality compares type, cause and guide, so the same type with different cause letters gives
 * unequal rules.
 */
package com.example.data.quran

/**
 * A Tajweed rule as shown to the reader.
 *
 * @param type  the Tajweed rule type.
 * @param cause Indonesian description of what triggers the rule.
 * @param guide Indonesian description of how to recite it.
 */
data class TajweedRule(
    val type: TajweedType,
    val cause: String,
    val guide: String
) {
    /**
     * These getters are declared in the class body, not the constructor. So they are recomputed
     * from type on each read and left out of the generated equals, hashCode, toString and copy.
     */
    val titleId: String get() = type.titleId
    val titleArabic: String get() = type.titleArabic
    val category: TajweedCategory get() = type.category
    val harakat: Int get() = type.harakat
    val colorHex: Long get() = type.colorHex

    companion object {
        /**
         * Builds the TajweedRule for [type]. For the nun sukun / tanwin rules
         * that support it, [causeLetter] names the letter that triggers the rule
         * in the cause description.
         */
        fun of(type: TajweedType, causeLetter: String? = null): TajweedRule {
            // Because when is an expression over an enum with no else branch, adding a TajweedType
            // constant stops compilation until a branch is written here. causeLetter is inserted
            // verbatim, with no check that it belongs to the type's letter set.
            return when (type) {
                // ── 1. Nun Mati / Tanwin Rules ────────────────────────────
                TajweedType.IKHFA_HAQIQI -> TajweedRule(
                    type = type,
                    cause = if (causeLetter != null) {
                        "Nun sukun (\u0646\u0652) atau tanwin bertemu huruf $causeLetter."
                    } else {
                        "Nun sukun (\u0646\u0652) atau tanwin bertemu salah satu dari 15 huruf ikhfa."
                    },
                    guide = "Samarkan bunyi 'N' ke arah makhraj huruf berikutnya disertai dengung (ghunnah) yang ditahan selama 2 harakat."
                )
                // Same pattern as IKHFA_HAQIQI: of(IDGHAM_BIGHUNNAH, "x") yields a cause ending
                // "bertemu huruf x.", while a null letter keeps the four-letter list.
                TajweedType.IDGHAM_BIGHUNNAH -> TajweedRule(
                    type = type,
                    cause = if (causeLetter != null) {
                        "Nun sukun (\u0646\u0652) atau tanwin bertemu huruf $causeLetter."
                    } else {
                        "Nun sukun (\u0646\u0652) atau tanwin bertemu huruf ya, nun, mim, atau wawu (\u064A\u060C \u0646\u060C \u0645\u060C \u0648)."
                    },
                    guide = "Leburkan bunyi nun/tanwin ke huruf berikutnya secara sempurna dengan dengungan yang ditahan 2 harakat."
                )
                TajweedType.IDGHAM_BILAGHUNNAH -> TajweedRule(
                    type = type,
                    cause = if (causeLetter != null) {
                        "Nun sukun (\u0646\u0652) atau tanwin bertemu huruf $causeLetter."
                    } else {
                        "Nun sukun (\u0646\u0652) atau tanwin bertemu huruf lam atau ra (\u0644\u060C \u0631)."
                    },
                    guide = "Masukkan bunyi nun/tanwin ke huruf lam atau ra secara lebur tanpa ada dengungan sama sekali."
                )
                // IQLAB has a single fixed cause, so causeLetter is ignored here even though the
                // neighbouring nun sukun branches use it.
                TajweedType.IQLAB -> TajweedRule(
                    type = type,
                    cause = "Nun sukun (\u0646\u0652) atau tanwin bertemu huruf Ba (\u0628).",
                    guide = "Ubahlah bunyi nun atau tanwin menjadi bunyi Mim (\u0645) yang samar, dengan merapatkan bibir secara ringan disertai dengung 2 harakat."
                )
                // Unlike the other letter-aware branches, the letter sits in parentheses after the
                // word tenggorokan: of(IDZHAR_HALQI, "x") gives a cause ending "bertemu huruf
                // tenggorokan (x)."
                TajweedType.IDZHAR_HALQI -> TajweedRule(
                    type = type,
                    cause = if (causeLetter != null) {
                        "Nun sukun (\u0646\u0652) atau tanwin bertemu huruf tenggorokan ($causeLetter)."
                    } else {
                        "Nun sukun (\u0646\u0652) atau tanwin bertemu huruf halqi (\u0621\u060C \u0647\u0640\u060C \u0639\u060C \u063A\u060C \u062D\u060C \u062E)."
                    },
                    guide = "Baca bunyi nun sukun atau tanwin secara tegas, jelas, dan terang tanpa mendengung."
                )

                // ── 2. Mim Mati Rules ─────────────────────────────────────
                TajweedType.IKHFA_SYAFAWI -> TajweedRule(
                    type = type,
                    cause = "Mim sukun (\u0645\u0652) bertemu huruf Ba (\u0628).",
                    guide = "Samarkan bunyi mim di kedua bibir dengan dengungan lembut selama 2 harakat sebelum melafalkan huruf Ba."
                )
                // This and the neighbouring mim sukun branches return fixed texts, so passing a
                // causeLetter changes nothing and two calls with different letters produce equal
                // rules.
                TajweedType.IDGHAM_MIMI -> TajweedRule(
                    type = type,
                    cause = "Mim sukun (\u0645\u0652) bertemu huruf Mim (\u0645).",
                    guide = "Leburkan mim pertama ke dalam mim kedua secara sempurna disertai dengungan selama 2 harakat."
                )
                TajweedType.IDZHAR_SYAFAWI -> TajweedRule(
                    type = type,
                    cause = "Mim sukun (\u0645\u0652) bertemu huruf selain Mim dan Ba.",
                    guide = "Bunyikan mim sukun secara jelas di bibir tanpa dengung yang dipanjangkan, terutama saat bertemu Wawu atau Fa."
                )

                // ── 3. Mad Rules ──────────────────────────────────────────
                TajweedType.MAD_WAJIB_MUTTASHIL -> TajweedRule(
                    type = type,
                    cause = "Huruf mad bertemu hamzah (\u0621) dalam satu kata bersambung (tanda bendera ~).",
                    guide = "Wajib dipanjangkan bacaannya sepanjang 4 sampai 5 harakat (ketukan)."
                )
                // The guide here allows 2, 4 or 5 harakat, while the harakat getter returns the
                // single value 4 fixed on the enum constant. The text and the number live in
                // separate places and nothing in code ties them together.
                TajweedType.MAD_JAIZ_MUNFASHIL -> TajweedRule(
                    type = type,
                    cause = "Huruf mad berada di akhir kata dan bertemu hamzah di awal kata berikutnya.",
                    guide = "Boleh dipanjangkan 2, 4, atau 5 harakat (pada riwayat Hafsh 'an 'Ashim lazim dibaca 4-5 harakat)."
                )
                // The guide's 6 harakat matches the value 6 that the MAD_LAZIM constant supplies
                // to the harakat getter.
                TajweedType.MAD_LAZIM -> TajweedRule(
                    type = type,
                    cause = "Huruf mad bertemu huruf bertasydid atau sukun asli.",
                    guide = "Wajib dipanjangkan maksimal 6 harakat penuh dengan mantap dan berat (mutsaqqal)."
                )
                TajweedType.MAD_THABII -> TajweedRule(
                    type = type,
                    cause = "Huruf mad asli (Alif setelah fathah, Wawu setelah dhammah, atau Ya setelah kasrah).",
                    guide = "Panjangkan bacaan secara wajar sebanyak 2 harakat (satu ayunan napas sedang)."
                )

                // ── 4. Qalqalah Rules ─────────────────────────────────────
                TajweedType.QALQALAH_SUGHRA -> TajweedRule(
                    type = type,
                    cause = "Salah satu huruf qalqalah (\u0642\u060C \u0637\u060C \u0628\u060C \u062C\u060C \u062F) berharakat sukun di tengah kata.",
                    guide = "Pantulkan bunyi huruf secara ringan dan elastis tanpa jeda napas."
                )
                // Both qalqalah branches list the same five letters and differ only in position
                // (mid-word versus word end or waqaf) and in the strength their guide asks for.
                // Both have harakat 0.
                TajweedType.QALQALAH_KUBRA -> TajweedRule(
                    type = type,
                    cause = "Salah satu huruf qalqalah (\u0642\u060C \u0637\u060C \u0628\u060C \u062C\u060C \u062F) di akhir kata atau saat waqaf (berhenti).",
                    guide = "Pantulkan bunyi huruf dengan kuat, tegas, dan jelas saat berhenti membaca."
                )

                // ── 5. Ghunnah Rules ──────────────────────────────────────
                TajweedType.GHUNNAH_MUSYADDADAH -> TajweedRule(
                    type = type,
                    cause = "Huruf Nun bertasydid (\u0646\u0651) atau Mim bertasydid (\u0645\u0651).",
                    guide = "Tahan bunyi dengungan di pangkal hidung (khaisyum) selama 2 sampai 3 harakat penuh."
                )
            }
        }
    }
}
