package com.example.data.recap

/** Outcome of one send attempt. */
sealed interface RecapResult {
    /** Delivered. */
    data object Sent : RecapResult
    /**
     * Retryable failure; try again after [afterMillis].
     */
    data class RetryLater(val afterMillis: Long, val reason: String) : RecapResult
    /**
     * Permanent: the server rejected this payload with [httpCode].
     */
    data class Rejected(val httpCode: Int) : RecapResult
}
