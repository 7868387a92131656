package com.example.ui.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.core.i18n.AppStrings
import com.example.core.i18n.ContentTranslator
import com.example.core.i18n.LocalAppLanguage
import com.example.core.i18n.localized
import com.example.core.i18n.tr
import com.example.data.model.PhraseItem
import com.example.data.model.QuizQuestion
import com.example.data.repository.PhraseData
import com.example.ui.components.ArabicText
import com.example.ui.components.LatinMeaningBlock
import com.example.ui.components.SoftCard
import com.example.ui.components.SpeakButton

/** "Semua" is the first environment in the data and shows every phrase. */
private const val ALL_ENV = "Semua"

/**
 * Ucapan tab: phrases filtered by environment chips (cards open to show usage, reply and an example
 * dialogue, with speak and copy), then the situational quiz.
 */
@Composable
fun PhrasesScreen() {
    val lang = LocalAppLanguage.current
    var env by rememberSaveable { mutableStateOf(ALL_ENV) }
    // Chosen option per question id; an entry means the question is answered.
    val answers = remember { mutableStateMapOf<String, Int>() }
    val environments = remember { PhraseData.phrases.flatMap { it.categories }.distinct() }
    val phrases = PhraseData.phrases
        .filter { env == ALL_ENV || env in it.categories }
        .map { it.localized(lang) }
    val quiz = PhraseData.quizQuestions.map { it.localized(lang) }

    LazyColumn(
        Modifier.fillMaxSize().padding(horizontal = 16.dp).testTag("phrases_list"),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            Spacer(Modifier.height(14.dp))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(environments) { e ->
                    FilterChip(
                        selected = env == e,
                        onClick = { env = e },
                        label = { Text(ContentTranslator.translatePhraseEnvironment(e, lang)) },
                        modifier = Modifier.testTag("phrase_env_$e")
                    )
                }
            }
        }
        items(phrases, key = { it.id }) { PhraseCard(it) }

        item {
            Text(
                tr("Kuis Situasi", "Situational Quiz"),
                modifier = Modifier.padding(top = 12.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
        items(quiz, key = { "quiz_${it.id}" }) { q ->
            QuizCard(q, answers[q.id]) { answers[q.id] = it }
        }
        item { Spacer(Modifier.height(24.dp)) }
    }
}

/** A phrase card; a tap opens the usage, the reply (when the phrase has one) and the dialogue. */
@Composable
private fun PhraseCard(p: PhraseItem) {
    val context = LocalContext.current
    val lang = LocalAppLanguage.current
    var open by rememberSaveable(p.id) { mutableStateOf(false) }
    SoftCard(Modifier.fillMaxWidth().testTag("phrase_card_${p.id}"), onClick = { open = !open }) {
        Column(Modifier.padding(start = 18.dp, end = 12.dp, top = 12.dp, bottom = 12.dp)) {
            ArabicText(p.arabicText, color = MaterialTheme.colorScheme.primary)
            LatinMeaningBlock(latin = p.latinText, translation = p.meaning, showLatin = true, showTranslation = true)
            if (open) {
                Spacer(Modifier.height(10.dp))
                PhraseLabel(tr("Kapan diucapkan", "When to say it"))
                Text(p.usageContext, style = MaterialTheme.typography.bodyMedium)
                // The three reply fields come together; replyArabic stands for all of them.
                if (p.replyArabic != null) {
                    Spacer(Modifier.height(10.dp))
                    PhraseLabel(tr("Jawaban", "Reply"))
                    ArabicText(p.replyArabic, sizeKey = "M", color = MaterialTheme.colorScheme.primary)
                    LatinMeaningBlock(
                        latin = p.replyLatin.orEmpty(),
                        translation = p.replyMeaning.orEmpty(),
                        showLatin = true,
                        showTranslation = true
                    )
                }
                Spacer(Modifier.height(10.dp))
                PhraseLabel(tr("Contoh percakapan", "Example dialogue"))
                p.dialogue.split('\n').forEach {
                    Text(it, style = MaterialTheme.typography.bodyMedium, fontStyle = FontStyle.Italic)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.weight(1f))
                SpeakButton(p.arabicText)
                IconButton(
                    onClick = {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(
                            ClipData.newPlainText(p.latinText, "${p.arabicText}\n${p.latinText}\n${p.meaning}")
                        )
                        Toast.makeText(context, AppStrings.copiedSuccess(lang), Toast.LENGTH_SHORT).show()
                    },
                    modifier = Modifier.testTag("copy_phrase_${p.id}")
                ) {
                    Icon(Icons.Default.ContentCopy, AppStrings.copyText(lang), tint = MaterialTheme.colorScheme.primary)
                }
            }
        }
    }
}

/**
 * One quiz question. Once answered the options lock: the correct one turns green, a wrong pick red
 * (also told through stateDescription), and the explanation shows.
 */
@Composable
private fun QuizCard(q: QuizQuestion, picked: Int?, onPick: (Int) -> Unit) {
    val isAnswered = picked != null
    SoftCard(Modifier.fillMaxWidth().testTag("quiz_${q.id}")) {
        Column(Modifier.padding(start = 18.dp, end = 12.dp, top = 12.dp, bottom = 12.dp)) {
            Text(q.scenario, style = MaterialTheme.typography.bodyMedium, fontStyle = FontStyle.Italic)
            Spacer(Modifier.height(6.dp))
            Text(q.prompt, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
            q.options.forEachIndexed { idx, option ->
                val isCorrect = idx == q.correctAnswerIndex
                val isSelected = idx == picked
                val state = when {
                    isAnswered && isCorrect -> tr("Jawaban benar", "Correct answer")
                    isAnswered && isSelected -> tr("Jawaban salah", "Wrong answer")
                    else -> ""
                }
                Card(
                    onClick = { onPick(idx) },
                    enabled = !isAnswered,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .testTag("quiz_${q.id}_option_$idx")
                        .semantics { stateDescription = state },
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant,
                        disabledContainerColor = when {
                            isAnswered && isCorrect -> Color(0xFFD4EDDA)
                            isAnswered && isSelected -> Color(0xFFF8D7DA)
                            else -> MaterialTheme.colorScheme.surfaceVariant
                        }
                    )
                ) {
                    PhraseQuizOptionContent(isAnswered, isCorrect, isSelected, option, idx)
                }
            }
            if (isAnswered) {
                Spacer(Modifier.height(10.dp))
                Text(
                    q.explanation,
                    modifier = Modifier.testTag("quiz_${q.id}_explanation"),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

@Composable
private fun PhraseLabel(text: String) {
    Text(
        text,
        color = MaterialTheme.colorScheme.secondary,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelMedium
    )
}
