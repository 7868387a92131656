/*
 * Immutable state holding consent, last send time, last error and optional install ID.
 */
package com.example.ui.components

data class RecapUiState(
    val consent: Boolean,
    val lastSentAtMillis: Long?,
    val lastError: String?,
    val installId: String? = null
)
