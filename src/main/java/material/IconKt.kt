/*
 * Rebuilds the tint Color from its bits and draws material3's vector icon, with a null modifier
 * becoming the empty Modifier.
 */
@file:JvmName("IconKt")

package material

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// Adapts androidx.compose.material3.Icon(ImageVector, ...) for Java callers: its JVM name is
// mangled, so the tint comes in as the colour's packed long.
@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier? = null,
    tint: Long = LocalContentColor.current.value.toLong(),
) {
    // The default tint reads LocalContentColor where the icon is composed, so it follows the
    // enclosing content colour.
    androidx.compose.material3.Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
}
