/*
 * Renders the opt-in card for an anonymous daily recap and turns a raw recap payload into readable
 * text. RecapCard shows a consent switch, a status line from recapStatusText, the install code
 * when present, and a preview button. Toggling the switch or pressing preview only sets one saved
 * dialog value, and the matching dialog then calls onEnable, onDisable or previewProvider. The
 * string returned by previewProvider goes through formatRecapToBulletPoints before it is
 * displayed. All text is chosen between Indonesian and English from the current app language, and
 * English is used only when the language code is exactly "en".
 */
package com.example.ui.components

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.core.i18n.LocalAppLanguage
import com.example.core.i18n.tr
import com.example.data.recap.RecapDisclosure
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * Baris data per hari dirender sebagai poin-poin ringkas; teks yang bukan JSON
 * dikembalikan apa adanya.
 */
@Suppress("SpellCheckingInspection")
internal fun formatRecapToBulletPoints(rawJsonOrText: String, lang: String = "id"): String {
    // Only input that begins with an opening brace after trimming is treated as JSON. Anything
    // else is returned trimmed and unchanged, including an empty string and the loading or error
    // messages the preview dialog passes in.
    val trimmed = rawJsonOrText.trim()
    if (!trimmed.startsWith("{")) return trimmed
    // Any language code other than exactly "en" yields the Indonesian labels, so the default "id"
    // and unknown codes behave the same.
    val isEn = lang == "en"
    // Every section is optional and appears only when its top-level key exists. A typed getter
    // that meets the wrong type throws, for example an "app" value that is not an object or a
    // non-numeric "lastSurah". The catch below then shows the whole input as raw text instead of a
    // partial list.
    return try {
        val root = JSONObject(trimmed)
        val sb = StringBuilder()
        
        // The header is always written first, so even "{}" produces this header followed directly
        // by the privacy note.
        sb.append(if (isEn) "📋 Details of Sent Recap:\n\n" else "📋 Rincian Rekap yang Dikirim:\n\n")
        
        if (root.has("day")) {
            sb.append(if (isEn) "• Recap Date: " else "• Tanggal Rekap: ").append(root.getString("day")).append("\n")
        }
        
        if (root.has("city")) {
            sb.append(if (isEn) "• Schedule City: " else "• Kota Jadwal: ").append(root.getString("city")).append("\n")
        }
        
        if (root.has("app")) {
            val appObj = root.getJSONObject("app")
            // A missing platform defaults to "android" and only its first character is uppercased,
            // so a missing key prints "Android" and "ios" prints "Ios". An explicitly empty
            // platform stays empty and is left out below.
            val platform = appObj.optString("platform", "android").replaceFirstChar { it.uppercase() }
            val version = appObj.optString("version", "")
            val locale = appObj.optString("locale", "")
            // Only non-empty parts are joined with ", ". For example, platform "ios", version
            // "2.1" and locale "id" give "Ios, v2.1, Language: id" in English. If all three are
            // empty, the line ends right after its label.
            val detailsList = mutableListOf<String>()
            if (platform.isNotEmpty()) detailsList.add(platform)
            if (version.isNotEmpty()) detailsList.add("v$version")
            if (locale.isNotEmpty()) detailsList.add(if (isEn) "Language: $locale" else "Bahasa: $locale")
            
            val appInfo = detailsList.joinToString(", ")
            sb.append(if (isEn) "• App Info: " else "• Info Aplikasi: ").append(appInfo).append("\n")
        }
        
        if (root.has("routine")) {
            val routineObj = root.getJSONObject("routine")
            sb.append(if (isEn) "\n• Daily Routine & Worship:\n" else "\n• Rutinitas & Ibadah Harian:\n")
            // Missing counts print as 0 through optInt, so a routine value of {} still yields
            // three lines, each showing zero.
            sb.append(if (isEn) "  - Planned Today: " else "  - Target Hari Ini: ").append(routineObj.optInt("plannedToday", 0)).append(if (isEn) " activities\n" else " kegiatan\n")
            sb.append(if (isEn) "  - Completed Today: " else "  - Selesai Dikerjakan: ").append(routineObj.optInt("completedToday", 0)).append(if (isEn) " activities\n" else " kegiatan\n")
            sb.append(if (isEn) "  - Active Days (Last 7 Days): " else "  - Keaktifan 7 Hari Terakhir: ").append(routineObj.optInt("activeDaysLast7", 0)).append(if (isEn) " days\n" else " hari\n")
        }
        
        if (root.has("quran")) {
            val quranObj = root.getJSONObject("quran")
            sb.append(if (isEn) "\n• Qur'an Reading & Memorization:\n" else "\n• Tilawah & Hafalan Al-Qur'an:\n")
            // The last-read line needs both keys. With only one of them the line is skipped, while
            // the count lines below still print.
            if (quranObj.has("lastSurah") && quranObj.has("lastAyah")) {
                val lastSurah = quranObj.getInt("lastSurah")
                val lastAyah = quranObj.getInt("lastAyah")
                sb.append(if (isEn) "  - Last Read: Surah " else "  - Terakhir Dibaca: Surah ").append(lastSurah).append(if (isEn) " ayah " else " ayat ").append(lastAyah).append("\n")
            }
            sb.append(if (isEn) "  - Practiced / Reviewed Ayahs: " else "  - Ayat Dilatih / Muraja'ah: ").append(quranObj.optInt("practicedAyat", 0)).append(if (isEn) " ayahs\n" else " ayat\n")
            sb.append(if (isEn) "  - Memorized Ayahs (Mutqin): " else "  - Ayat Dihafal (Mutqin): ").append(quranObj.optInt("memorizedAyat", 0)).append(if (isEn) " ayahs\n" else " ayat\n")
            // Bookmarks are labelled with the same ayah unit as the two counts above it.
            sb.append(if (isEn) "  - Bookmarks Count: " else "  - Jumlah Bookmark: ").append(quranObj.optInt("bookmarks", 0)).append(if (isEn) " ayahs\n" else " ayat\n")
        }
        
        if (root.has("habit")) {
            val habitObj = root.getJSONObject("habit")
            sb.append(if (isEn) "\n• Habit Profile:\n" else "\n• Profil Kebiasaan:\n")
            sb.append(if (isEn) "  - Profile Completeness: " else "  - Kelengkapan Profil: ").append(habitObj.optInt("completenessPct", 0)).append("%\n")
        }
        
        if (root.has("usage")) {
            val usageObj = root.getJSONObject("usage")
            sb.append(if (isEn) "\n• AI Assistant Usage:\n" else "\n• Pemakaian Asisten AI:\n")
            sb.append(if (isEn) "  - Questions Today: " else "  - Pertanyaan Hari Ini: ").append(usageObj.optInt("aiRequestsToday", 0)).append(if (isEn) " times\n" else " kali\n")
        }
        
        if (root.has("schema")) {
            // getInt means a non-numeric schema value does not print here; it sends the whole
            // payload to the raw-text fallback through the catch.
            sb.append(if (isEn) "\n• Data Schema Version: v" else "\n• Versi Skema Data: v").append(root.getInt("schema")).append("\n")
        }
        
        // The privacy note is appended to every payload that parses, regardless of which sections
        // were present.
        sb.append(if (isEn) "\n🔒 Privacy Guarantee:\n" else "\n🔒 Jaminan Privasi:\n")
        sb.append(if (isEn) "The data above consists purely of aggregate statistical numbers. No name, no email, no precise GPS, and no voice recordings or chat text." else "Data di atas murni berupa angka statistik agregat. Tanpa nama, tanpa email, tanpa GPS presisi, dan tanpa rekaman suara atau teks chat.")
        
        sb.toString()
    } catch (_: Exception) {
        // Gagal parse JSON: tampilkan apa adanya.
        trimmed
    }
}

/** Baris status kartu, atau null bila tidak ada yang perlu ditampilkan. */
@Suppress("SpellCheckingInspection")
internal fun recapStatusText(
    state: RecapUiState,
    now: Long = System.currentTimeMillis(),
    lang: String = "id",
): String? {
    // Without consent there is no status line at all, and RecapCard then leaves out both the
    // status text and its spacer.
    if (!state.consent) return null
    val isEn = lang == "en"
    // A recorded error takes precedence over any last-sent time, so the pending message stays
    // until the state no longer carries lastError.
    state.lastError?.let { error ->
        return if (isEn) "Delivery pending ($error). Will retry when the app is opened." else "Pengiriman tertunda ($error). Akan dicoba lagi saat aplikasi dibuka."
    }
    // Both yyyyMMdd strings are formatted in the device's default time zone, so the same-day test
    // follows local midnight. A send at 23:59 that is checked at 00:01 is therefore shown with its
    // full date. The now parameter lets this comparison run against a fixed clock.
    state.lastSentAtMillis?.let { sent ->
        val sameDay = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(sent)) ==
            SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(now))
        val whenText = if (sameDay) {
            (if (isEn) "today " else "hari ini ") + SimpleDateFormat("HH:mm", Locale.US).format(Date(sent))
        } else {
            // Older sends use the full pattern, with month abbreviations from the US locale in
            // English and from the Indonesian locale otherwise. The same-day branch above shows
            // only hours and minutes.
            SimpleDateFormat("d MMM yyyy HH:mm", if (isEn) Locale.US else Locale("id", "ID")).format(Date(sent))
        }
        return if (isEn) "Last sent: $whenText" else "Terakhir terkirim: $whenText"
    }
    // Reached only when consent is on, no error is recorded and nothing has been sent yet.
    return if (isEn) "Not sent yet. First recap will be sent shortly." else "Belum terkirim. Rekap pertama dikirim sebentar lagi."
}

/**
 * The card never changes consent on its own. The switch mirrors state.consent and only opens a
 * dialog, so it moves only after the caller handles onEnable or onDisable and passes in a new
 * state. The only local state is which dialog is open.
 */
@Composable
fun RecapCard(
    state: RecapUiState,
    previewProvider: suspend () -> String,
    onEnable: () -> Unit,
    onDisable: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val lang = LocalAppLanguage.current
    // rememberSaveable agar dialog tidak hilang saat layar berputar.
    var dialog by rememberSaveable { mutableStateOf<RecapDialog?>(null) }

    Card(
        modifier = modifier.fillMaxWidth().testTag("recap_card"),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        tr("Rekap anonim untuk pengembang", "Anonymous recap for developers", lang),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    Text(
                        tr(
                            "Bantu kami memahami pemakaian Liyaumi. Bila kamu setuju, aplikasi " +
                                "mengirim rekap harian berisi angka saja, tanpa nama, email, atau isi chat. " +
                                "Bisa dimatikan kapan saja, dan datanya ikut dihapus.",
                            "Help us understand how Liyaumi is used. If you opt in, the app sends a daily numeric recap only, without your name, email, or chat content. You can turn it off anytime, and your data will be deleted.",
                            lang,
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Spacer(Modifier.width(12.dp))
                // Tapping in either direction opens a confirmation dialog instead of calling a
                // callback. Dismissing or cancelling that dialog leaves consent, and so the
                // switch, unchanged.
                Switch(
                    checked = state.consent,
                    onCheckedChange = { wantOn ->
                        dialog = if (wantOn) RecapDialog.Consent else RecapDialog.Withdraw
                    },
                    modifier = Modifier.testTag("recap_switch"),
                )
            }

            // The default current time is read on each recomposition, so the "today" versus
            // full-date wording is only re-evaluated when the card recomposes.
            val status = recapStatusText(state, lang = lang)
            if (status != null) {
                Spacer(Modifier.height(8.dp))
                Text(
                    status,
                    modifier = Modifier.testTag("recap_status"),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // The install code block depends only on whether the state carries a code, not on the
            // consent flag.
            state.installId?.let { InstallCode(it) }

            Spacer(Modifier.height(10.dp))
            // The preview is reachable whether or not consent is on, so the payload can be
            // inspected before agreeing.
            LiyaumiOutlinedButton(
                onClick = { dialog = RecapDialog.Preview },
                modifier = Modifier.fillMaxWidth().testTag("recap_preview_button"),
            ) {
                Text(tr("Lihat yang dikirim", "View what is sent", lang))
            }
        }
    }

    // Only one dialog can show at a time because all of them hang off the single dialog value.
    // Every dismiss, cancel and confirm path sets that value back to null.
    when (dialog) {
        // Confirming clears the dialog before calling onEnable, so the dialog closes even if the
        // caller's state update arrives later.
        RecapDialog.Consent -> AlertDialog(
            onDismissRequest = { dialog = null },
            title = { Text(tr("Kirim rekap anonim?", "Send anonymous recap?", lang), fontWeight = FontWeight.Bold) },
            text = {
                val sentItems = if (lang == "en") listOf(
                    "Scheduled city (not GPS), app version, and language.",
                    "Daily routine count: planned, completed, and active days in the last 7 days.",
                    "Qur'an progress: last read surah & ayah, practiced ayahs, memorized ayahs, and bookmarks count.",
                    "Habit profile completeness percentage (without profile content).",
                    "Number of questions to the AI assistant today (without question or answer text)."
                ) else RecapDisclosure.sent
                val neverSentText = tr(
                    "Tidak pernah dikirim: nama, email, nomor telepon, lokasi tepat, isi " +
                        "percakapan, teks yang kamu ketik, atau pengenal iklan.",
                    "Never sent: name, email, chat content, notes, habit profile content, voice recordings, or precise location.",
                    lang,
                )
                val identityText = tr(
                    "Kamu dikenali hanya lewat kode acak yang dibuat aplikasi, bukan lewat akun. Kode ini bisa kamu lihat dan salin di kartu ini setelah rekap aktif, tidak ikut backup, dan diganti baru bila kamu menyetujui lagi.",
                    "Each installation receives a random code only to prevent duplicate daily recaps. This code is not linked to your personal identity.",
                    lang,
                )
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        tr("Satu rekap harian berisi:", "One daily recap contains:", lang),
                        fontWeight = FontWeight.SemiBold,
                    )
                    // In Indonesian the bullet list comes from RecapDisclosure.sent, while English
                    // uses the inline list above. A change to the sent fields has to be reflected
                    // in both.
                    sentItems.forEach { entry ->
                        Text("• $entry", style = MaterialTheme.typography.bodyMedium)
                    }
                    Text(neverSentText, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
                    Text(
                        identityText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Text(
                        tr(
                            "Kamu bisa membatalkannya kapan saja dari Profil; saat itu data yang sudah terkirim ikut dihapus.",
                            "You can opt out anytime from Profile; when you do, previously sent data is also deleted.",
                            lang,
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            },
            confirmButton = {
                LiyaumiButton(
                    onClick = { dialog = null; onEnable() },
                    modifier = Modifier.testTag("recap_consent_confirm"),
                ) { Text(tr("Setuju dan aktifkan", "Agree and enable", lang), fontWeight = FontWeight.Bold) }
            },
            dismissButton = {
                LiyaumiOutlinedButton(onClick = { dialog = null }) { Text(tr("Batal", "Cancel", lang)) }
            },
        )
        // Follows the same close-then-callback order as the consent dialog, but calls onDisable.
        RecapDialog.Withdraw -> AlertDialog(
            onDismissRequest = { dialog = null },
            title = { Text(tr("Matikan rekap anonim?", "Turn off anonymous recap?", lang), fontWeight = FontWeight.Bold) },
            text = {
                Text(tr(
                    "Pengiriman berhenti sekarang dan rekap yang sudah terkirim diminta " +
                        "dihapus dari server. Bila sedang tanpa internet, penghapusan diulang sampai berhasil.",
                    "Sending stops immediately and previously sent recaps are requested to be deleted from the server. If offline, deletion will be retried until successful.",
                    lang,
                ))
            },
            confirmButton = {
                LiyaumiButton(
                    onClick = { dialog = null; onDisable() },
                    modifier = Modifier.testTag("recap_withdraw_confirm"),
                ) { Text(tr("Matikan dan hapus", "Turn off and delete", lang), fontWeight = FontWeight.Bold) }
            },
            dismissButton = {
                LiyaumiOutlinedButton(onClick = { dialog = null }) { Text(tr("Batal", "Cancel", lang)) }
            },
        )
        RecapDialog.Preview -> {
            val loadingText = tr("Memuat...", "Loading...", lang)
            val fallbackErrorText = tr("Tidak bisa menyiapkan pratinjau.", "Unable to prepare preview.", lang)
            // produceState starts with the loading text and replaces it once previewProvider
            // returns, and any thrown exception becomes the fallback message. This branch leaves
            // composition whenever the dialog closes, so each reopening runs previewProvider again
            // from the loading text.
            val preview by produceState(loadingText) {
                value = runCatching { previewProvider() }.getOrElse { fallbackErrorText }
            }
            AlertDialog(
                onDismissRequest = { dialog = null },
                title = { Text(tr("Yang akan dikirim hari ini", "What will be sent today", lang), fontWeight = FontWeight.Bold) },
                text = {
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Text(
                            tr(
                                "Isi data yang akan dikirim disajikan dalam poin-poin ringkas agar transparan dan mudah dipahami:",
                                "The data to be sent is presented in concise bullet points for transparency and clarity:",
                                lang,
                            ),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Surface(
                            shape = RoundedCornerShape(12.dp),
                            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f),
                        ) {
                            SelectionContainer {
                                // The loading and error messages also pass through the formatter,
                                // which returns them unchanged because they do not start with a
                                // brace.
                                Text(
                                    formatRecapToBulletPoints(preview, lang),
                                    modifier = Modifier.padding(14.dp).testTag("recap_preview_text"),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    lineHeight = 20.sp,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                },
                confirmButton = {
                    LiyaumiButton(onClick = { dialog = null }) { Text(tr("Tutup", "Close", lang)) }
                },
            )
        }
        // With no dialog open, nothing beyond the card is composed.
        null -> Unit
    }
}

/**
 * Shows the install code as selectable monospace text with a copy button. The copied flag is keyed
 * on the code, so a new code resets the button label to its uncopied text. rememberSaveable keeps
 * the flag across configuration changes.
 */
@Composable
private fun InstallCode(code: String) {
    val context = LocalContext.current
    val lang = LocalAppLanguage.current
    var copied by rememberSaveable(code) { mutableStateOf(false) }
    Column(modifier = Modifier.padding(top = 10.dp).testTag("recap_install_code_block")) {
        Text(
            tr("Kode pemasangan", "Installation code", lang),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium,
        )
        Surface(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            shape = RoundedCornerShape(10.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
        ) {
            SelectionContainer {
                Text(
                    code,
                    modifier = Modifier.padding(10.dp).testTag("recap_install_code"),
                    fontFamily = FontFamily.Monospace,
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                )
            }
        }
        Text(
            tr(
                "Sebutkan kode ini bila meminta penghapusan data lewat email. Kode diganti baru bila rekap dimatikan lalu dinyalakan lagi.",
                "Include this code if requesting data deletion via email. A new code is generated if recap is turned off and back on.",
                lang,
            ),
            modifier = Modifier.padding(top = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // The clipboard entry's label is localised, but the copied text is always the raw code.
        // After the first copy, copied stays true for as long as the code is unchanged.
        LiyaumiOutlinedButton(
            onClick = {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val label = tr("Kode pemasangan Liyaumi", "Liyaumi installation code", lang)
                clipboard.setPrimaryClip(ClipData.newPlainText(label, code))
                copied = true
            },
            modifier = Modifier.fillMaxWidth().padding(top = 6.dp).testTag("recap_copy_code"),
        ) {
            Text(if (copied) tr("Kode disalin", "Code copied", lang) else tr("Salin kode", "Copy code", lang))
        }
    }
}
