/*
 * Sets up the app's single activity and draws the whole interface as one Compose tree, with
 * navigation held in saveable state variables instead of a navigation library. onCreate runs
 * start-up work only on a fresh launch, then hosts LiyaumiApp inside the theme read from the
 * preferences repository. LiyaumiApp shows one full-screen view per composition. It checks, in a
 * fixed order, onboarding, the AI prompt, the Quran reader, the calendar, a guided flow and the
 * habit form, and otherwise falls through to a bottom-bar scaffold with six tabs. Screens do not
 * navigate themselves: they get callbacks that change the shared state here, and each overlay
 * closes by clearing its own state so the next branch down shows again.
 */
package com.example

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.automirrored.outlined.MenuBook
import androidx.compose.material.icons.filled.AutoStories
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.ChatBubble
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Today
import androidx.compose.material.icons.outlined.AutoStories
import androidx.compose.material.icons.outlined.Book
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.PersonOutline
import androidx.compose.material.icons.outlined.Today
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.example.core.i18n.AppStrings
import com.example.core.i18n.LocalAppLanguage
import com.example.data.recap.RecapSync
import com.example.data.remote.RemoteAiSync
import com.example.data.repository.UserPreferencesRepository
import com.example.ui.components.buildAccountEnvironment
import com.example.ui.screens.AiPromptScreen
import com.example.ui.screens.CalendarScreen
import com.example.ui.screens.GuidedFlowScreen
import com.example.ui.screens.GuidesScreen
import com.example.ui.screens.HabitProfileFormScreen
import com.example.ui.screens.LearnScreen
import com.example.ui.screens.OnboardingScreen
import com.example.ui.screens.PhrasesScreen
import com.example.ui.screens.ProfileScreen
import com.example.ui.screens.QuranReaderScreen
import com.example.ui.screens.QuranScreen
import com.example.ui.screens.TodayScreen
import com.example.ui.theme.LiyaumiTheme
import kotlin.math.min
import kotlinx.coroutines.launch

/** The launcher Activity: builds the preferences, runs the start-up checks once, and shows [LiyaumiApp]. */
class MainActivity : ComponentActivity() {
    /**
     * The repository is created once per activity instance and passed to every screen that takes
     * one, so they all read and write the same preferences object.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val userPrefs = UserPreferencesRepository(applicationContext)
        // savedInstanceState is null only on a fresh start, not after a configuration change or a
        // restore, so the legacy-login reset and the sync calls below are skipped on recreation.
        if (savedInstanceState == null) {
            userPrefs.resetLegacyLocalLoginIfNeeded()
            // The three calls run one after another in a single coroutine tied to the activity
            // lifecycle. If one throws, the calls after it do not run, and all of them are
            // cancelled when the activity is destroyed.
            lifecycleScope.launch {
                RemoteAiSync(applicationContext).refreshIfDue()
                // When manager is null the pending-delete flush is skipped, and the recap sync
                // after it still runs.
                buildAccountEnvironment(userPrefs).manager?.flushPendingDelete()
                RecapSync(applicationContext, userPrefs).syncIfDue()
            }
        }
        setContent {
            // collectAsState with no initial value means themeModeFlow is a StateFlow, so the
            // first frame already uses the stored theme and any later change recomposes the themed
            // tree.
            val themeMode by userPrefs.themeModeFlow.collectAsState()
            LiyaumiTheme(themeMode) { LiyaumiApp(userPrefs) }
        }
    }
}

// State saver untuk persistence App-level tab dan dialog metadata
val QuranTargetSaver: Saver<QuranTarget?, Any> = listSaver(
    save = { if (it == null) emptyList() else listOf(it.surah, it.position) },
    restore = { if (it.size >= 2) QuranTarget(it[0], it[1]) else null }
)

/**
 * Restores the tab from its enum name. A stored string that matches no MainTab constant falls back
 * to TODAY instead of failing the restore.
 */
val MainTabSaver: Saver<MainTab, String> = Saver(
    save = { it.name },
    restore = {
        try {
            MainTab.valueOf(it)
        } catch (_: Throwable) {
            MainTab.TODAY
        }
    }
)

@Composable
fun LiyaumiApp(userPrefs: UserPreferencesRepository) {
    // Both flows are StateFlows read with their current value, so the onboarding state and the
    // language are known on the first frame.
    val onboardingDone by userPrefs.onboardingDoneFlow.collectAsState()
    val language by userPrefs.appLanguageFlow.collectAsState()

    
    // Screens below read the language through LocalAppLanguage, so a change to appLanguageFlow
    // recomposes them in the new language without passing it down as a parameter.
    CompositionLocalProvider(LocalAppLanguage provides language) {

        // Pre-demo seeding + catat hari aktif
        val appContext = LocalContext.current.applicationContext

        // Because this effect is keyed on the lifecycle owner, it runs when LiyaumiApp enters
        // composition and runs again only if that owner changes. It sits before the onboarding
        // check, so it also runs while onboarding is showing.
        LaunchedEffect(LocalLifecycleOwner.current) {
            // 1. Seed pre-demo data sekali saja
            userPrefs.seedPredemoDataOnce()

            // 2. Catat aktivitas hari ini
            val aktivitasDariServis = com.example.core.notifications.ServisAlarm.baca(appContext)
            // A new repository instance is built on each run of the effect, over the database from
            // DatabaseProvider and the shared preferences repository.
            val habitLogRepository = com.example.data.repository.HabitLogRepositoryImpl(
                com.example.data.db.DatabaseProvider.getDatabase(appContext),
                userPrefs
            )
            // The value returned by ServisAlarm.baca is passed unchanged to the call that records
            // today's activity.
            habitLogRepository.catatAktivitasHariIni(aktivitasDariServis)
        }

        // State navigasi App-level (tetap hidup saat bottom nav berganti)
        var selectedTab by rememberSaveable(stateSaver = MainTabSaver) {
            // All navigation state is declared here, above the early returns, so it is kept while
            // overlays replace the tabs. Because it is saveable, it also survives activity
            // recreation.
            mutableStateOf(MainTab.TODAY)
        }

        // A non-null ID both opens the guided flow and selects which activity it shows.
        var activeGuidedFlowActivityId by rememberSaveable {
            mutableStateOf<String?>(null)
        }

        var isEditingHabitProfile by rememberSaveable {
            mutableStateOf(false)
        }

        var isAiPromptOpen by rememberSaveable {
            mutableStateOf(false)
        }

        var isCalendarOpen by rememberSaveable {
            mutableStateOf(false)
        }

        // QuranTargetSaver stores a target as the list [surah, position] and stores null as an
        // empty list. Restoring needs at least two entries, so [2, 255] becomes QuranTarget(2,
        // 255) and an empty list becomes null.
        var quranReader by rememberSaveable(stateSaver = QuranTargetSaver) {
            mutableStateOf<QuranTarget?>(null)
        }

        // This is set only by TodayScreen, just before it opens the calendar, and is passed on as
        // openGrid. It is not reset when the calendar closes.
        var calendarStartsInGrid by rememberSaveable {
            mutableStateOf(false)
        }

        // The prompt text and persona are read when the AI prompt opens and cleared when it
        // closes. A later open that sets only the text therefore starts with no persona.
        var aiPromptInitialText by rememberSaveable {
            mutableStateOf<String?>(null)
        }

        var aiPromptPersonaId by rememberSaveable {
            mutableStateOf<String?>(null)
        }

        // onDone does nothing, so leaving onboarding depends only on onboardingDoneFlow turning
        // true. Until then, no other screen is composed.
        if (!onboardingDone) {
            OnboardingScreen(userPrefs, onDone = {})
            // Returning from the provider lambda skips every overlay and the scaffold for this
            // pass, while the language is still provided to OnboardingScreen.
            return@CompositionLocalProvider
        }

        // The order of these checks sets priority. Opening the AI prompt from the Quran reader
        // leaves quranReader set, so closing the prompt returns to the reader at its last
        // position. The calendar and the habit form clear their own flags before opening the
        // prompt, so closing it returns to the tabs.
        if (isAiPromptOpen) {
            val closeAiPrompt = {
                isAiPromptOpen = false
                aiPromptInitialText = null
                aiPromptPersonaId = null
            }
            // Only one branch is composed at a time, so only one of these BackHandlers is active
            // and system back closes just the view on top.
            BackHandler { closeAiPrompt() }
            AiPromptScreen(
                userPreferences = userPrefs,
                preFilledPrompt = aiPromptInitialText,
                targetPersonaId = aiPromptPersonaId,
                onBack = closeAiPrompt
            )
            return@CompositionLocalProvider
        }

        quranReader?.let { target ->
            val closeQuran = { quranReader = null }
            BackHandler { closeQuran() }
            // onSurahChange writes the reader's current surah and position back into saved state,
            // so a recreated activity reopens the reader where it was. onOpenSurah starts another
            // surah at position 0, and asking the AI from the reader sets the persona to "ustadz".
            QuranReaderScreen(
                initialSurah = target.surah,
                initialPosition = target.position,
                userPreferences = userPrefs,
                onBack = closeQuran,
                onSurahChange = { surah, position -> quranReader = QuranTarget(surah, position) },
                onOpenSurah = { quranReader = QuranTarget(it, 0) },
                onAskAi = { prompt ->
                    aiPromptInitialText = prompt
                    aiPromptPersonaId = "ustadz"
                    isAiPromptOpen = true
                }
            )
            return@CompositionLocalProvider
        }

        // Intercept tombol back fisik saat membuka kalender
        if (isCalendarOpen) {
            val closeCalendar = { isCalendarOpen = false }
            BackHandler { closeCalendar() }
            // The calendar's AI callback clears the calendar flag and sets only the text, with no
            // persona. Back from the AI prompt therefore lands on the tabs, not the calendar.
            CalendarScreen(
                userPreferences = userPrefs,
                onBack = closeCalendar,
                onAskAi = { prompt ->
                    isCalendarOpen = false
                    aiPromptInitialText = prompt
                    isAiPromptOpen = true
                },
                openGrid = calendarStartsInGrid
            )
            return@CompositionLocalProvider
        }

        // Intercept tombol back fisik saat membuka panduan interaktif
        activeGuidedFlowActivityId?.let { activityId ->
            val closeGuided = { activeGuidedFlowActivityId = null }
            BackHandler { closeGuided() }
            // onNavigateToNext replaces the current ID instead of stacking it. Back from any later
            // step closes the whole flow rather than returning to the previous step.
            GuidedFlowScreen(
                activityId = activityId,
                userPreferences = userPrefs,
                onBack = closeGuided,
                onNavigateToNext = { nextId -> activeGuidedFlowActivityId = nextId }
            )
            return@CompositionLocalProvider
        }

        // Intercept tombol back fisik saat membuka penyesuaian profil kebiasaan
        if (isEditingHabitProfile) {
            val closeProfileForm = { isEditingHabitProfile = false }
            BackHandler { closeProfileForm() }
            // The update-via-AI path closes the form and then builds its prompt through tr, in
            // Indonesian or English depending on the current language, before opening the AI
            // prompt with no persona.
            HabitProfileFormScreen(
                userPreferences = userPrefs,
                onBack = closeProfileForm,
                onUpdateViaAi = { 
                    isEditingHabitProfile = false
                    aiPromptInitialText = com.example.core.i18n.tr(
                        "Aku mau memperbarui kebiasaan harianku lewat chat.",
                        "I would like to update my daily habits via chat.",
                        language
                    )
                    isAiPromptOpen = true
                }
            )
            return@CompositionLocalProvider
        }

        // This branch is reached only when onboarding is done and no overlay is open. No
        // BackHandler is registered at this level.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            bottomBar = {
                val navItemColors = NavigationBarItemDefaults.colors(
                    selectedIconColor = MaterialTheme.colorScheme.primary,
                    selectedTextColor = MaterialTheme.colorScheme.primary,
                    indicatorColor = MaterialTheme.colorScheme.primaryContainer,
                    unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                    unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
                )
                val density = LocalDensity.current
                // Batasi skala font di bottom bar agar label tidak membesar melebihi 1.0
                CompositionLocalProvider(
                    LocalDensity provides Density(
                        density = density.density,
                        fontScale = min(density.fontScale, 1.0f)
                    )
                ) {
                    // Items in the bottom bar see a density whose fontScale is capped at 1.0. A
                    // system scale of 1.3 becomes 1.0 and 0.85 stays 0.85, so labels can shrink
                    // but not grow; the screen density itself is unchanged.
                    NavigationBar(
                        modifier = Modifier
                            .navigationBarsPadding()
                            .testTag("bottom_nav_bar"),
                        containerColor = MaterialTheme.colorScheme.surface
                    ) {
                        // Each item compares selectedTab with its own constant to decide its
                        // selected state and whether it shows a filled or outlined icon. Its test
                        // tag identifies the tab in UI tests.
                        NavigationBarItem(
                            selected = selectedTab == MainTab.TODAY,
                            onClick = { selectedTab = MainTab.TODAY },
                            icon = {
                                Icon(
                                    imageVector = if (selectedTab == MainTab.TODAY) Icons.Default.Today else Icons.Outlined.Today,
                                    contentDescription = AppStrings.tabToday(language)
                                )
                            },
                            modifier = Modifier.testTag("nav_today"),
                            label = {
                                NavLabel(AppStrings.tabToday(language))
                            },
                            colors = navItemColors
                        )
                        
                        NavigationBarItem(
                            selected = selectedTab == MainTab.GUIDES,
                            onClick = { selectedTab = MainTab.GUIDES },
                            icon = {
                                Icon(
                                    imageVector = if (selectedTab == MainTab.GUIDES) Icons.AutoMirrored.Filled.MenuBook else Icons.AutoMirrored.Outlined.MenuBook,
                                    contentDescription = AppStrings.tabGuides(language)
                                )
                            },
                            modifier = Modifier.testTag("nav_guides"),
                            label = {
                                NavLabel(AppStrings.tabGuides(language))
                            },
                            colors = navItemColors
                        )

                        NavigationBarItem(
                            selected = selectedTab == MainTab.QURAN,
                            onClick = { selectedTab = MainTab.QURAN },
                            icon = {
                                Icon(
                                    imageVector = if (selectedTab == MainTab.QURAN) Icons.Default.AutoStories else Icons.Outlined.AutoStories,
                                    contentDescription = AppStrings.tabQuran(language)
                                )
                            },
                            modifier = Modifier.testTag("nav_quran"),
                            label = {
                                NavLabel(AppStrings.tabQuran(language))
                            },
                            colors = navItemColors
                        )
                        
                        NavigationBarItem(
                            selected = selectedTab == MainTab.PHRASES,
                            onClick = { selectedTab = MainTab.PHRASES },
                            icon = {
                                Icon(
                                    imageVector = if (selectedTab == MainTab.PHRASES) Icons.Default.ChatBubble else Icons.Outlined.ChatBubbleOutline,
                                    contentDescription = AppStrings.tabPhrases(language)
                                )
                            },
                            modifier = Modifier.testTag("nav_phrases"),
                            label = {
                                NavLabel(AppStrings.tabPhrases(language))
                            },
                            colors = navItemColors
                        )
                        
                        NavigationBarItem(
                            selected = selectedTab == MainTab.LEARN,
                            onClick = { selectedTab = MainTab.LEARN },
                            icon = {
                                Icon(
                                    imageVector = if (selectedTab == MainTab.LEARN) Icons.Default.Book else Icons.Outlined.Book,
                                    contentDescription = AppStrings.tabLearn(language)
                                )
                            },
                            modifier = Modifier.testTag("nav_learn"),
                            label = {
                                NavLabel(AppStrings.tabLearn(language))
                            },
                            colors = navItemColors
                        )
                        
                        NavigationBarItem(
                            selected = selectedTab == MainTab.PROFILE,
                            onClick = { selectedTab = MainTab.PROFILE },
                            icon = {
                                Icon(
                                    imageVector = if (selectedTab == MainTab.PROFILE) Icons.Default.Person else Icons.Outlined.PersonOutline,
                                    contentDescription = AppStrings.tabProfile(language)
                                )
                            },
                            modifier = Modifier.testTag("nav_profile"),
                            label = {
                                NavLabel(AppStrings.tabProfile(language))
                            },
                            colors = navItemColors
                        )
                    }
                }
            }
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
                // Menggunakan State-Based Switch (tanpa navigation-compose)
                when (selectedTab) {
                    // Only the screen for selectedTab is composed. Switching tabs removes the
                    // previous screen from composition, while the state declared above is kept.
                    MainTab.TODAY -> {
                        // TodayScreen opens guided flows, the calendar and the AI prompt (with no
                        // persona). Each callback only sets state here, and the matching branch
                        // above takes over on the next recomposition.
                        TodayScreen(
                            userPreferences = userPrefs,
                            onStartGuidedFlow = { activityId ->
                                activeGuidedFlowActivityId = activityId
                            },
                            onOpenAiPrompt = { promptText ->
                                aiPromptInitialText = promptText
                                isAiPromptOpen = true
                            },
                            onOpenCalendar = { grid ->
                                calendarStartsInGrid = grid
                                isCalendarOpen = true
                            }
                        )
                    }

                    MainTab.GUIDES -> {
                        GuidesScreen(
                            userPreferences = userPrefs
                        )
                    }

                    MainTab.QURAN -> {
                        // Ayah 1 or lower maps to position 0, the same start position the reader's
                        // own onOpenSurah uses. A later ayah, such as 5, is passed through as 5.
                        QuranScreen(
                            userPreferences = userPrefs,
                            onOpenSurah = { surah, ayah ->
                                quranReader = QuranTarget(surah, if (ayah > 1) ayah else 0)
                            }
                        )
                    }

                    MainTab.PHRASES -> {
                        // PhrasesScreen is the only tab that is not given the preferences
                        // repository.
                        PhrasesScreen()
                    }

                    MainTab.LEARN -> {
                        LearnScreen(
                            userPreferences = userPrefs
                        )
                    }

                    MainTab.PROFILE -> {
                        // The habit editor opened here returns to the tabs when the form's flag is
                        // cleared, either by back or by handing off to the AI prompt.
                        ProfileScreen(
                            userPreferences = userPrefs,
                            onOpenHabitEditor = {
                                isEditingHabitProfile = true
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * The fixed 11.5sp size overrides the size in labelSmall. With fontScale capped at 1.0, a label
 * never renders larger than 11.5sp at normal scale, and it stays on one line with an ellipsis when
 * the text is too long.
 */
@Composable
private fun NavLabel(text: String) {
    Text(
        text,
        fontSize = 11.5.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        style = MaterialTheme.typography.labelSmall
    )
}
