package com.example.data.account

/** Identitas dari lembar Google: id token untuk server, sisanya hanya untuk tampilan di perangkat. */
data class GoogleIdentity(
    val idToken: String,
    val displayName: String?,
    val email: String?,
    val photoUrl: String?,
)
