package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.core.i18n.AppStrings
import com.example.core.i18n.LocalAppLanguage
import com.example.core.i18n.localized
import com.example.core.i18n.localizedEstimate
import com.example.core.i18n.localizedLabel
import com.example.core.i18n.tr
import com.example.data.model.FlowDuration
import com.example.data.model.FlowPhase
import com.example.data.model.FlowStep
import com.example.data.personalization.PersonalizationEngine
import com.example.data.repository.ActivityData
import com.example.data.repository.GuidedMomentsData
import com.example.data.repository.UserPreferencesRepository
import com.example.ui.components.ArabicText
import com.example.ui.components.IslamicDuaCard
import com.example.ui.components.LatinMeaningBlock
import com.example.ui.components.LiyaumiButton
import com.example.ui.components.LiyaumiOutlinedButton
import com.example.ui.components.SoftCard
import com.example.ui.components.SpeakButton

private fun phaseLabel(p: FlowPhase, lang: String): String = when (p) {
    FlowPhase.PERSIAPAN -> tr("Persiapan", "Preparation", lang)
    FlowPhase.PELAKSANAAN -> tr("Pelaksanaan", "Practice", lang)
    FlowPhase.PENUTUP -> tr("Penutup", "Closing", lang)
    FlowPhase.JEMBATAN -> tr("Berikutnya", "Up Next", lang)
}

// Pilihan suasana hati refleksi; disimpan dengan teks Indonesianya.
private val moods = listOf("Tenang" to "Calm", "Bersyukur" to "Grateful", "Masih belajar" to "Still learning")

/**
 * Alur terpandu satu aktivitas: PERSIAPAN → PELAKSANAAN → PENUTUP → JEMBATAN. onNavigateToNext
 * mengganti [activityId] pada composable yang sama, jadi seluruh state diberi kunci activityId.
 */
@Composable
fun GuidedFlowScreen(
    activityId: String,
    userPreferences: UserPreferencesRepository,
    onBack: () -> Unit,
    onNavigateToNext: (nextId: String) -> Unit
) {
    key(activityId) { GuidedFlowContent(activityId, userPreferences, onBack, onNavigateToNext) }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun GuidedFlowContent(
    activityId: String,
    userPreferences: UserPreferencesRepository,
    onBack: () -> Unit,
    onNavigateToNext: (String) -> Unit
) {
    val lang = LocalAppLanguage.current
    val profile by userPreferences.habitProfileFlow.collectAsState()
    val city by userPreferences.selectedCityFlow.collectAsState()
    val arabicSize by userPreferences.arabicFontSizeFlow.collectAsState()
    val showArabic by userPreferences.showArabicFlow.collectAsState()
    val showLatin by userPreferences.showLatinFlow.collectAsState()
    val showTranslation by userPreferences.showTranslationFlow.collectAsState()

    val ordered = remember(profile, city) { todayActivities(profile, city) }
    // getActivityById tidak mengenal id aktivitas weekend, jadi daftar weekend ikut dicari.
    val activity = remember(ordered) {
        ordered.firstOrNull { it.id == activityId }
            ?: ActivityData.getActivityById(activityId)
            ?: ActivityData.weekendActivities.map { it.second }.firstOrNull { it.id == activityId }
    }
    if (activity == null) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(tr("Aktivitas tidak ditemukan.", "Activity not found.", lang))
            LiyaumiOutlinedButton(onBack) { Text(AppStrings.btnBack(lang)) }
        }
        return
    }
    val next = remember(ordered) { PersonalizationEngine.nextActivity(ordered, activityId) }
    val moment = remember(activity, next, lang) { GuidedMomentsData.momentFor(activity, next).localized(lang) }
    val title = remember(activity, lang) { activity.localized(lang).title }

    var phase by rememberSaveable { mutableStateOf(FlowPhase.PERSIAPAN) }
    // Kedalaman bawaan dari waktu luang sampai aktivitas berikutnya (tanpa berikutnya: luang).
    var duration by rememberSaveable {
        val gap = next?.let { (minutesOfDay(it.defaultTime) - minutesOfDay(activity.defaultTime) + 1440) % 1440 } ?: Int.MAX_VALUE
        mutableStateOf(PersonalizationEngine.suggestDuration(gap))
    }
    var stepIndex by rememberSaveable { mutableIntStateOf(0) }
    var flowMode by rememberSaveable { mutableStateOf(false) }
    val prepChecked = remember { mutableStateListOf<Int>() }
    var mood by remember { mutableStateOf(userPreferences.getReflectionMood(moment.id)) }
    val steps = when (duration) {
        FlowDuration.RINGKAS -> moment.flowElderlySimple
        FlowDuration.STANDAR -> moment.flowStandard
        FlowDuration.MENDALAM -> moment.flowDeeper
    }

    @Composable
    fun StepCard(step: FlowStep) {
        SoftCard(Modifier.fillMaxWidth().testTag("flow_step")) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(step.title, fontWeight = FontWeight.Bold)
                Text(step.spokenText)
                step.supplicationArabic?.takeIf { showArabic }?.let {
                    ArabicText(it, sizeKey = arabicSize, color = MaterialTheme.colorScheme.primary)
                    SpeakButton(it)
                }
                LatinMeaningBlock(step.supplicationLatin ?: "", step.supplicationTranslation ?: "", showLatin, showTranslation)
                step.supplicationSource?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
                step.whyItMatters?.let { Text(it, fontStyle = FontStyle.Italic, style = MaterialTheme.typography.bodySmall) }
            }
        }
    }

    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("guided_flow"),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, AppStrings.btnBack(lang)) }
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Text("${activity.defaultTime} · ${phaseLabel(phase, lang)}", style = MaterialTheme.typography.labelMedium)
            }
        }
        LinearProgressIndicator(
            progress = { (phase.ordinal + 1f) / FlowPhase.entries.size },
            modifier = Modifier.fillMaxWidth()
        )

        when (phase) {
            FlowPhase.PERSIAPAN -> {
                moment.quietPauseScripts.forEachIndexed { i, item ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(i in prepChecked, { if (it) prepChecked.add(i) else prepChecked.remove(i) })
                        Text(item)
                    }
                }
                Text(AppStrings.whyItMattersTitle(lang), fontWeight = FontWeight.SemiBold)
                Text(moment.whyItMatters)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    FlowDuration.entries.forEach { d ->
                        FilterChip(
                            selected = d == duration,
                            onClick = { duration = d; stepIndex = 0 },
                            label = { Text("${d.localizedLabel(lang)} · ${d.localizedEstimate(lang)}") },
                            modifier = Modifier.testTag("depth_${d.name}")
                        )
                    }
                }
                LiyaumiButton({ phase = FlowPhase.PELAKSANAAN }, Modifier.fillMaxWidth().testTag("flow_next")) {
                    Text(AppStrings.stepNext(lang))
                }
            }

            FlowPhase.PELAKSANAAN -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        if (flowMode) "" else AppStrings.stepOf(stepIndex + 1, steps.size, lang),
                        Modifier.weight(1f).testTag("flow_step_of")
                    )
                    Text(AppStrings.flowModeTitle(lang), style = MaterialTheme.typography.labelMedium)
                    Switch(flowMode, { flowMode = it }, Modifier.testTag("flow_mode"))
                }
                // Mode Mengalir: semua langkah tampil berurutan, tanpa Sebelumnya/Lanjut per langkah.
                if (flowMode) steps.forEach { StepCard(it) } else steps.getOrNull(stepIndex)?.let { StepCard(it) }
                Row {
                    if (!flowMode) {
                        LiyaumiOutlinedButton({ stepIndex-- }, Modifier.weight(1f), enabled = stepIndex > 0) {
                            Text(AppStrings.stepPrev(lang))
                        }
                        Spacer(Modifier.width(8.dp))
                    }
                    LiyaumiButton({
                        if (!flowMode && stepIndex < steps.lastIndex) stepIndex++ else phase = FlowPhase.PENUTUP
                    }, Modifier.weight(1f).testTag("flow_next")) { Text(AppStrings.stepNext(lang)) }
                }
            }

            FlowPhase.PENUTUP -> {
                IslamicDuaCard(
                    moment.closingSupplication, arabicSizeKey = arabicSize,
                    showArabic = showArabic, showLatin = showLatin, showTranslation = showTranslation
                )
                Text(tr("Bagaimana perasaanmu?", "How do you feel?", lang), fontWeight = FontWeight.SemiBold)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    moods.forEach { (id, en) ->
                        FilterChip(
                            selected = mood == id,
                            onClick = { mood = id; userPreferences.saveReflectionMood(moment.id, id) },
                            label = { Text(tr(id, en, lang)) }
                        )
                    }
                }
                moment.insightLevels.forEach { ins ->
                    SoftCard(Modifier.fillMaxWidth(), accent = MaterialTheme.colorScheme.tertiary) {
                        Column(Modifier.padding(16.dp)) {
                            Text("${ins.levelNumber}. ${ins.levelName}: ${ins.title}", fontWeight = FontWeight.SemiBold)
                            Text(ins.description, style = MaterialTheme.typography.bodyMedium)
                            Text(ins.dailyAction, fontStyle = FontStyle.Italic, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
                LiyaumiButton({
                    // toggle akan membatalkan centang, jadi hanya dipanggil bila belum selesai.
                    if (!userPreferences.isActivityCompleted(activity.id)) userPreferences.toggleActivityCompleted(activity.id)
                    phase = FlowPhase.JEMBATAN
                }, Modifier.fillMaxWidth().testTag("flow_done")) { Text(AppStrings.stepDone(lang)) }
            }

            FlowPhase.JEMBATAN -> {
                Text(AppStrings.flowCompletedTitle(lang), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                Text(AppStrings.flowCompletedDesc(lang))
                if (next != null) {
                    SoftCard(Modifier.fillMaxWidth().testTag("flow_bridge")) {
                        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text(moment.nextUpTitle, fontWeight = FontWeight.Bold)
                            Text(moment.nextUpTime, color = MaterialTheme.colorScheme.primary)
                            Text("${AppStrings.intentionLabel(lang)} ${moment.nextUpNiat}", fontStyle = FontStyle.Italic)
                        }
                    }
                    LiyaumiButton({ onNavigateToNext(next.id) }, Modifier.fillMaxWidth().testTag("flow_next_activity")) {
                        Text(AppStrings.stepNext(lang))
                    }
                }
                LiyaumiOutlinedButton(onBack, Modifier.fillMaxWidth().testTag("flow_home")) { Text(AppStrings.btnBackToHome(lang)) }
            }
        }
    }
}
