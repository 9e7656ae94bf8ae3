/*
 * Unwraps the slot lambdas and optional arguments and draws material3's TopAppBar. Null slots
 * become empty composables, and a null modifier, insets or colours take the empty Modifier or the
 * TopAppBarDefaults values.
 */
@file:JvmName("TopAppBarKt")

package material

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Adapts androidx.compose.material3.TopAppBar for Java callers: its JVM name is mangled, so the
// expanded height comes in as dp (0 for the default) and the slots as composable lambda objects.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: ComposableLambda,
    modifier: Modifier?,
    navigationIcon: ComposableLambda?,
    actions: ComposableLambda?,
    expandedHeight: Float,
    windowInsets: WindowInsets?,
    colors: TopAppBarColors?,
) {
    // Only a height above zero is used, so 64f gives 64.dp while 0f, negatives and NaN give the
    // default expanded height. actions gets the RowScope receiver, while title and navigationIcon
    // are invoked without one.
    androidx.compose.material3.TopAppBar(
        title = { title.invoke(currentComposer, 0) },
        modifier = modifier ?: Modifier,
        navigationIcon = { navigationIcon?.invoke(currentComposer, 0) },
        actions = { actions?.invoke(this, currentComposer, 0) },
        expandedHeight = if (expandedHeight > 0f) expandedHeight.dp else TopAppBarDefaults.TopAppBarExpandedHeight,
        windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
        colors = colors ?: TopAppBarDefaults.topAppBarColors(),
    )
}
