/*
 * Rebuilds Dp from the float and Color from the long's bits, turns a null modifier into the empty
 * Modifier, then draws material3's horizontal divider.
 */
@file:JvmName("DividerKt")

package material

import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Adapts androidx.compose.material3.HorizontalDivider for Java callers: its JVM name is mangled, so
// the thickness comes in as dp and the colour as its packed long.
@Composable
fun HorizontalDivider(
    modifier: Modifier? = null,
    thickness: Float = DividerDefaults.Thickness.value,
    color: Long = DividerDefaults.color.value.toLong(),
) {
    // The colour default is read during composition, so it follows the current theme.
    androidx.compose.material3.HorizontalDivider(modifier ?: Modifier, thickness.dp, Color(color.toULong()))
}
