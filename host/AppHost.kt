/*
 * The host's part of the start command: Robolectric stands in for the Android device. It starts
 * the stand-in web API server (stubs/ApiStubServer.kt), gives the device a network with internet
 * access and a position (-Dhost.location=<lat>,<lon>, by default central Berlin), starts the app's
 * launcher activity from the manifest (or the link in -Dhost.link as a deep link), then takes a
 * user's actions one per line from -Dhost.actions (a file, or standard input when it is "-" or
 * unset). After each action it does the device's part (answers a permission request with "Allow",
 * recreates the activity when the app's language changes, tells which activities the app started)
 * and prints the texts on screen.
 */
package host

import android.app.Activity
import android.app.LocaleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.LocaleList
import android.text.TextUtils
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.rallenex.app.setOnline
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowServiceManager
import stubs.ApiStubServer

/**
 * All of the host runs inside the single test method run(); scenarios, answered and locales carry
 * state from one action to the next, and every helper treats the newest scenario as the screen the
 * user sees.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A small phone screen (320 x 640 dp). On wider screens a material3 AlertDialog holding a text field
// (the review dialog) never gets idle under Robolectric; the default 470 dp height cuts off the
// filter sheet's buttons.
@Config(qualifiers = "w320dp-h640dp")
class AppHost {
    @get:Rule val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    /**
     * This is read once at construction, before setNetwork runs. setNetwork hands this same
     * Network object to the callbacks both when going online and when it is lost. The !! fails if
     * no default network exists then.
     */
    private val network = connectivity.activeNetwork!!
    /** The app's activities, the running one last (a link opens another over it). */
    private val scenarios = mutableListOf<ActivityScenario<Activity>>()
    /**
     * device() compares by identity because lastRequestedPermission keeps returning the same
     * request object until the app makes a new one.
     */
    private var answered: ShadowActivity.PermissionsRequest? = null
    /**
     * It starts empty, so the first device() call also recreates the activity if the app had
     * already set a language at launch.
     */
    private var locales = LocaleList.getEmptyLocaleList()

    /**
     * The server, network, credential service and location are all set before the first activity
     * starts, so the app sees them from its first frame. A failing action is printed and the loop
     * goes on.
     */
    @Test fun run() {
        val stubs = ApiStubServer().start().useForApp()
        setNetwork(true)
        // The device has no platform credential service, so CredentialManager asks the app's
        // provider (stubs/LocalGoogleCredentialProvider.kt), as on a phone without one.
        ShadowServiceManager.setServiceAvailability(android.content.Context.CREDENTIAL_SERVICE, false)
        // "48.1, 11.6" trims to 48.1 and 11.6. A value with fewer than two parts, or one that is
        // not a number, throws before any activity opens.
        val (lat, lon) = System.getProperty("host.location", "52.52,13.405").split(",").map { it.trim().toDouble() }
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() },
        )
        val link = System.getProperty("host.link").orEmpty()
        // The !! fails when the manifest declares no launcher activity for this package.
        if (link.isBlank()) open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!) else openLink(link)
        try {
            device()
            printScreen()
            val source = System.getProperty("host.actions").orEmpty()
            val reader = if (source.isBlank() || source == "-") System.`in`.bufferedReader() else File(source).bufferedReader()
            reader.lineSequence().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
                println("> $line")
                try {
                    act(line)
                } catch (e: Throwable) {
                    // Only the first line of the message is printed; a throwable without a message
                    // prints its toString().
                    println("! ${e.message?.lineSequence()?.firstOrNull() ?: e}")
                }
                // device() and the screen print also run after a failed action, so the output
                // always shows the state the next action meets.
                device()
                printScreen()
            }
        } finally {
            scenarios.asReversed().forEach { it.close() }
        }
        stubs.stop()
    }

    private fun act(line: String) {
        val command = line.substringBefore(' ')
        // "tap Save" gives command "tap" and arg "Save". A single word such as "pull" gives an
        // empty arg, because the delimiter is missing.
        val arg = line.substringAfter(' ', "")
        when (command) {
            "tap" -> {
                // The clickable element that shows the text (a button, a card), else the switch
                // beside that label, else the text itself.
                val label = hasText(arg) or hasContentDescription(arg)
                // The first lookup uses the merged tree, where a card's texts belong to the
                // clickable card. The switch and plain-text lookups use the unmerged tree, where a
                // label and its switch stay separate nodes.
                val target = find(label and hasClickAction()) ?: find(isToggleable() and hasAnySibling(label), true)
                    ?: find(label, true) ?: error("not on screen: $arg")
                // Scrolling fails for a node outside a scrollable container; that failure is
                // ignored so the click still happens.
                runCatching { target.performScrollTo() }
                target.performClick()
            }
            "type" -> find(hasSetTextAction())!!.performTextInput(arg)
            "enter" -> find(hasSetTextAction())!!.performImeAction()
            "scroll" -> {
                // Outer lists first, then the rows inside them, until the text is on screen.
                val lists = rule.onAllNodes(hasScrollToNodeAction())
                // The list count is fetched once. Each list is asked to scroll to a node whose
                // text contains arg, and a list without such a node fails silently.
                repeat(lists.fetchSemanticsNodes().size) { i ->
                    runCatching { lists[i].performScrollToNode(hasText(arg, substring = true)) }
                }
            }
            "slide" -> {
                // The slider that follows its label: slide Maximum distance 5
                val text = find(hasText(arg.substringBeforeLast(' '), substring = true), true)!!.fetchSemanticsNode()
                val siblings = text.parent!!.children
                // "slide Maximum distance 5" gives the label "Maximum distance" and the value 5.0.
                // The slider is the first sibling after the label that has SetProgress; first
                // throws when none follows.
                val slider = siblings.drop(siblings.indexOfFirst { it.id == text.id } + 1).first { SemanticsActions.SetProgress in it.config }
                // The node is matched by semantics id in the unmerged tree, the same tree the
                // slider was found in.
                rule.onNode(SemanticsMatcher("the slider") { it.id == slider.id }, true)
                    .performSemanticsAction(SemanticsActions.SetProgress) { it(arg.substringAfterLast(' ').toFloat()) }
            }
            "pull" -> find(hasScrollAction())!!.performTouchInput { swipeDown() }
            "back" -> {
                (running() as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                // A finished activity over another goes, and the one below runs again.
                if (scenarios.size > 1 && running().isFinishing) {
                    // This happens only when the back press finished a top activity: its scenario
                    // is dropped and closed, and running() then returns the activity below. The
                    // bottom activity always stays.
                    scenarios.removeAt(scenarios.lastIndex).close()
                }
            }
            "link" -> openLink(arg)
            "offline", "online" -> setNetwork(command == "online")
            "wait" -> Thread.sleep(arg.toLongOrNull() ?: 1000)
            "texts" -> Unit
            "screenshot" -> File(arg.ifBlank { "screenshot.png" }).outputStream().use { out ->
                // The running activity's window, then each window over it (a dialog, a sheet) where it stands.
                val windows = windows()
                // The canvas takes the size of the first window, which is the running activity's
                // decor view. The windows over it are drawn on top at their screen offsets, in
                // stacking order.
                val screen = Bitmap.createBitmap(windows[0].width, windows[0].height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(screen)
                windows.forEach { window ->
                    val at = IntArray(2).also(window::getLocationOnScreen)
                    canvas.save()
                    canvas.translate(at[0].toFloat(), at[1].toFloat())
                    window.draw(canvas)
                    canvas.restore()
                }
                screen.compress(Bitmap.CompressFormat.PNG, 100, out)
                println("saved ${arg.ifBlank { "screenshot.png" }}")
            }
            else -> println("! unknown action: $command (tap, type, enter, scroll, slide, pull, back, link, offline, online, wait, texts, screenshot)")
        }
    }

    /** The running activity (the host runs on the main thread, so it is read directly). */
    private fun running(): Activity {
        var activity: Activity? = null
        scenarios.last().onActivity { activity = it }
        return activity!!
    }

    private fun open(intent: Intent) {
        scenarios += ActivityScenario.launch<Activity>(intent)
        settle()
    }

    /** A place link opened as tapping it in another app does: a VIEW intent that the manifest's filter takes. */
    private fun openLink(link: String) =
        open(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(context.packageName))

    /** The running activity's window, then the windows over it (a dialog, a sheet), the top one last. */
    private fun windows(): List<View> {
        val roots = rule.onAllNodes(isRoot()).fetchSemanticsNodes().mapNotNull { (it.root as? View)?.rootView }
        val all = WindowManagerGlobal.getInstance().windowViews
        // Windows below the running activity's decor view, such as an activity it was opened over,
        // are dropped. If the decor view is not listed, coerceAtLeast(0) keeps every window.
        // Windows without Compose content are filtered out.
        return all.drop(all.indexOf(running().window.decorView).coerceAtLeast(0)).filter { it in roots }
    }

    private fun inWindow(window: View?) = SemanticsMatcher("in the top window") { (it.root as? View)?.rootView === window }

    /** The first node that [matcher] takes, in the top window first. */
    private fun find(matcher: SemanticsMatcher, useUnmergedTree: Boolean = false): SemanticsNodeInteraction? =
        listOf(matcher and inWindow(windows().lastOrNull()), matcher).firstNotNullOfOrNull { m ->
            rule.onAllNodes(m, useUnmergedTree).takeIf { it.fetchSemanticsNodes().isNotEmpty() }?.onFirst()
        }

    /** The device's part after an action. */
    private fun device() {
        // Settling first lets the requests, locale changes and started activities caused by the
        // last action reach the shadows before they are read.
        settle()
        val activity = running()
        // A permission request is answered as a user who taps "Allow" does.
        shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered }?.let { request ->
            answered = request
            // Granting in the shadow first makes the app's later permission checks pass; then the
            // activity's result callback gets every permission as granted.
            shadowOf(context).grantPermissions(*request.requestedPermissions)
            activity.onRequestPermissionsResult(
                request.requestCode,
                request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED },
            )
            settle()
        }
        // The app's language changed: the system recreates the running activity in that locale.
        val appLocales = context.getSystemService(LocaleManager::class.java)!!.applicationLocales
        // LocaleList equality compares the locales in order, so only a real change of the app's
        // languages triggers a recreate.
        if (appLocales != locales) {
            locales = appLocales
            // An empty list yields null at index 0, which falls back to US English.
            val locale = appLocales[0] ?: java.util.Locale.US
            val direction = if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) "ldrtl" else "ldltr"
            // German in Germany gives "+de-rDE-ldltr"; Arabic without a country gives "+ar-ldrtl".
            // The leading plus adds these qualifiers to the configured screen size instead of
            // replacing it.
            RuntimeEnvironment.setQualifiers("+${locale.language}${locale.country.let { if (it.isEmpty()) "" else "-r$it" }}-$direction")
            scenarios.last().recreate()
            settle()
        }
        // The permission dialog was answered above.
        generateSequence { shadowOf(context).nextStartedActivity }.filter { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }.forEach { started ->
            val shown = if (started.action == Intent.ACTION_CHOOSER) started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! else started
            // Null parts are dropped. A share prints "started:", its action and its text; a view
            // prints its action and its data URI.
            println(listOfNotNull("started:", shown.action, shown.dataString, shown.getStringExtra(Intent.EXTRA_TEXT)).joinToString(" "))
        }
    }

    /** Lets the app's background work (database, stand-in server calls) finish and the UI settle. */
    private fun settle() {
        // Five rounds of idle waits with 200 ms sleeps take about a second. The sleeps give work
        // on other threads time to post results, which the next waitForIdle then runs.
        repeat(5) {
            rule.waitForIdle()
            Thread.sleep(200)
        }
        rule.waitForIdle()
    }

    /** Prints the texts of the running activity and the windows over it; a switch's state follows its label. */
    private fun printScreen() {
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            // Editable text is bracketed, as in "[Berlin]", and content descriptions are put in
            // parentheses, so typed text and icons stand apart from plain labels.
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[${it.text}]" }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "($it)" }
            node.children.forEach(::walk)
            // This runs after the children, so a switch's state is appended to the last text
            // collected so far, normally its own label, as in "Wi-Fi only [on]". A switch with no
            // text before it adds nothing.
            node.config.getOrNull(SemanticsProperties.ToggleableState)?.takeIf { texts.isNotEmpty() }?.let {
                texts[texts.lastIndex] += if (it == ToggleableState.On) " [on]" else " [off]"
            }
        }
        val windows = windows()
        // The roots are read from the unmerged tree, so nested texts are collected one by one.
        // Roots are sorted by their window's place in windows(), the activity first and the top
        // dialog last.
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
            .filter { (it.root as? View)?.rootView in windows }
            .sortedBy { windows.indexOf((it.root as? View)?.rootView) }
            .forEach(::walk)
        println("screen: " + texts.joinToString(" | "))
    }

    /** The device's network: one with internet access, or none; the app's network callbacks are told. */
    private fun setNetwork(online: Boolean) {
        val shadow = shadowOf(connectivity)
        // The shadow's state changes before the app is told and before the callbacks fire, so
        // anything they query already sees the new state.
        shadow.setDefaultNetworkActive(online)
        setOnline(context, online)
        val capabilities = connectivity.getNetworkCapabilities(network)!!
        // Every registered callback, including ConnectivityMonitor's, gets onAvailable and
        // onCapabilitiesChanged when going online, and only onLost when going offline.
        shadow.networkCallbacks.forEach {
            if (online) {
                it.onAvailable(network)
                it.onCapabilitiesChanged(network, capabilities)
            } else {
                it.onLost(network)
            }
        }
    }
}
