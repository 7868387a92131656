package com.example.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.core.i18n.AppStrings
import com.example.core.i18n.LocalAppLanguage
import com.example.core.i18n.localized
import com.example.core.i18n.tr
import com.example.data.model.LessonItem
import com.example.data.repository.LessonData
import com.example.data.repository.UserPreferencesRepository
import com.example.ui.components.SoftCard

/**
 * Belajar tab: the lesson list in LessonData order; a tap opens the lesson's reading (body, today's
 * mission, reflection and sources). Back returns to the list.
 */
@Composable
fun LearnScreen(userPreferences: UserPreferencesRepository) {
    val lang by userPreferences.appLanguageFlow.collectAsState()
    var openId by rememberSaveable { mutableStateOf<String?>(null) }

    CompositionLocalProvider(LocalAppLanguage provides lang) {
        val lesson = openId?.let { LessonData.getLessonById(it) }?.localized(lang)
        if (lesson != null) {
            BackHandler { openId = null }
            LessonReading(lesson) { openId = null }
            return@CompositionLocalProvider
        }
        LazyColumn(
            Modifier.fillMaxSize().padding(horizontal = 16.dp).testTag("learn_list"),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                Spacer(Modifier.height(14.dp))
                Text(
                    AppStrings.tabLearn(lang),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            items(LessonData.lessons.map { it.localized(lang) }, key = { it.id }) { l ->
                SoftCard(Modifier.fillMaxWidth().testTag("lesson_${l.id}"), onClick = { openId = l.id }) {
                    Column(Modifier.padding(start = 18.dp, end = 14.dp, top = 12.dp, bottom = 12.dp)) {
                        LessonMeta(l)
                        Text(l.title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                        Text(
                            l.summary,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
            item { Spacer(Modifier.height(24.dp)) }
        }
    }
}

/** One lesson's reading; sources are shown one per line, each string whole. */
@Composable
private fun LessonReading(l: LessonItem, onBack: () -> Unit) {
    LazyColumn(
        Modifier.fillMaxSize().padding(horizontal = 16.dp).testTag("lesson_reading"),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item {
            IconButton(onClick = onBack, modifier = Modifier.testTag("lesson_back")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, AppStrings.btnBack(LocalAppLanguage.current))
            }
            LessonMeta(l)
            Text(l.title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            Text(l.summary, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyLarge)
        }
        items(l.content) { Text(it, style = MaterialTheme.typography.bodyLarge) }
        item {
            SoftCard(Modifier.fillMaxWidth(), container = MaterialTheme.colorScheme.primaryContainer) {
                Column(Modifier.padding(start = 18.dp, end = 14.dp, top = 12.dp, bottom = 12.dp)) {
                    Text(tr("Misi hari ini", "Today's mission"), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
                    Text(l.dailyMission, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
        item {
            SoftCard(Modifier.fillMaxWidth(), accent = MaterialTheme.colorScheme.secondary) {
                Column(Modifier.padding(start = 18.dp, end = 14.dp, top = 12.dp, bottom = 12.dp)) {
                    Text(tr("Renungan", "Reflection"), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
                    Text(l.reflectionPrompt, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
        item {
            Text(tr("Sumber", "Sources"), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
            l.sources.forEach {
                Text("• $it", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}

/** The lesson's track and reading time, shown on its card and above its reading. */
@Composable
private fun LessonMeta(l: LessonItem) {
    Text(
        "${l.category} · ${tr("${l.durationMinutes} menit", "${l.durationMinutes} min read")}",
        color = MaterialTheme.colorScheme.secondary,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelMedium
    )
}
