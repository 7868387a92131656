package com.example.data.account

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/**
 * [GoogleIdProvider] lewat androidx.credentials: lembar "Masuk dengan Google"
 * dengan nonce dari server, hasilnya GoogleIdTokenCredential.
 */
class CredentialManagerGoogleIdProvider : GoogleIdProvider {

    override suspend fun get(activity: Activity, webClientId: String, nonce: String): GoogleSignInResult {
        val option = GetGoogleIdOption.Builder()
            .setServerClientId(webClientId)
            .setNonce(nonce)
            .setFilterByAuthorizedAccounts(false)
            .build()
        val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
        val credential = try {
            CredentialManager.create(activity).getCredential(activity, request).credential
        } catch (_: GetCredentialCancellationException) {
            return GoogleSignInResult.Cancelled
        } catch (_: NoCredentialException) {
            return GoogleSignInResult.NoAccount
        } catch (_: GetCredentialProviderConfigurationException) {
            // No credential provider on this device (e.g. no Google services).
            return GoogleSignInResult.Unavailable
        } catch (_: GetCredentialUnsupportedException) {
            return GoogleSignInResult.Unavailable
        } catch (_: GetCredentialException) {
            return GoogleSignInResult.Failed
        }
        if (credential !is CustomCredential ||
            credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        ) return GoogleSignInResult.Failed
        val google = runCatching { GoogleIdTokenCredential.createFrom(credential.data) }
            .getOrNull() ?: return GoogleSignInResult.Failed
        return GoogleSignInResult.Ok(
            GoogleIdentity(
                idToken = google.idToken,
                displayName = google.displayName,
                // The credential id is the account's email address.
                email = google.id,
                photoUrl = google.profilePictureUri?.toString(),
            ),
        )
    }
}
