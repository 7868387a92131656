/*
 * Exposes the active language code to Compose through a composition local that defaults to
 * Indonesian, plus tr helpers that pick between an Indonesian and an English text.
 */
package com.example.core.i18n

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalAppLanguage: ProvidableCompositionLocal<String> = compositionLocalOf { AppLanguage.ID }

/** Teks UI dwibahasa tanpa memerlukan Context. */
fun tr(id: String, en: String, lang: String): String = if (AppLanguage.isEnglish(lang)) en else id

/**
 * Reads LocalAppLanguage.current, so it must run inside a composition; without a provider it
 * returns id.
 */
@Composable
fun tr(id: String, en: String): String = if (AppLanguage.isEnglish(LocalAppLanguage.current)) en else id
