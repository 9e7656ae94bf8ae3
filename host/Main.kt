/* Runs AppHost (the host's part of the start command) in this JVM, so that standard input reaches it. */
package host

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

fun main() {
    // This is set before JUnitCore starts, so Robolectric loads plain Android jars for this run.
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    val result = JUnitCore.runClasses(AppHost::class.java)
    result.failures.forEach { println("! ${it.trace}") }
    // The exit code is 0 only when run() passed.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
