package com.example.app

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.MainActivity
import com.example.data.repository.UserPreferencesRepository
import com.example.stubs.LocalHost
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app as its users run it: MainActivity launched by its host, with the local servers and device
 * stand-ins of [LocalHost]. Preferences are set before [launch]; read them afterwards through [freshPrefs].
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule val rule = createEmptyComposeRule()
    protected val context: Context get() = ApplicationProvider.getApplicationContext()
    protected lateinit var host: LocalHost
    /**
     * Null until launch, so stopHost also works for tests that never launch.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before fun startHost() { host = LocalHost(context) }

    @After fun stopHost() {
        // The activity closes before the servers, so it does not call into closed endpoints.
        scenario?.close()
        host.close()
    }

    /** A repository over the same stored preferences the app uses. */
    protected fun freshPrefs() = UserPreferencesRepository(context)

    /** Starts MainActivity; [onboarded] skips onboarding as a returning user would. */
    protected fun launch(onboarded: Boolean = true, setup: UserPreferencesRepository.() -> Unit = {}) {
        // Preferences are written before launch because the activity reads them at start.
        freshPrefs().apply { if (onboarded) setOnboardingDone(true); setup() }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
    }

    /** The system back button. */
    protected fun back() {
        // Goes through the dispatcher, so the app's own back handlers run as they would for the
        // system button.
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    /** Opens a bottom-bar tab: today, guides, quran, phrases, learn or profile. */
    protected fun tab(name: String) {
        rule.onNodeWithTag("nav_$name").performClick()
        rule.waitForIdle()
    }
}
