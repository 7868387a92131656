package com.example.data.model

/**
 * Model utama: Aktivitas Harian dengan field lengkap.
 */
data class ActivityItem(
    val id: String,
    val slug: String,
    val title: String,
    val category: ActivityCategory,
    val defaultTime: String,
    val isPrayerBound: Boolean = false,
    val prayerName: String? = null,
    val niat: String,               // Deklarasi niat
    val niatArabic: String? = null, // Teks Arab (opsional)
    val steps: List<String>,        // Langkah-langkah
    val supplications: List<Supplication> = emptyList(),
    val whyItMatters: String,
    val practicalTips: List<String>,
    val khilafiyahNotes: String? = null,
    val sources: List<String> = emptyList(),
    val hasGuidedFlow: Boolean = true,
    val weekdayOnly: Boolean = false
)
