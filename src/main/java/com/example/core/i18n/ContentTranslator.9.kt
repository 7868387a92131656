package com.example.core.i18n

import com.example.data.ai.AssistantPersona
import com.example.data.calendar.EventKind
import com.example.data.calendar.HijriDate
import com.example.data.calendar.IslamicEvent
import com.example.data.calendar.WeeklySunnah
import com.example.data.model.ActivityCategory
import com.example.data.model.ActivityItem
import com.example.data.model.FlowDuration
import com.example.data.model.FlowStep
import com.example.data.model.GuidedMoment
import com.example.data.model.InsightLevel
import com.example.data.model.LessonItem
import com.example.data.model.PersonalizationTip
import com.example.data.model.PhraseItem
import com.example.data.model.PrayerGuide
import com.example.data.model.PrayerStep
import com.example.data.model.PrayerVariant
import com.example.data.model.QuizQuestion
import com.example.data.model.Supplication
import com.example.data.model.WordMeaning
import com.example.data.quran.AyahNote
import com.example.data.quran.QariInfo
import com.example.data.quran.QuranRef
import com.example.data.quran.Riwayat
import com.example.data.quran.Surah
import com.example.data.quran.SurahNote
import com.example.data.quran.TajweedCategory
import com.example.data.quran.TajweedRule
import com.example.data.repository.DuaRef
import com.example.data.repository.DzikirItem
import com.example.data.repository.DzikirPackage
import com.example.data.repository.DzikirSholatData

// Extension shortcuts that delegate content localization to ContentTranslator.

fun DzikirSholatData.localizedSyafiiNotes(lang: String): List<String> =
    ContentTranslator.translateSyafiiNotes(syafiiNotes, lang)

fun ActivityCategory.localizedLabel(lang: String): String =
    ContentTranslator.translateCategoryLabel(this, lang)

/**
 * Extensions ending in localized return a value of the receiver's own type, so callers can swap it
 * in wherever the untranslated object was used.
 */
fun ActivityItem.localized(lang: String): ActivityItem =
    ContentTranslator.translateActivity(this, lang)

fun DuaRef.localized(lang: String): DuaRef =
    ContentTranslator.translateDua(this, lang)

fun Supplication.localized(lang: String): Supplication =
    ContentTranslator.translateSupplication(this, lang)

/**
 * The label and the estimate are separate translator calls, so one can change without the other.
 */
fun FlowDuration.localizedLabel(lang: String): String =
    ContentTranslator.translateFlowDurationLabel(this, lang)

fun FlowDuration.localizedEstimate(lang: String): String =
    ContentTranslator.translateFlowDurationEstimate(this, lang)

fun FlowStep.localized(lang: String): FlowStep =
    ContentTranslator.translateFlowStep(this, lang)

fun InsightLevel.localized(lang: String): InsightLevel =
    ContentTranslator.translateInsightLevel(this, lang)

fun GuidedMoment.localized(lang: String): GuidedMoment =
    ContentTranslator.translateGuidedMoment(this, lang)

fun WordMeaning.localized(lang: String): WordMeaning =
    ContentTranslator.translateWordMeaning(this, lang)

fun PrayerVariant.localized(lang: String): PrayerVariant =
    ContentTranslator.translatePrayerVariant(this, lang)

fun PrayerStep.localized(lang: String): PrayerStep =
    ContentTranslator.translatePrayerStep(this, lang)

fun PrayerGuide.localized(lang: String): PrayerGuide =
    ContentTranslator.translatePrayerGuide(this, lang)

fun DzikirItem.localized(lang: String): DzikirItem =
    ContentTranslator.translateDzikirItem(this, lang)

fun DzikirPackage.localized(lang: String): DzikirPackage =
    ContentTranslator.translateDzikirPackage(this, lang)

fun PhraseItem.localized(lang: String): PhraseItem =
    ContentTranslator.translatePhraseItem(this, lang)

fun QuizQuestion.localized(lang: String): QuizQuestion =
    ContentTranslator.translateQuizQuestion(this, lang)

fun LessonItem.localized(lang: String): LessonItem =
    ContentTranslator.translateLesson(this, lang)

fun PersonalizationTip.localized(lang: String): PersonalizationTip =
    ContentTranslator.translatePersonalizationTip(this, lang)

/**
 * This returns only the badge text for the kind, not a changed EventKind.
 */
fun EventKind.localizedBadge(lang: String): String =
    ContentTranslator.translateEventKindBadge(this, lang)

/**
 * This formats the date for display and returns a String, not a converted HijriDate.
 */
fun HijriDate.localizedFormat(lang: String): String =
    ContentTranslator.formatHijriDate(this, lang)

fun WeeklySunnah.localized(lang: String): WeeklySunnah =
    ContentTranslator.translateWeeklySunnah(this, lang)

fun IslamicEvent.localized(lang: String): IslamicEvent =
    ContentTranslator.translateIslamicEvent(this, lang)

/**
 * The persona's tagline, description, greeting, starters and input hint each go through a separate
 * translator call, so each text can be localized on its own.
 */
fun AssistantPersona.localizedTagline(lang: String): String =
    ContentTranslator.translatePersonaTagline(this, lang)

fun AssistantPersona.localizedDescription(lang: String): String =
    ContentTranslator.translatePersonaDescription(this, lang)

fun AssistantPersona.localizedGreeting(lang: String): String =
    ContentTranslator.translatePersonaGreeting(this, lang)

/**
 * Unlike the other persona texts, this returns a list of strings, one per conversation starter.
 */
fun AssistantPersona.localizedStarters(lang: String): List<String> =
    ContentTranslator.translatePersonaStarters(this, lang)

fun AssistantPersona.localizedInputHint(lang: String): String =
    ContentTranslator.translatePersonaInputHint(this, lang)

/**
 * Only the surah number and its stored meaning reach the translator, not the whole Surah, so any
 * other Surah field cannot affect the result.
 */
fun Surah.localizedMeaning(lang: String): String =
    ContentTranslator.translateSurahMeaning(number, meaning, lang)

/**
 * The place label depends only on the makkiyah flag; surahs sharing that flag always get the same
 * text for a given lang.
 */
fun Surah.localizedPlace(lang: String): String =
    ContentTranslator.translateSurahPlace(makkiyah, lang)

fun QuranRef.localized(lang: String): QuranRef =
    ContentTranslator.translateQuranRef(this, lang)

fun Riwayat.localized(lang: String): Riwayat =
    ContentTranslator.translateRiwayat(this, lang)

fun SurahNote.localized(lang: String): SurahNote =
    ContentTranslator.translateSurahNote(this, lang)

fun AyahNote.localized(lang: String): AyahNote =
    ContentTranslator.translateAyahNote(this, lang)

fun TajweedCategory.localizedLabel(lang: String): String =
    ContentTranslator.translateTajweedCategoryLabel(this, lang)

/**
 * The cause and the guide of a tajweed rule are translated by separate calls.
 */
fun TajweedRule.localizedCause(lang: String): String =
    ContentTranslator.translateTajweedCause(this, lang)

fun TajweedRule.localizedGuide(lang: String): String =
    ContentTranslator.translateTajweedGuide(this, lang)

/**
 * This returns only the qari's description text, not a QariInfo.
 */
fun QariInfo.localizedDescription(lang: String): String =
    ContentTranslator.translateQariDescription(this, lang)
