/*
 * The host's part of the start command: Robolectric stands in for the Android device. It starts
 * the stand-in web API server (stubs/ApiStubServer.kt), gives the device a network with internet
 * access, starts the app's launcher activity from the manifest (or the link in -Dhost.link as a
 * deep link), then takes a user's actions one per line from -Dhost.actions (a file, or standard
 * input when it is "-" or unset) and prints the texts on screen after each.
 */
package host

import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowServiceManager
import stubs.ApiStubServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A small phone screen (320 x 640 dp). On wider screens a material3 AlertDialog holding a text field
// (the review dialog) never gets idle under Robolectric; the default 470 dp height cuts off the
// filter sheet's buttons.
@Config(qualifiers = "w320dp-h640dp")
class AppHost {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun run() {
        val stubs = ApiStubServer().start().useForApp()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        goOnline(context)
        // The device has no platform credential service, so CredentialManager asks the app's
        // provider (stubs/LocalGoogleCredentialProvider.kt), as on a phone without one.
        ShadowServiceManager.setServiceAvailability(android.content.Context.CREDENTIAL_SERVICE, false)
        val link = System.getProperty("host.link").orEmpty()
        val intent = if (link.isBlank()) {
            context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        }
        ActivityScenario.launch<android.app.Activity>(intent).use { scenario ->
            settle()
            printScreen()
            val source = System.getProperty("host.actions").orEmpty()
            val reader = if (source.isBlank() || source == "-") System.`in`.bufferedReader() else File(source).bufferedReader()
            reader.lineSequence().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
                println("> $line")
                try {
                    act(line, scenario)
                } catch (e: Throwable) {
                    println("! ${e.message?.lineSequence()?.firstOrNull() ?: e}")
                }
                settle()
                printScreen()
            }
        }
        stubs.stop()
    }

    private fun act(line: String, scenario: ActivityScenario<android.app.Activity>) {
        val command = line.substringBefore(' ')
        val arg = line.substringAfter(' ', "")
        when (command) {
            "tap" -> {
                // The clickable element that shows the text (a button, a card), else the text itself.
                val clickable = rule.onAllNodes((hasText(arg) or hasContentDescription(arg)) and hasClickAction())
                val target = if (clickable.fetchSemanticsNodes().isNotEmpty()) clickable.onFirst()
                else rule.onAllNodes(hasText(arg) or hasContentDescription(arg), useUnmergedTree = true).onFirst()
                runCatching { target.performScrollTo() }
                target.performClick()
            }
            "type" -> rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput(arg)
            "enter" -> rule.onAllNodes(hasSetTextAction()).onFirst().performImeAction()
            "scroll" -> {
                // Outer lists first, then the rows inside them, until the text is on screen.
                val lists = rule.onAllNodes(hasScrollToNodeAction())
                repeat(lists.fetchSemanticsNodes().size) { i ->
                    runCatching { lists[i].performScrollToNode(hasText(arg, substring = true)) }
                }
            }
            "back" -> scenario.onActivity { (it as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
            "wait" -> Thread.sleep(arg.toLongOrNull() ?: 1000)
            "texts" -> Unit
            "screenshot" -> File(arg.ifBlank { "screenshot.png" }).outputStream().use { out ->
                rule.onAllNodes(isRoot()).onLast().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
                println("saved ${arg.ifBlank { "screenshot.png" }}")
            }
            else -> println("! unknown action: $command (tap, type, enter, scroll, back, wait, texts, screenshot)")
        }
    }

    /** Lets the app's background work (database, stand-in server calls) finish and the UI settle. */
    private fun settle() {
        repeat(5) {
            rule.waitForIdle()
            Thread.sleep(200)
        }
        rule.waitForIdle()
    }

    private fun printScreen() {
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[${it.text}]" }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "($it)" }
            node.children.forEach(::walk)
        }
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
        println("screen: " + texts.joinToString(" | "))
    }

    private fun goOnline(context: android.content.Context) {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }
}
