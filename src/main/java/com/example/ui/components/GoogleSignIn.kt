package com.example.ui.components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import com.example.data.account.AccountClient
import com.example.data.account.AccountConfig
import com.example.data.account.AccountManager
import com.example.data.account.CredentialManagerGoogleIdProvider
import com.example.data.account.SignInOutcome
import com.example.data.repository.UserPreferencesRepository
import kotlinx.coroutines.launch

/** The environment for the current composition; injectable/overridable by providing it. */
val LocalAccountEnvironment = compositionLocalOf<AccountEnvironment?> { null }

/** Build the real environment from [AccountConfig.fromBuild] + a live manager. */
fun buildAccountEnvironment(userPrefs: UserPreferencesRepository): AccountEnvironment {
    // Without a build config the environment has no manager, and the confirm button then does
    // nothing.
    val cfg = AccountConfig.fromBuild() ?: return AccountEnvironment(null, null)
    return AccountEnvironment(
        cfg,
        AccountManager(
            userPrefs.account,
            AccountClient(cfg),
            CredentialManagerGoogleIdProvider(),
            cfg,
        ),
    )
}

/** The environment for this composition — the injected override, else a fresh build. */
@Composable
fun rememberAccountEnvironment(userPrefs: UserPreferencesRepository): AccountEnvironment {
    val override = LocalAccountEnvironment.current
    // Keyed on both inputs so a new override or repository rebuilds the environment; otherwise the
    // same AccountManager is reused across recompositions.
    return remember(override, userPrefs) { override ?: buildAccountEnvironment(userPrefs) }
}

/** User-facing text for a non-success, non-cancel outcome. */
fun signInMessage(outcome: SignInOutcome): String? = when (outcome) {
    // Success and user cancellation produce no message; every other outcome yields text.
    SignInOutcome.SIGNED_IN, SignInOutcome.CANCELLED -> null
    SignInOutcome.UNAVAILABLE -> "Perangkat ini tidak mendukung masuk dengan Google."
    SignInOutcome.NO_ACCOUNT -> "Belum ada akun Google di perangkat ini. Tambahkan lewat Pengaturan Android, lalu coba lagi."
    SignInOutcome.NETWORK -> "Tidak bisa terhubung ke server. Periksa koneksi, lalu coba lagi."
    SignInOutcome.DISABLED -> "Fitur akun belum dibuka. Coba lagi nanti."
    // REJECTED and FAILED share one generic message.
    SignInOutcome.REJECTED, SignInOutcome.FAILED -> "Masuk gagal. Coba lagi."
}

/** Show [text] as a toast safely from any coroutine, posting to the main thread. */
fun toastOnMain(context: Context, text: String, duration: Int = Toast.LENGTH_SHORT) {
    // Posting keeps Toast creation on the main looper even when this is called from a background
    // dispatcher.
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(context, text, duration).show()
    }
}

/** Unwrap a (possibly wrapped) [Context] to its hosting [Activity], if any. */
tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * A Google sign-in entry point. Shows a consent explainer, then runs the
 * Google sign-in. Calls [onSignedIn] once sign-in succeeds. Renders its content
 * via [content] so callers control the button's styling; passes a "show consent"
 * callback in.
 *
 * [content] gets `onShowConsent` to trigger the flow and `busy` while signing in.
 */
@Composable
fun GoogleSignInHost(
    env: AccountEnvironment,
    userPrefs: UserPreferencesRepository,
    onSignedIn: () -> Unit,
    content: @Composable (onShowConsent: () -> Unit, busy: Boolean) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Saveable so an open consent dialog survives rotation and process recreation; busy is plain
    // remember because the sign-in coroutine does not survive those either.
    var showConsent by rememberSaveable { mutableStateOf(false) }
    var busy by remember { mutableStateOf(false) }

    content(/* onShowConsent = */ { showConsent = true }, /* busy = */ busy)

    if (showConsent) {
        AlertDialog(
            onDismissRequest = { showConsent = false },
            confirmButton = {
                LiyaumiButton(
                    onClick = {
                        showConsent = false
                        val activity = context.findActivity()
                        val manager = env.manager
                        if (activity != null && manager != null) {
                            // The dialog is closed before launching, so a second tap cannot start
                            // a parallel sign-in from this dialog.
                            scope.launch {
                                busy = true
                                // The finally clears busy even when signIn throws or the coroutine
                                // is cancelled, so the button never stays stuck in its busy state;
                                // the exception still propagates after.
                                val result = try {
                                    manager.signIn(activity)
                                } finally {
                                    busy = false
                                }
                                when (result.outcome) {
                                    SignInOutcome.SIGNED_IN -> {
                                        val identity = result.identity
                                        // Fall back to a generic name when the account has none.
                                        val name = identity?.displayName?.takeIf { it.isNotBlank() }
                                            ?: "Sahabat Liyaumi"
                                        // A missing email is stored as an empty string, while a
                                        // missing photo is passed through as null.
                                        userPrefs.setLogin(name, identity?.email.orEmpty())
                                        userPrefs.setProfilePhoto(identity?.photoUrl)
                                        // Called only after both preferences writes have returned,
                                        // so callers see the saved login.
                                        onSignedIn()
                                    }
                                    else -> signInMessage(result.outcome)?.let {
                                        toastOnMain(context, it, Toast.LENGTH_LONG)
                                    }
                                }
                            }
                        }
                    },
                    modifier = Modifier.testTag("google_consent_confirm"),
                ) { Text("Lanjutkan") }
            },
            dismissButton = {
                LiyaumiOutlinedButton(onClick = { showConsent = false }) { Text("Nanti saja") }
            },
            title = { Text(GoogleSignInDisclosure.title, style = MaterialTheme.typography.titleLarge) },
            text = { Text(GoogleSignInDisclosure.points.joinToString("\n") { "• $it" }) },
        )
    }
}
