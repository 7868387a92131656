/*
 * Maps each UI label to an English or Indonesian string, chosen on every call from the lang code
 * passed in. Nearly every function asks AppLanguage.isEnglish whether lang equals "en" ignoring
 * case. If it does, the English literal is returned; otherwise the Indonesian one is. Two
 * functions ignore lang altogether. Nothing is cached or stored, so a language change takes effect
 * on the next call. Any code other than a case variant of "en", such as "id", "" or "en-US",
 * yields Indonesian.
 */
package com.example.core.i18n

/**
 * String UI dwibahasa dengan resolusi eksplisit berdasarkan `lang` (ID fallback untuk kode tak dikenal).
 * Semua fungsi publik menerima `lang` secara eksplisit.
 */
object AppStrings {

    // --- Label navigasi & merek ---
    fun tabToday(lang: String) = if (AppLanguage.isEnglish(lang)) "Today" else "Hari Ini"

    /**
     * As with every two-language function here, a call with "EN" returns "Guides" because the
     * check ignores case, while "en-GB" returns "Panduan".
     */
    fun tabGuides(lang: String) = if (AppLanguage.isEnglish(lang)) "Guides" else "Panduan"

    /**
     * The lang parameter is never read here; it keeps the same call shape as the other labels.
     */
    fun tabQuran(lang: String) = "Quran" // Istilah Quran sama di ID/EN

    fun tabPhrases(lang: String) = if (AppLanguage.isEnglish(lang)) "Phrases" else "Ucapan"

    fun tabLearn(lang: String) = if (AppLanguage.isEnglish(lang)) "Learn" else "Belajar"

    fun tabProfile(lang: String) = if (AppLanguage.isEnglish(lang)) "Profile" else "Saya"

    /**
     * lang is not read, so every language gets the same brand text.
     */
    fun appName(lang: String) = "Liyaumi" // Merek tetap sama

    // --- Sambutan ---
    fun welcomeTagline(lang: String) =
        if (AppLanguage.isEnglish(lang)) "Structuring & Purifying Your Day" else "Menata & Memperbaiki Harimu"

    /**
     * The block form of if is used only to fit long literals; the choice works the same as in the
     * one-line functions.
     */
    fun welcomeDescription(lang: String) = if (AppLanguage.isEnglish(lang)) {
        "Guiding every second of your day from waking up until falling asleep, so that every intention, effort, and step brings peaceful devotion."
    } else {
        "Menuntun setiap detik harimu dari bangun tidur hingga terlelap kembali agar setiap niat, ikhtiar, dan langkah harimu bernilai ibadah yang menenangkan jiwa."
    }

    /**
     * Both texts start with the same emoji, so the glyph shows in whichever language is picked.
     */
    fun welcomeGentleBadge(lang: String) = if (AppLanguage.isEnglish(lang)) {
        "🌱 Gentle companion without judgment, no stressful streaks, guided by daily Islamic etiquette."
    } else {
        "🌱 Pendampingan ramah tanpa menghakimi, tanpa streak yang menekan, dan berpedoman adab harian."
    }

    // --- Bahasa ---
    fun chooseLanguage(lang: String) = if (AppLanguage.isEnglish(lang)) "App Language" else "Bahasa Aplikasi"

    // --- Navigasi umum ---
    fun btnStartJourney(lang: String) = if (AppLanguage.isEnglish(lang)) "Begin Journey" else "Mulai Perjalanan"

    /**
     * btnNext and stepNext return identical pairs but are separate functions, so changing one
     * label leaves the other as it is.
     */
    fun btnNext(lang: String) = if (AppLanguage.isEnglish(lang)) "Next" else "Lanjut"

    fun btnBack(lang: String) = if (AppLanguage.isEnglish(lang)) "Back" else "Kembali"

    // --- Template rutinitas ---
    fun templateTitle(lang: String) =
        if (AppLanguage.isEnglish(lang)) "Choose Routine Template" else "Pilih Template Rutinitas"

    fun templateSubtitle(lang: String) = if (AppLanguage.isEnglish(lang)) {
        "Your daily schedule will be customized automatically and can be modified anytime."
    } else {
        "Jadwal harianmu akan disesuaikan secara otomatis dan dapat kamu ubah kapan saja."
    }

    /**
     * Each routine template has a Title and a Desc function; the Desc texts differ in detail
     * between the languages, so each literal has to be edited on its own.
     */
    fun templateWorkerTitle(lang: String) = if (AppLanguage.isEnglish(lang)) "Routine Worker" else "Pekerja Rutin"

    fun templateWorkerDesc(lang: String) =
        if (AppLanguage.isEnglish(lang)) "Working Monday to Friday, weekends with family" else "Senin sampai Jumat bekerja, akhir pekan bersama keluarga"

    fun templateStudentTitle(lang: String) = if (AppLanguage.isEnglish(lang)) "Student / Academic" else "Mahasiswa / Pelajar"

    fun templateStudentDesc(lang: String) =
        if (AppLanguage.isEnglish(lang)) "Lectures, study routines, and student organizations" else "Jadwal kuliah, belajar, dan organisasi"

    fun templateHomemakerTitle(lang: String) = if (AppLanguage.isEnglish(lang)) "Homemaker" else "Ibu Rumah Tangga"

    fun templateHomemakerDesc(lang: String) =
        if (AppLanguage.isEnglish(lang)) "Managing home, nurturing children, and family" else "Mengurus rumah, mendidik anak, dan keluarga"

    fun templateFreelancerTitle(lang: String) = if (AppLanguage.isEnglish(lang)) "Entrepreneur / Freelancer" else "Wirausaha / Freelance"

    fun templateFreelancerDesc(lang: String) =
        if (AppLanguage.isEnglish(lang)) "Flexible hours, independent initiative & business" else "Jam kerja fleksibel, ikhtiar mandiri"

    // --- Kota jadwal sholat ---
    fun cityTitle(lang: String) = if (AppLanguage.isEnglish(lang)) "Select Prayer Times City" else "Pilih Kota Jadwal Sholat"

    /**
     * The English and Indonesian subtitles say different things: one speaks of calculating adhan
     * times, the other of reminders following local time. A change to one is not reflected in the
     * other.
     */
    fun citySubtitle(lang: String) =
        if (AppLanguage.isEnglish(lang)) "Used to accurately calculate adhan times and blessed moments." else "Jadwal sholat dan pengingat ibadah harian akan disesuaikan dengan waktu lokal kota pilihanmu."

    // --- Pilihan masuk ---
    fun authTitle(lang: String) = if (AppLanguage.isEnglish(lang)) "Choose How to Begin" else "Pilih Cara Masuk"

    /**
     * The brand name is written into both literals here, so it does not come from appName.
     */
    fun authSubtitle(lang: String) = if (AppLanguage.isEnglish(lang)) {
        "Liyaumi respects your privacy. You can use guest mode offline anytime."
    } else {
        "Liyaumi menghargai privasimu. Kamu dapat menggunakan aplikasi sepenuhnya secara lokal."
    }

    fun authGuestTitle(lang: String) =
        if (AppLanguage.isEnglish(lang)) "Continue without Sign-In (Guest Mode)" else "Lanjut Tanpa Masuk (Mode Tamu)"

    fun authStartButton(lang: String) = if (AppLanguage.isEnglish(lang)) "Start" else "Mulai"

    fun authGuestDesc(lang: String) = if (AppLanguage.isEnglish(lang)) {
        "Data is stored safely on your device without needing an account."
    } else {
        "Semua data ibadah tersimpan di HP-mu. Tanpa akun, langsung mulai menata hari."
    }

    /**
     * The Google name stays untranslated in both texts.
     */
    fun authGoogleTitle(lang: String) = if (AppLanguage.isEnglish(lang)) "Sign in with Google" else "Masuk dengan Google"

    fun authGoogleDesc(lang: String) =
        if (AppLanguage.isEnglish(lang)) "Sign in with your Google account." else "Gunakan akun Google-mu untuk masuk."

    // --- Profil ---
    fun profileHeaderTitle(lang: String) = if (AppLanguage.isEnglish(lang)) "My Profile" else "Profil Saya"

    fun profileSettingsTitle(lang: String) =
        if (AppLanguage.isEnglish(lang)) "Display & Worship Settings" else "Pengaturan Tampilan & Ibadah"

    /**
     * The settings labels from here to themeModeTitle end with a colon in both languages, except
     * the three show toggles, so a caller placing a value after them should not add its own colon.
     */
    fun languageSettingTitle(lang: String) = if (AppLanguage.isEnglish(lang)) "App Language:" else "Bahasa Aplikasi:"

    fun citySettingTitle(lang: String) = if (AppLanguage.isEnglish(lang)) "Prayer Times City:" else "Kota Jadwal Sholat:"

    fun arabicFontSizeTitle(lang: String) = if (AppLanguage.isEnglish(lang)) "Arabic Text Size:" else "Ukuran Teks Arab:"

    fun showArabicTitle(lang: String) = if (AppLanguage.isEnglish(lang)) "Show Arabic Text" else "Tampilkan Teks Arab"

    fun showLatinTitle(lang: String) =
        if (AppLanguage.isEnglish(lang)) "Show Transliteration" else "Tampilkan Teks Latin"

    fun showTranslationTitle(lang: String) =
        if (AppLanguage.isEnglish(lang)) "Show Translation" else "Tampilkan Terjemahan"

    fun themeModeTitle(lang: String) = if (AppLanguage.isEnglish(lang)) "Theme Mode:" else "Mode Tampilan Tema:"

    /**
     * themeLight, themeDark and themeSystem hold only the option names; themeModeTitle supplies
     * the heading.
     */
    fun themeLight(lang: String) = if (AppLanguage.isEnglish(lang)) "Light" else "Terang"

    fun themeDark(lang: String) = if (AppLanguage.isEnglish(lang)) "Dark" else "Gelap"

    fun themeSystem(lang: String) = if (AppLanguage.isEnglish(lang)) "System" else "Sistem"

    fun muhasabahTitle(lang: String) =
        if (AppLanguage.isEnglish(lang)) "Gentle Daily Reflection" else "Muhasabah Harian Lembut"

    /**
     * The 3 is part of the literal in both languages and is not computed.
     */
    fun muhasabahDesc(lang: String) = if (AppLanguage.isEnglish(lang)) {
        "3 mindful reflections: gratitude, self-improvement, and a good deed today."
    } else {
        "3 pertanyaan renungan: yang disyukuri, yang diperbaiki, dan amalan kecil hari ini."
    }

    fun muhasabahAction(lang: String) = if (AppLanguage.isEnglish(lang)) "Reflect" else "Isi"

    /**
     * guestStatus and savedOnDevice both speak of local storage but are separate strings with
     * different wording.
     */
    fun guestStatus(lang: String) =
        if (AppLanguage.isEnglish(lang)) "Guest Mode (Saved Locally)" else "Mode Tamu (Data Lokal Tersimpan)"

    fun savedOnDevice(lang: String) = if (AppLanguage.isEnglish(lang)) "Saved on device" else "Tersimpan di perangkat"

    fun googleLinked(lang: String) = if (AppLanguage.isEnglish(lang)) "Google account linked" else "Akun Google tertaut"

    fun signOut(lang: String) = if (AppLanguage.isEnglish(lang)) "Sign Out" else "Keluar"

    /**
     * Both texts end with a single ellipsis character rather than three dots.
     */
    fun processing(lang: String) = if (AppLanguage.isEnglish(lang)) "Processing…" else "Memproses…"

    // --- Alur terpandu ---
    fun flowModeTitle(lang: String) = if (AppLanguage.isEnglish(lang)) "Flow Mode" else "Mode Mengalir"

    /**
     * current and total are inserted exactly as given, with no formatting or range checks. For
     * example, stepOf(2, 5, "en") gives "Step 2 of 5" and stepOf(2, 5, "id") gives "Langkah 2 dari
     * 5".
     */
    fun stepOf(current: Int, total: Int, lang: String) =
        if (AppLanguage.isEnglish(lang)) "Step $current of $total" else "Langkah $current dari $total"

    fun intentionLabel(lang: String) = if (AppLanguage.isEnglish(lang)) "Intention:" else "Niat:"

    fun whyItMattersTitle(lang: String) = if (AppLanguage.isEnglish(lang)) "Why This Matters" else "Mengapa Ini Penting?"

    fun practicalTipsTitle(lang: String) = if (AppLanguage.isEnglish(lang)) "Practical Tips" else "Tips Praktis"

    fun shortcutPillLabel(lang: String) =
        if (AppLanguage.isEnglish(lang)) "Supplication & Dhikr Shortcut" else "Pintasan Doa & Dzikir"

    /**
     * hideShortcut and openShortcut are a pair of opposite labels; neither takes a state, so the
     * caller chooses which one to show.
     */
    fun hideShortcut(lang: String) = if (AppLanguage.isEnglish(lang)) "Hide Shortcut" else "Tutup Pintasan"

    fun openShortcut(lang: String) = if (AppLanguage.isEnglish(lang)) "Open Shortcut" else "Buka Pintasan"

    fun listen(lang: String) = if (AppLanguage.isEnglish(lang)) "Listen" else "Dengarkan"

    fun stopAudio(lang: String) = if (AppLanguage.isEnglish(lang)) "Stop" else "Berhenti"

    fun copyText(lang: String) = if (AppLanguage.isEnglish(lang)) "Copy" else "Salin"

    /**
     * The Indonesian text names what was copied (lafadz), while the English one does not.
     */
    fun copiedSuccess(lang: String) =
        if (AppLanguage.isEnglish(lang)) "Copied to clipboard" else "Lafadz disalin ke papan klip"

    fun stepDone(lang: String) = if (AppLanguage.isEnglish(lang)) "Completed" else "Selesai"

    fun stepNext(lang: String) = if (AppLanguage.isEnglish(lang)) "Next" else "Lanjut"

    fun stepPrev(lang: String) = if (AppLanguage.isEnglish(lang)) "Previous" else "Sebelumnya"

    fun stepClose(lang: String) = if (AppLanguage.isEnglish(lang)) "Close" else "Tutup"

    /**
     * Both languages keep Alhamdulillah untranslated; only the second word changes.
     */
    fun flowCompletedTitle(lang: String) =
        if (AppLanguage.isEnglish(lang)) "Alhamdulillah Completed" else "Alhamdulillah Selesai"

    fun flowCompletedDesc(lang: String) = if (AppLanguage.isEnglish(lang)) {
        "All steps completed. May your day be blessed with peace and devotion."
    } else {
        "Semua langkah telah diselesaikan. Semoga harimu penuh berkah dan ketenangan jiwa."
    }

    fun btnBackToHome(lang: String) = if (AppLanguage.isEnglish(lang)) "Back to Home" else "Kembali ke Beranda"

    // --- Al-Qur'an ---
    fun quranModeSurah(lang: String) = if (AppLanguage.isEnglish(lang)) "Full Surah" else "Mode Surat"

    /**
     * quranModeSurah and quranModeActiveAyah are the two mode labels; the English keeps the terms
     * Surah and Ayah untranslated.
     */
    fun quranModeActiveAyah(lang: String) = if (AppLanguage.isEnglish(lang)) "Active Ayah" else "Hanya Ayat Aktif"

    /**
     * The Indonesian label is shortened to "Ke Ayat", while the English spells out "Jump to Ayah".
     */
    fun quranJumpToAyah(lang: String) = if (AppLanguage.isEnglish(lang)) "Jump to Ayah" else "Ke Ayat"
}
