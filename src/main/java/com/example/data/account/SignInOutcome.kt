package com.example.data.account

/** Hasil akhir satu upaya masuk; tiap nilai punya pesan sendiri di UI (lihat signInMessage). */
enum class SignInOutcome { SIGNED_IN, CANCELLED, NO_ACCOUNT, UNAVAILABLE, NETWORK, DISABLED, REJECTED, FAILED }
