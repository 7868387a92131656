/*
 * Holds the two language codes and a case-insensitive English check.
 */
package com.example.core.i18n

/**
 * Bahasa aktif antarmuka.
 */
object AppLanguage {
    const val ID = "id"
    const val EN = "en"

    fun isEnglish(lang: String): Boolean = lang.equals(EN, ignoreCase = true)
}
