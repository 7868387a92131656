package com.example.core.speech

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Locale
import kotlin.math.min

/**
 * قارئ عربي بمحرك TTS واحد مشترك.
 *
 * - كل قراءة لا تُنفَّذ إلا بعد اكتمال تهيئة المحرك.
 * - يُنظَّف النص كاملاً ثم يُقسَّم إلى مقاطع لا تتجاوز حدّ المحرك قبل أي قراءة.
 * - لا يُضاف تشكيل إلى النص.
 */
class ArabicSpeaker private constructor(context: Context) {

    private enum class EngineState { NONE, STARTING, READY, ARABIC_MISSING, FAILED }

    enum class Problem { ENGINE_UNAVAILABLE, ARABIC_MISSING }

    private val appContext = context.applicationContext
    private var tts: TextToSpeech? = null
    private var state = EngineState.NONE
    /**
     * Holds at most one deferred read while the engine starts; a newer speak() replaces it, and
     * init failure or release() drops it.
     */
    private var queued: (() -> Unit)? = null
    /** Counts release() calls, so an init callback from an engine released before it finished is ignored. */
    private var generation = 0

    /** مفتاح المقطع الذي يُقرأ الآن، أو null إن كان القارئ واقفاً. */
    private val _speakingKey = MutableStateFlow<String?>(null)
    val speakingKey: StateFlow<String?> = _speakingKey.asStateFlow()

    /** يقرأ نصاً لمقطع معيّن؛ يُنظَّف بالكامل أولاً ثم يُقسَّم إلى مقاطع عند المسافات ما أمكن. */
    fun speak(key: String, text: String, onProblem: (Problem) -> Unit) {
        val cleaned = ArabicSpeechText.prepare(text)
        if (cleaned.isBlank()) return
        val work = { run(key, cleaned, onProblem) }
        synchronized(this) {
            when (state) {
                EngineState.NONE -> {
                    state = EngineState.STARTING
                    queued = work
                    // The engine is built only on the first speak(), and only the onProblem passed
                    // to that call gets init failures.
                    val started = generation
                    tts = TextToSpeech(appContext) { status -> onEngineInit(status, onProblem, started) }
                }
                EngineState.STARTING -> queued = work   // محرك واحد: استبدل آخر شغلة بانتظار التهيئة
                else -> work()
            }
        }
    }

    /** يوقف القراءة الحالية فوراً (يفرّغ الصف) وينهي حالة الاستماع. */
    fun stop() {
        tts?.stop()
        _speakingKey.value = null
    }

    fun release() {
        synchronized(this) {
            tts?.stop()
            tts?.shutdown()
            tts = null
            state = EngineState.NONE
            queued = null
            generation++
        }
        _speakingKey.value = null
    }

    /**
     * tts is read before the lock. A callback from an engine that release() has dropped is
     * ignored, so the state stays NONE and the next speak() starts a new engine.
     */
    private fun onEngineInit(status: Int, onProblem: (Problem) -> Unit, started: Int) {
        val engine = tts
        synchronized(this) {
            if (started != generation) return
            if (status != TextToSpeech.SUCCESS || engine == null) {
                state = EngineState.FAILED
                queued = null
                onProblem(Problem.ENGINE_UNAVAILABLE)
                return
            }
            // Missing or unsupported Arabic data leaves the engine in ARABIC_MISSING, and every
            // later read reports that instead of speaking.
            val langResult = engine.setLanguage(Locale("ar"))
            state = when (langResult) {
                TextToSpeech.LANG_MISSING_DATA, TextToSpeech.LANG_NOT_SUPPORTED ->
                    EngineState.ARABIC_MISSING
                else -> {
                    engine.setSpeechRate(SPEECH_RATE)
                    engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                        override fun onStart(utteranceId: String?) {}
                        // Only the id carrying LAST_SUFFIX clears the key, so finishing a middle
                        // part keeps the text marked as speaking.
                        override fun onDone(utteranceId: String?) {
                            // عند نهاية آخر مقطع فقط ينطفئ الصف — إيقاف يُفرّغ الصف فلا يصل إلى هنا.
                            if (utteranceId != null && utteranceId.endsWith(LAST_SUFFIX)) _speakingKey.value = null
                        }
                        @Deprecated("Deprecated in Java")
                        override fun onError(utteranceId: String?) { _speakingKey.value = null }
                    })
                    EngineState.READY
                }
            }
            // The queued read runs inside the lock after state is final, so it sees READY,
            // ARABIC_MISSING or FAILED, never STARTING.
            val pending = queued
            queued = null
            pending?.invoke()   // نفّذ القراءة المؤجلة بعد التهيئة (إن وُجدت)
        }
    }

    private fun run(key: String, cleaned: String, onProblem: (Problem) -> Unit) {
        val engine = tts
        when {
            state == EngineState.ARABIC_MISSING -> onProblem(Problem.ARABIC_MISSING)
            state != EngineState.READY || engine == null -> onProblem(Problem.ENGINE_UNAVAILABLE)
            else -> {
                // Leaves 100 characters below the engine maximum and caps at MAX_CHUNK, e.g. a
                // 4000 limit gives min(3900, 3500) = 3500; never below 1.
                val limit = min(TextToSpeech.getMaxSpeechInputLength() - 100, MAX_CHUNK)
                    .coerceAtLeast(1)
                val parts = ArabicSpeechText.chunks(cleaned, limit)
                // Set before queuing, so listeners see the key while the first part plays.
                _speakingKey.value = key
                parts.forEachIndexed { index, part ->
                    val last = index == parts.lastIndex
                    // The first part flushes any earlier text; the rest are appended. Ids are
                    // utt_0, utt_1, … with "_last" only on the final one, so a single part is
                    // "utt_0_last".
                    engine.speak(
                        part,
                        if (index == 0) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD,
                        null,
                        "utt_$index${if (last) LAST_SUFFIX else ""}"
                    )
                }
            }
        }
    }

    companion object {
        private const val MAX_CHUNK = 3500
        private const val LAST_SUFFIX = "_last"
        private const val SPEECH_RATE = 0.85f

        @Volatile private var instance: ArabicSpeaker? = null

        fun get(context: Context): ArabicSpeaker =
            instance ?: synchronized(this) {
                instance ?: ArabicSpeaker(context).also { instance = it }
            }

        /**
         * Releases the engine but keeps the instance, so a later speak() starts a new engine.
         */
        fun release() {
            instance?.release()
        }
    }
}
