/*
 * Shows the Islamic calendar: today's Hijri and Gregorian dates with an offset picker, today's
 * events, the weekly sunnah list, and either a month grid or a 120-day upcoming list. Today is
 * fixed at noon of the injected clock's day. The Hijri offset comes from preferences, so changing
 * it recomputes the dates and occurrence lists. Selecting an occurrence replaces the whole screen
 * with its detail view, which reads and toggles preparation items in preferences and can pass a
 * prepared question to onAskAi.
 */
package com.example.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.core.i18n.AppLanguage
import com.example.core.i18n.AppStrings
import com.example.core.i18n.ContentTranslator
import com.example.core.i18n.LocalAppLanguage
import com.example.core.i18n.localized
import com.example.core.i18n.localizedBadge
import com.example.core.i18n.localizedFormat
import com.example.core.i18n.tr
import com.example.data.calendar.EventOccurrence
import com.example.data.calendar.EventStatus
import com.example.data.calendar.HijriCalendar
import com.example.data.calendar.IslamicEvents
import com.example.data.repository.UserPreferencesRepository
import com.example.ui.components.IslamicDuaCard
import com.example.ui.components.LiyaumiButton
import com.example.ui.components.SoftCard
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Kalender Islam: tanggal Hijriah hari ini (dengan koreksi -1/0/+1), acara hari ini, sunnah pekan
 * ini, lalu grid bulan Hijriah ([openGrid]) atau agenda acara mendatang. Mengetuk acara membuka
 * rinciannya. [nowMillis] hanya untuk jam tetap di tes.
 */
@Composable
fun CalendarScreen(
    userPreferences: UserPreferencesRepository,
    onBack: () -> Unit,
    onAskAi: (String) -> Unit,
    openGrid: Boolean,
    nowMillis: () -> Long = System::currentTimeMillis
) {
    val lang by userPreferences.appLanguageFlow.collectAsState()
    val offset by userPreferences.hijriOffsetFlow.collectAsState()
    // Remembered without keys, so if the screen stays open past midnight, today does not advance.
    val today = remember { IslamicEvents.noonOf(nowMillis()) }
    // Not remembered, so it is recomputed whenever the offset changes.
    val todayHijri = HijriCalendar.toHijri(today, offset)
    // Monthly fasts further than 20 days away are left out, as in IslamicEvents.assistantSummary.
    val upcoming = remember(today, offset) {
        // Scans 120 days from today. Example: a monthly event starting in 25 days is dropped, one
        // starting in 20 days is kept, and non-monthly events are always kept.
        IslamicEvents.occurrences(today, 120, offset)
            .filter { !(it.event.isMonthly && it.daysUntilStart(today) > 20) }
    }
    val happening = remember(today, offset) { IslamicEvents.happeningOn(today, offset) }
    // openGrid sets only the initial view. Later chip taps are saved across recreation and win
    // over openGrid.
    var grid by rememberSaveable { mutableStateOf(openGrid) }
    // Not saveable, so an open event detail closes when the screen is recreated.
    var selected by remember { mutableStateOf<EventOccurrence?>(null) }

    // Provides the collected language as LocalAppLanguage to everything composed below.
    CompositionLocalProvider(LocalAppLanguage provides lang) {
        // While an event is selected, only its detail is drawn, and the early return skips the
        // rest. BackHandler exists only in this branch, so system back first closes the detail
        // before it can leave the screen.
        selected?.let { occ ->
            BackHandler { selected = null }
            EventDetail(userPreferences, occ, today, lang, { selected = null }, onAskAi)
            return@CompositionLocalProvider
        }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("calendar_screen"),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Header(tr("Kalender Islam", "Islamic Calendar"), lang, onBack)
            SoftCard(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    Text(AppStrings.tabToday(lang), style = MaterialTheme.typography.labelMedium)
                    Text(
                        todayHijri.localizedFormat(lang),
                        Modifier.testTag("calendar_hijri_today"),
                        style = MaterialTheme.typography.headlineSmall,
                        fontWeight = FontWeight.Bold
                    )
                    Text(gregorian(today, lang), style = MaterialTheme.typography.bodyMedium)
                    Text(tr("Koreksi tanggal Hijriah", "Hijri date adjustment"), style = MaterialTheme.typography.labelMedium)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Offsets -1, 0 and +1. Positive values get an explicit plus sign, so the
                        // labels read -1, 0, +1.
                        for (d in -1..1) FilterChip(
                            selected = offset == d,
                            onClick = { userPreferences.setHijriOffset(d) },
                            label = { Text(if (d > 0) "+$d" else "$d") },
                            modifier = Modifier.testTag("hijri_offset_$d")
                        )
                    }
                }
            }

            Section(tr("Hari ini", "Today"))
            if (happening.isEmpty()) Text(tr("Tidak ada acara khusus hari ini.", "No special event today."))
            // Today's events, the upcoming list and the grid all open the detail by setting
            // selected.
            happening.forEach { EventRow(it, today, lang) { selected = it } }

            Section(tr("Sunnah pekan ini", "This week's sunnah"))
            // Today's weekday is compared with each weekly item's dayOfWeek to mark today's entry.
            // The items are listed Sunday through Saturday.
            val dow = Calendar.getInstance().apply { timeInMillis = today }.get(Calendar.DAY_OF_WEEK)
            (Calendar.SUNDAY..Calendar.SATURDAY).flatMap { IslamicEvents.weeklyFor(it) }.forEach { raw ->
                val w = raw.localized(lang)
                SoftCard(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(14.dp)) {
                        Text(
                            if (w.dayOfWeek == dow) "${w.title} · ${tr("Hari ini", "Today")}" else w.title,
                            fontWeight = FontWeight.Bold
                        )
                        Text(w.description, style = MaterialTheme.typography.bodyMedium)
                        Text(w.reference, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }

            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both chips read and write the same grid flag, so exactly one is selected.
                FilterChip(grid, { grid = true }, { Text(tr("Bulan ini", "This month")) })
                FilterChip(!grid, { grid = false }, { Text(tr("Acara mendatang", "Coming events")) })
            }
            if (grid) MonthGrid(today, offset, lang) { selected = it }
            else upcoming.forEach { EventRow(it, today, lang) { selected = it } }
        }
    }
}

@Composable
private fun Header(title: String, lang: String, onBack: () -> Unit) {
    // A back arrow plus a title. In the detail view, the arrow closes the detail instead of
    // leaving the screen.
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = AppStrings.btnBack(lang))
        }
        Text(title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
    }
}

@Composable
private fun Section(title: String) =
    Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)

/**
 * One tappable card per occurrence: localized title, kind badge, Hijri start, Gregorian start, and
 * status relative to today.
 */
@Composable
private fun EventRow(occ: EventOccurrence, today: Long, lang: String, onOpen: () -> Unit) {
    val e = occ.event.localized(lang)
    SoftCard(Modifier.fillMaxWidth(), onClick = onOpen) {
        Column(Modifier.padding(14.dp)) {
            Text(e.title, fontWeight = FontWeight.Bold)
            Text(
                "${e.kind.localizedBadge(lang)} · ${occ.hijriStart.localizedFormat(lang)} · ${gregorian(occ.startMillis, lang)}",
                style = MaterialTheme.typography.bodySmall
            )
            Text(statusText(occ, today, lang), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
        }
    }
}

/**
 * Grid bulan Hijriah yang sedang berjalan; hari yang punya acara ditandai dan bisa diketuk. Acara
 * bulan ini tercantum di bawahnya.
 */
@Composable
private fun MonthGrid(today: Long, offset: Int, lang: String, onOpen: (EventOccurrence) -> Unit) {
    val h = HijriCalendar.toHijri(today, offset)
    // Steps back day − 1 days to the first day of the current Hijri month. Example: on Hijri day
    // 12 it steps back 11 days, then noonOf normalises the result to noon.
    val first = IslamicEvents.noonOf(today - (h.day - 1) * HijriCalendar.DAY_MILLIS)
    // Takes up to 30 consecutive days and stops at the first day in a different Hijri month, so
    // the list holds only this month's days.
    val days = remember(first, offset) {
        (0 until 30).map { first + it * HijriCalendar.DAY_MILLIS }
            .takeWhile { HijriCalendar.toHijri(it, offset).month == h.month }
    }
    // Occurrences cover exactly the days of this month, starting from its first day.
    val occs = remember(first, offset) { IslamicEvents.occurrences(first, days.size, offset) }
    // Counts the blank cells before day 1 for the Sunday-first header: 0 for Sunday, 3 for
    // Wednesday (DAY_OF_WEEK 4 minus SUNDAY 1).
    val lead = Calendar.getInstance().apply { timeInMillis = first }.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
    val names = if (AppLanguage.isEnglish(lang)) listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
    else listOf("Min", "Sen", "Sel", "Rab", "Kam", "Jum", "Sab")
    // One Calendar is reused across all cells to read the Gregorian day of month.
    val greg = Calendar.getInstance()
    Section("${ContentTranslator.translateHijriMonth(h.month, lang)} ${h.year}")
    Column(Modifier.testTag("calendar_grid")) {
        Row { names.forEach { Text(it, Modifier.weight(1f), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelSmall) } }
        (List<Long?>(lead) { null } + days).chunked(7).forEach { week ->
            Row {
                // Every row gets seven weighted cells, so a short last week is padded with empty
                // boxes.
                for (i in 0 until 7) {
                    val day = week.getOrNull(i)
                    // The day number is the position in days plus one. Blank or padding cells give
                    // indexOf −1, so their number is 0.
                    val hijriDay = days.indexOf(day) + 1
                    // An occurrence covers a cell when the day's noon falls inside its start..end
                    // range, with both ends included.
                    val here = day?.let { d -> occs.filter { d in it.startMillis..it.endMillis } }.orEmpty()
                    var cell = Modifier.weight(1f).aspectRatio(1f).padding(2.dp)
                    // Today's cell gets a primary border. Blank cells have number 0, so they never
                    // match.
                    if (hijriDay == h.day) cell = cell.border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
                    // Only days with at least one occurrence get a background and become
                    // clickable.
                    if (here.isNotEmpty()) cell = cell
                        .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(8.dp))
                        .clickable { onOpen(here.last()) } // the latest start is the most specific
                    // All blank cells share the tag grid_day_0.
                    Box(cell.testTag("grid_day_$hijriDay"), contentAlignment = Alignment.Center) {
                        if (day != null) Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text("$hijriDay", fontWeight = FontWeight.Bold)
                            greg.timeInMillis = day
                            Text("${greg.get(Calendar.DAY_OF_MONTH)}", style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
        }
    }
    // Every occurrence in the month is also listed as a card below the grid.
    occs.forEach { EventRow(it, today, lang) { onOpen(it) } }
}

@Composable
private fun EventDetail(
    prefs: UserPreferencesRepository,
    occ: EventOccurrence,
    today: Long,
    lang: String,
    onClose: () -> Unit,
    onAskAi: (String) -> Unit
) {
    val e = occ.event.localized(lang)
    // The set holds keys made of the occurrence key, "#", and the item index, built the same way
    // below.
    val prepDone by prefs.prepDoneFlow.collectAsState()
    val arabicSize by prefs.arabicFontSizeFlow.collectAsState()
    val showArabic by prefs.showArabicFlow.collectAsState()
    val showLatin by prefs.showLatinFlow.collectAsState()
    val showTranslation by prefs.showTranslationFlow.collectAsState()
    val hijri = occ.hijriStart.localizedFormat(lang)
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("calendar_event_detail"),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Header(e.title, lang, onClose)
        Text("${e.kind.localizedBadge(lang)} · ${statusText(occ, today, lang)}", color = MaterialTheme.colorScheme.primary)
        // A Gregorian end date is shown only when the occurrence ends after it starts.
        val end = if (occ.endMillis > occ.startMillis) " – ${gregorian(occ.endMillis, lang)}" else ""
        Text("$hijri\n${gregorian(occ.startMillis, lang)}$end", style = MaterialTheme.typography.bodyMedium)
        if (e.needsIsbat) Text(
            tr("Tanggal perkiraan, menunggu penetapan Kemenag.", "Estimated date, awaiting the Ministry of Religious Affairs' ruling (isbat)."),
            style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error
        )
        Text(e.description)
        if (e.prepChecklist.isNotEmpty()) {
            // Counts ticked items for the heading. Example: two of five ticked gives "(2/5)".
            val done = e.prepChecklist.indices.count { "${occ.key}#$it" in prepDone }
            Section(tr("Persiapan", "Preparation") + " ($done/${e.prepChecklist.size})")
            e.prepChecklist.forEachIndexed { i, item ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Toggling writes to preferences. The checkbox updates through prepDoneFlow
                    // rather than through local state.
                    Checkbox(
                        checked = "${occ.key}#$i" in prepDone,
                        onCheckedChange = { prefs.togglePrepItem(occ.key, i) },
                        modifier = Modifier.testTag("prep_$i")
                    )
                    Text(item, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
        Section(tr("Amalan di harinya", "On the day"))
        e.practices.forEach { Text("• $it", style = MaterialTheme.typography.bodyMedium) }
        // Uses the event's supplication as is, drawn with the user's Arabic size and show/hide
        // preferences.
        occ.event.supplication?.let {
            IslamicDuaCard(it, arabicSizeKey = arabicSize, showArabic = showArabic, showLatin = showLatin, showTranslation = showTranslation)
        }
        e.note?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        if (e.references.isNotEmpty()) {
            Section(tr("Sumber", "Sources"))
            e.references.forEach { Text("• $it", style = MaterialTheme.typography.bodySmall) }
        }
        // Builds a question naming the event and its Hijri date in the current language. onAskAi
        // receives only that text.
        LiyaumiButton(
            onClick = {
                onAskAi(
                    tr(
                        "Ceritakan tentang ${e.title} ($hijri). Apa keutamaannya, amalan yang dianjurkan, dan bagaimana aku sebaiknya bersiap?",
                        "Tell me about ${e.title} ($hijri). What are its virtues, the recommended practices, and how should I prepare?",
                        lang
                    )
                )
            },
            modifier = Modifier.fillMaxWidth().testTag("calendar_ask_ai")
        ) { Text(tr("Tanya AI tentang acara ini", "Ask the AI about this event")) }
    }
}

/**
 * Maps the status at today to a label. The day count appears only for PREPARING and UPCOMING.
 */
private fun statusText(occ: EventOccurrence, today: Long, lang: String): String {
    val d = occ.daysUntilStart(today)
    return when (occ.status(today)) {
        EventStatus.ONGOING -> tr("Sedang berlangsung", "Happening now", lang)
        EventStatus.PAST -> tr("Sudah lewat", "Past", lang)
        EventStatus.PREPARING -> tr("Masa persiapan · $d hari lagi", "Preparation time · $d days to go", lang)
        EventStatus.UPCOMING -> tr("$d hari lagi", "$d days to go", lang)
    }
}

/** Tanggal Masehi; versi Indonesia memakai IslamicEvents.formatDate. */
private fun gregorian(millis: Long, lang: String): String =
    if (AppLanguage.isEnglish(lang)) SimpleDateFormat("EEEE, d MMMM yyyy", Locale.ENGLISH).format(millis)
    else IslamicEvents.formatDate(millis)
