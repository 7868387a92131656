package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.core.i18n.AppLanguage
import com.example.core.i18n.AppStrings
import com.example.core.i18n.LocalAppLanguage
import com.example.core.i18n.tr
import com.example.data.model.HabitProfile
import com.example.data.repository.PrayerTimeCalculator
import com.example.data.repository.UserPreferencesRepository
import com.example.ui.components.LiyaumiButton
import com.example.ui.components.LiyaumiOutlinedButton

/**
 * Formulir profil kebiasaan: semua isian HabitProfile, pola weekend, kelengkapan, simpan,
 * atau pindah ke chat AI untuk memperbaruinya di sana.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HabitProfileFormScreen(
    userPreferences: UserPreferencesRepository,
    onBack: () -> Unit,
    onUpdateViaAi: () -> Unit
) {
    val lang by userPreferences.appLanguageFlow.collectAsState()
    val saved by userPreferences.habitProfileFlow.collectAsState()
    var p by remember(saved) { mutableStateOf(saved) }

    CompositionLocalProvider(LocalAppLanguage provides lang) {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("habit_form"),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, AppStrings.btnBack(lang)) }
                Text(tr("Profil Kebiasaan", "Habit Profile"), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            }
            val pct = p.calculateCompleteness()
            Text(tr("Kelengkapan profil: $pct%", "Profile completeness: $pct%"), Modifier.testTag("habit_completeness"))
            LinearProgressIndicator({ pct / 100f }, Modifier.fillMaxWidth())

            Section(tr("Tidur", "Sleep"))
            TimeField(tr("Jam bangun", "Wake time"), p.sleepWakeTime, "habit_wake") { p = p.copy(sleepWakeTime = it) }
            TimeField(tr("Jam tidur", "Bedtime"), p.sleepBedTime, "habit_bed") { p = p.copy(sleepBedTime = it) }
            TextChoice(tr("Kesulitan bangun pagi", "Difficulty waking early"), p.wakeDifficulty, listOf("Kadang", "Sering"), "habit_wake_diff") { p = p.copy(wakeDifficulty = it) }

            Section(tr("Hari & perjalanan", "Day & commute"))
            TextChoice(tr("Jenis rutinitas harian", "Daily routine type"), p.dayType, emptyList(), "habit_day_type") { p = p.copy(dayType = it) }
            TextChoice(tr("Cara berpindah utama", "Main way of getting around"), p.commuteMethod, listOf("Motor", "Mobil"), "habit_commute") { p = p.copy(commuteMethod = it) }

            Section(tr("Makan", "Meals"))
            TimeField(tr("Jam sarapan", "Breakfast time"), p.breakfastTime, "habit_breakfast") { p = p.copy(breakfastTime = it) }
            TimeField(tr("Jam makan siang", "Lunch time"), p.lunchTime, "habit_lunch") { p = p.copy(lunchTime = it) }
            TimeField(tr("Jam makan malam", "Dinner time"), p.dinnerTime, "habit_dinner") { p = p.copy(dinnerTime = it) }

            Section(tr("Keluarga & ibadah", "Family & worship"))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(tr("Punya anak", "Has children"), Modifier.weight(1f))
                Switch(p.hasChildren, { p = p.copy(hasChildren = it) }, Modifier.testTag("habit_children"))
            }
            TextChoice(tr("Level pemahaman bacaan shalat", "Prayer recitation understanding"), p.worshipLevel, emptyList(), "habit_worship") { p = p.copy(worshipLevel = it) }
            TextChoice(tr("Tujuan fokus ibadah", "Worship focus goal"), p.focusGoal, emptyList(), "habit_goal") { p = p.copy(focusGoal = it) }

            Section(AppStrings.templateTitle(lang))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf(AppStrings::templateWorkerTitle, AppStrings::templateStudentTitle, AppStrings::templateHomemakerTitle, AppStrings::templateFreelancerTitle).forEach { t ->
                    val v = t(AppLanguage.ID)
                    FilterChip(p.routineTemplate == v, { p = p.copy(routineTemplate = v) }, { Text(t(lang)) })
                }
            }
            Section(tr("Kota tempat tinggal", "Home city"))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                PrayerTimeCalculator.supportedCities.forEach { c ->
                    FilterChip(p.cityLocation == c.name, { p = p.copy(cityLocation = c.name) }, { Text(c.name) }, Modifier.testTag("habit_city_${c.name}"))
                }
            }

            Section(tr("Pola weekend", "Weekend pattern"))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                listOf(
                    HabitProfile.WEEKEND_UNSET to tr("Belum diisi", "Not set"),
                    HabitProfile.WEEKEND_SAME to tr("Sama dengan hari kerja", "Same as weekdays"),
                    HabitProfile.WEEKEND_CUSTOM to tr("Jadwal sendiri", "Own schedule"),
                ).forEach { (mode, label) ->
                    FilterChip(p.weekendMode == mode, { p = p.copy(weekendMode = mode) }, { Text(label) }, Modifier.testTag("habit_weekend_$mode"))
                }
            }
            // Jam weekend hanya dipakai pada mode CUSTOM; yang kosong ikut jam hari kerja.
            if (p.weekendMode == HabitProfile.WEEKEND_CUSTOM) {
                TimeField(tr("Jam bangun weekend", "Weekend wake time"), p.weekendWakeTime, "habit_we_wake") { p = p.copy(weekendWakeTime = it) }
                TimeField(tr("Jam tidur weekend", "Weekend bedtime"), p.weekendBedTime, "habit_we_bed") { p = p.copy(weekendBedTime = it) }
                TimeField(tr("Jam sarapan weekend", "Weekend breakfast time"), p.weekendBreakfastTime, "habit_we_breakfast") { p = p.copy(weekendBreakfastTime = it) }
                TimeField(tr("Jam makan siang weekend", "Weekend lunch time"), p.weekendLunchTime, "habit_we_lunch") { p = p.copy(weekendLunchTime = it) }
                TimeField(tr("Jam makan malam weekend", "Weekend dinner time"), p.weekendDinnerTime, "habit_we_dinner") { p = p.copy(weekendDinnerTime = it) }
            }
            if (p.weekendMode != HabitProfile.WEEKEND_UNSET) {
                TextChoice(tr("Catatan weekend", "Weekend note"), p.weekendNote, emptyList(), "habit_we_note") { p = p.copy(weekendNote = it) }
            }

            LiyaumiButton(
                { userPreferences.saveHabitProfile(p); onBack() },
                Modifier.fillMaxWidth().testTag("habit_save")
            ) { Text(tr("Simpan", "Save")) }
            LiyaumiOutlinedButton(onUpdateViaAi, Modifier.fillMaxWidth().testTag("habit_update_ai")) {
                Text(tr("Perbarui lewat chat AI", "Update via AI chat"))
            }
        }
    }
}

@Composable
private fun Section(title: String) {
    Text(title, Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
}

@Composable
private fun TimeField(label: String, value: String, tag: String, onChange: (String) -> Unit) {
    OutlinedTextField(
        value, onChange, Modifier.fillMaxWidth().testTag(tag),
        label = { Text(label) }, placeholder = { Text("HH:mm") }, singleLine = true
    )
}

/** Isian teks bebas, dengan pilihan cepat [options] (nilai yang dikenali kode) bila ada. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TextChoice(label: String, value: String, options: List<String>, tag: String, onChange: (String) -> Unit) {
    Column {
        OutlinedTextField(value, onChange, Modifier.fillMaxWidth().testTag(tag), label = { Text(label) })
        if (options.isNotEmpty()) FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            options.forEach { FilterChip(value == it, { onChange(it) }, { Text(it) }) }
        }
    }
}
