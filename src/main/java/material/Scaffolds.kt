/*
 * Builds material3's Scaffold inside a @Composable lambda and runs it in the caller's Composer
 * with mask 0. Each slot becomes a composable that draws nothing when null. A null modifier or
 * null insets fall back to the empty Modifier or ScaffoldDefaults. For the three primitive
 * parameters, mask bits 5, 6 and 7 decide between the caller's value and the default.
 */
package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Adapts androidx.compose.material3.Scaffold for compiled-form Kotlin callers: slots come as
// composable lambda objects, and a parameter flagged in the default mask takes the material3 default.
@Suppress("UNCHECKED_CAST")
object Scaffolds {
    @JvmStatic
    fun scaffold(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // The container colour is resolved first because the default content colour derives from
        // it. For example, defaults 0xC0 gives the theme background and its matching content
        // colour, while 0x80 alone gives the caller's container with contentColorFor of that
        // colour.
        val scaffold: @Composable () -> Unit = {
            val container = if (defaults.flags(6)) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
            Scaffold(
                modifier = modifier ?: Modifier,
                topBar = slot(topBar),
                bottomBar = slot(bottomBar),
                snackbarHost = slot(snackbarHost),
                floatingActionButton = slot(floatingActionButton),
                floatingActionButtonPosition = if (defaults.flags(5)) FabPosition.End else fabPositions[floatingActionButtonPosition],
                containerColor = container,
                contentColor = if (defaults.flags(7)) contentColorFor(container) else Color(contentColor.toULong()),
                contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
                content = { padding: PaddingValues -> (content as ComposableLambda).invoke(padding, currentComposer, 0) },
            )
        }
        (scaffold as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Indexed by the caller's position value: 0 Start, 1 Center, 2 End, 3 EndOverlay. Any other
     * value throws IndexOutOfBoundsException when bit 5 is clear.
     */
    private val fabPositions = listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay)

    private fun Int.flags(bit: Int) = this and (1 shl bit) != 0

    private fun slot(content: Any?): @Composable () -> Unit =
        { if (content != null) (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0) }
}
