package app.place.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.places.AuthRepository
import app.places.ModeEnum
import app.places.SettingsRepository
import com.facebook.FacebookSdk
import com.rallenex.app.R
import com.google.firebase.auth.FirebaseAuth
import com.rallenex.app.data.local.RalleNexDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowServiceManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, RalleNexDatabase::class.java).build()
    private val settings = SettingsRepository(context)
    private val viewModel = ProfileViewModel(AuthRepository(context, db), settings)
    private lateinit var activity: AppCompatActivity

    @Before
    fun showScreen() {
        // The host's platform credential service has no provider behind it; with it off,
        // CredentialManager asks the manifest's provider (the local Google account stand-in).
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        FirebaseAuth.getInstance().signOut()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContent { SettingsScreen(viewModel) }
    }

    @After
    fun closeDatabase() = db.close()

    private fun storedUsers() = db.openHelper.readableDatabase.query("SELECT uid FROM users").use { cursor ->
        List(cursor.count) { cursor.moveToPosition(it); cursor.getString(0) }
    }

    /** Runs the main looper (where view-model work resumes) until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) =
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun waitForText(text: String) = waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun googleSignInShowsTheUserSignOutShowsGuestAndEmailButtonSignsIn() {
        compose.onNodeWithText("Guest").assertExists()
        compose.onNodeWithText("Sign in with Google").performClick()
        waitForText("Local User")
        compose.onNodeWithText("local.user@example.com").assertExists()
        waitFor { storedUsers() == listOf("google.com:100000000000000000001") }

        compose.onNodeWithText("Sign out").performClick()
        waitForText("Guest")
        waitFor { storedUsers().isEmpty() }

        // The e-mail button runs the OAuth provider sign-in (its body's "apple.com").
        compose.onNodeWithText("Sign in with e-mail").performClick()
        waitForText("Local User")
        waitFor { storedUsers() == listOf("apple.com:local") }
    }

    @Test
    fun facebookButtonSignsInTheLocalAccount() {
        // RalleNexApp's set-up, which this bare application does not run.
        FacebookSdk.setApplicationId(context.getString(R.string.facebook_app_id))
        FacebookSdk.setClientToken(context.getString(R.string.facebook_client_token))
        FacebookSdk.fullyInitialize()
        compose.onNodeWithText("Sign in with Facebook").performClick()
        waitForText("Local User")
        waitFor { storedUsers() == listOf("facebook.com:local-facebook-user") }
    }

    @Test
    fun privacyOpensThePageAndAboutStartsTheLaunchIntent() {
        compose.onNodeWithText("Privacy").performScrollTo().performClick()
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://cityguide.example/privacy", privacy.action to privacy.dataString)
        compose.onNodeWithText("About").performScrollTo().performClick()
        assertEquals("com.rallenex.app.MainActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun languageChipStoresTheLanguageAndThemeChipStoresTheMode() {
        compose.onNodeWithText("Deutsch").performClick()
        waitFor { runBlocking { settings.language.first() } == "de" }

        compose.onNodeWithText("On").performScrollTo().performClick()
        waitFor { runBlocking { settings.themeMode.first() } == ModeEnum.ON }
    }

    @Test
    fun notificationsSwitchIsTheFlagThePushTopicSubscriberReads() {
        assertEquals(true, runBlocking { settings.pushEnabled.first() })
        compose.onNodeWithText("Notifications").performScrollTo()
        compose.onNode(isToggleable()).performClick()
        waitFor { !runBlocking { settings.pushEnabled.first() } }
    }
}
