/*
 * Shows the Qur'an tab as one scrolling list. The list is built from a QuranData that loads
 * asynchronously and from three preference StateFlows: app language, last-read position and
 * bookmark strings. Until loading finishes, only a centred loading message is shown. After that
 * the list shows, in order: an optional continue card, optional bookmark chips, a search field, a
 * two-chip Surah/Juz toggle, and then either juz rows or search results drawn with QuranRow,
 * ending with QuranCredit. Search text and the toggle are saveable local state. Taps on the card,
 * chips and rows only report a surah number and ayah number through onOpenSurah; the caller does
 * the navigation.
 */
package com.example.ui.screens

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoStories
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.core.i18n.LocalAppLanguage
import com.example.core.i18n.localizedPlace
import com.example.core.i18n.tr
import com.example.data.quran.AyahRef
import com.example.data.quran.QuranData
import com.example.data.quran.QuranRepository
import com.example.data.repository.UserPreferencesRepository
import com.example.ui.components.LiyaumiButton
import com.example.ui.components.SoftCard
import com.example.ui.theme.arabicFontFamily

/**
 * Al-Qur'an tab: the last-read card, bookmarks, a search box, a Surah/Juz toggle,
 * then the surah or juz list, with the data credit at the bottom.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun QuranScreen(
    userPreferences: UserPreferencesRepository,
    onOpenSurah: (surah: Int, ayah: Int) -> Unit
) {
    // Captured here so the produceState coroutine below can pass it to QuranRepository.load.
    val context = LocalContext.current
    // collectAsState() with no initial value is only available on StateFlow, so this flow and the
    // two below are StateFlows, and their current value is read right away.
    val lang by userPreferences.appLanguageFlow.collectAsState()

    // produceState has no keys, so the load runs once each time this screen enters composition.
    // Until it returns, data stays null and the loading branch is shown.
    val data by produceState<QuranData?>(initialValue = null) {
        value = QuranRepository.load(context)
    }
    // lastRead is nullable and drives the continue card. bookmarks is a collection of strings
    // parsed further down.
    val lastRead by userPreferences.quranLastReadFlow.collectAsState()
    val bookmarks by userPreferences.quranBookmarksFlow.collectAsState()

    // rememberSaveable keeps the query and selected tab across configuration changes, so rotating
    // the device neither clears the search nor flips back to Surah.
    var query by rememberSaveable { mutableStateOf("") }
    // false → "Surah" tab (search), true → "Juz" tab (browse by juz).
    var showJuz by rememberSaveable { mutableStateOf(false) }

    // Descendants that read LocalAppLanguage get the language collected above and recompose when
    // the preference changes.
    CompositionLocalProvider(LocalAppLanguage provides lang) {
        // Copied into a local val because data is a delegated property, and Kotlin cannot
        // smart-cast it to non-null for the code below.
        val quran = data
        if (quran == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    tr("Memuat Al-Qur'an...", "Loading Al-Qur'an..."),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // Leaves only the provider lambda, so nothing after this point is composed while quran
            // is still null.
            return@CompositionLocalProvider
        }

        // The test tags on this list and on later nodes give UI tests stable handles; they do not
        // change what is shown.
        LazyColumn(
            Modifier.fillMaxSize().padding(horizontal = 16.dp).testTag("quran_screen"),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Top gap. Together with spacedBy(12.dp), the first real item starts 26 dp below the
            // top.
            item { Spacer(Modifier.height(14.dp)) }

            // Continue-reading card (only when a last-read position exists).
            lastRead?.let { ref ->
                item {
                    // Unlike the bookmark parser below, ref.surah is not range-checked before it
                    // is looked up here.
                    val s = quran.surah(ref.surah)
                    SoftCard(
                        Modifier.fillMaxWidth().testTag("quran_continue_card"),
                        container = MaterialTheme.colorScheme.primaryContainer,
                        border = Color.Transparent,
                        onClick = { onOpenSurah(ref.surah, ref.ayah) }
                    ) {
                        // Asymmetric padding, 16 dp at the start and 12 dp at the end, around the
                        // icon, text and Arabic name.
                        Row(
                            Modifier.padding(start = 16.dp, end = 12.dp, top = 14.dp, bottom = 14.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                Icons.Default.AutoStories, null, tint = MaterialTheme.colorScheme.onPrimaryContainer,
                                modifier = Modifier.size(28.dp)
                            )
                            Spacer(Modifier.width(14.dp))
                            // weight(1f) gives the text column all width left after the icon and
                            // the Arabic name, so long names push nothing off the row.
                            Column(Modifier.weight(1f)) {
                                Text(
                                    tr("LANJUTKAN MEMBACA", "CONTINUE READING"),
                                    color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
                                    fontWeight = FontWeight.Bold,
                                    letterSpacing = 1.sp,
                                    style = MaterialTheme.typography.labelSmall
                                )
                                // The ayah shown is clamped to at least 1, so a stored 0 displays
                                // as "verse 1". The onClick above still passes ref.ayah unclamped.
                                Text(
                                    tr(
                                        "${s.latin}, ayat ${ref.ayah.coerceAtLeast(1)}",
                                        "${s.latin}, verse ${ref.ayah.coerceAtLeast(1)}"
                                    ),
                                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.titleMedium
                                )
                            }
                            // Trailing Arabic name, drawn at 24 sp in arabicFontFamily.
                            Text(
                                s.arabic, fontSize = 24.sp, fontFamily = arabicFontFamily,
                                color = MaterialTheme.colorScheme.onPrimaryContainer
                            )
                        }
                    }
                }
            }

            // Quick-access bookmarks (jump straight to a saved ayah). Only shown with saved ones.
            if (bookmarks.isNotEmpty()) {
                // The heading and every chip sit in a single lazy item, so the whole bookmark
                // block scrolls in and out as one unit.
                item {
                    Text(
                        tr("Penanda", "Bookmarks"),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // Small gap separating the heading from the chips.
                    Spacer(Modifier.height(6.dp))
                    // Wrapping chips (FlowRow) so a growing bookmark list is never clipped off-screen.
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // Bookmarks are stored as "surah:ayah"; invalid entries are skipped.
                        bookmarks.mapNotNull {
                            // Splits on ":" and reads the first two parts as integers. "2:255"
                            // gives (2, 255); "2" gives no second number and is dropped; "abc:1"
                            // fails toIntOrNull and is dropped; "2:255:9" keeps (2, 255) and
                            // ignores the extra part.
                            val p = it.split(":")
                            val s = p.getOrNull(0)?.toIntOrNull()
                            val a = p.getOrNull(1)?.toIntOrNull()
                            // Only the surah is range-checked, 1..114, so "115:1" is dropped. The
                            // ayah number is passed through unchecked, and duplicate entries each
                            // produce their own chip.
                            if (s != null && a != null && s in 1..114) s to a else null
                        }.sortedWith(compareBy({ it.first }, { it.second })).forEach { (s, a) ->
                            FilterChip(
                                selected = false,
                                onClick = { onOpenSurah(s, a) },
                                label = { Text("${quran.surah(s).latin}:$a", style = MaterialTheme.typography.labelLarge) },
                                modifier = Modifier.height(40.dp),
                                leadingIcon = { Icon(Icons.Default.Bookmark, null, modifier = Modifier.size(16.dp)) }
                            )
                        }
                    }
                }
            }

            // Search box with clear (X) button; the X gets a 48dp touch target so it's easy to tap.
            item {
                // Every edit updates query, which recomposes the list, so results are recomputed
                // from the new text without any submit step.
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it },
                    modifier = Modifier.fillMaxWidth().testTag("quran_search"),
                    placeholder = { Text(tr("Cari surah atau nomor", "Search surah or number")) },
                    leadingIcon = { Icon(Icons.Default.Search, null) },
                    trailingIcon = {
                        if (query.isNotEmpty()) {
                            // Only composed while the query is non-empty. Tapping it resets query
                            // to "", which brings back the results for an empty search.
                            IconButton(
                                onClick = { query = "" },
                                modifier = Modifier.size(48.dp)
                            ) {
                                Icon(Icons.Default.Close, contentDescription = tr("Hapus pencarian", "Clear search"))
                            }
                        }
                    },
                    shape = RoundedCornerShape(16.dp),
                    singleLine = true
                )
            }

            // "Surah" | "Juz" tab toggle.
            item {
                // The two chips act as mutually exclusive tabs: each one's selected state is
                // derived from the single showJuz flag.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Primary and onPrimary selected colours make the active tab stand out from
                    // the unselected one.
                    FilterChip(
                        selected = !showJuz,
                        onClick = { showJuz = false },
                        label = { Text(tr("Surah", "Surah")) },
                        modifier = Modifier.height(40.dp),
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = MaterialTheme.colorScheme.primary,
                            selectedLabelColor = MaterialTheme.colorScheme.onPrimary
                        )
                    )
                    // Tagged so tests can switch to the juz view.
                    FilterChip(
                        selected = showJuz,
                        onClick = { showJuz = true },
                        label = { Text(tr("Juz", "Juz")) },
                        modifier = Modifier.height(40.dp).testTag("quran_tab_juz"),
                        colors = FilterChipDefaults.filterChipColors(
                            selectedContainerColor = MaterialTheme.colorScheme.primary,
                            selectedLabelColor = MaterialTheme.colorScheme.onPrimary
                        )
                    )
                }
            }

            // In the juz view, query is not used at all, although the search field stays visible.
            if (showJuz) {
                // Tappable Juz rows; tap → jump to the first ayah of the juz.
                val juzStarts = quran.juzStarts
                // Lazy list keys must be unique, so each juz number must appear only once in
                // juzStarts.
                items(juzStarts, key = { "juz_${it.juz}" }) { j ->
                    val first = AyahRef(j.surah, j.ayah)
                    QuranRow(
                        badge = "${j.juz}",
                        title = tr("Juz ${j.juz}", "Juz ${j.juz}"),
                        subtitle = tr("Mulai ", "Starts at ") + quran.surah(first.surah).latin + ":" + first.ayah,
                        arabic = "جزء",
                        onClick = { onOpenSurah(first.surah, first.ayah) }
                    )
                }
            } else {
                // search runs whenever this list content is rebuilt, which includes every change
                // to query.
                val results = quran.search(query)
                // With no matches, one message item is added. items(results) below then adds
                // nothing, so the credit follows directly.
                if (results.isEmpty()) {
                    item {
                        Text(
                            tr("Tidak ada surah yang cocok dengan \"$query\".", "No surah matches \"$query\"."),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.padding(vertical = 16.dp)
                        )
                    }
                }

                // Keyed by surah number, so each result row keeps its identity while the filtered
                // list changes. In the subtitle, the first tr argument picks the place from
                // makkiyah, while the second comes from localizedPlace(lang). A tap always opens
                // ayah 1 of that surah.
                items(results, key = { "surah_${it.number}" }) { s ->
                    QuranRow(
                        badge = "${s.number}",
                        title = s.latin,
                        // Just the place + ayah count; the Arabic name is the trailing glyph.
                        subtitle = tr(
                            if (s.makkiyah) "Makkah" else "Madinah", s.localizedPlace(lang)
                        ) + " | " + tr("${s.ayatCount} ayat", "${s.ayatCount} ayahs"),
                        arabic = s.arabic,
                        onClick = { onOpenSurah(s.number, 1) }
                    )
                }
            }

            // The credit is a normal list item, so it scrolls at the end of the content instead of
            // staying pinned.
            item { QuranCredit(Modifier.padding(horizontal = 4.dp)) }
            // Bottom gap so the credit does not sit flush against the list edge.
            item { Spacer(Modifier.height(16.dp)) }
        }
    }
}

/** A single surah/juz list line: small badge + name/meta + trailing Arabic name. */
@Composable
private fun QuranRow(badge: String, title: String, subtitle: String, arabic: String, onClick: () -> Unit, tag: String? = null) {
    // The test tag is applied only when tag is non-null; otherwise the card just fills the width.
    SoftCard(
        (if (tag != null) Modifier.fillMaxWidth().testTag(tag) else Modifier.fillMaxWidth()),
        onClick = onClick
    ) {
        // heightIn(min 68 dp): rows stay uniform where content allows and grow where it must.
        Row(Modifier.fillMaxWidth().heightIn(min = 68.dp).padding(horizontal = 14.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // A 42 dp circle in primaryContainer colour, with the badge text centred inside.
            Box(
                Modifier.size(42.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primaryContainer),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    badge, color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge
                )
            }
            // Fixed 14 dp gap between the badge and the text column.
            Spacer(Modifier.width(14.dp))
            // weight(1f) takes the remaining width, pushing the Arabic text to the end of the row.
            Column(Modifier.weight(1f)) {
                Text(
                    title, color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // Secondary line, such as the place and ayah count or the juz start, in a muted
                // colour.
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.width(10.dp))
            // End-aligned at 26 sp, slightly larger than the continue card's 24 sp.
            Text(
                arabic, color = MaterialTheme.colorScheme.primary, fontSize = 26.sp,
                fontFamily = arabicFontFamily, textAlign = TextAlign.End
            )
        }
    }
}

/** Data credit footer. */
@Composable
fun QuranCredit(modifier: Modifier = Modifier) {
    // Read during composition so the button's onClick can open the link later without looking up
    // the composition local again.
    val uriHandler = LocalUriHandler.current
    // A rounded surface tinted with surfaceVariant at 60% alpha, so it stands apart from the
    // SoftCard rows above it.
    Surface(
        modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f)
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(
                tr("Sumber data", "Data Source"),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge
            )
            Spacer(Modifier.height(4.dp))
            // Attribution text, supplied as one Indonesian and one English version.
            Text(
                tr(
                    "Teks Al-Qur'an (Uthmani) dari Quranic Universal Library (QUL, Tarteel) melalui paket quran-validator. Terjemahan Bahasa Indonesia dari Kementerian Agama RI melalui quran-json (CC BY-SA 4.0). Data surah, juz dan sajdah dari quran-json dan quran-meta (MIT). Teks tidak diubah.",
                    "Al-Qur'an (Uthmani) text from the Quranic Universal Library (QUL, Tarteel) via the quran-validator package. Indonesian translation from the Ministry of Religious Affairs (Kemenag RI) via quran-json (CC BY-SA 4.0). Surah, juz and sajdah data from quran-json and quran-meta (MIT). Text is unmodified."
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // Separates the attribution text from the button below.
            Spacer(Modifier.height(8.dp))
            // Full-width button opening the QUL site, the source of the Arabic text.
            LiyaumiButton(
                onClick = { uriHandler.openUri("https://qul.tarteel.ai") },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    tr("Buka QUL", "Open QUL"),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}
