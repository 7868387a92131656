/*
 * Renders a 48dp icon button that starts or stops on-device Arabic speech of the given text
 * through the speaker returned by ArabicSpeaker.get. Each button tags its utterance with a key
 * made from the text's hash. The speaker's speakingKey flow tells the button whether that key is
 * playing, which picks both the icon and whether a tap stops or speaks. A file-level flag limits
 * the synthesized-voice toast to the first start, and speaker problems come back as localized
 * toasts.
 */
package com.example.ui.components

import android.widget.Toast
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.example.core.i18n.LocalAppLanguage
import com.example.core.i18n.tr
import com.example.core.speech.ArabicSpeaker

/**
 * Listen button that speaks [text] on-device using the Arabic text-to-speech voice.
 * A one-time disclaimer about the voice being synthesized (not a qari) is shown
 * the first time it is pressed.
 */
@Composable
fun SpeakButton(
    text: String,
    modifier: Modifier = Modifier,
    tint: Color = MaterialTheme.colorScheme.primary
) {
    val context = LocalContext.current
    val lang = LocalAppLanguage.current
    val speaker = remember { ArabicSpeaker.get(context) }
    val speakingKey by speaker.speakingKey.collectAsState()
    // Equal texts give equal keys, so two buttons with the same text both show the stop icon while
    // either one is speaking.
    val key = remember(text) { text.hashCode().toString() }
    val isThis = speakingKey == key

    // Release OUR utterance when the button leaves composition (e.g. navigating away) so the
    // "speaking" state never gets stranded as permanently true.
    DisposableEffect(key) {
        // The key is checked first so that disposing this button does not cut off speech that a
        // different button started.
        onDispose { if (speaker.speakingKey.value == key) speaker.stop() }
    }

    // Memoized so the IconButton doesn't get a fresh lambda every recomposition.
    val onClick = remember(isThis, speaker, context, lang, key, text) {
        {
            if (isThis) {
                speaker.stop()
            } else {
                // The flag is file-level, so the disclaimer appears once for all SpeakButtons
                // together, not once per button.
                if (!disclaimerShown) {
                    disclaimerShown = true
                    Toast.makeText(
                        context,
                        tr(
                            "Ini suara komputer, bukan bacaan qari. Untuk bacaan yang benar, simak guru atau rekaman qari.",
                            "This is synthesized voice, not a Qari recitation. For accurate tajweed, listen to a teacher or Qari recording.",
                            lang
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                }
                // The callback runs only when the speaker reports a problem, and each Problem
                // value maps to its own localized toast.
                speaker.speak(key, text) { problem ->
                    val msg = when (problem) {
                        ArabicSpeaker.Problem.ARABIC_MISSING -> tr(
                            "Suara Arab belum terpasang di HP ini. Pasang lewat Pengaturan, Teks-ke-ucapan.",
                            "Arabic voice is not installed on this device. Install it via Settings > Text-to-speech.",
                            lang
                        )
                        ArabicSpeaker.Problem.ENGINE_UNAVAILABLE -> tr(
                            "Mesin suara tidak tersedia di HP ini.",
                            "Speech engine is not available on this device.",
                            lang
                        )
                    }
                    // context and lang are captured when the click lambda is created; remember
                    // rebuilds the lambda when either of them changes.
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
    IconButton(
        onClick = onClick,
        modifier = modifier.size(48.dp).testTag("speak_button")
    ) {
        Icon(
            imageVector = if (isThis) Icons.Default.Stop else Icons.AutoMirrored.Filled.VolumeUp,
            contentDescription = if (isThis) {
                tr("Hentikan suara", "Stop audio", lang)
            } else {
                tr("Dengarkan (suara komputer)", "Listen (synthesized voice)", lang)
            },
            tint = tint
        )
    }
}

/**
 * This is plain, unobserved state: changing it triggers no recomposition, and it resets only when
 * the process restarts.
 */
private var disclaimerShown = false
