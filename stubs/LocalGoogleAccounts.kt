// Stands in for Google's account service on the device (Google Play services' credential provider):
// an androidx.credentials provider that answers GetGoogleIdOption with a GoogleIdTokenCredential for a
// local test account, its id token (unsigned, JWT-shaped) carrying the request's nonce and client id.
package com.example.stubs

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.Base64
import java.util.concurrent.Executor
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

/** A Google account signed in on the test device; [sub] is Google's stable subject id. */
data class LocalGoogleAccount(val sub: String, val email: String, val name: String)

/**
 * Found by androidx.credentials the way it finds Play services' provider when the platform has no
 * CredentialManager service (Robolectric has none): a service in the app's package whose meta-data
 * "androidx.credentials.CREDENTIAL_PROVIDER_KEY" names this class; it is built with (Context).
 */
class LocalGoogleCredentialProvider(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {

    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val option = request.credentialOptions.firstOrNull { it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL }
            ?.let { GetGoogleIdOption.createFrom(it.requestData) }
        // The account picker: the first account on the device.
        val account = accounts.firstOrNull()
        if (option == null || account == null) {
            executor.execute { callback.onError(NoCredentialException("no Google account on this device")) }
            return
        }
        val now = System.currentTimeMillis() / 1000
        val claims = JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("aud", option.serverClientId)
            .put("sub", account.sub)
            .put("email", account.email)
            .put("name", account.name)
            .put("iat", now)
            .put("exp", now + 3600)
        option.nonce?.let { claims.put("nonce", it) }
        // The header says "alg":"none" and the signature part is empty, unlike Google's signed ID
        // tokens, so any signature check rejects this token.
        val idToken = listOf("""{"alg":"none","typ":"JWT"}""", claims.toString())
            .joinToString(".", postfix = ".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
        val credential = GoogleIdTokenCredential.Builder()
            .setId(account.email)
            .setIdToken(idToken)
            .setDisplayName(account.name)
            .build()
        executor.execute { callback.onResult(GetCredentialResponse(credential)) }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) = executor.execute { callback.onError(CreateCredentialUnsupportedException()) }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) = executor.execute { callback.onResult(null) }

    companion object {
        /** The accounts on the test device. */
        val accounts = mutableListOf(LocalGoogleAccount("100000000000000000001", "aisyah.test@gmail.com", "Aisyah Test"))

        /**
         * Test harness: declares the provider in the app's package, as Play services' manifest entry
         * would, and takes away Robolectric's bare platform "credential" binder (its calls never
         * answer), so androidx.credentials on SDK 34+ falls back to the declared provider as it does
         * on a device without the platform service.
         */
        fun install(context: Context) {
            ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
            val service = ServiceInfo().apply {
                packageName = context.packageName
                name = "com.example.stubs.LocalGoogleCredentialService"
                metaData = Bundle().apply {
                    putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", LocalGoogleCredentialProvider::class.java.name)
                }
            }
            shadowOf(context.packageManager).addOrUpdateService(service)
        }
    }
}
