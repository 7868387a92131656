/*
 * Shows one surah of the Quran, with a loading text until the Quran data has loaded. The reader is
 * keyed on the requested surah, so all per-surah state is rebuilt when the surah changes.
 * SurahReader keeps a single visible position shared by two layouts: a lazy list in which the
 * index equals the ayah (0 is the header), and a pager in which the page is the ayah minus 1.
 * Preference flows decide which layout shows, and each position change is reported to the caller
 * and saved as last read. The audio player drives the highlighted ayah, auto-advance and the
 * bottom audio bar, and is detached and stopped when the reader leaves. Private composables draw
 * the header, ayah cards, surah navigation, the tajweed rule sheet, reading settings and a
 * memorization session.
 */
package com.example.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.core.i18n.AppStrings
import com.example.core.i18n.ContentTranslator
import com.example.core.i18n.LocalAppLanguage
import com.example.core.i18n.localized
import com.example.core.i18n.localizedCause
import com.example.core.i18n.localizedDescription
import com.example.core.i18n.localizedGuide
import com.example.core.i18n.localizedLabel
import com.example.core.i18n.localizedMeaning
import com.example.core.i18n.localizedPlace
import com.example.core.i18n.tr
import com.example.data.quran.Ayah
import com.example.data.quran.AudioRepeatMode
import com.example.data.quran.AyahRef
import com.example.data.quran.Memorization
import com.example.data.quran.QuranAudioPlayer
import com.example.data.quran.QuranData
import com.example.data.quran.QuranNotes
import com.example.data.quran.QuranRepository
import com.example.data.quran.Surah
import com.example.data.quran.TajweedRule
import com.example.data.repository.UserPreferencesRepository
import com.example.ui.components.ExpandableInfo
import com.example.ui.components.InteractiveTajweedText
import com.example.ui.components.LatinMeaningBlock
import com.example.ui.components.LiyaumiButton
import com.example.ui.components.LiyaumiOutlinedButton
import com.example.ui.components.RiwayatList
import com.example.ui.components.SoftCard
import com.example.ui.components.VerticalSwipeNavigation
import com.example.ui.theme.arabicFontFamily
import java.util.TimeZone
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Pembaca satu surah: "Mode Surat" (daftar bergulir) atau "Hanya Ayat Aktif" (satu ayat per
 * halaman), tajwid berwarna dengan penjelasan hukumnya, terjemahan, penanda, catatan & riwayat,
 * hafalan, audio qari per ayat, dan tanya AI.
 *
 * [initialPosition] 0 = awal surah, N = ayat N. [onSurahChange] menerima posisi setiap kali
 * halaman/ayat yang tampil berganti, dan pemanggil lalu memberi initial* baru; karena itu semua
 * state di bawah dikunci pada surah saja, dan initialPosition hanya dipakai sebagai titik awal.
 */
@Composable
fun QuranReaderScreen(
    initialSurah: Int,
    initialPosition: Int,
    userPreferences: UserPreferencesRepository,
    onBack: () -> Unit,
    onSurahChange: (surah: Int, position: Int) -> Unit,
    onOpenSurah: (Int) -> Unit,
    onAskAi: (prompt: String) -> Unit
) {
    val context = LocalContext.current
    val lang by userPreferences.appLanguageFlow.collectAsState()
    // Has no keys, so the load runs once in a coroutine while this screen stays composed. The
    // state remains null until it returns.
    val data by produceState<QuranData?>(initialValue = null) {
        value = QuranRepository.load(context)
    }
    CompositionLocalProvider(LocalAppLanguage provides lang) {
        val quran = data
        // The labelled return leaves only the provider's lambda, so the loading text is all that
        // renders.
        if (quran == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(tr("Memuat Al-Qur'an...", "Loading Al-Qur'an..."), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            return@CompositionLocalProvider
        }
        // When initialSurah changes, the key discards every remembered value in the reader,
        // including saveable ones. A position-only change keeps the same reader, which only
        // scrolls on its own. The coercion maps 0 to surah 1 and 200 to surah 114.
        key(initialSurah) {
            SurahReader(
                quran, quran.surah(initialSurah.coerceIn(1, 114)), initialPosition, userPreferences, lang,
                onBack, onSurahChange, onOpenSurah, onAskAi
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SurahReader(
    quran: QuranData,
    surah: Surah,
    initialPosition: Int,
    prefs: UserPreferencesRepository,
    lang: String,
    onBack: () -> Unit,
    onSurahChange: (surah: Int, position: Int) -> Unit,
    onOpenSurah: (Int) -> Unit,
    onAskAi: (prompt: String) -> Unit
) {
    val context = LocalContext.current
    val s = surah.number
    val count = surah.ayatCount
    // This size code is handed to each ayah's tajweed text.
    val sizeKey by prefs.arabicFontSizeFlow.collectAsState()
    // quranFlowMode ("mode alir") on = the whole surah flows in one list; off = one active ayah per page.
    val surahMode by prefs.quranFlowModeFlow.collectAsState()
    val translationOpen by prefs.quranTranslationOpenFlow.collectAsState()
    val bookmarks by prefs.quranBookmarksFlow.collectAsState()

    // Fetched once per reader; its state flows below drive the highlight and the audio bar.
    val player = remember { QuranAudioPlayer.get(context) }
    val playing by player.isPlaying.collectAsState()
    val loading by player.isLoading.collectAsState()
    val current by player.currentAyah.collectAsState()
    val qari by player.selectedQari.collectAsState()
    // stop() keeps currentAyah, so the audio bar hides on this flag instead.
    var audioStopped by remember { mutableStateOf(true) }

    // Computed once, which is valid because the surah is fixed for this reader by the key.
    val ayat = remember { quran.ayat(s) }
    // List index = ayah number (0 is the surah header); page index = ayah number - 1.
    var visible by remember { mutableIntStateOf(initialPosition.coerceIn(0, count)) }
    // Both layouts start from the same position. The pager page is visible minus 1, floored at 0,
    // so positions 0 and 1 both open page 0.
    val listState = rememberLazyListState(visible)
    val pagerState = rememberPagerState(initialPage = (visible - 1).coerceAtLeast(0)) { count }
    val scope = rememberCoroutineScope()
    // A non-null rule shows the rule panel over the content; its close button sets it back to
    // null.
    var rule by remember { mutableStateOf<TajweedRule?>(null) }
    // "", "settings" or "memo": the panel open under the top bar.
    var panel by rememberSaveable { mutableStateOf("") }

    // Reads the mode at call time: the auto-advance listener below keeps the first instance.
    val goTo: (Int) -> Unit = { ayah ->
        scope.launch {
            // Ayah 5 scrolls to list item 5, because the header takes index 0, or to pager page 4.
            if (prefs.quranFlowModeFlow.value) listState.animateScrollToItem(ayah) else pagerState.animateScrollToPage(ayah - 1)
        }
    }

    // Auto-advance follows the recitation; the audio stops when the reader (or this surah) leaves.
    DisposableEffect(Unit) {
        // Registered once per reader. Advances reported for another surah are ignored.
        player.setOnAutoAdvanceListener { ref -> if (ref.surah == s) goTo(ref.ayah) }
        // The listener is swapped for a no-op, so a later advance cannot call goTo on this
        // reader's cancelled scope. The audio is stopped after that.
        onDispose {
            player.setOnAutoAdvanceListener {}
            player.stop()
        }
    }

    // Each change of the shown ayah is reported to the caller and kept as last read. A mode switch
    // first brings the new layout to the ayah that was showing.
    LaunchedEffect(surahMode) {
        // The effect restarts on each mode switch. Syncing the new layout first means its first
        // reported position is the ayah that was showing, not that layout's stale position.
        if (surahMode) listState.scrollToItem(visible) else pagerState.scrollToPage((visible - 1).coerceAtLeast(0))
        // In list mode the footer item sits at count + 1 and is capped to count; for example, in a
        // 7-ayah surah index 8 reports 7. In pager mode the page is turned back into an ayah
        // number.
        snapshotFlow { if (surahMode) listState.firstVisibleItemIndex.coerceAtMost(count) else pagerState.currentPage + 1 }
            .distinctUntilChanged()
            .collect { pos ->
                visible = pos
                // The caller receives 0 while the header is on top, but last read is stored as at
                // least ayah 1.
                onSurahChange(s, pos)
                prefs.setQuranLastRead(s, pos.coerceAtLeast(1))
            }
    }

    // Shared by both layouts. A bookmark is matched by the string "surah:ayah", for example
    // "2:255". Playing also clears audioStopped so the audio bar can reappear. The AI prompt is
    // built in the current language.
    val ayahCard: @Composable (Ayah) -> Unit = { ayah ->
        AyahCard(
            quran, surah, ayah, sizeKey, translationOpen, lang,
            bookmarked = "$s:${ayah.number}" in bookmarks,
            isCurrent = current == AyahRef(s, ayah.number),
            playing = playing,
            onPlay = {
                audioStopped = false
                player.playAyah(s, ayah.number, count)
            },
            onBookmark = { prefs.toggleQuranBookmark(s, ayah.number) },
            onRule = { rule = it },
            onAskAi = {
                onAskAi(
                    tr(
                        "Jelaskan makna QS. ${surah.latin}: ${ayah.number}. Terjemahannya: \"${ayah.translation}\"",
                        "Explain the meaning of QS. ${surah.latin}: ${ayah.number}. Its Indonesian translation: \"${ayah.translation}\"",
                        lang
                    )
                )
            }
        )
    }

    Column(Modifier.fillMaxSize().testTag("quran_reader")) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, tr("Kembali", "Back")) }
            Column(Modifier.weight(1f)) {
                Text(surah.latin, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Text(surah.localizedMeaning(lang), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            // The translation toggle is stored in the preferences, so it applies to every card and
            // persists.
            IconButton(onClick = { prefs.setQuranTranslationOpen(!translationOpen) }, Modifier.testTag("toggle_translation")) {
                Icon(Icons.Default.Translate, tr("Terjemahan", "Translation"), tint = if (translationOpen) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // Both icons share one panel slot: opening one panel replaces the other, and tapping
            // the open panel's icon closes it.
            IconButton(onClick = { panel = if (panel == "memo") "" else "memo" }, Modifier.testTag("toggle_memo")) {
                Icon(Icons.Default.School, tr("Hafalan", "Memorization"))
            }
            IconButton(onClick = { panel = if (panel == "settings") "" else "settings" }, Modifier.testTag("toggle_settings")) {
                Icon(Icons.Default.Tune, tr("Pengaturan baca", "Reading settings"))
            }
        }

        FlowRow(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Writing the preference re-emits surahMode, which restarts the position-sync effect
            // above.
            FilterChip(surahMode, onClick = { prefs.setQuranFlowMode(true) }, label = { Text(AppStrings.quranModeSurah(lang)) })
            FilterChip(!surahMode, onClick = { prefs.setQuranFlowMode(false) }, label = { Text(AppStrings.quranModeActiveAyah(lang)) })
            // The jump field uses the same goTo, so it follows whichever layout is active.
            JumpToAyah(count, lang, goTo)
        }

        // The panel composables leave the composition when closed, so their remembered state, such
        // as the memorization session, resets on reopening.
        when (panel) {
            "settings" -> ReadingSettings(player, lang)
            "memo" -> MemorizationPanel(quran, surah, prefs, lang)
        }

        Box(Modifier.weight(1f).fillMaxWidth()) {
            if (surahMode) {
                // The threshold is converted for the current density; at a density of 2.75, for
                // example, it is 440 px.
                val swipePx = with(LocalDensity.current) { 160.dp.toPx() }
                // A strong overscroll past either end of the surah opens the next/previous surah.
                val swipe = remember {
                    VerticalSwipeNavigation(
                        swipePx,
                        onNext = { if (s < 114) onOpenSurah(s + 1) },
                        onPrevious = { if (s > 1) onOpenSurah(s - 1) }
                    )
                }
                LazyColumn(
                    Modifier.fillMaxSize().nestedScroll(swipe).padding(horizontal = 12.dp).testTag("reader_list"),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The header at index 0, ayat at 1..count and the navigation at count + 1 keep
                    // the rule that list index equals ayah number.
                    item { SurahHeader(quran, surah, lang) }
                    // Keying by ayah number keeps each item's state tied to its ayah.
                    items(ayat, key = { it.number }) { ayahCard(it) }
                    item { SurahNav(quran, s, onOpenSurah) }
                }
            } else {
                // Each page holds one ayah in its own vertical scroll. The first page also carries
                // the header and the last page the surah navigation.
                HorizontalPager(pagerState, Modifier.fillMaxSize().testTag("reader_pager")) { page ->
                    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 12.dp)) {
                        if (page == 0) SurahHeader(quran, surah, lang)
                        ayahCard(ayat[page])
                        if (page == count - 1) SurahNav(quran, s, onOpenSurah)
                    }
                }
            }
            // Drawn last in the box, so it overlays the bottom of either layout.
            rule?.let { RulePanel(it, lang, Modifier.align(Alignment.BottomCenter)) { rule = null } }
        }

        // A local copy lets the null check smart-cast the delegated state.
        val now = current
        // The bar shows only for an ayah of this surah, and only until stop is pressed.
        if (now != null && now.surah == s && !audioStopped) {
            Surface(Modifier.fillMaxWidth().testTag("audio_bar"), color = MaterialTheme.colorScheme.primaryContainer) {
                Row(Modifier.padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text("${surah.latin}: ${now.ayah}", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
                        Text(qari.name, style = MaterialTheme.typography.bodySmall)
                    }
                    // The spinner appears next to, not instead of, the pause/resume button.
                    if (loading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                    IconButton(onClick = { if (playing) player.pause() else player.resume() }) {
                        Icon(if (playing) Icons.Default.Pause else Icons.Default.PlayArrow, tr("Jeda/lanjut", "Pause/resume"))
                    }
                    TextButton(onClick = {
                        player.stop()
                        audioStopped = true
                    }) { Text(AppStrings.stopAudio(lang)) }
                }
            }
        }
    }
}

/**
 * The input keeps digits only and at most three of them. The button jumps only for values in
 * 1..count, so for count 7 both "12" and "0" do nothing. The text stays in the field after a jump.
 */
@Composable
private fun JumpToAyah(count: Int, lang: String, goTo: (Int) -> Unit) {
    var text by remember { mutableStateOf("") }
    Row(verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            value = text,
            onValueChange = { v -> text = v.filter { it.isDigit() }.take(3) },
            modifier = Modifier.width(84.dp).testTag("jump_field"),
            placeholder = { Text("1-$count") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        TextButton(onClick = { text.toIntOrNull()?.takeIf { it in 1..count }?.let(goTo) }) {
            Text(AppStrings.quranJumpToAyah(lang))
        }
    }
}

/**
 * The juz shown is the juz of ayah 1. The bismillah line appears only when the surah is flagged
 * for it, and the note section only when QuranNotes has a note for this surah.
 */
@Composable
private fun SurahHeader(quran: QuranData, surah: Surah, lang: String) {
    Column(Modifier.fillMaxWidth().padding(vertical = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(surah.arabic, fontFamily = arabicFontFamily, fontSize = 32.sp, color = MaterialTheme.colorScheme.primary)
        Text(
            "${surah.localizedPlace(lang)} · ${tr("${surah.ayatCount} ayat", "${surah.ayatCount} ayahs", lang)} · " +
                "${surah.ruku} ruku' · Juz ${quran.juzOf(surah.number, 1)}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        if (surah.hasBismillahHeader) {
            Spacer(Modifier.height(10.dp))
            Text(QuranRepository.bismillah, fontFamily = arabicFontFamily, fontSize = 26.sp, textAlign = TextAlign.Center)
        }
        QuranNotes.forSurah(surah.number)?.localized(lang)?.let { note ->
            ExpandableInfo(tr("Tentang surah ini", "About this surah", lang), "surah_note_${surah.number}") {
                Text(note.background, style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.height(8.dp))
                RiwayatList(note.riwayat)
                NotesDisclaimer(lang)
            }
        }
    }
}

/**
 * The same fixed disclaimer text is passed through the translator with the current language.
 */
@Composable
private fun NotesDisclaimer(lang: String) {
    Text(
        ContentTranslator.translateQuranDisclaimer(QuranNotes.DISCLAIMER, lang),
        modifier = Modifier.padding(top = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * The accent marks the ayah the player currently holds. The pause icon appears only when that ayah
 * is current and playing, but a tap still calls onPlay. Tapping a tajweed segment passes its rule
 * up, and the reader then shows the rule panel.
 */
@Composable
private fun AyahCard(
    quran: QuranData,
    surah: Surah,
    ayah: Ayah,
    sizeKey: String,
    translationOpen: Boolean,
    lang: String,
    bookmarked: Boolean,
    isCurrent: Boolean,
    playing: Boolean,
    onPlay: () -> Unit,
    onBookmark: () -> Unit,
    onRule: (TajweedRule) -> Unit,
    onAskAi: () -> Unit
) {
    val s = surah.number
    val a = ayah.number
    SoftCard(
        Modifier.fillMaxWidth().padding(vertical = 4.dp).testTag("ayah_${s}_$a"),
        accent = if (isCurrent) MaterialTheme.colorScheme.primary else Color.Transparent
    ) {
        Column(Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier.size(34.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primaryContainer),
                    contentAlignment = Alignment.Center
                ) { Text("$a", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium) }
                // The sajdah marker in the header row and the explanation further down both use
                // the same isSajdah check.
                if (quran.isSajdah(s, a)) {
                    Text("  \u06E9 " + tr("Sajdah", "Sajdah", lang), color = MaterialTheme.colorScheme.tertiary, fontWeight = FontWeight.Bold)
                }
                Spacer(Modifier.weight(1f))
                IconButton(onClick = onPlay, modifier = Modifier.testTag("play_${s}_$a")) {
                    Icon(
                        if (isCurrent && playing) Icons.Default.Pause else Icons.Default.PlayArrow,
                        tr("Putar ayat $a", "Play ayah $a", lang)
                    )
                }
                IconButton(onClick = onBookmark, modifier = Modifier.testTag("bookmark_${s}_$a")) {
                    Icon(
                        if (bookmarked) Icons.Default.Bookmark else Icons.Default.BookmarkBorder,
                        tr("Penanda", "Bookmark", lang),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
                IconButton(onClick = onAskAi, modifier = Modifier.testTag("ask_${s}_$a")) {
                    Icon(Icons.Default.AutoAwesome, tr("Tanya AI tentang ayat ini", "Ask AI about this ayah", lang))
                }
            }
            Spacer(Modifier.height(8.dp))
            InteractiveTajweedText(ayah.arabic, sizeKey, onSegmentClick = { onRule(it.rule) })
            if (translationOpen) {
                Spacer(Modifier.height(10.dp))
                // Latin is empty and hidden, so only the translation shows.
                LatinMeaningBlock(latin = "", translation = ayah.translation, showLatin = false, showTranslation = true)
            }
            if (quran.isSajdah(s, a)) {
                ExpandableInfo(tr("Ayat sajdah", "Sajdah ayah", lang), "sajdah_${s}_$a") {
                    Text(QuranNotes.SAJDAH_NOTE, style = MaterialTheme.typography.bodySmall)
                }
            }
            // A note covering a range of ayat is shown once, on its first ayah.
            QuranNotes.forAyah(s, a)?.takeIf { it.ayah == a }?.localized(lang)?.let { note ->
                val range = if (note.ayahTo > note.ayah) " (${note.ayah}-${note.ayahTo})" else ""
                // A note spanning ayat 1 to 5 is labelled "label (1-5)"; a single-ayah note gets
                // no suffix.
                ExpandableInfo(note.label + range, "ayah_note_${s}_$a") {
                    Text(note.tafsirSingkat, style = MaterialTheme.typography.bodyMedium)
                    Spacer(Modifier.height(8.dp))
                    RiwayatList(note.riwayat)
                    NotesDisclaimer(lang)
                }
            }
        }
    }
}

/**
 * Previous shows only when s > 1 and next only when s < 114. With both present they split the row
 * equally; surah 1 shows only next, surah 114 only previous.
 */
@Composable
private fun SurahNav(quran: QuranData, s: Int, onOpenSurah: (Int) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (s > 1) {
            LiyaumiOutlinedButton(onClick = { onOpenSurah(s - 1) }, modifier = Modifier.weight(1f)) {
                Text("\u2039 ${quran.surah(s - 1).latin}")
            }
        }
        if (s < 114) {
            LiyaumiButton(onClick = { onOpenSurah(s + 1) }, modifier = Modifier.weight(1f).testTag("next_surah")) {
                Text("${quran.surah(s + 1).latin} \u203A")
            }
        }
    }
}

/** Explains the tapped tajweed rule: names, category, length, cause and how to recite it. */
@Composable
private fun RulePanel(rule: TajweedRule, lang: String, modifier: Modifier, onClose: () -> Unit) {
    Surface(
        modifier.fillMaxWidth().padding(12.dp).testTag("tajweed_rule_panel"),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
        shadowElevation = 6.dp
    ) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The same rule color is used for the swatch and the category line below.
                Box(Modifier.size(14.dp).clip(RoundedCornerShape(3.dp)).background(Color(rule.colorHex)))
                Spacer(Modifier.width(8.dp))
                Text(rule.titleId, Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
                Text(rule.titleArabic, fontFamily = arabicFontFamily, fontSize = 20.sp)
                IconButton(onClick = onClose) { Icon(Icons.Default.Close, tr("Tutup", "Close", lang)) }
            }
            // The harakat suffix is added only for a positive count; 6 gives "· 6 harakat".
            Text(
                rule.category.localizedLabel(lang) + if (rule.harakat > 0) " · ${rule.harakat} harakat" else "",
                color = Color(rule.colorHex),
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(Modifier.height(6.dp))
            Text(tr("Sebab: ", "Cause: ", lang) + rule.localizedCause(lang), style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(4.dp))
            Text(tr("Cara membaca: ", "How to recite: ", lang) + rule.localizedGuide(lang), style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * Every value comes from the player's flows and every choice goes through its setters. A speed
 * chip is selected only when its float equals the player's speed exactly. Qari rows are matched by
 * id, and the 320 dp panel scrolls when its content is taller.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ReadingSettings(player: QuranAudioPlayer, lang: String) {
    val speed by player.playbackSpeed.collectAsState()
    val repeat by player.repeatMode.collectAsState()
    val qari by player.selectedQari.collectAsState()
    Column(
        Modifier.fillMaxWidth().height(320.dp).verticalScroll(rememberScrollState()).padding(horizontal = 12.dp).testTag("reading_settings"),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(tr("Kecepatan", "Speed", lang), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf(0.75f, 1.0f, 1.25f, 1.5f).forEach { v ->
                FilterChip(speed == v, onClick = { player.setSpeed(v) }, label = { Text("${v}x") })
            }
        }
        Text(tr("Ulangi tiap ayat", "Repeat each ayah", lang), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AudioRepeatMode.entries.forEach { m ->
                FilterChip(repeat == m, onClick = { player.setRepeatMode(m) }, label = { Text(m.label) })
            }
        }
        Text("Qari", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
        QuranAudioPlayer.AVAILABLE_QARIS.forEach { q ->
            val selected = q.id == qari.id
            Column(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp))
                    .background(if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
                    .clickable { player.setQari(q) }
                    .padding(horizontal = 10.dp, vertical = 6.dp)
            ) {
                Text(q.name, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
                Text(q.localizedDescription(lang), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * Murajaah for this surah: the plan comes from Memorization (due reviews, then new ayat); each
 * ayah is recalled from a word-by-word hint and graded fluent or not through the preferences.
 */
@Composable
private fun MemorizationPanel(quran: QuranData, surah: Surah, prefs: UserPreferencesRepository, lang: String) {
    val s = surah.number
    val memo by prefs.quranMemoFlow.collectAsState()
    // Keeps only keys of the form "surah:ayah" for this surah. For example, with s = 2, "2:255"
    // maps to ayah 255, while "3:1" or a malformed key is skipped.
    val progress = memo.mapNotNull { (k, p) ->
        val parts = k.split(':')
        if (parts.size == 2 && parts[0] == "$s") parts[1].toIntOrNull()?.let { it to p } else null
    }.toMap()
    // Planned once per opening, so grading does not reshuffle the session under the user.
    val plan = remember {
        val now = System.currentTimeMillis()
        // The day number is computed from the current time plus the local time zone offset at that
        // moment.
        Memorization.plan(surah.ayatCount, progress, Memorization.epochDay(now, TimeZone.getDefault().getOffset(now).toLong()))
    }
    // Reset whenever the panel is reopened, since the panel then re-enters the composition and a
    // new plan is made.
    var index by remember { mutableIntStateOf(0) }
    // This count is recomputed on every memo emission, so a grade is reflected immediately.
    val memorized = (1..surah.ayatCount).count { Memorization.isMemorized(progress[it]) }
    Column(Modifier.fillMaxWidth().padding(12.dp).testTag("memo_panel"), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            tr("Hafal $memorized dari ${surah.ayatCount} ayat", "$memorized of ${surah.ayatCount} ayahs memorized", lang),
            fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge
        )
        // For 3 of 7 ayat memorized the bar is about 0.43 full.
        LinearProgressIndicator(progress = { memorized / surah.ayatCount.toFloat() }, modifier = Modifier.fillMaxWidth())
        // An empty plan and a finished session both end up here as null.
        val a = plan.getOrNull(index)
        if (a == null) {
            Text(tr("Sesi selesai. Lanjutkan lagi nanti.", "Session done. Continue later.", lang))
            return@Column
        }
        val arabic = quran.ayah(s, a).arabic
        val total = Memorization.wordCount(arabic)
        // Keyed on the ayah, so each new ayah starts with a one-word hint.
        var words by remember(a) { mutableIntStateOf(1) }
        Text(tr("Ayat $a (${index + 1}/${plan.size})", "Ayah $a (${index + 1}/${plan.size})", lang))
        // The ellipsis signals hidden words and disappears once the whole ayah is shown.
        Text(
            Memorization.hint(arabic, words) + if (words < total) " \u2026" else "",
            Modifier.fillMaxWidth(),
            fontFamily = arabicFontFamily, fontSize = 24.sp, textAlign = TextAlign.Right
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both buttons are disabled once every word is visible.
            TextButton(onClick = { words++ }, enabled = words < total) { Text(tr("Kata berikutnya", "Next word", lang)) }
            TextButton(onClick = { words = total }, enabled = words < total) { Text(tr("Tampilkan semua", "Show all", lang)) }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Either grade is written before index advances. The next ayah comes from the fixed
            // plan, whatever the grade.
            LiyaumiOutlinedButton(onClick = { prefs.gradeQuranAyah(s, a, false); index++ }, modifier = Modifier.weight(1f)) {
                Text(tr("Belum lancar", "Not yet", lang))
            }
            LiyaumiButton(onClick = { prefs.gradeQuranAyah(s, a, true); index++ }, modifier = Modifier.weight(1f)) {
                Text(tr("Lancar", "Fluent", lang))
            }
        }
    }
}
