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
    val isPrayerTime: Boolean = false,
    val prayerKey: String? = null,
    val intention: String,               // Deklarasi niat
    val arabicIntention: String? = null, // Teks Arab (opsional)
    val howToDo: List<String>,        // Langkah-langkah
    val recommendedSupplications: List<Supplication> = emptyList(),
    val quickReminder: String,
    val practicalChecklist: List<String>,
    val khilafiyahNotes: String? = null,
    val classicReferences: List<String> = emptyList(),
    val hasGuidedFlow: Boolean = true,
    val isVariable: Boolean = false // jadwal kerja: dilewati saat weekend
)
