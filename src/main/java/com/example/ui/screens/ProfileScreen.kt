/*
 * Renders the profile tab as one scrolling column. Every value on it is read from the preference
 * repository's flows, and every chip or switch writes back through that repository's setters, so a
 * change re-emits and recomposes the screen. Sign-out, account deletion and recap actions run in
 * the lifecycle scope. Deletion first goes through a confirmation dialog whose open flag survives
 * recreation. The recap card appears only when the sync object reports itself available. Two
 * private helpers draw a labelled chip group and a labelled switch row.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.example.core.i18n.AppStrings
import com.example.core.i18n.LocalAppLanguage
import com.example.core.i18n.tr
import com.example.data.recap.RecapSync
import com.example.data.repository.PrayerTimeCalculator
import com.example.data.repository.UserPreferencesRepository
import com.example.ui.components.GoogleSignInHost
import com.example.ui.components.LiyaumiButton
import com.example.ui.components.LiyaumiOutlinedButton
import com.example.ui.components.ProfileAvatar
import com.example.ui.components.RecapCard
import com.example.ui.components.RecapUiState
import com.example.ui.components.SoftCard
import com.example.ui.components.clearProfilePhotoCache
import com.example.ui.components.rememberAccountEnvironment
import kotlinx.coroutines.launch

/**
 * Profil tab: account (guest or Google; sign in, sign out, delete), the habit-profile card,
 * display and worship settings, and the anonymous recap.
 */
@Composable
fun ProfileScreen(userPreferences: UserPreferencesRepository, onOpenHabitEditor: () -> Unit) {
    // Each collectAsState subscribes this composable, and every emission recomposes the screen. No
    // initial value is passed, so each flow already carries a current value.
    val lang by userPreferences.appLanguageFlow.collectAsState()
    val name by userPreferences.userNameFlow.collectAsState()
    val email by userPreferences.userEmailFlow.collectAsState()
    val photo by userPreferences.userPhotoUrlFlow.collectAsState()
    val loggedIn by userPreferences.isLoggedInFlow.collectAsState()
    val theme by userPreferences.themeModeFlow.collectAsState()
    val arabicSize by userPreferences.arabicFontSizeFlow.collectAsState()
    val showArabic by userPreferences.showArabicFlow.collectAsState()
    val showLatin by userPreferences.showLatinFlow.collectAsState()
    val showTranslation by userPreferences.showTranslationFlow.collectAsState()
    val city by userPreferences.selectedCityFlow.collectAsState()
    val viewMode by userPreferences.viewModeFlow.collectAsState()
    val habit by userPreferences.habitProfileFlow.collectAsState()

    val context = LocalContext.current
    // The activity's scope, not the screen's: deleting the account leaves this screen (back to
    // onboarding) while the server calls still have to finish.
    val scope = LocalLifecycleOwner.current.lifecycleScope
    val env = rememberAccountEnvironment(userPreferences)
    // Keyed on the repository, so the sync object is rebuilt only when a different repository
    // instance is passed. It receives the application context, which outlives the activity.
    val recapSync = remember(userPreferences) { RecapSync(context.applicationContext, userPreferences) }
    // Saveable, so an open delete dialog reappears after rotation or recreation.
    var confirmDelete by rememberSaveable { mutableStateOf(false) }

    // Descendants that read LocalAppLanguage, including the dialog below, follow the language
    // chosen on this screen as soon as it changes.
    CompositionLocalProvider(LocalAppLanguage provides lang) {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp).testTag("profile_screen"),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Spacer(Modifier.height(2.dp))
            Text(AppStrings.profileHeaderTitle(lang), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)

            SoftCard(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(start = 18.dp, end = 14.dp, top = 14.dp, bottom = 14.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        ProfileAvatar(photo)
                        Spacer(Modifier.width(12.dp))
                        Column {
                            Text(name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                            // A blank email adds no line, so the name sits directly above the
                            // status.
                            if (email.isNotBlank()) Text(email, style = MaterialTheme.typography.bodySmall)
                            Text(
                                if (loggedIn) AppStrings.googleLinked(lang) else AppStrings.guestStatus(lang),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                    Spacer(Modifier.height(12.dp))
                    // There are three account states: signed in shows sign-out, a guest with a
                    // manager shows the sign-in button, and a guest without one shows nothing
                    // here. The delete button below is shown in all three.
                    if (loggedIn) {
                        LiyaumiOutlinedButton(
                            onClick = {
                                scope.launch {
                                    // The steps run in order inside one coroutine. The remote
                                    // sign-out is skipped when there is no manager. Local logout
                                    // keeps the device data, and the cached photo is then dropped.
                                    env.manager?.signOut()
                                    userPreferences.logout(clearLocalData = false)
                                    clearProfilePhotoCache(context)
                                }
                            },
                            modifier = Modifier.fillMaxWidth().testTag("sign_out")
                        ) { Text(AppStrings.signOut(lang)) }
                    } else if (env.manager != null) {
                        // Without a relay there is no manager, and only the guest status shows.
                        GoogleSignInHost(env, userPreferences, onSignedIn = {}) { onShowConsent, busy ->
                            LiyaumiButton(
                                onClick = onShowConsent,
                                enabled = !busy,
                                modifier = Modifier.fillMaxWidth().testTag("google_sign_in")
                            ) { Text(if (busy) AppStrings.processing(lang) else tr("Masuk dengan Google", "Sign in with Google")) }
                        }
                    }
                    // Only opens the confirmation dialog; nothing is erased until the dialog is
                    // confirmed.
                    LiyaumiOutlinedButton(
                        onClick = { confirmDelete = true },
                        modifier = Modifier.fillMaxWidth().testTag("delete_account")
                    ) { Text(tr("Hapus akun", "Delete account")) }
                }
            }

            // Tapping anywhere on the card opens the habit editor. The percentage is computed for
            // both language variants, so with completeness 40 the English text reads "40% complete
            // · Edit".
            SoftCard(Modifier.fillMaxWidth().testTag("habit_card"), onClick = onOpenHabitEditor) {
                Column(Modifier.padding(start = 18.dp, end = 14.dp, top = 12.dp, bottom = 12.dp)) {
                    Text(tr("Profil Kebiasaan", "Habit Profile"), fontWeight = FontWeight.Bold)
                    Text(
                        tr("Lengkap ${habit.calculateCompleteness()}% · Ubah", "${habit.calculateCompleteness()}% complete · Edit"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            Text(AppStrings.profileSettingsTitle(lang), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            // The stored language code is compared against "id" and "en". A stored value matching
            // neither leaves both chips unselected.
            SettingChips(AppStrings.languageSettingTitle(lang), listOf("id" to "Indonesia", "en" to "English"), lang, "lang") {
                userPreferences.setAppLanguage(it)
            }
            // The stored theme string must equal LIGHT, DARK or SYSTEM exactly for a chip to show
            // as selected.
            SettingChips(
                AppStrings.themeModeTitle(lang),
                listOf("LIGHT" to AppStrings.themeLight(lang), "DARK" to AppStrings.themeDark(lang), "SYSTEM" to AppStrings.themeSystem(lang)),
                theme,
                "theme"
            ) { userPreferences.setThemeMode(it) }
            // Each size code is used as both the stored value and the visible label.
            SettingChips(AppStrings.arabicFontSizeTitle(lang), listOf("S", "M", "L", "XL").map { it to it }, arabicSize, "arabic_size") {
                userPreferences.setArabicFontSize(it)
            }
            // Switches have no local state: the switch flips once the setter's change comes back
            // through the flow.
            SettingSwitch(AppStrings.showArabicTitle(lang), showArabic) { userPreferences.setShowArabic(it) }
            SettingSwitch(AppStrings.showLatinTitle(lang), showLatin) { userPreferences.setShowLatin(it) }
            SettingSwitch(AppStrings.showTranslationTitle(lang), showTranslation) { userPreferences.setShowTranslation(it) }
            // City chips use the city name as the value, so the saved city must match a supported
            // name exactly to be highlighted.
            SettingChips(AppStrings.citySettingTitle(lang), PrayerTimeCalculator.supportedCities.map { it.name to it.name }, city, "city") {
                userPreferences.setSelectedCity(it)
            }
            // Kalender dibuka sebagai daftar ("DAFTAR") atau grid bulan ("GRID"), seperti di Hari Ini.
            SettingChips(tr("Tampilan Kalender:", "Calendar View:"), listOf("DAFTAR" to tr("Daftar", "List"), "GRID" to "Grid"), viewMode, "view") {
                // The stored value is DAFTAR or GRID; only the DAFTAR label is translated.
                userPreferences.setViewMode(it)
            }

            // Consent and status are collected only inside this branch, so without the recap
            // feature those flows are never observed.
            if (recapSync.isAvailable()) {
                val store = userPreferences.recap
                val consent by store.consentFlow.collectAsState()
                val status by store.statusFlow.collectAsState()
                // The install id is exposed only while consent is granted, otherwise null. On
                // enable, consent is granted synchronously before the sync is launched, so
                // syncIfDue already sees the consent. Disabling launches the withdrawal in the
                // same scope.
                RecapCard(
                    state = RecapUiState(consent, status.lastSentAtMillis, status.lastError, if (consent) store.currentInstallId() else null),
                    previewProvider = { recapSync.previewJson() },
                    onEnable = {
                        store.grantConsent()
                        scope.launch { recapSync.syncIfDue() }
                    },
                    onDisable = { scope.launch { recapSync.withdraw() } }
                )
            }
            Spacer(Modifier.height(16.dp))
        }

        // The dialog sits outside the scrolling column but inside the language provider, so its
        // texts follow the chosen language.
        if (confirmDelete) {
            // A back press or outside tap closes the dialog without deleting anything.
            AlertDialog(
                onDismissRequest = { confirmDelete = false },
                title = { Text(tr("Hapus akun?", "Delete account?"), fontWeight = FontWeight.Bold) },
                text = {
                    Text(
                        tr(
                            "Semua data di perangkat ini dihapus, akunmu juga dihapus di server, dan rekap anonim ditarik.",
                            "All data on this device is erased, your account is deleted on the server too, and the anonymous recap is withdrawn."
                        )
                    )
                },
                confirmButton = {
                    LiyaumiButton(
                        onClick = {
                            confirmDelete = false
                            // Local first (recap withdrawn, token marked pending delete, onboarding
                            // reset), then the server; a failed delete is retried at the next start.
                            userPreferences.deleteAccount()
                            clearProfilePhotoCache(context)
                            scope.launch {
                                // The flush is skipped when there is no manager. The recap sync
                                // then runs only after the flush has returned, in the same
                                // coroutine.
                                env.manager?.flushPendingDelete()
                                recapSync.syncIfDue()
                            }
                        },
                        modifier = Modifier.testTag("delete_account_confirm")
                    ) { Text(tr("Hapus", "Delete")) }
                },
                dismissButton = {
                    LiyaumiOutlinedButton(onClick = { confirmDelete = false }) { Text(tr("Batal", "Cancel")) }
                }
            )
        }
    }
}

/**
 * Draws one chip per (value, label) pair. A chip is selected when its value equals selected, and
 * onSelect receives the value, never the label. Each test tag is tag plus underscore plus value,
 * for example "theme_DARK". Duplicate values would all appear selected and share one tag.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SettingChips(title: String, options: List<Pair<String, String>>, selected: String, tag: String, onSelect: (String) -> Unit) {
    Column {
        Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            options.forEach { (value, label) ->
                FilterChip(
                    selected = value == selected,
                    onClick = { onSelect(value) },
                    label = { Text(label) },
                    modifier = Modifier.testTag("${tag}_$value")
                )
            }
        }
    }
}

/**
 * The title takes all remaining width through its weight, which pushes the switch to the end of
 * the row. The checked state is owned by the caller and changes only through onChange.
 */
@Composable
private fun SettingSwitch(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Switch(checked = checked, onCheckedChange = onChange)
    }
}
