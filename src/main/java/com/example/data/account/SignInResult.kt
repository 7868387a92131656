package com.example.data.account

/** Hasil upaya masuk dengan akun Google. */
data class SignInResult(
    val outcome: SignInOutcome,
    val identity: GoogleIdentity? = null,
)
