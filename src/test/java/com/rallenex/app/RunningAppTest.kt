/*
 * Provides the harness the screen tests extend. Each test instance gets a Compose rule with no
 * activity of its own, the app's Application and container, and a local API server whose URL the
 * app's clients read from system properties. Setup happens while the object is built: the server
 * starts and publishes its URL, the device goes online, the platform credential service is
 * switched off and Firebase is signed out, all before any launch. Tests then start the app with
 * launch, place the device with locate, and drive the screen through waitFor, shown, waitForText
 * and tap, which all find nodes by text or content description.
 */
package com.rallenex.app

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowServiceManager
import stubs.ApiStubServer

/** The device reports a network with internet access, as a connected phone does, or none. */
fun setOnline(context: Context, online: Boolean = true) {
    // Replaces the active network's capabilities with a fresh set, so offline means a network
    // without the internet capability rather than no network at all.
    val cm = context.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
        if (online) shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    })
}

/**
 * The app as Android starts it (RalleNexApp, MainActivity from the launcher intent, the program's
 * container and view-model factory) over the stand-in web APIs, on a device that is online, has no
 * platform credential service (so the local Google account answers) and has no one signed in.
 */
@RunWith(RobolectricTestRunner::class)
abstract class RunningAppTest {
    @get:Rule val compose = createEmptyComposeRule()
    protected val app = ApplicationProvider.getApplicationContext<RalleNexApp>()
    protected val container get() = app.generatedComponent() as AppContainer
    /**
     * Started and published through system properties during construction, so the URLs are already
     * set when a test launches the app; stopped again after each test.
     */
    private val stubs = ApiStubServer().start().useForApp()

    init {
        setOnline(app)
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        FirebaseAuth.getInstance().signOut()
    }

    @After fun stopStubs() = stubs.stop()

    /** Starts the launcher activity, past onboarding unless [onboarded] is false. */
    protected fun launch(onboarded: Boolean = true): ActivityScenario<MainActivity> {
        // Writes the seen flag through the app's own settings repository before the activity
        // exists, so the first screen is home.
        if (onboarded) runBlocking { container.settingsRepositoryProvider.get().setOnboardingSeen(true) }
        return ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** The location permission granted and the device at [lat], [lon]. */
    protected fun locate(lat: Double, lon: Double) {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = 1 })
    }

    /** Runs the main looper (where view-model work resumes) until [condition] holds. */
    protected fun waitFor(condition: () -> Boolean) =
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /**
     * True when any node carries the text or, failing that, a content description equal to it, so
     * icon buttons labelled only by a description count too.
     */
    protected fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() ||
        compose.onAllNodesWithContentDescription(text).fetchSemanticsNodes().isNotEmpty()

    protected fun waitForText(text: String) = waitFor { shown(text) }

    /** Taps the first element that shows [text], once it is on screen. */
    protected fun tap(text: String) {
        waitForText(text)
        val withText = compose.onAllNodesWithText(text)
        // Prefers nodes with matching text and falls back to the content description, the same
        // order shown uses, then takes the first match.
        val node = (if (withText.fetchSemanticsNodes().isNotEmpty()) withText else compose.onAllNodesWithContentDescription(text)).onFirst()
        // Scrolling fails for nodes outside a scrollable container, so that failure is swallowed
        // and the click goes ahead anyway.
        runCatching { node.performScrollTo() }
        node.performClick()
    }
}
