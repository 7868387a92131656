package com.example.data.remote

/**
 * Pengaturan AI dari registry. Tiap kolom opsional; `null` berarti tidak ada override.
 */
data class RemoteAiSettings(
    val model: String? = null,
    val baseUrl: String? = null,
    val apiKey: String? = null,
)
