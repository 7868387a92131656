package com.example.data.personalization

import com.example.data.model.ActivityItem
import com.example.data.model.FlowDuration
import com.example.data.model.HabitProfile
import com.example.data.model.PersonalizationTip
import com.example.data.repository.ActivityData

/**
 * Engine pusat yang melakukan konversi Habit Profile pengguna menjadi Konten Aplikasi yang Terpersonalisasi.
 */
object PersonalizationEngine {

    /**
     * 1. Merekomendasikan urutan dan waktu Rutinitas Harian (Sarapan, Makan Siang, Makan Malam).
     * Berdasarkan jadwal weekday dan weekend.
     */
    fun personalizeActivities(
        baseActivities: List<ActivityItem>,
        profile: HabitProfile,
        isWeekend: Boolean = false
    ): List<ActivityItem> {
        // Mode "SAME" treats a weekend exactly like a weekday: nothing is filtered and no weekend
        // activities are added.
        val isApplicableWeekend = isWeekend && profile.weekendMode != HabitProfile.WEEKEND_SAME
        // Any weekend mode other than SAME and CUSTOM still drops weekday-only activities and adds
        // weekend ones, but keeps the weekday times.
        val isCustomWeekend = isApplicableWeekend && profile.weekendMode == HabitProfile.WEEKEND_CUSTOM

        // Waktu weekend hanya dipakai bila mode CUSTOM dan isinya tidak kosong
        fun pick(weekday: String, weekend: String): String =
            if (isCustomWeekend && weekend.isNotBlank()) weekend else weekday

        // Tentukan waktu ibadah/kegiatan dasar berdasarkan hari kerja atau hari libur
        val wakeupTime = pick(profile.sleepWakeTime, profile.weekendWakeTime)
        val bedTime = pick(profile.sleepBedTime, profile.weekendBedTime)
        val breakfastTime = pick(profile.breakfastTime, profile.weekendBreakfastTime)
        val lunchTime = pick(profile.lunchTime, profile.weekendLunchTime)
        val dinnerTime = pick(profile.dinnerTime, profile.weekendDinnerTime)

        // Filter kegiatan bersyarat hari kerja
        val filtered = baseActivities.filterNot { activity ->
            isApplicableWeekend && activity.isVariable
        }

        // Personalisasi waktu dinamis untuk tiap kegiatan makan/persiapan/bangun
        val preconfigured = filtered.map { activity ->
            when (activity.id) {
                "act_bangun" -> {
                    // 30 menit sebelum waktu bangun asli agar user punya waktu persiapan.
                    val betterWakeUp = calculateEarlyTime(wakeupTime, 30)
                    // Example: a wake time of 04:30 becomes 04:00.
                    activity.copy(defaultTime = betterWakeUp)
                }
                "act_sarapan" -> activity.copy(defaultTime = breakfastTime)
                "act_makan_siang" -> activity.copy(defaultTime = lunchTime)
                "act_makan_malam_keluarga" -> activity.copy(defaultTime = dinnerTime)
                "act_persiapan_tidur" -> {
                    // 30 menit sebelum jam tidur asli.
                    val betterSleepPrep = calculateEarlyTime(bedTime, 30)
                    activity.copy(defaultTime = betterSleepPrep)
                }
                else -> activity
            }
        }

        // On weekdays the sort still runs because the personalised times can change the order of
        // the base list.
        if (!isApplicableWeekend) {
            return chronological(preconfigured)
        }

        // Jika rutinitas weekend berlaku, sisipkan aktivitas weekend spesifik dan urutkan kronologis
        val result = preconfigured.toMutableList()
        // Each weekend activity is inserted right after its anchor, or appended when the anchor is
        // absent (e.g. filtered out as weekday-only); the final chronological sort decides the
        // real position.
        ActivityData.weekendActivities.forEach { (anchorId, weekendActivity) ->
            val anchorIdx = result.indexOfFirst { act -> act.id == anchorId }
            if (anchorIdx >= 0) {
                result.add(anchorIdx + 1, weekendActivity)
            } else {
                result.add(weekendActivity)
            }
        }

        // Urutkan ulang berdasarkan waktu terkecil supaya timeline rapi
        return chronological(result)
    }

    /**
     * Unparseable times such as "" or "7" map to 0, so those activities sort to the start of the
     * day instead of failing.
     */
    private fun minutesOf(time: String): Int = try {
        val parts = time.split(":")
        parts[0].toInt() * 60 + parts[1].toInt()
    } catch (e: Exception) {
        0
    }

    /** Urutkan aktivitas berdasarkan waktu harian yang sudah dipersonalisasi. */
    fun chronological(activities: List<ActivityItem>): List<ActivityItem> =
        activities.sortedBy { minutesOf(it.defaultTime) }

    /**
     * Aktivitas berikutnya dalam alur personal. Bila [currentId] belum ada di [ordered],
     * kembalikan aktivitas pertama yang waktunya sesudah aktivitas tersebut.
     */
    fun nextActivity(ordered: List<ActivityItem>, currentId: String): ActivityItem? {
        val idx = ordered.indexOfFirst { it.id == currentId }
        if (idx >= 0) return ordered.getOrNull(idx + 1)
        // When currentId is not in the list (for example a weekday-only activity dropped on
        // weekends), fall back to its default time from ActivityData; an unknown id gives null.
        val currentTime = ActivityData.getActivityById(currentId)?.defaultTime ?: return null
        val currentMin = minutesOf(currentTime)
        // Comparison is strictly greater, so an activity at the same minute as the current one is
        // skipped.
        return ordered.firstOrNull { minutesOf(it.defaultTime) > currentMin }
    }

    /** Helper internal untuk mengubah waktu target menjadi lebih awal temporal secara persuasif */
    private fun calculateEarlyTime(timeStr: String, minutesEarlier: Int): String {
        return try {
            val parts = timeStr.split(":")
            val hours = parts[0].toInt()
            val mins = parts[1].toInt()
            val totalMins = (hours * 60) + mins
            
            // Mundur sekian menit, melingkar melewati tengah malam
            val earlierTotal = (totalMins - minutesEarlier + 1440) % 1440
            val nH = earlierTotal / 60
            val nM = earlierTotal % 60
            String.format("%02d:%02d", nH, nM)
        } catch (e: Exception) {
            // Malformed input is returned unchanged, so the activity keeps its unshifted time.
            timeStr
        }
    }

    /**
     * 2. Menyarankan Mode Durasi Sujud dan Sholat secara personal berdasarkan ketersediaan waktu luang (Spare Time).
     */
    fun suggestDuration(availableMinutes: Int): FlowDuration {
        return when {
            availableMinutes <= 5 -> FlowDuration.RINGKAS
            // Zero or negative minutes also fall into RINGKAS; anything over 15 gives MENDALAM.
            availableMinutes in 6..15 -> FlowDuration.STANDAR
            else -> FlowDuration.MENDALAM
        }
    }

    /**
     * 3. Menyediakan kumpulan Tips Harian kustom berdasarkan analisa profil psikologis/rutinitas pengguna.
     */
    fun generatePersonalizedTips(profile: HabitProfile): List<PersonalizationTip> {
        val list = mutableListOf<PersonalizationTip>()

        // Tip tergantung kesulitan bangun malam/subuh
        if (profile.wakeDifficulty == "Sering" || profile.wakeDifficulty == "Kadang") {
            list.add(
                PersonalizationTip(
                    title = "Ritme Bangun Fajar yang Ringan",
                    advice = "Niatkan bangun sebelum tidur malam, letakkan alarm jauh dari jangkauan tangan, dan segera minum segelas air saat mata terbuka.",
                    whyItAppeared = "Muncul karena di Profil Kebiasaan kamu memilih mengalami kesulitan bangun: '${profile.wakeDifficulty}'."
                )
            )
        }

        // Pendidikan anak tergantung Status Keluarga
        if (profile.hasChildren) {
            list.add(
                PersonalizationTip(
                    title = "Menghadirkan Teladan untuk Anak",
                    advice = "Anak-anak belajar dari apa yang mereka lihat. Ajak mereka berwudhu dan melafadzkan doa makan dengan pujian hangat, bukan paksaan.",
                    whyItAppeared = "Muncul karena kamu memiliki anak dalam keluargamu."
                )
            )
        }

        // Tips kreatif dalam berdzikir di atas kendaraan atau macet tergantung transport harian
        if (profile.commuteMethod == "Motor" || profile.commuteMethod == "Mobil") {
            list.add(
                PersonalizationTip(
                    title = "Mengubah Kemacetan Menjadi Dzikir",
                    advice = "Saat lampu merah atau tersendat di jalan dengan ${profile.commuteMethod}, basahi lisan dengan istighfar (Astaghfirullah) dan sholawat Nabi.",
                    whyItAppeared = "Muncul karena transportasi harianmu adalah '${profile.commuteMethod}'."
                )
            )
        }

        // Tip memahami makna sholat bila fokus ibadah menyebut "memahami artinya"
        if (profile.worshipLevel.contains("memahami artinya", ignoreCase = true)) {
            list.add(
                PersonalizationTip(
                    title = "Mendalami Makna Al-Fatihah & Tasyahud",
                    advice = "Luangkan 3 menit di tab 'Panduan Sholat' untuk melihat terjemahan kata-demi-kata (word-by-word) Al-Fatihah agar sholatmu semakin bergetar dan khusyuk.",
                    whyItAppeared = "Muncul karena fokus ibadahmu adalah '${profile.worshipLevel}'."
                )
            )
        }

        // Tip selalu ada
        list.add(
            PersonalizationTip(
                title = "Konsistensi Bertahap (Istiqamah)",
                advice = "Pertahankan 2 amalan sunnah kecil setiap hari tanpa membebani dirimu. Allah mencintai amalan yang berkesinambungan walau sedikit.",
                whyItAppeared = "Muncul berdasarkan prinsip bimbingan lembut tanpa penghakiman Liyaumi."
            )
        )

        return list
    }
}
