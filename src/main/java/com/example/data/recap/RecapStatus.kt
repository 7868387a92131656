package com.example.data.recap

/** Status snapshot: last successful send and last error. */
data class RecapStatus(
    val lastSentAtMillis: Long? = null,
    val lastError: String? = null,
)
