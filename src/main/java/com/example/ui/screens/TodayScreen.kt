/*
 * Builds the Today tab by taking the activity catalog, replacing prayer activities' times with the
 * selected city's computed prayer times, and ordering the result through PersonalizationEngine. It
 * then shows a scrolling column with a Hijri date card, the prayer-time row, a tasbih shortcut,
 * the activity timeline, personal tips and a daily reflection card. All displayed data comes from
 * UserPreferencesRepository flows collected as Compose state. Every user action calls back into
 * the repository, and the updated flow recomposes the screen. Each timeline row's status is
 * computed against a date and minute captured once, and also depends on the next row's time, so
 * row order matters.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarViewMonth
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.core.i18n.AppStrings
import com.example.core.i18n.ContentTranslator
import com.example.core.i18n.LocalAppLanguage
import com.example.core.i18n.localized
import com.example.core.i18n.localizedFormat
import com.example.core.i18n.localizedLabel
import com.example.core.i18n.tr
import com.example.data.calendar.HijriCalendar
import com.example.data.calendar.IslamicEvents
import com.example.data.model.ActivityItem
import com.example.data.model.ActivityStatus
import com.example.data.model.DailyMuhasabah
import com.example.data.model.HabitProfile
import com.example.data.personalization.PersonalizationEngine
import com.example.data.repository.ActivityData
import com.example.data.repository.PrayerTimeCalculator
import com.example.data.repository.UserPreferencesRepository
import com.example.ui.components.ArabicText
import com.example.ui.components.ExpandableInfo
import com.example.ui.components.IslamicDuaCard
import com.example.ui.components.LiyaumiButton
import com.example.ui.components.LiyaumiOutlinedButton
import com.example.ui.components.SoftCard
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.util.Calendar

/**
 * Aktivitas hari ini: aktivitas sholat memakai waktu dari PrayerTimeCalculator untuk [city], lalu
 * dipersonalisasi (aturan weekend) dan diurutkan oleh PersonalizationEngine. Dipakai juga oleh
 * GuidedFlowScreen agar "aktivitas berikutnya" sama dengan urutan di layar Hari Ini.
 */
internal fun todayActivities(profile: HabitProfile, city: String, date: LocalDate = LocalDate.now()): List<ActivityItem> {
    // Maps each prayer name to its "HH:mm" time; if two entries share a name, associate keeps the
    // later one.
    val times = PrayerTimeCalculator.prayerTimes(city, date).associate { it.name to it.time }
    // An activity's defaultTime is replaced only when it is flagged isPrayerTime, has a prayerKey
    // and that key exists in the map; every other activity keeps its catalog time.
    val base = ActivityData.activities.map { a ->
        val time = if (a.isPrayerTime) a.prayerKey?.let { times[it] } else null
        if (time != null) a.copy(defaultTime = time) else a
    }
    // Saturday and Sunday count as the weekend, and this flag is the only date-dependent input to
    // personalization.
    val weekend = date.dayOfWeek == DayOfWeek.SATURDAY || date.dayOfWeek == DayOfWeek.SUNDAY
    // The order returned here is the order TodayScreen uses when it computes each row's status
    // from the following row's time.
    return PersonalizationEngine.personalizeActivities(base, profile, weekend)
}

/** "HH:mm" → menit sejak tengah malam; teks tak terbaca dihitung 0. */
internal fun minutesOfDay(time: String): Int =
    time.split(":").let { p -> (p.getOrNull(0)?.toIntOrNull() ?: 0) * 60 + (p.getOrNull(1)?.toIntOrNull() ?: 0) }

/** Status baris: selesai bila dicentang; sebelum waktunya BELUM; sampai aktivitas berikutnya SEDANG; sesudahnya DILEWATI. */
private fun statusOf(done: Boolean, time: String, nextTime: String?, nowMinutes: Int): ActivityStatus = when {
    // A checked activity is SELESAI whatever the clock says.
    done -> ActivityStatus.SELESAI
    // For example, time "12:05" is 725 minutes, so at 11:00 (660) the activity is still BELUM.
    nowMinutes < minutesOfDay(time) -> ActivityStatus.BELUM
    // With time 12:05 and next time 15:20 (920), now 13:00 (780) gives SEDANG and 16:00 (960)
    // gives DILEWATI. The last activity has no next time, so it stays SEDANG for the rest of the
    // day once it has started.
    nextTime == null || nowMinutes < minutesOfDay(nextTime) -> ActivityStatus.SEDANG
    else -> ActivityStatus.DILEWATI
}

/**
 * Picks the Indonesian or English label for the status, based on lang.
 */
private fun statusLabel(s: ActivityStatus, lang: String): String = when (s) {
    ActivityStatus.BELUM -> tr("Belum", "Upcoming", lang)
    ActivityStatus.SEDANG -> tr("Sedang berlangsung", "Now", lang)
    ActivityStatus.SELESAI -> tr("Selesai", "Done", lang)
    ActivityStatus.DILEWATI -> tr("Terlewat", "Missed", lang)
}

/**
 * Tab Hari Ini: kalender singkat, jadwal sholat kota terpilih, pintasan tasbih, linimasa aktivitas
 * (centang selesai, detail, alur terpandu, tanya AI), tips personal dan muhasabah harian.
 */
@Composable
fun TodayScreen(
    userPreferences: UserPreferencesRepository,
    onStartGuidedFlow: (activityId: String) -> Unit,
    onOpenAiPrompt: (promptText: String) -> Unit,
    onOpenCalendar: (grid: Boolean) -> Unit
) {
    val lang = LocalAppLanguage.current
    // collectAsState is called without an initial value, which only compiles for StateFlow, so the
    // first frame already shows the stored values.
    val profile by userPreferences.habitProfileFlow.collectAsState()
    val city by userPreferences.selectedCityFlow.collectAsState()
    val completed by userPreferences.completedActivitiesFlow.collectAsState()
    val userName by userPreferences.userNameFlow.collectAsState()
    val viewMode by userPreferences.viewModeFlow.collectAsState()
    val hijriOffset by userPreferences.hijriOffsetFlow.collectAsState()
    val tasbihCount by userPreferences.tasbihCountFlow.collectAsState()
    val tasbihTarget by userPreferences.tasbihTargetFlow.collectAsState()

    // today, nowMillis and nowMinutes are remembered without keys, so they keep their first values
    // while this composable stays in composition. Statuses and the calendar card therefore do not
    // advance on their own.
    val today = remember { LocalDate.now() }
    val nowMillis = remember { System.currentTimeMillis() }
    // Minutes since midnight, for example 14:30 becomes 870, on the same scale as minutesOfDay.
    val nowMinutes = remember { LocalTime.now().let { it.hour * 60 + it.minute } }
    // Recomputed only when the profile, city or remembered date changes. Completion changes do not
    // rebuild the list.
    val activities = remember(profile, city, today) { todayActivities(profile, city, today) }
    // Prayer times are fetched separately here for the display row, using the same city and date
    // as todayActivities.
    val prayerTimes = remember(city, today) { PrayerTimeCalculator.prayerTimes(city, today) }
    // Tips are regenerated and localized when either the profile or the language changes.
    val tips = remember(profile, lang) { PersonalizationEngine.generatePersonalizedTips(profile).map { it.localized(lang) } }
    // A single saved id means at most one activity row is expanded at a time. Tapping another row
    // collapses the previous one.
    var expandedId by rememberSaveable { mutableStateOf<String?>(null) }
    var shortcutOpen by rememberSaveable { mutableStateOf(false) }

    // A plain scrolling Column, not a lazy list, so every timeline row and tip card is composed up
    // front.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("today_screen"),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(AppStrings.tabToday(lang), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Text(userName, color = MaterialTheme.colorScheme.onSurfaceVariant)

        // Kalender: tanggal Hijriyah, acara hari ini dan sunnah pekanan. Mode tampilan disimpan
        // di viewModeFlow ("DAFTAR" = daftar, selain itu = grid bulan).
        SoftCard(Modifier.fillMaxWidth().testTag("today_calendar"), onClick = { onOpenCalendar(viewMode != "DAFTAR") }) {
            Column(Modifier.padding(start = 16.dp, end = 8.dp, top = 8.dp, bottom = 12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The Hijri date comes from the captured nowMillis shifted by the user's
                    // hijriOffset.
                    Text(
                        HijriCalendar.toHijri(nowMillis, hijriOffset).localizedFormat(lang),
                        Modifier.weight(1f), fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.primary
                    )
                    // Stores "DAFTAR" before navigating, so a later tap on the card itself also
                    // opens the list view.
                    IconButton({ userPreferences.setViewMode("DAFTAR"); onOpenCalendar(false) }, Modifier.testTag("calendar_list")) {
                        Icon(Icons.AutoMirrored.Filled.ViewList, tr("Daftar", "List", lang))
                    }
                    // Stores "GRID". Any value other than "DAFTAR" makes a tap on the card open
                    // the month grid.
                    IconButton({ userPreferences.setViewMode("GRID"); onOpenCalendar(true) }, Modifier.testTag("calendar_grid")) {
                        Icon(Icons.Default.CalendarViewMonth, tr("Grid", "Grid", lang))
                    }
                }
                // Shows the Gregorian date from the same captured instant.
                Text(IslamicEvents.formatDate(nowMillis), style = MaterialTheme.typography.bodySmall)
                // Combines events that fall on today's Hijri date with the weekly sunnah practices
                // for the current weekday. Calendar.DAY_OF_WEEK numbers Sunday as 1 through
                // Saturday as 7.
                val events = IslamicEvents.happeningOn(nowMillis, hijriOffset).map { it.event.localized(lang).title } +
                    IslamicEvents.weeklyFor(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)).map { it.localized(lang).title }
                // If there are no events, nothing is drawn under the dates.
                events.forEach { Text("• $it", style = MaterialTheme.typography.bodySmall) }
            }
        }

        // Jadwal sholat kota terpilih.
        SoftCard(Modifier.fillMaxWidth().testTag("prayer_times")) {
            Column(Modifier.padding(start = 16.dp, end = 12.dp, top = 10.dp, bottom = 12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Default.LocationOn, null, tint = MaterialTheme.colorScheme.primary)
                    Text(city, fontWeight = FontWeight.SemiBold)
                }
                Row(Modifier.fillMaxWidth()) {
                    // Each prayer column gets equal weight, so the row splits its width evenly
                    // however many times there are.
                    prayerTimes.forEach { p ->
                        Column(Modifier.weight(1f).testTag("prayer_${p.name}"), horizontalAlignment = Alignment.CenterHorizontally) {
                            // The displayed name is translated, while the test tag above keeps the
                            // untranslated name.
                            Text(ContentTranslator.translatePrayerName(p.name, lang), style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center)
                            Text(p.time, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }

        // Pintasan Doa & Dzikir: penghitung tasbih.
        TextButton({ shortcutOpen = !shortcutOpen }, Modifier.testTag("shortcut_pill")) {
            // The label shows the hide or open wording, depending on the current toggle state.
            Text("${AppStrings.shortcutPillLabel(lang)} · ${if (shortcutOpen) AppStrings.hideShortcut(lang) else AppStrings.openShortcut(lang)}")
        }
        // The tasbih panel is composed only while the shortcut is open.
        if (shortcutOpen) {
            SoftCard(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Count and target are shown as the repository stores them. The +1 and reset
                    // buttons only call the repository, and the flows then update this text.
                    Text("Tasbih  $tasbihCount / $tasbihTarget", Modifier.weight(1f).testTag("tasbih_count"), fontWeight = FontWeight.Bold)
                    LiyaumiButton({ userPreferences.incrementTasbih() }, Modifier.testTag("tasbih_plus")) { Text("+1") }
                    Spacer(Modifier.width(8.dp))
                    LiyaumiOutlinedButton({ userPreferences.resetTasbih() }) { Text(tr("Ulang", "Reset", lang)) }
                }
            }
        }

        // Linimasa aktivitas.
        activities.forEachIndexed { i, activity ->
            val done = activity.id in completed
            // The last activity passes null as the next time, so statusOf can keep it SEDANG until
            // the end of the day.
            val status = statusOf(done, activity.defaultTime, activities.getOrNull(i + 1)?.defaultTime, nowMinutes)
            // Completion and expansion are keyed by the id from the unlocalized list, while the
            // row receives the localized copy for display.
            ActivityRow(
                activity = activity.localized(lang),
                status = status,
                done = done,
                expanded = expandedId == activity.id,
                userPreferences = userPreferences,
                onToggleExpand = { expandedId = if (expandedId == activity.id) null else activity.id },
                onStartGuidedFlow = onStartGuidedFlow,
                onOpenAiPrompt = onOpenAiPrompt
            )
        }

        // Tips personal dari profil kebiasaan.
        Text(tr("Tips Untukmu", "Tips for You", lang), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        // One card per tip, shown in the order PersonalizationEngine returned them.
        tips.forEach { tip ->
            SoftCard(Modifier.fillMaxWidth(), accent = MaterialTheme.colorScheme.tertiary) {
                Column(Modifier.padding(start = 16.dp, end = 12.dp, top = 12.dp, bottom = 12.dp)) {
                    Text(tip.title, fontWeight = FontWeight.SemiBold)
                    Text(tip.advice, style = MaterialTheme.typography.bodyMedium)
                    // The reason a tip was chosen is shown in small italic text under the advice.
                    Text(tip.whyItAppeared, style = MaterialTheme.typography.bodySmall, fontStyle = FontStyle.Italic, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }

        // LocalDate.toString gives ISO "yyyy-MM-dd", the date key the reflection card uses for
        // storage.
        MuhasabahCard(userPreferences, today.toString(), lang)
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Renders one activity card. Tapping the card calls TodayScreen's expand toggle, and the checkbox
 * toggles completion in the repository, which flows back as the done flag.
 */
@Composable
private fun ActivityRow(
    activity: ActivityItem,
    status: ActivityStatus,
    done: Boolean,
    expanded: Boolean,
    userPreferences: UserPreferencesRepository,
    onToggleExpand: () -> Unit,
    onStartGuidedFlow: (String) -> Unit,
    onOpenAiPrompt: (String) -> Unit
) {
    val lang = LocalAppLanguage.current
    // The category's color value sets both the card accent and the status line color.
    val badge = Color(activity.category.badgeColor)
    SoftCard(Modifier.fillMaxWidth().testTag("activity_${activity.id}"), accent = badge, onClick = onToggleExpand) {
        Column(Modifier.padding(start = 16.dp, end = 8.dp, top = 10.dp, bottom = 10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(activity.defaultTime, Modifier.testTag("activity_time_${activity.id}"), fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(activity.title, fontWeight = FontWeight.SemiBold)
                    // Appends the translated prayer name only when the activity is a prayer-time
                    // item with a prayerKey; otherwise the suffix is empty.
                    val prayer = activity.prayerKey?.takeIf { activity.isPrayerTime }?.let { " · ${ContentTranslator.translatePrayerName(it, lang)}" } ?: ""
                    Text(
                        "${activity.category.localizedLabel(lang)}$prayer · ${statusLabel(status, lang)}",
                        Modifier.testTag("activity_status_${activity.id}"),
                        color = badge, style = MaterialTheme.typography.labelSmall
                    )
                }
                // The checkbox ignores the new value it is given and just toggles the stored
                // state, so what it shows always comes from completedActivitiesFlow.
                Checkbox(done, { userPreferences.toggleActivityCompleted(activity.id) }, Modifier.testTag("toggle_${activity.id}"))
            }
            // Details are composed only for the expanded row, so their preference flows are
            // collected only while it is open.
            if (expanded) ActivityDetails(activity, userPreferences, onStartGuidedFlow, onOpenAiPrompt)
        }
    }
}

/**
 * Shows the expanded guidance for one activity. It reads Arabic size and the Arabic, Latin and
 * translation toggles from the repository and applies them to the intention and to each
 * supplication card.
 */
@Composable
private fun ActivityDetails(
    activity: ActivityItem,
    userPreferences: UserPreferencesRepository,
    onStartGuidedFlow: (String) -> Unit,
    onOpenAiPrompt: (String) -> Unit
) {
    val lang = LocalAppLanguage.current
    val arabicSize by userPreferences.arabicFontSizeFlow.collectAsState()
    val showArabic by userPreferences.showArabicFlow.collectAsState()
    val showLatin by userPreferences.showLatinFlow.collectAsState()
    val showTranslation by userPreferences.showTranslationFlow.collectAsState()
    Column(Modifier.padding(top = 8.dp, end = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(AppStrings.intentionLabel(lang), fontWeight = FontWeight.SemiBold)
        Text(activity.intention, fontStyle = FontStyle.Italic)
        // The Arabic intention appears only when the activity has one and showArabic is on.
        activity.arabicIntention?.takeIf { showArabic }?.let { ArabicText(it, sizeKey = arabicSize) }
        // Steps are numbered from 1 in list order.
        activity.howToDo.forEachIndexed { i, s -> Text("${i + 1}. $s", style = MaterialTheme.typography.bodyMedium) }
        Text(AppStrings.whyItMattersTitle(lang), fontWeight = FontWeight.SemiBold)
        Text(activity.quickReminder, style = MaterialTheme.typography.bodyMedium)
        Text(AppStrings.practicalTipsTitle(lang), fontWeight = FontWeight.SemiBold)
        activity.practicalChecklist.forEach { Text("• $it", style = MaterialTheme.typography.bodyMedium) }
        // The differences-of-opinion section appears only when notes exist, and its key is made
        // unique per activity id.
        activity.khilafiyahNotes?.let { note ->
            ExpandableInfo(tr("Catatan Perbedaan Pendapat", "Differences of Opinion", lang), "khilafiyah_${activity.id}") { Text(note) }
        }
        activity.recommendedSupplications.forEach { s ->
            IslamicDuaCard(s, arabicSizeKey = arabicSize, showArabic = showArabic, showLatin = showLatin, showTranslation = showTranslation)
        }
        activity.classicReferences.forEach { Text(it, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        Row {
            // The start-flow button and its spacer appear only for activities with hasGuidedFlow,
            // so there is no leading gap otherwise.
            if (activity.hasGuidedFlow) {
                LiyaumiButton({ onStartGuidedFlow(activity.id) }, Modifier.testTag("start_flow_${activity.id}")) {
                    Text(tr("Mulai Alur", "Start Flow", lang))
                }
                Spacer(Modifier.width(8.dp))
            }
            // Builds the prompt in the current language, quoting the localized title, and hands it
            // to the caller.
            LiyaumiOutlinedButton({
                onOpenAiPrompt(tr("Jelaskan amalan \"${activity.title}\" untukku.", "Explain the practice \"${activity.title}\" to me.", lang))
            }, Modifier.testTag("ask_ai_${activity.id}")) { Text(tr("Tanya AI", "Ask AI", lang)) }
        }
    }
}

/** Muhasabah harian: tiga jawaban disimpan per tanggal [date] ("yyyy-MM-dd", sama dengan kunci harian prefs). */
@Composable
private fun MuhasabahCard(userPreferences: UserPreferencesRepository, date: String, lang: String) {
    // Loads the stored answers once per date key. The three destructured parts fill the gratitude,
    // improvement and good-deed fields in that order, and edits stay local until Save.
    var entry by remember(date) {
        mutableStateOf(userPreferences.getMuhasabah(date).let { (s, p, a) -> DailyMuhasabah(date, s, p, a) })
    }
    // open survives recreation through rememberSaveable, but entry uses plain remember and is
    // reloaded from the repository after recreation.
    var open by rememberSaveable { mutableStateOf(false) }
    SoftCard(Modifier.fillMaxWidth().testTag("muhasabah_card"), accent = MaterialTheme.colorScheme.secondary) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(AppStrings.muhasabahTitle(lang), fontWeight = FontWeight.Bold)
            Text(AppStrings.muhasabahDesc(lang), style = MaterialTheme.typography.bodySmall)
            // While collapsed, the card shows only the button that opens the editor.
            if (!open) {
                LiyaumiOutlinedButton({ open = true }, Modifier.testTag("muhasabah_open")) { Text(AppStrings.muhasabahAction(lang)) }
            } else {
                // Each field replaces only its own part of entry through copy, leaving the other
                // two answers unchanged.
                OutlinedTextField(entry.syukur, { entry = entry.copy(syukur = it) }, Modifier.fillMaxWidth(),
                    label = { Text(tr("Yang disyukuri", "Gratitude", lang)) })
                OutlinedTextField(entry.perbaikan, { entry = entry.copy(perbaikan = it) }, Modifier.fillMaxWidth(),
                    label = { Text(tr("Yang diperbaiki", "Self-improvement", lang)) })
                OutlinedTextField(entry.amalanKecil, { entry = entry.copy(amalanKecil = it) }, Modifier.fillMaxWidth(),
                    label = { Text(tr("Amalan kecil hari ini", "A good deed today", lang)) })
                LiyaumiButton({
                    // Saves all three answers under the entry's date, then collapses the editor.
                    // entry keeps the edited text.
                    userPreferences.saveMuhasabah(entry.date, entry.syukur, entry.perbaikan, entry.amalanKecil)
                    open = false
                }, Modifier.testTag("muhasabah_save")) { Text(tr("Simpan", "Save", lang)) }
            }
        }
    }
}
