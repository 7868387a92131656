/*
 * Checks the English localized() results for phrases, quiz questions, lessons, prayer guides,
 * dzikir packages, activities, guided moments, Islamic events and surah notes. The first test
 * compares against exact English strings, so editing the translated text means updating it. The
 * second only requires the English value to differ from the source value.
 */
package com.example.i18n

import com.example.core.i18n.AppLanguage
import com.example.core.i18n.localized
import com.example.data.calendar.IslamicEvents
import com.example.data.quran.QuranNotes
import com.example.data.repository.ActivityData
import com.example.data.repository.DzikirSholatData
import com.example.data.repository.GuidedMomentsData
import com.example.data.repository.LessonData
import com.example.data.repository.PhraseData
import com.example.data.repository.PrayerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ContentTranslator's English localisation of one data object of each kind. */
@RunWith(RobolectricTestRunner::class)
class ContentEnglishTest {
    private val en = AppLanguage.EN

    @Test
    fun englishLocalisationOfEachKind() {
        val phrase = PhraseData.phrases.first { it.id == "p2" }
        // Indonesian is the source language: localized(ID) returns the same instance, not a copy.
        assertSame(phrase, phrase.localized(AppLanguage.ID))
        val enPhrase = phrase.localized(en)
        // The Arabic text passes through unchanged, while the meaning and dialogue change.
        assertEquals(phrase.arabicText, enPhrase.arabicText)
        assertEquals("May Allah reward you with goodness", enPhrase.meaning)
        assertEquals("Jazakallahu khairan for helping review my work document today.", enPhrase.dialogue)
        val salam = PhraseData.phrases.first { it.id == "p1" }
        // The p1 phrase comes back as the same instance even in English, so no English replacement
        // applies to it.
        assertSame(salam, salam.localized(en))

        val quiz = PhraseData.quizQuestions[0]
        val enQuiz = quiz.localized(en)
        assertNotEquals(quiz.prompt, enQuiz.prompt)
        // Translating the prompt must not move correctAnswerIndex.
        assertEquals(quiz.correctAnswerIndex, enQuiz.correctAnswerIndex)

        val lesson = LessonData.lessons[0].localized(en)
        assertEquals("Foundations of Life", lesson.category)
        assertEquals("Life's Purpose & the Vast Meaning of Worship", lesson.title)
        assertEquals(4, lesson.content.size)
        assertEquals("Which daily activity have you previously viewed as purely worldly that you would like to start framing with an intention of worship?", lesson.reflectionPrompt)

        val guide = PrayerData.getGuideById("guide_fardhu")!!.localized(en)
        assertEquals("Obligatory (Fardhu)", guide.type)
        assertEquals("Fajr (2), Dhuhr (4), Asr (4), Maghrib (3), Isha (4)", guide.rakaatCount)
        val step = guide.steps[0]
        assertEquals("Takbiratul Ihram (Opening Takbir)", step.title)
        assertEquals("Allah is the Greatest.", step.translation)
        val iftitah = guide.steps[1]
        assertEquals("Wajjahtu (Shafi'i)", iftitah.variants[0].name)
        // The English word meaning is stored in the same meaningIndo field.
        assertEquals("All praise", guide.steps[2].wordByWord[4].meaningIndo)

        val pkg = DzikirSholatData.packages.first { it.id == "ringkas" }.localized(en)
        assertEquals("Brief (Prophetic Sunnah)", pkg.label)
        assertEquals("Praising Allah, the Source of Peace", pkg.items[1].title)
    }

    @Test
    fun englishLocalisationOfDayCalendarAndQuranKinds() {
        val isya = ActivityData.getActivityById("act_isya")!!
        assertEquals("Isha Prayer & Sunnah Rawatib", isya.localized(en).title)
        val moment = GuidedMomentsData.moments[0]
        // These kinds are checked only for a changed value, not for exact text.
        assertNotEquals(moment.whyItMatters, moment.localized(en).whyItMatters)
        val event = IslamicEvents.events[0]
        assertNotEquals(event.title, event.localized(en).title)
        val note = QuranNotes.surahNotes[0]
        assertNotEquals(note.background, note.localized(en).background)
    }
}
