/*
 * Defines the app's green-and-gold Material3 light and dark color schemes and a serif font family
 * for Arabic text. A stored theme-mode string, combined with the device's dark setting, decides
 * which scheme LiyaumiTheme passes to MaterialTheme.
 */
package com.example.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** Tidak ada berkas font di proyek, jadi teks Arab memakai keluarga serif bawaan sistem. */
val arabicFontFamily: FontFamily = FontFamily.Serif

// Palet hijau + emas, sama dengan lencana kategori (ActivityCategory).
private val LightColors = lightColorScheme(
    primary = Color(0xFF1B4332),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFD8F3DC),
    onPrimaryContainer = Color(0xFF1B4332),
    secondary = Color(0xFF2D6A4F),
    onSecondary = Color.White,
    tertiary = Color(0xFFB8860B),
    onTertiary = Color.White,
    background = Color(0xFFF8F6F0),
    onBackground = Color(0xFF1C1B18),
    surface = Color.White,
    onSurface = Color(0xFF1C1B18),
    surfaceVariant = Color(0xFFEDEBE3),
    onSurfaceVariant = Color(0xFF4A4A44),
    outline = Color(0xFFD6D3C8),
)

/**
 * The dark palette fills the same color roles as the light one, with lighter greens and gold for
 * accents and dark green-grey surfaces.
 */
private val DarkColors = darkColorScheme(
    primary = Color(0xFF95D5B2),
    onPrimary = Color(0xFF081C15),
    primaryContainer = Color(0xFF2D6A4F),
    onPrimaryContainer = Color(0xFFD8F3DC),
    secondary = Color(0xFF74C69D),
    onSecondary = Color(0xFF081C15),
    tertiary = Color(0xFFE0B040),
    onTertiary = Color(0xFF2A1F00),
    background = Color(0xFF0F1512),
    onBackground = Color(0xFFE6E4DD),
    surface = Color(0xFF17201B),
    onSurface = Color(0xFFE6E4DD),
    surfaceVariant = Color(0xFF26302A),
    onSurfaceVariant = Color(0xFFC2C8C0),
    outline = Color(0xFF3E4A43),
)

/** "DARK" dan "LIGHT" memaksa mode; nilai lain ("SYSTEM") mengikuti pengaturan perangkat. */
internal fun isDarkMode(themeMode: String, systemDark: Boolean): Boolean = when (themeMode) {
    "DARK" -> true
    "LIGHT" -> false
    else -> systemDark
}

/** Tema Material3 aplikasi; [themeMode] berasal dari UserPreferencesRepository.themeModeFlow. */
@Composable
fun LiyaumiTheme(themeMode: String, content: @Composable () -> Unit) {
    // The system setting is read on every composition. For example, "SYSTEM" on a device in dark
    // mode gives true, while "LIGHT" gives false regardless.
    val dark = isDarkMode(themeMode, isSystemInDarkTheme())
    // All content composed inside picks up the chosen scheme through MaterialTheme.colorScheme.
    MaterialTheme(colorScheme = if (dark) DarkColors else LightColors, content = content)
}
