package com.example.data.account

/** Hasil lembar Google sebelum ditukar ke server. */
sealed interface GoogleSignInResult {
    data class Ok(val identity: GoogleIdentity) : GoogleSignInResult

    /** Pengguna menutup lembar. */
    data object Cancelled : GoogleSignInResult

    /** Tidak ada akun Google di perangkat. */
    data object NoAccount : GoogleSignInResult

    /** Perangkat tidak punya penyedia kredensial Google. */
    data object Unavailable : GoogleSignInResult

    data object Failed : GoogleSignInResult
}
