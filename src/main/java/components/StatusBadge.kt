/*
 * Draws a small rounded badge that shows whether a place is open. The open state uses the primary
 * container colors with their matching text color, and the closed state uses the error container
 * pair, so the text stays readable on its background.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rallenex.app.R

/** "Open now" or "Closed" as a small badge; nothing when the hours are unknown ([isOpen] null). */
@Composable
fun StatusBadge(isOpen: Boolean?) {
    // Returning early emits nothing, so a place with unknown hours leaves no empty badge in its
    // caller's layout.
    if (isOpen == null) return
    val colors = MaterialTheme.colorScheme
    Text(
        text = stringResource(if (isOpen) R.string.filter_open_now else R.string.closed),
        color = if (isOpen) colors.onPrimaryContainer else colors.onErrorContainer,
        style = MaterialTheme.typography.labelMedium,
        modifier = Modifier
            .background(if (isOpen) colors.primaryContainer else colors.errorContainer, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
    )
}
