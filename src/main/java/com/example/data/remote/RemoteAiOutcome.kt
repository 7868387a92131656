package com.example.data.remote

/** Hasil satu percobaan ambil; tidak membawa URL/token. */
enum class RemoteAiOutcome {
    /**
     * Only the kind of result is carried, never the fetched values.
     */
    NOT_CONFIGURED,
    NOT_DUE,
    BACKOFF,
    UPDATED,
    UNCHANGED,
    FAILED,
}
