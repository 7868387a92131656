package com.example.data.recap

/** Hasil satu panggilan [RecapSync]; hanya untuk log/diagnostik. */
enum class RecapOutcome { NOT_CONFIGURED, NO_CONSENT, BACKOFF, NOT_DUE, SENT, FAILED, NOTHING_PENDING, DELETED }
