/*
 * Runs a chat with the selected assistant persona, keeping that persona's thread in a state list
 * loaded from and saved to per-persona chat history. Sending appends the user message and saves
 * it. A coroutine then builds a context block and asks the assistant with the whole thread. On
 * success, any updated habit profile is saved, and the reply with its change list is appended and
 * saved. A failure becomes an error line instead. Dictation fills the input box, and the list
 * scrolls to its newest item.
 */
package com.example.ui.screens

import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.FamilyRestroom
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material.icons.filled.SelfImprovement
import androidx.compose.material.icons.filled.Spa
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.core.i18n.localizedGreeting
import com.example.core.i18n.localizedInputHint
import com.example.core.i18n.localizedStarters
import com.example.core.i18n.localizedTagline
import com.example.core.i18n.tr
import com.example.data.ai.AssistantPersonas
import com.example.data.ai.ChatMessage
import com.example.data.ai.ChatTurn
import com.example.data.ai.LiyaumiAssistant
import com.example.data.ai.ask
import com.example.data.calendar.IslamicEvents
import com.example.data.quran.QuranContext
import com.example.data.quran.QuranRepository
import com.example.data.repository.UserPreferencesRepository
import com.example.ui.components.ReplyContent
import com.example.ui.components.SoftCard
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Chat dengan salah satu dari lima persona asisten. Riwayat disimpan per persona,
 * perubahan profil dari Liyaumi langsung disimpan dan ditampilkan di bawah balasannya.
 * [targetPersonaId] memilih persona untuk sesi ini saja; [preFilledPrompt] masuk ke kotak
 * pesan tanpa langsung dikirim.
 */
@Composable
fun AiPromptScreen(
    userPreferences: UserPreferencesRepository,
    preFilledPrompt: String?,
    targetPersonaId: String?,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val lang by userPreferences.appLanguageFlow.collectAsState()
    val arabicSize by userPreferences.arabicFontSizeFlow.collectAsState()
    // Starts from targetPersonaId when given, otherwise from the stored preference. It is saved
    // across recreation. A target persona is never written back to preferences; only tapping a
    // chip does that.
    var personaId by rememberSaveable { mutableStateOf(targetPersonaId ?: userPreferences.assistantPersonaFlow.value) }
    val persona = AssistantPersonas.byId(personaId)
    // Keyed on the persona id, so switching persona drops this list and reloads the new persona's
    // saved history.
    val messages = remember(persona.id) { mutableStateListOf(*userPreferences.chatHistory.load(persona.id).toTypedArray()) }
    // The draft is saved across recreation. A null prompt gives an empty box.
    var input by rememberSaveable { mutableStateOf(preFilledPrompt.orEmpty()) }
    // sending and error use plain remember, so they reset if the composition is recreated.
    var sending by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // Called by the send button and by the starter cards. It ignores blank text and any call while
    // a reply is pending, so this function starts at most one request at a time.
    fun send(text: String) {
        val msg = text.trim()
        if (msg.isEmpty() || sending) return
        // Persona and list are captured now. If the user switches persona while a reply is
        // pending, the reply is still appended to, and saved under, the thread it was asked from.
        val p = persona
        val thread = messages
        thread += ChatMessage(id = UUID.randomUUID().toString(), sender = "USER", text = msg)
        // Saving before the request means the user's message persists even if the reply fails.
        userPreferences.chatHistory.save(p.id, thread.toList())
        userPreferences.recordAiRequest()
        input = ""
        error = null
        sending = true
        // Runs in the composition's scope, so leaving the screen cancels the pending request.
        scope.launch {
            // Quran data is optional. A load failure yields null, which drops the Quran line from
            // the context and is passed to the assistant as null.
            val quran = runCatching { QuranRepository.load(context) }.getOrNull()
            val now = System.currentTimeMillis()
            // Each part becomes one line. Blank parts, such as an empty Quran summary, are
            // filtered out before the parts are joined with newlines.
            val contextInfo = listOf(
                "Waktu sekarang: ${IslamicEvents.formatDate(now)}, pukul " +
                    SimpleDateFormat("HH:mm", Locale.US).format(now) +
                    ". Kota: ${userPreferences.selectedCityFlow.value}.",
                IslamicEvents.assistantSummary(now, userPreferences.hijriOffsetFlow.value),
                quran?.let {
                    QuranContext.describe(it, userPreferences.quranLastReadFlow.value, userPreferences.quranBookmarksFlow.value)
                }.orEmpty()
            ).filter { it.isNotBlank() }.joinToString("\n")
            // The exact tag USER maps to role user and any other sender to assistant. The full
            // thread, including the message just added, is sent on every request.
            val history = thread.map { ChatTurn(if (it.sender == "USER") "user" else "assistant", it.text) }
            // The outcome is handled through onSuccess and onFailure, so a failed call surfaces as
            // the error line rather than propagating.
            LiyaumiAssistant.ask(p, history, userPreferences.habitProfileFlow.value, quran, contextInfo)
                .onSuccess { reply ->
                    reply.updatedProfile?.let { userPreferences.saveHabitProfile(it) }
                    // The profile is saved before the reply is appended. The change list is stored
                    // on the message so ChatBubble can show it under the reply.
                    thread += ChatMessage(id = UUID.randomUUID().toString(), sender = "AI", text = reply.text, changes = reply.changes)
                    userPreferences.chatHistory.save(p.id, thread.toList())
                }
                .onFailure {
                    // Uses the exception's message, or its class name when the message is null.
                    error = tr("Maaf, asisten belum bisa dihubungi: ", "Sorry, the assistant could not be reached: ", lang) +
                        (it.message ?: it.javaClass.simpleName)
                }
            // Reset after either outcome. This re-enables the send button and removes the progress
            // row.
            sending = false
        }
    }

    // Dikte lewat pengenal suara perangkat, dengan bahasa sesuai persona.
    val dictate = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let {
            // Only the first recognition result is used. It is appended to any existing draft,
            // separated by a space.
            input = if (input.isBlank()) it else "$input $it"
        }
    }

    // Runs again whenever the message count, the sending flag or the error changes. Example: with
    // 4 messages, sending and no error, it scrolls to index 3 + 1 = 4, the progress row. The
    // greeting item exists only for an empty list, which never scrolls, so it never shifts these
    // indices.
    LaunchedEffect(messages.size, sending, error) {
        // Item terakhir: pesan, lalu penanda "sedang menyusun" dan galat bila ada.
        if (messages.isNotEmpty()) listState.scrollToItem(messages.size - 1 + (if (sending) 1 else 0) + (if (error != null) 1 else 0))
    }

    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = tr("Kembali", "Back", lang))
            }
            Column(Modifier.weight(1f)) {
                Text(persona.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Text(persona.localizedTagline(lang), style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // The clear button appears only while messages are listed. Clearing deletes the stored
            // history and the on-screen list for the current persona only.
            if (messages.isNotEmpty()) {
                IconButton(onClick = {
                    userPreferences.chatHistory.clear(persona.id)
                    messages.clear()
                    error = null
                }) {
                    Icon(Icons.Default.DeleteOutline, contentDescription = tr("Hapus percakapan", "Clear chat", lang))
                }
            }
        }

        LazyRow(
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Tapping a chip switches persona for this screen and also stores it as the default.
            // The id change re-keys the message list.
            items(AssistantPersonas.getAll(), key = { it.id }) { p ->
                FilterChip(
                    selected = p.id == persona.id,
                    onClick = {
                        personaId = p.id
                        userPreferences.setAssistantPersona(p.id)
                        error = null
                    },
                    label = { Text(p.name) },
                    leadingIcon = { Icon(personaIcon(p.iconKey), contentDescription = null, modifier = Modifier.size(18.dp)) }
                )
            }
        }

        LazyColumn(
            state = listState,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Greeting and starter cards appear only for an empty thread. Tapping a starter sends
            // it at once through send.
            if (messages.isEmpty()) {
                item(key = "greeting") {
                    SoftCard {
                        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                            Text(persona.localizedGreeting(lang), style = MaterialTheme.typography.bodyLarge)
                            persona.localizedStarters(lang).forEach { s ->
                                SoftCard(container = MaterialTheme.colorScheme.primaryContainer, onClick = { send(s) }) {
                                    Text(s, Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                                        color = MaterialTheme.colorScheme.onPrimaryContainer)
                                }
                            }
                        }
                    }
                }
            }
            // Message ids are random UUIDs, which gives the lazy list stable keys.
            items(messages, key = { it.id }) { m -> ChatBubble(m, arabicSize, lang) }
            if (sending) {
                item(key = "sending") {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                        Spacer(Modifier.width(8.dp))
                        Text(tr("Sedang menyusun jawaban...", "Writing a reply...", lang),
                            color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
            error?.let { e ->
                item(key = "error") {
                    Surface(color = MaterialTheme.colorScheme.errorContainer, shape = RoundedCornerShape(14.dp)) {
                        Text(e, Modifier.padding(12.dp), color = MaterialTheme.colorScheme.onErrorContainer)
                    }
                }
            }
        }

        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = input,
                onValueChange = { input = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text(persona.localizedInputHint(lang)) },
                maxLines = 5
            )
            // The recognition locale comes from the persona. If no recognizer activity exists,
            // launch throws ActivityNotFoundException, and that is shown as the error line.
            IconButton(onClick = {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE, persona.voiceLocale)
                try {
                    dictate.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    error = tr("Pengenal suara tidak tersedia di perangkat ini.", "Speech recognition is not available on this device.", lang)
                }
            }) {
                Icon(Icons.Default.Mic, contentDescription = tr("Dikte", "Dictate", lang))
            }
            // Enabled only for non-blank input while no reply is pending, matching the guards in
            // send.
            IconButton(onClick = { send(input) }, enabled = input.isNotBlank() && !sending) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = tr("Kirim", "Send", lang))
            }
        }
    }
}

/** Gelembung pengguna di kanan; balasan asisten di kiri lewat [ReplyContent] beserta daftar perubahan profil. */
@Composable
private fun ChatBubble(message: ChatMessage, arabicSize: String, lang: String) {
    // Only the exact tag USER counts as the user; any other sender is drawn as an assistant reply.
    val fromUser = message.sender == "USER"
    Box(Modifier.fillMaxWidth(), contentAlignment = if (fromUser) Alignment.CenterEnd else Alignment.CenterStart) {
        // User bubbles are capped at 300 dp and aligned right, while replies take the full width.
        Surface(
            modifier = if (fromUser) Modifier.widthIn(max = 300.dp) else Modifier.fillMaxWidth(),
            color = if (fromUser) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
            shape = RoundedCornerShape(16.dp)
        ) {
            Column(Modifier.padding(12.dp)) {
                if (fromUser) {
                    Text(message.text, color = MaterialTheme.colorScheme.onPrimary)
                } else {
                    ReplyContent(message.text, arabicSize, MaterialTheme.colorScheme.onSurfaceVariant)
                }
                // The change list is shown for any message that carries one; send attaches changes
                // only to assistant replies.
                if (message.changes.isNotEmpty()) {
                    Spacer(Modifier.height(10.dp))
                    Text(tr("Profil diperbarui:", "Profile updated:", lang), fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
                    message.changes.forEach { Text("• $it", style = MaterialTheme.typography.bodyMedium) }
                }
            }
        }
    }
}

/**
 * Maps a persona's icon key to an icon, and any unknown key falls back to the spa icon.
 */
private fun personaIcon(iconKey: String): ImageVector = when (iconKey) {
    "book" -> Icons.AutoMirrored.Filled.MenuBook
    "family" -> Icons.Default.FamilyRestroom
    "calm" -> Icons.Default.SelfImprovement
    "memorize" -> Icons.Default.Psychology
    else -> Icons.Default.Spa
}
