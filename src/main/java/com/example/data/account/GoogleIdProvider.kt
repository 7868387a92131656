package com.example.data.account

import android.app.Activity

/** Seam ke SDK Google: meminta id token untuk [webClientId] yang membawa [nonce] dari server. */
interface GoogleIdProvider {
    suspend fun get(activity: Activity, webClientId: String, nonce: String): GoogleSignInResult
}
