/*
 * Plays Quran recitation one ayah at a time through a single shared MediaPlayer, and publishes
 * playing, loading, current ayah, speed, repeat mode and chosen reciter as StateFlows for the UI.
 * playAyah builds a player on the main-thread scope. It reads from a local cache file when one
 * larger than 2048 bytes exists; otherwise it streams the remote file while a separate IO
 * coroutine downloads it into the cache. On completion, handleCompletion replays the ayah until
 * the repeat mode's count is reached, or moves to the next ayah of the surah after notifying the
 * auto-advance listener. Every switch of ayah or reciter runs stop first, which releases the old
 * player and clears the loading and playing flags.
 */
package com.example.data.quran

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.util.Log
import com.example.BuildConfig
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Singleton MediaPlayer untuk audio per-ayat dari everyayah.com.
 * Mendukung pilihan Qari, auto-advance, pengulangan, kontrol tempo,
 * dan cache lokal.
 *
 * Sumber audio: {BuildConfig.AUDIO_BASE_URL, bawaan https://everyayah.com}/data/{folder}/{SSSAAA}.mp3
 */
class QuranAudioPlayer private constructor(context: Context) {

    private val appContext = context.applicationContext
    /**
     * Launched blocks run on the main thread unless given another dispatcher, as the cache
     * download does with Dispatchers.IO.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Assigned as soon as a new player is created, before it is prepared, so code touching it must
     * cope with an unprepared player; the isLoading guard in playAyah and the try blocks in stop
     * and applySpeed do so.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Cancelled by stop; cancelling it before the main-thread block starts keeps a superseded
     * request from creating a player.
     */
    private var prepareJob: Job? = null

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()

    /**
     * True from a new request until the player is prepared, reports an error, or is stopped.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Set at request time, before audio is ready; stop leaves it unchanged, and it becomes null
     * only after the last ayah of a surah completes.
     */
    private val _currentAyah = MutableStateFlow<AyahRef?>(null)
    val currentAyah: StateFlow<AyahRef?> = _currentAyah.asStateFlow()

    private val _playbackSpeed = MutableStateFlow(1.0f)
    val playbackSpeed: StateFlow<Float> = _playbackSpeed.asStateFlow()

    private val _repeatMode = MutableStateFlow(AudioRepeatMode.ONCE)
    val repeatMode: StateFlow<AudioRepeatMode> = _repeatMode.asStateFlow()

    private val _selectedQari = MutableStateFlow(AVAILABLE_QARIS[0])
    val selectedQari: StateFlow<QariInfo> = _selectedQari.asStateFlow()

    // Dipanggil saat auto-advance ke ayat berikutnya
    private var onAutoAdvanceCallback: ((AyahRef) -> Unit)? = null
    /**
     * Number of plays of the current ayah in this round, starting at 1; handleCompletion compares
     * it with the repeat mode's times, and a new ayah or a mode change resets it.
     */
    private var repeatCounter = 1
    /**
     * Ayah count from the latest playAyah call, kept so setQari can restart the current ayah with
     * the same auto-advance limit.
     */
    private var lastTotalAyatInSurah = 286

    /**
     * Reciter whose audio the current player holds; null after stop or a player error, so the next
     * request for the same ayah reloads instead of toggling.
     */
    private var loadedQariId: String? = null

    companion object {
        @Volatile private var instance: QuranAudioPlayer? = null
        /**
         * Double-checked locking: the unlocked read skips synchronization once the instance
         * exists, and the second check keeps two threads from each building a player; only the
         * application context is kept.
         */
        fun get(context: Context): QuranAudioPlayer {
            return instance ?: synchronized(this) {
                instance ?: QuranAudioPlayer(context).also { instance = it }
            }
        }

        /** Daftar Qari yang tersedia dari everyayah.com */
        val AVAILABLE_QARIS = listOf(
            QariInfo(
                id = "alafasy",
                name = "Mishary Rashid Alafasy",
                folder = "Alafasy_64kbps",
                description = "Populer, hangat, dan merdu"
            ),
            QariInfo(
                id = "husary",
                name = "Mahmoud Khalil Al-Husary",
                folder = "Husary_64kbps",
                description = "Standar tartil dan tahsin tajwid presisi"
            ),
            QariInfo(
                id = "minshawi",
                name = "Mohamed Siddiq El-Minshawi",
                folder = "Minshawy_Murattal_128kbps",
                description = "Sangat menyentuh hati dan khusyuk (Al-Baki)"
            ),
            QariInfo(
                id = "abdulbasit",
                name = "Abdul Basit Abdul Samad",
                folder = "Abdul_Basit_Murattal_64kbps",
                description = "Legenda tartil dunia dan nafas panjang"
            ),
            QariInfo(
                id = "muaiqly",
                name = "Maher Al-Muaiqly",
                folder = "Maher_AlMuaiqly_64kbps",
                description = "Imam Masjidil Haram Makkah, syahdu dan menggetarkan"
            ),
            QariInfo(
                id = "dussary",
                name = "Yasser Al-Dosari",
                folder = "Yasser_Ad-Dussary_128kbps",
                description = "Imam Masjidil Haram, irama indah disukai generasi muda"
            ),
            QariInfo(
                id = "ghamadi",
                name = "Saad Al-Ghamdi",
                folder = "Ghamadi_40kbps",
                description = "Menenangkan dan tempo mengalir"
            ),
            QariInfo(
                id = "qatami",
                name = "Nasser Al-Qatami",
                folder = "Nasser_Alqatami_128kbps",
                description = "Lantunan emosional dan berkarakter kuat"
            ),
            QariInfo(
                id = "hudhaify",
                name = "Ali Al-Hudhaify",
                folder = "Hudhaify_64kbps",
                description = "Imam Masjid Nabawi Madinah, tartil tenang & lambat"
            ),
            QariInfo(
                id = "ayyoub",
                name = "Muhammad Ayyub",
                folder = "Muhammad_Ayyoub_64kbps",
                description = "Alm. Imam Masjid Nabawi, langgam Hijazi legendaris"
            ),
            QariInfo(
                id = "alijaber",
                name = "Ali Jaber",
                folder = "Ali_Jaber_64kbps",
                description = "Alm. Imam Masjidil Haram, klasik dan menggetarkan jiwa"
            ),
            QariInfo(
                id = "rifai",
                name = "Hani Ar-Rifai",
                folder = "Hani_Rifai_192kbps",
                description = "Sangat khusyuk, sarat doa dan perenungan"
            ),
            QariInfo(
                id = "shatri",
                name = "Abu Bakr Ash-Shatri",
                folder = "Abu_Bakr_Ash-Shaatree_64kbps",
                description = "Artikulasi tegas, jernih, dan tempo beraturan"
            )
        )
    }

    /**
     * Only one listener is held, and a later call replaces it; it fires only on auto-advance,
     * never on direct playAyah calls.
     */
    fun setOnAutoAdvanceListener(listener: (AyahRef) -> Unit) {
        onAutoAdvanceCallback = listener
    }

    /**
     * Memutar ayat tertentu; meminta ayat yang sama lagi akan toggle pause/resume.
     */
    fun playAyah(surah: Int, ayah: Int, totalAyatInSurah: Int) {
        val targetRef = AyahRef(surah, ayah)
        val targetQari = _selectedQari.value
        lastTotalAyatInSurah = totalAyatInSurah

        // Jika ayah yang sama sedang diminta, kita toggle; while it is still loading the request
        // is ignored, since the player is not prepared yet and the ayah starts once it is.
        if (_currentAyah.value == targetRef && mediaPlayer != null && loadedQariId == targetQari.id) {
            if (_isPlaying.value) pause() else if (!_isLoading.value) resume()
            return
        }

        // Hentikan audio lama saat pindah ayat
        prepareJob?.cancel()
        // Must run before the new state is set, because stop resets isLoading to false and clears
        // loadedQariId.
        stop()

        _currentAyah.value = targetRef
        _isLoading.value = true
        // Recorded before preparing finishes, so a repeated request during loading counts as the
        // same ayah rather than reloading.
        loadedQariId = targetQari.id
        repeatCounter = 1

        // Creates the reciter's cache folder as a side effect; the file itself may not exist yet.
        val cacheFile = getLocalCacheFile(targetQari.id, surah, ayah)
        val remoteUrl = buildRemoteAyahUrl(targetQari.folder, surah, ayah)

        prepareJob = scope.launch {
            try {
                val mp = MediaPlayer()
                mp.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                mediaPlayer = mp

                // A file of 2048 bytes or less is treated as absent and streamed again.
                if (cacheFile.exists() && cacheFile.length() > 2048L) {
                    // Mainkan dari cache lokal
                    mp.setDataSource(cacheFile.absolutePath)
                } else {
                    // Streaming dari server & download ke cache di latar belakang
                    mp.setDataSource(remoteUrl)
                    // The download runs in its own coroutine on the shared scope, not under
                    // prepareJob, so stop does not cancel it.
                    downloadToCacheAsync(remoteUrl, cacheFile)
                }

                // Speed is read at prepare time, so a setSpeed call made while loading still takes
                // effect.
                mp.setOnPreparedListener { player ->
                    _isLoading.value = false
                    applySpeed(player, _playbackSpeed.value)
                    player.start()
                    _isPlaying.value = true
                }

                // Uses the ayah count captured for this request, not lastTotalAyatInSurah.
                mp.setOnCompletionListener {
                    handleCompletion(surah, ayah, totalAyatInSurah)
                }

                mp.setOnErrorListener { _, what, extra ->
                    Log.e("QuranAudioPlayer", "Error MediaPlayer: what=$what extra=$extra")
                    _isLoading.value = false
                    _isPlaying.value = false
                    // The broken player cannot be resumed, so the next request for this ayah
                    // reloads it. Returning true keeps MediaPlayer from also calling the
                    // completion listener, which would replay or advance past the failed ayah.
                    loadedQariId = null
                    true
                }

                // Preparation continues asynchronously, so the catch below covers only failures
                // while creating and configuring the player, such as setDataSource throwing; later
                // failures arrive through the error listener.
                mp.prepareAsync()

            } catch (e: Exception) {
                Log.e("QuranAudioPlayer", "Gagal memutar audio: ${e.message}", e)
                _isLoading.value = false
                _isPlaying.value = false
            }
        }
    }

    /**
     * Example: with a mode whose times is 3, the first two completions raise repeatCounter from 1
     * to 2 and then to 3 and replay from the start. The third completion finds 3 < 3 false, resets
     * the counter to 1 and, at ayah 5 of a 7-ayah surah, announces and plays ayah 6. At ayah 7,
     * playback ends instead.
     */
    private fun handleCompletion(surah: Int, ayah: Int, totalAyatInSurah: Int) {
        val mode = _repeatMode.value
        if (repeatCounter < mode.times) {
            repeatCounter++
            mediaPlayer?.seekTo(0)
            // The completed player is reused without preparing again, since seekTo and start are
            // allowed after completion.
            mediaPlayer?.start()
            _isPlaying.value = true
        } else {
            repeatCounter = 1
            // Auto-advance ke ayat berikutnya
            if (ayah < totalAyatInSurah) {
                val nextAyah = ayah + 1
                val nextRef = AyahRef(surah, nextAyah)
                onAutoAdvanceCallback?.invoke(nextRef)
                // Passing the same total keeps auto-advance going ayah by ayah; this call stops
                // and releases the current player.
                playAyah(surah, nextAyah, totalAyatInSurah)
            } else {
                // Selesai sampai ayat terakhir surah
                _isPlaying.value = false
                // With currentAyah null, the next playAyah never takes the toggle branch and loads
                // afresh, even for this same ayah.
                _currentAyah.value = null
            }
        }
    }

    /**
     * Does nothing unless audio is actually playing, including while a player is still preparing.
     */
    fun pause() {
        mediaPlayer?.apply {
            if (isPlaying) {
                pause()
                _isPlaying.value = false
            }
        }
    }

    /**
     * Expects a prepared or paused player; playAyah calls it only when not loading, and the stored
     * speed is applied again before starting.
     */
    fun resume() {
        mediaPlayer?.let { mp ->
            applySpeed(mp, _playbackSpeed.value)
            mp.start()
            _isPlaying.value = true
        }
    }

    /**
     * Works with no player, and any Exception from releasing is swallowed, so the fields below are
     * reset in every case.
     */
    fun stop() {
        prepareJob?.cancel()
        prepareJob = null
        try {
            mediaPlayer?.apply {
                // MediaPlayer.stop is called only while playing, whereas reset and release are
                // allowed in any state.
                if (isPlaying) stop()
                reset()
                release()
            }
        } catch (e: Exception) {
            // Abaikan
        }
        mediaPlayer = null
        loadedQariId = null
        _isPlaying.value = false
        _isLoading.value = false
    }

    /**
     * Stored even with no player, and applied on the next prepare or resume.
     */
    fun setSpeed(speed: Float) {
        _playbackSpeed.value = speed
        mediaPlayer?.let { applySpeed(it, speed) }
    }

    fun setRepeatMode(mode: AudioRepeatMode) {
        _repeatMode.value = mode
        // The play in progress counts as the first of the new mode's times.
        repeatCounter = 1
    }

    fun setQari(qari: QariInfo) {
        if (_selectedQari.value.id == qari.id) return
        // Must be read before stop, which clears both flags; loading counts as playing, so a
        // change mid-load restarts the ayah with the new voice, while a paused ayah stays stopped.
        val wasPlaying = _isPlaying.value || _isLoading.value
        val currentAyahRef = _currentAyah.value
        val totalAyat = lastTotalAyatInSurah

        _selectedQari.value = qari
        stop() // Hentikan audio Qari lama

        // Jika sebelumnya sedang memutar, otomatis ganti ke Qari baru di ayat tersebut
        if (wasPlaying && currentAyahRef != null) {
            playAyah(currentAyahRef.surah, currentAyahRef.ayah, totalAyat)
        }
    }

    /**
     * Any exception from reading or setting playback params is ignored, leaving the player's speed
     * as it was.
     */
    private fun applySpeed(mp: MediaPlayer, speed: Float) {
        try {
            val params = mp.playbackParams ?: PlaybackParams()
            mp.playbackParams = params.setSpeed(speed)
        } catch (e: Exception) {
            // Abaikan
        }
    }

    /**
     * Example: surah 2, ayah 255 with id alafasy gives cacheDir/quran_audio/alafasy/002255.mp3;
     * three-digit padding gives a six-digit name for every surah and ayah below 1000.
     */
    private fun getLocalCacheFile(qariId: String, surah: Int, ayah: Int): File {
        val folder = File(appContext.cacheDir, "quran_audio/$qariId")
        if (!folder.exists()) folder.mkdirs()
        val s = surah.toString().padStart(3, '0')
        val a = ayah.toString().padStart(3, '0')
        return File(folder, "$s$a.mp3")
    }

    /**
     * Builds the same six-digit name as the cache file, so both refer to one ayah, under the
     * reciter's folder on the configured base URL.
     */
    private fun buildRemoteAyahUrl(folder: String, surah: Int, ayah: Int): String {
        val s = surah.toString().padStart(3, '0')
        val a = ayah.toString().padStart(3, '0')
        return "${BuildConfig.AUDIO_BASE_URL}/data/$folder/$s$a.mp3"
    }

    private fun downloadToCacheAsync(urlStr: String, destFile: File) {
        // Runs on the IO dispatcher so the blocking connection and copy stay off the main thread.
        scope.launch(Dispatchers.IO) {
            try {
                val url = URL(urlStr)
                val conn = url.openConnection() as HttpURLConnection
                conn.connectTimeout = 8000
                conn.readTimeout = 12000

                // Any other status writes no file, so the next request streams again.
                if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                    // Writing to a ".tmp" sibling of its own and renaming afterwards means the
                    // 2048-byte check in playAyah never sees a half-written file under the final
                    // name, and two downloads of the same ayah never write into one file.
                    val tempFile = File.createTempFile("${destFile.name}.", ".tmp", destFile.parentFile)
                    conn.inputStream.use { input ->
                        FileOutputStream(tempFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                    // Same 2048-byte threshold as the cache check in playAyah, so short responses
                    // are never kept.
                    if (tempFile.length() > 2048L) {
                        tempFile.renameTo(destFile)
                    } else {
                        tempFile.delete()
                    }
                }
            } catch (e: Exception) {
                // A failure only logs; playback is already streaming from the network and does not
                // depend on the download.
                Log.w("QuranAudioPlayer", "Gagal mengunduh audio ke cache: ${e.message}")
            }
        }
    }
}
