/*
 * Keeps user settings, sign-in state, the habit profile, Quran reading state, tasbih counts and
 * per-day activity data in one private SharedPreferences file. Each value is also held in a
 * MutableStateFlow that is exposed read-only. Every setter writes the key with apply() and then
 * sets the flow, so collectors see the change at once while the disk write finishes in the
 * background. Date-keyed entries (completed activities, AI request counts, reflection moods) start
 * empty each day. logout and deleteAccount change stored keys, then reset the matching flows by
 * hand, because SharedPreferences edits never reach the flows by themselves.
 */
package com.example.data.repository

import android.content.Context
import android.content.SharedPreferences
import com.example.data.account.AccountStore
import com.example.data.account.KeystoreSecretCipher
import com.example.data.account.ProfilePhoto
import com.example.data.account.SecretCipher
import com.example.data.ai.AssistantPersonas
import com.example.data.ai.ChatHistoryStore
import com.example.data.model.HabitProfile
import com.example.data.quran.AyahProgress
import com.example.data.quran.AyahRef
import com.example.data.quran.Memorization
import com.example.data.recap.RecapStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * accountCipher is passed straight to AccountStore. Its default is a KeystoreSecretCipher, and
 * another SecretCipher can be supplied in its place.
 */
class UserPreferencesRepository(
    context: Context,
    accountCipher: SecretCipher = KeystoreSecretCipher()
) {
    /**
     * Declared before every flow because Kotlin runs property initializers top to bottom, and each
     * flow reads prefs when it is built.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("liyaumi_prefs", Context.MODE_PRIVATE)
    // Percakapan Asisten; disimpan terpisah dari prefs dan dihapus saat hapus akun.
    internal val chatHistory: ChatHistoryStore = ChatHistoryStore(context)

    // Data rekap pengguna; ditarik secara lokal saat hapus akun.
    val recap = RecapStore(context)

    // Akun: penyimpanan token terenkripsi lewat accountCipher.
    val account = AccountStore(context, accountCipher)

    // Flow for profile details
    private val _habitProfileFlow = MutableStateFlow(loadHabitProfile())
    /**
     * The backing flow is filled by loadHabitProfile() during construction. saveHabitProfile
     * replaces the value, and deleteAccount resets it to a default HabitProfile().
     */
    val habitProfileFlow: StateFlow<HabitProfile> = _habitProfileFlow.asStateFlow()

    // Flows for auth status
    private val _isGuestModeFlow = MutableStateFlow(prefs.getBoolean("is_guest_mode", true))
    /**
     * Defaults to true when the key is missing, so a fresh install starts as a guest. setLogin
     * sets it to false, and logout and deleteAccount set it back to true.
     */
    val isGuestModeFlow: StateFlow<Boolean> = _isGuestModeFlow.asStateFlow()

    /**
     * Read by resetLegacyLocalLoginIfNeeded to decide whether a stored login lacks a token.
     */
    private val _isLoggedInFlow = MutableStateFlow(prefs.getBoolean("is_logged_in", false))
    val isLoggedInFlow: StateFlow<Boolean> = _isLoggedInFlow.asStateFlow()

    /**
     * getString is declared nullable, so the default is repeated after ?:. The same name is
     * written back on logout and deleteAccount.
     */
    private val _userNameFlow = MutableStateFlow(prefs.getString("user_name", "Sahabat Liyaumi") ?: "Sahabat Liyaumi")
    val userNameFlow: StateFlow<String> = _userNameFlow.asStateFlow()

    private val _userEmailFlow = MutableStateFlow(prefs.getString("user_email", "") ?: "")
    val userEmailFlow: StateFlow<String> = _userEmailFlow.asStateFlow()

    // URL foto profil. Disaring lewat ProfilePhoto.sanitize, termasuk data lama
    // yang sudah tersimpan, sebelum sampai ke loader gambar.
    private val _userPhotoUrlFlow =
        MutableStateFlow(ProfilePhoto.sanitize(prefs.getString("user_photo_url", null)))
    /**
     * Holds null when no photo is stored or sanitize rejects the stored value. logout and
     * deleteAccount also set it to null.
     */
    val userPhotoUrlFlow: StateFlow<String?> = _userPhotoUrlFlow.asStateFlow()

    /**
     * Only deleteAccount resets this to false. logout leaves it unchanged.
     */
    private val _onboardingDoneFlow = MutableStateFlow(prefs.getBoolean("onboarding_done", false))
    val onboardingDoneFlow: StateFlow<Boolean> = _onboardingDoneFlow.asStateFlow()

    // Core settings flows
    private val _viewModeFlow = MutableStateFlow(prefs.getString("view_mode", "DAFTAR") ?: "DAFTAR")
    val viewModeFlow: StateFlow<String> = _viewModeFlow.asStateFlow()

    private val _arabicFontSizeFlow = MutableStateFlow(prefs.getString("arabic_font_size", "L") ?: "L")
    val arabicFontSizeFlow: StateFlow<String> = _arabicFontSizeFlow.asStateFlow()

    private val _showArabicFlow = MutableStateFlow(prefs.getBoolean("show_arabic", true))
    val showArabicFlow: StateFlow<Boolean> = _showArabicFlow.asStateFlow()

    private val _showLatinFlow = MutableStateFlow(prefs.getBoolean("show_latin", true))
    val showLatinFlow: StateFlow<Boolean> = _showLatinFlow.asStateFlow()

    private val _showTranslationFlow = MutableStateFlow(prefs.getBoolean("show_translation", true))
    val showTranslationFlow: StateFlow<Boolean> = _showTranslationFlow.asStateFlow()

    private val _themeModeFlow = MutableStateFlow(prefs.getString("theme_mode", "LIGHT") ?: "LIGHT")
    val themeModeFlow: StateFlow<String> = _themeModeFlow.asStateFlow()

    /**
     * setAppLanguage narrows every write to "en" or "id". This initial read takes the stored
     * string as it is.
     */
    private val _appLanguageFlow = MutableStateFlow(prefs.getString("app_language", "id") ?: "id")
    val appLanguageFlow: StateFlow<String> = _appLanguageFlow.asStateFlow()

    private val _selectedCityFlow = MutableStateFlow(prefs.getString("selected_city", "Jakarta") ?: "Jakarta")
    val selectedCityFlow: StateFlow<String> = _selectedCityFlow.asStateFlow()

    // Kalender Hijriah: koreksi offset hari, dibatasi -1..1
    private val _hijriOffsetFlow = MutableStateFlow(prefs.getInt("hijri_offset_days", 0))
    /**
     * Writes made through setHijriOffset are clamped before they are stored.
     */
    val hijriOffsetFlow: StateFlow<Int> = _hijriOffsetFlow.asStateFlow()

    // Kesiapan (Prep): set kunci item yang sudah dicentang. Kunci menyertakan kejadian
    // (occurrence) sehingga item yang sama di kejadian lain tidak ikut tercentang.
    private val _prepDoneFlow = MutableStateFlow(prefs.getStringSet("prep_done", emptySet()) ?: emptySet())
    /**
     * Entries have the form "<occurrenceKey>#<index>", as built by togglePrepItem.
     */
    val prepDoneFlow: StateFlow<Set<String>> = _prepDoneFlow.asStateFlow()

    /**
     * Clamping examples: 3 becomes 1, -5 becomes -1, and 0 stays 0. The clamped value is both
     * stored and emitted.
     */
    fun setHijriOffset(days: Int) {
        val clamped = days.coerceIn(-1, 1)
        prefs.edit().putInt("hijri_offset_days", clamped).apply()
        _hijriOffsetFlow.value = clamped
    }

    /**
     * With occurrenceKey "k" and index 2, the entry is "k#2". A second call with the same
     * arguments removes it. The set is copied before the edit so the flow gets a new instance.
     * Mutating the current value in place would leave StateFlow comparing a set with itself, and
     * nothing would be emitted.
     */
    fun togglePrepItem(occurrenceKey: String, index: Int) {
        val entry = "$occurrenceKey#$index"
        val set = _prepDoneFlow.value.toMutableSet()
        if (!set.add(entry)) set.remove(entry)
        prefs.edit().putStringSet("prep_done", set).apply()
        _prepDoneFlow.value = set
    }

    // Quran: posisi bacaan terakhir + bookmark (kunci "surat:ayat").
    // Keduanya ikut terhapus bersama akun (deleteAccount → prefs.clear()).
    private val _quranLastReadFlow = MutableStateFlow<AyahRef?>(
        prefs.getInt("quran_last_surah", 0).takeIf { it > 0 }?.let {
            // A missing or non-positive surah gives null (no last-read position). The ayah
            // defaults to 1, so a stored surah 2 with no ayah key reads back as AyahRef(2, 1).
            AyahRef(it, prefs.getInt("quran_last_ayah", 1))
        }
    )
    val quranLastReadFlow: StateFlow<AyahRef?> = _quranLastReadFlow.asStateFlow()

    private val _quranBookmarksFlow =
        MutableStateFlow(prefs.getStringSet("quran_bookmarks", emptySet()) ?: emptySet())
    val quranBookmarksFlow: StateFlow<Set<String>> = _quranBookmarksFlow.asStateFlow()

    /**
     * Both keys go through one editor, so surah and ayah are written together. No range check is
     * made here. On the next construction, a stored surah of 0 or less reads back as null.
     */
    fun setQuranLastRead(surah: Int, ayah: Int) {
        prefs.edit().putInt("quran_last_surah", surah).putInt("quran_last_ayah", ayah).apply()
        _quranLastReadFlow.value = AyahRef(surah, ayah)
    }

    /**
     * Keys look like "2:255". The copy-then-toggle steps match togglePrepItem, so each toggle
     * emits a new set.
     */
    fun toggleQuranBookmark(surah: Int, ayah: Int) {
        val key = "$surah:$ayah"
        val set = _quranBookmarksFlow.value.toMutableSet()
        if (!set.add(key)) set.remove(key)
        prefs.edit().putStringSet("quran_bookmarks", set).apply()
        _quranBookmarksFlow.value = set
    }

    // Quran: pengaturan baca (mode alir & panel terjemahan).
    private val _quranFlowModeFlow = MutableStateFlow(prefs.getBoolean("quran_flow_mode", false))
    val quranFlowModeFlow: StateFlow<Boolean> = _quranFlowModeFlow.asStateFlow()

    private val _quranTranslationOpenFlow =
        MutableStateFlow(prefs.getBoolean("quran_translation_open", false))
    val quranTranslationOpenFlow: StateFlow<Boolean> = _quranTranslationOpenFlow.asStateFlow()

    fun setQuranFlowMode(flow: Boolean) {
        prefs.edit().putBoolean("quran_flow_mode", flow).apply()
        _quranFlowModeFlow.value = flow
    }

    fun setQuranTranslationOpen(open: Boolean) {
        prefs.edit().putBoolean("quran_translation_open", open).apply()
        _quranTranslationOpenFlow.value = open
    }

    // Murajaah mandiri: kunci "surat:ayat" → progres hafalan.
    private val _quranMemoFlow = MutableStateFlow(Memorization.decode(prefs.getString("quran_memo", null)))
    /**
     * The whole map lives in one string key, "quran_memo", decoded by Memorization.decode. Keys
     * use the same "surah:ayah" form as bookmarks.
     */
    val quranMemoFlow: StateFlow<Map<String, AyahProgress>> = _quranMemoFlow.asStateFlow()

    /**
     * getOffset(now) returns the zone's offset in milliseconds for this exact instant, daylight
     * saving included, and it is handed to Memorization.epochDay together with now. The first
     * grading of an ayah passes null as the earlier progress. Every call re-encodes and rewrites
     * the full map.
     */
    fun gradeQuranAyah(surah: Int, ayah: Int, fluent: Boolean) {
        val now = System.currentTimeMillis()
        val today = Memorization.epochDay(now, TimeZone.getDefault().getOffset(now).toLong())
        val map = _quranMemoFlow.value.toMutableMap()
        val key = "$surah:$ayah"
        map[key] = Memorization.grade(map[key], fluent, today)
        prefs.edit().putString("quran_memo", Memorization.encode(map)).apply()
        _quranMemoFlow.value = map
    }

    // Persona Asisten; tidak berubah saat logout.
    private val _assistantPersonaFlow =
        MutableStateFlow(prefs.getString("assistant_persona", AssistantPersonas.DEFAULT_ID) ?: AssistantPersonas.DEFAULT_ID)
    /**
     * logout never touches this. deleteAccount removes the key but does not reset the flow, so the
     * in-memory persona stays until the next launch.
     */
    val assistantPersonaFlow: StateFlow<String> = _assistantPersonaFlow.asStateFlow()

    /**
     * The id is stored as given. It is not checked against AssistantPersonas.
     */
    fun setAssistantPersona(id: String) {
        prefs.edit().putString("assistant_persona", id).apply()
        _assistantPersonaFlow.value = id
    }

    // Flows for dynamic tasbih count
    private val _tasbihCountFlow = MutableStateFlow(prefs.getInt("tasbih_count", 0))
    val tasbihCountFlow: StateFlow<Int> = _tasbihCountFlow.asStateFlow()

    /**
     * Defaults to 33. deleteAccount resets the count but not this flow, so the old target stays in
     * memory while its key is gone. A restart then reads 33.
     */
    private val _tasbihTargetFlow = MutableStateFlow(prefs.getInt("tasbih_target", 33))
    val tasbihTargetFlow: StateFlow<Int> = _tasbihTargetFlow.asStateFlow()

    /**
     * Remembers the date key that _completedActivitiesFlow was last loaded for. The getter below
     * compares against it.
     */
    private var completedDay = todayKey()
    private val _completedActivitiesFlow = MutableStateFlow(loadCompletedActivities())
    /** Today's completed ids: a set loaded on an earlier date is reloaded under today's key when read. */
    val completedActivitiesFlow: StateFlow<Set<String>> = _completedActivitiesFlow.asStateFlow()
        get() {
            // Every read of the property compares today's key with completedDay. On a new day, the
            // set is reloaded from "completed_<today>", which is empty unless something was
            // stored. The same StateFlow instance is returned either way, so existing collectors
            // receive the reloaded value.
            val today = todayKey()
            if (completedDay != today) {
                completedDay = today
                _completedActivitiesFlow.value = loadCompletedActivities()
            }
            return field
        }

    // Kunci tanggal lokal hari ini (yyyy-MM-dd).
    private fun todayKey(): String {
        // A new formatter is built on each call. It uses the default locale and the default time
        // zone, so the key follows the device's local date.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }

    private fun loadCompletedActivities(): Set<String> {
        // Keys follow the pattern "completed_yyyy-MM-dd". Each day's set is stored under its own
        // key and stays in prefs after the day ends.
        val key = "completed_${todayKey()}"
        return prefs.getStringSet(key, emptySet()) ?: emptySet()
    }

    /**
     * Starts from the set stored for today, not from the flow value. A toggle after midnight
     * therefore edits the new day's set even if the flow still holds yesterday's.
     */
    fun toggleActivityCompleted(activityId: String) {
        val currentSet = loadCompletedActivities().toMutableSet()
        if (currentSet.contains(activityId)) {
            currentSet.remove(activityId)
        } else {
            currentSet.add(activityId)
        }
        val key = "completed_${todayKey()}"
        prefs.edit().putStringSet(key, currentSet).apply()
        _completedActivitiesFlow.value = currentSet
    }

    /**
     * Berapa dari [days] hari terakhir (termasuk hari ini) yang memiliki minimal satu
     * aktivitas selesai. Sumber data yang sama dengan progres harian (per-tanggal
     * "completed_yyyy-MM-dd"). Hari tanpa kunci tersimpan berarti 0 selesai.
     */
    fun daysWithCompletedActivity(days: Int, nowMillis: Long = System.currentTimeMillis()): Int {
        // The formatter matches todayKey(), so the keys line up with what toggleActivityCompleted
        // wrote.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val cal = Calendar.getInstance().apply { timeInMillis = nowMillis }
        var active = 0
        // Mundur dari hari ini (index 0) sebanyak `days` hari.
        for (i in 0 until days) {
            // Example: days = 3 checks today, yesterday and the day before. If only yesterday has
            // a non-empty set, the result is 1. days ≤ 0 skips the loop and returns 0.
            // Calendar.add rolls across month and year boundaries.
            val key = "completed_${sdf.format(cal.time)}"
            if ((prefs.getStringSet(key, emptySet()) ?: emptySet()).isNotEmpty()) active++
            cal.add(Calendar.DAY_OF_YEAR, -1)
        }
        return active
    }

    /**
     * The date is taken in the default time zone, but digits are formatted with Locale.US. As a
     * result, these keys can differ from the "completed_" keys on locales that use other digits.
     */
    private fun aiRequestsKey(nowMillis: Long) =
        "ai_requests_${SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(nowMillis))}"

    /** Catat satu permintaan AI untuk tanggal [nowMillis]. Terhitung ulang tiap ganti hari. */
    fun recordAiRequest(nowMillis: Long = System.currentTimeMillis()) {
        // Each call reads the current count (0 if the key is missing) and stores count + 1. A new
        // date gives a new key, which is why the count restarts each day.
        val key = aiRequestsKey(nowMillis)
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }

    /** Jumlah permintaan AI pada tanggal [nowMillis]. */
    fun aiRequestsToday(nowMillis: Long = System.currentTimeMillis()): Int =
        prefs.getInt(aiRequestsKey(nowMillis), 0)

    /**
     * Goes through the completedActivitiesFlow getter, so the day-rollover reload happens before
     * the lookup.
     */
    fun isActivityCompleted(activityId: String): Boolean {
        return completedActivitiesFlow.value.contains(activityId)
    }

    fun setViewMode(mode: String) {
        prefs.edit().putString("view_mode", mode).apply()
        _viewModeFlow.value = mode
    }

    fun setOnboardingDone(done: Boolean) {
        prefs.edit().putBoolean("onboarding_done", done).apply()
        _onboardingDoneFlow.value = done
    }

    fun setGuestMode(isGuest: Boolean) {
        prefs.edit().putBoolean("is_guest_mode", isGuest).apply()
        _isGuestModeFlow.value = isGuest
    }

    /**
     * Menyimpan/menghapus URL foto profil. Disaring lewat ProfilePhoto.sanitize
     * sebelum tersimpan; URL yang ditolak membersihkan foto alih-alih disimpan mentah.
     */
    fun setProfilePhoto(url: String?) {
        // sanitize returns null both for a null input and for a rejected URL. In both cases the
        // key is removed and the flow becomes null.
        val safe = ProfilePhoto.sanitize(url)
        val editor = prefs.edit()
        if (safe == null) editor.remove("user_photo_url") else editor.putString("user_photo_url", safe)
        editor.apply()
        _userPhotoUrlFlow.value = safe
    }

    fun setLogin(name: String, email: String) {
        // One editor writes all four keys in a single apply(), so the stored login state is never
        // half-written.
        prefs.edit()
            .putBoolean("is_logged_in", true)
            .putBoolean("is_guest_mode", false)
            .putString("user_name", name)
            .putString("user_email", email)
            .apply()
        _isLoggedInFlow.value = true
        _isGuestModeFlow.value = false
        _userNameFlow.value = name
        _userEmailFlow.value = email
    }

    /**
     * Sekali per instalasi, saat aplikasi dibuka. Belum ada data pra-demo yang perlu diisi,
     * jadi hanya penandanya yang disimpan.
     */
    suspend fun seedPredemoDataOnce() {
        // The flag is the only thing this method stores. Once it is set, later calls return
        // straight away.
        if (prefs.getBoolean("predemo_seed_done", false)) return
        prefs.edit().putBoolean("predemo_seed_done", true).apply()
    }

    /**
     * Sekali jalan: kalau status tersimpan masih login tetapi akun tidak punya
     * token, lakukan logout lokal tanpa menghapus data aktivitas.
     */
    fun resetLegacyLocalLoginIfNeeded() {
        // The flag is written before the check, so the check runs only once per install, whatever
        // its outcome. logout(false) keeps the activity history.
        if (prefs.getBoolean("legacy_login_reset_done", false)) return
        prefs.edit().putBoolean("legacy_login_reset_done", true).apply()
        if (_isLoggedInFlow.value && !account.hasToken()) logout(clearLocalData = false)
    }

    /**
     * Resets the identity fields in both prefs and flows. With clearLocalData, only today's
     * completed key is removed; earlier days, Quran data, prep items and settings stay.
     */
    fun logout(clearLocalData: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("is_logged_in", false)
        editor.putBoolean("is_guest_mode", true) // Defaults back to guest mode on logout
        editor.putString("user_name", "Sahabat Liyaumi")
        editor.putString("user_email", "")
        editor.remove("user_photo_url")
        if (clearLocalData) {
            editor.remove("completed_${todayKey()}")
        }
        editor.apply()
        _isLoggedInFlow.value = false
        _isGuestModeFlow.value = true
        _userNameFlow.value = "Sahabat Liyaumi"
        _userEmailFlow.value = ""
        _userPhotoUrlFlow.value = null
        if (clearLocalData) {
            _completedActivitiesFlow.value = emptySet()
        }
    }

    /**
     * Hapus akun dari perangkat: rekap ditarik, akun ditandai untuk dihapus, semua
     * prefs dan riwayat percakapan Asisten dibersihkan, lalu status kembali ke
     * default tamu.
     */
    fun deleteAccount() {
        // Runs before prefs.clear().
        recap.withdrawLocally()
        // Ditandai sebelum prefs.clear().
        account.markPendingDelete()
        // clear() also removes the predemo_seed_done and legacy_login_reset_done flags. Their
        // one-time methods will therefore act again the next time they are called.
        prefs.edit().clear().apply()
        // chatHistory punya penyimpanan sendiri, jadi prefs.clear() tidak mencakupnya.
        chatHistory.clearAll()
        // prefs.clear() does not notify any of the state flows. Every flow that shows cleared data
        // must be reset here by hand, or the UI keeps showing the old values until the next
        // launch and the next change writes them back. Flows not listed here, the settings, keep
        // their in-memory values.
        _isLoggedInFlow.value = false
        _isGuestModeFlow.value = true
        _userNameFlow.value = "Sahabat Liyaumi"
        _userEmailFlow.value = ""
        _userPhotoUrlFlow.value = null
        _onboardingDoneFlow.value = false
        _completedActivitiesFlow.value = emptySet()
        _habitProfileFlow.value = HabitProfile()
        _prepDoneFlow.value = emptySet()
        _quranLastReadFlow.value = null
        _quranBookmarksFlow.value = emptySet()
        _quranMemoFlow.value = emptyMap()
        // Only the count is reset. Per the note above, the target and the settings flows keep
        // their values.
        _tasbihCountFlow.value = 0
    }

    fun setArabicFontSize(size: String) {
        prefs.edit().putString("arabic_font_size", size).apply()
        _arabicFontSizeFlow.value = size
    }

    fun setShowArabic(show: Boolean) {
        prefs.edit().putBoolean("show_arabic", show).apply()
        _showArabicFlow.value = show
    }

    fun setShowLatin(show: Boolean) {
        prefs.edit().putBoolean("show_latin", show).apply()
        _showLatinFlow.value = show
    }

    fun setShowTranslation(show: Boolean) {
        prefs.edit().putBoolean("show_translation", show).apply()
        _showTranslationFlow.value = show
    }

    fun setThemeMode(theme: String) {
        prefs.edit().putString("theme_mode", theme).apply()
        _themeModeFlow.value = theme
    }

    fun setAppLanguage(lang: String) {
        // Anything other than exactly "en" is stored as "id". For example, "EN" becomes "id".
        val safeLang = if (lang == "en") "en" else "id"
        prefs.edit().putString("app_language", safeLang).apply()
        _appLanguageFlow.value = safeLang
    }

    fun setSelectedCity(city: String) {
        prefs.edit().putString("selected_city", city).apply()
        _selectedCityFlow.value = city
    }

    fun incrementTasbih() {
        // The count has no upper bound. It is not capped at the tasbih target.
        val current = _tasbihCountFlow.value + 1
        prefs.edit().putInt("tasbih_count", current).apply()
        _tasbihCountFlow.value = current
    }

    fun resetTasbih() {
        prefs.edit().putInt("tasbih_count", 0).apply()
        _tasbihCountFlow.value = 0
    }

    fun setTasbihTarget(target: Int) {
        prefs.edit().putInt("tasbih_target", target).apply()
        _tasbihTargetFlow.value = target
    }

    fun saveHabitProfile(profile: HabitProfile) {
        // Every field goes through one editor and one apply(), so the stored profile is replaced
        // as a whole.
        prefs.edit()
            .putString("habit_sleep_bed", profile.sleepBedTime)
            .putString("habit_sleep_wake", profile.sleepWakeTime)
            .putString("habit_wake_diff", profile.wakeDifficulty)
            .putString("habit_day_type", profile.dayType)
            .putString("habit_commute", profile.commuteMethod)
            .putString("habit_breakfast", profile.breakfastTime)
            .putString("habit_lunch", profile.lunchTime)
            .putString("habit_dinner", profile.dinnerTime)
            .putBoolean("habit_has_children", profile.hasChildren)
            .putString("habit_worship_level", profile.worshipLevel)
            .putString("habit_focus_goal", profile.focusGoal)
            .putString("habit_template", profile.routineTemplate)
            .putString("habit_city", profile.cityLocation)
            // Jadwal akhir pekan disimpan dengan kunci habit_weekend_*.
            .putString("habit_weekend_mode", profile.weekendMode)
            .putString("habit_weekend_wake", profile.weekendWakeTime)
            .putString("habit_weekend_bed", profile.weekendBedTime)
            .putString("habit_weekend_breakfast", profile.weekendBreakfastTime)
            .putString("habit_weekend_lunch", profile.weekendLunchTime)
            .putString("habit_weekend_dinner", profile.weekendDinnerTime)
            .putString("habit_weekend_note", profile.weekendNote)
            .apply()
        // The flow takes the given instance as it is. A restart rebuilds it through
        // loadHabitProfile.
        _habitProfileFlow.value = profile
    }

    // Membaca profil kebiasaan dengan default per-field untuk kunci yang belum tersimpan.
    fun loadHabitProfile(): HabitProfile {
        // Each key falls back to its own default, so a profile saved by an older build that lacks
        // some keys still loads complete. Weekend fields default to "" and weekendMode to
        // HabitProfile.WEEKEND_UNSET.
        return HabitProfile(
            sleepBedTime = prefs.getString("habit_sleep_bed", "22:00") ?: "22:00",
            sleepWakeTime = prefs.getString("habit_sleep_wake", "04:30") ?: "04:30",
            wakeDifficulty = prefs.getString("habit_wake_diff", "Kadang") ?: "Kadang",
            dayType = prefs.getString("habit_day_type", "Pekerja Senin–Jumat") ?: "Pekerja Senin–Jumat",
            commuteMethod = prefs.getString("habit_commute", "Motor") ?: "Motor",
            breakfastTime = prefs.getString("habit_breakfast", "06:30") ?: "06:30",
            lunchTime = prefs.getString("habit_lunch", "12:00") ?: "12:00",
            dinnerTime = prefs.getString("habit_dinner", "19:30") ?: "19:30",
            hasChildren = prefs.getBoolean("habit_has_children", true),
            worshipLevel = prefs.getString("habit_worship_level", "Hafal bacaan, ingin memahami artinya") ?: "Hafal bacaan, ingin memahami artinya",
            focusGoal = prefs.getString("habit_focus_goal", "Ibadah lebih khusyuk & tertib") ?: "Ibadah lebih khusyuk & tertib",
            routineTemplate = prefs.getString("habit_template", "Pekerja Rutin") ?: "Pekerja Rutin",
            cityLocation = prefs.getString("habit_city", "Jakarta") ?: "Jakarta",
            weekendMode = prefs.getString("habit_weekend_mode", HabitProfile.WEEKEND_UNSET) ?: HabitProfile.WEEKEND_UNSET,
            // Field akhir pekan kosong bila belum diisi.
            weekendWakeTime = prefs.getString("habit_weekend_wake", "") ?: "",
            weekendBedTime = prefs.getString("habit_weekend_bed", "") ?: "",
            weekendBreakfastTime = prefs.getString("habit_weekend_breakfast", "") ?: "",
            weekendLunchTime = prefs.getString("habit_weekend_lunch", "") ?: "",
            weekendDinnerTime = prefs.getString("habit_weekend_dinner", "") ?: "",
            weekendNote = prefs.getString("habit_weekend_note", "") ?: ""
        )
    }

    // Muhasabah: teks syukur, perbaikan, dan amalan disimpan per tanggal.
    fun saveMuhasabah(date: String, syukur: String, perbaikan: String, amalan: String) {
        // The caller's date string is used verbatim inside the keys. getMuhasabah must be given
        // the identical string to find these entries.
        prefs.edit()
            .putString("muhasabah_syukur_$date", syukur)
            .putString("muhasabah_perbaikan_$date", perbaikan)
            .putString("muhasabah_amalan_$date", amalan)
            .apply()
    }

    fun getMuhasabah(date: String): Triple<String, String, String> {
        // Each missing part becomes "". A date with nothing saved returns three empty strings.
        val s = prefs.getString("muhasabah_syukur_$date", "") ?: ""
        val p = prefs.getString("muhasabah_perbaikan_$date", "") ?: ""
        val a = prefs.getString("muhasabah_amalan_$date", "") ?: ""
        return Triple(s, p, a)
    }

    // Suasana hati refleksi disimpan per momen per hari.
    fun saveReflectionMood(momentId: String, mood: String) {
        // Keyed by moment id and today's local date. getReflectionMood can only see moods saved on
        // the same day.
        val key = "mood_${momentId}_${todayKey()}"
        prefs.edit().putString(key, mood).apply()
    }

    fun getReflectionMood(momentId: String): String? {
        val key = "mood_${momentId}_${todayKey()}"
        // Returns null when no mood was saved today for that moment.
        return prefs.getString(key, null)
    }
}
