/*
 * Shows a single centred message in the secondary text colour over the whole available area, for
 * empty or status states of a list.
 */
package app.place.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A message in the middle of a screen's list, such as "no results". */
@Composable
fun MessageBox(text: String, modifier: Modifier = Modifier) {
    // Padding follows fillMaxSize, so the 24dp inset shrinks the centring area and keeps long text
    // away from the screen edges.
    Box(modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyLarge)
    }
}
