package com.example.data.account

/**
 * Outcome of one account-relay call.
 *
 * [Disabled] means our backend refused the call, not an auth failure.
 * [Unauthorized] means the token is not accepted.
 */
sealed interface ApiResult<out T> {
    /**
     * Ok is the only case with a payload; the other cases are typed Nothing, so one instance fits
     * every call.
     */
    data class Ok<T>(val value: T) : ApiResult<T>

    /** The token is invalid or expired. */
    data object Unauthorized : ApiResult<Nothing>

    /** The backend refused the call (disabled or over quota). */
    data object Disabled : ApiResult<Nothing>

    /** Temporary failure; try again later. */
    data object RetryLater : ApiResult<Nothing>

    /** Any other failure, with the HTTP code. */
    data class Failed(val httpCode: Int) : ApiResult<Nothing>
}
