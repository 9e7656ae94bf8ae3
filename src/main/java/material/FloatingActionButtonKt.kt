/*
 * Converts the packed colours back to Color, replaces a null modifier, shape or elevation with
 * material3's value, and draws the button; the interaction source and content pass through
 * unchanged.
 */
@file:JvmName("FloatingActionButtonKt")

package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// Adapts androidx.compose.material3.FloatingActionButton for Java callers: its JVM name is mangled,
// so the colours come in as packed longs.
@Composable
fun FloatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier? = null,
    shape: Shape? = null,
    containerColor: Long = FloatingActionButtonDefaults.containerColor.value.toLong(),
    contentColor: Long = contentColorFor(Color(containerColor.toULong())).value.toLong(),
    elevation: FloatingActionButtonElevation? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) {
    // The contentColor default is computed from the containerColor argument, so a caller that
    // passes only a container colour still gets a matching content colour. elevation() is
    // composable and is read here during composition.
    androidx.compose.material3.FloatingActionButton(
        onClick = onClick,
        modifier = modifier ?: Modifier,
        shape = shape ?: FloatingActionButtonDefaults.shape,
        containerColor = Color(containerColor.toULong()),
        contentColor = Color(contentColor.toULong()),
        elevation = elevation ?: FloatingActionButtonDefaults.elevation(),
        interactionSource = interactionSource,
        content = content,
    )
}
