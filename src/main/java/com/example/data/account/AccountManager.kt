package com.example.data.account

import android.app.Activity
import android.os.Build

/**
 * The orchestrator the UI calls for account state. Depends only on
 * [GoogleIdProvider] (Google's SDK) and [AccountClient] (network), so tests
 * can replace every seam.
 *
 * Any non-[ApiResult.Ok] answer from a step ends the flow with the matching
 * [SignInOutcome].
 */
class AccountManager(
    private val store: AccountStore,
    private val client: AccountClient,
    private val provider: GoogleIdProvider,
    private val config: AccountConfig,
    /** Testable seam for the device label (defaults to Build.MODEL). */
    private val deviceLabel: () -> String = { Build.MODEL ?: "Perangkat Android" },
) {
    /** Starts the Google sheet and exchanges the id token for a session. */
    suspend fun signIn(activity: Activity): SignInResult {
        // 1) nonce, fetched first so it can be passed to the provider.
        val nonce = when (val r = client.nonce()) {
            is ApiResult.Ok -> r.value
            // Any failure to get a nonce stops here, before the Google sheet opens, so the user is
            // never shown a sheet that can't finish.
            ApiResult.Disabled -> return SignInResult(SignInOutcome.DISABLED)
            ApiResult.RetryLater -> return SignInResult(SignInOutcome.NETWORK)
            ApiResult.Unauthorized -> return SignInResult(SignInOutcome.REJECTED)
            is ApiResult.Failed -> return SignInResult(SignInOutcome.FAILED)
        }

        // 2) Google sheet, with the nonce.
        val identity = when (val g = provider.get(activity, config.webClientId, nonce)) {
            is GoogleSignInResult.Ok -> g.identity
            // Provider outcomes map one to one, so the UI can tell a user cancel from a device
            // with no account or no Google services.
            GoogleSignInResult.Cancelled -> return SignInResult(SignInOutcome.CANCELLED)
            GoogleSignInResult.NoAccount -> return SignInResult(SignInOutcome.NO_ACCOUNT)
            GoogleSignInResult.Unavailable -> return SignInResult(SignInOutcome.UNAVAILABLE)
            GoogleSignInResult.Failed -> return SignInResult(SignInOutcome.FAILED)
        }

        // 3) id token → bearer
        return when (val s = client.signIn(identity.idToken, deviceLabel())) {
            is ApiResult.Ok -> {
                // The token is saved before the result is built, so signedInFlow already reads
                // true when the caller sees SIGNED_IN.
                store.saveToken(s.value)
                SignInResult(SignInOutcome.SIGNED_IN, identity)
            }
            // Both network steps map ApiResult the same way except that only the exchange has an
            // identity to return on success.
            ApiResult.Unauthorized -> SignInResult(SignInOutcome.REJECTED)
            ApiResult.Disabled -> SignInResult(SignInOutcome.DISABLED)
            ApiResult.RetryLater -> SignInResult(SignInOutcome.NETWORK)
            is ApiResult.Failed -> SignInResult(SignInOutcome.FAILED)
        }
    }

    /**
     * Detaches this device: clears the token locally FIRST, then revokes it
     * server-side.
     */
    suspend fun signOut() {
        // The token is read before clearing, since clear() removes it; the logout result is
        // ignored, so the device counts as signed out even if revocation fails.
        val token = store.token()
        store.clear()
        if (token != null) client.logout(token)
    }

    /**
     * If a previous delete was marked pending, retries the account deletion.
     * Returns true if there was nothing to do or the retry succeeded; the
     * pending marker stays (and we return false) otherwise, so a later call
     * retries.
     */
    suspend fun flushPendingDelete(): Boolean {
        // A null pending token means there is nothing to retry, which counts as success.
        val token = store.pendingDeleteToken() ?: return true
        // Unauthorized also clears the marker, because a token the server no longer accepts can
        // never complete a retry.
        return when (client.deleteAccount(token)) {
            is ApiResult.Ok, ApiResult.Unauthorized -> {
                store.clearPendingDelete()
                true
            }
            // Only these outcomes keep the marker, so a later call sends the same token again.
            ApiResult.Disabled, ApiResult.RetryLater, is ApiResult.Failed -> false
        }
    }
}
