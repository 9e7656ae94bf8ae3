/*
 * Drives the settings tab of the launched app and checks each action's effect outside the UI.
 * Sign-in is checked in the users table, preferences in the settings repository and app locales,
 * and the links in the started intents. storedUsers reads uid rows directly through Room's open
 * helper. signInAndOut ties one sign-in button to the uid it must store.
 */
package app.place.ui

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.places.ThemeMode
import com.rallenex.app.MainActivity
import com.rallenex.app.RunningAppTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SettingsScreenTest : RunningAppTest() {
    private val settings get() = container.settingsRepositoryProvider.get()

    /**
     * Runs a raw query for every uid and copies the rows into a list by cursor position; use
     * closes the cursor afterwards.
     */
    private fun storedUsers() = container.databaseProvider.get().openHelper.readableDatabase.query("SELECT uid FROM users").use { cursor ->
        List(cursor.count) { cursor.moveToPosition(it); cursor.getString(0) }
    }

    /**
     * Waits for both the shown name and the stored row, because the UI and the database update
     * separately. Sign-out must then empty the table, so every call starts and ends with no users.
     */
    private fun signInAndOut(button: String, uid: String) {
        tap(button)
        waitForText("Local User")
        waitFor { storedUsers() == listOf(uid) }
        tap("Sign out")
        waitForText("Guest")
        waitFor { storedUsers().isEmpty() }
    }

    @Test
    fun eachSignInShowsTheLocalAccountAndSignOutShowsGuest() {
        launch().use {
            tap("Settings")
            // Each button stores a uid of the form provider domain, a colon, then the local id.
            signInAndOut("Sign in with Google", "google.com:100000000000000000001")
            signInAndOut("Sign in with Facebook", "facebook.com:local-facebook-user")
            // The e-mail button runs the OAuth provider sign-in (its body's "apple.com").
            signInAndOut("Sign in with e-mail", "apple.com:local")
        }
    }

    @Test
    fun themeNotificationsAndLanguageAreStoredAndTheLanguageSwitchesTheTexts() {
        launch().use { scenario ->
            tap("Settings")
            tap("On")
            waitFor { runBlocking { settings.themeMode.first() } == ThemeMode.ON }
            // The notification switch is found as the only toggleable node and is scrolled into
            // view before the click.
            compose.onNode(isToggleable()).performScrollTo().performClick()
            waitFor { !runBlocking { settings.pushEnabled.first() } }
            tap("Deutsch")
            waitFor { AppCompatDelegate.getApplicationLocales().toLanguageTags() == "de" }
            // The system's part: the running activity is recreated in the app's language.
            RuntimeEnvironment.setQualifiers("+de")
            scenario.recreate()
            // The German title shows that the recreated activity reads its resources in the new
            // locale.
            waitForText("Einstellungen")
        }
    }

    @Test
    fun privacyOpensThePageAndAboutStartsTheLaunchIntent() {
        launch().use {
            tap("Settings")
            tap("Privacy")
            // nextStartedActivity takes the oldest recorded intent off the queue, so each tap is
            // checked against its own intent.
            with(shadowOf(app).nextStartedActivity) { assertEquals(Intent.ACTION_VIEW to "https://cityguide.example/privacy", action to dataString) }
            tap("About")
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        }
    }
}
