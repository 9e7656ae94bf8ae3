/*
 * Emits the address, an optional e-mail and a row of social labels straight into the caller's
 * layout, which decides how they stack. Each label opens its link through a ContactIntentAction
 * built from the context, that link and kind 1.
 */
package app.place.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import app.ui.helpers.ComposeHelpers
import com.rallenex.app.domain.model.Place

// Contact block: address, optional e-mail and a row of links to the place's social media pages
@Composable
fun AddressInfo(address: String, place: Place, context: Context) {
    // Only the address is always shown; every other element below depends on a nullable field.
    Text(address, style = MaterialTheme.typography.bodyLarge)
    // A null e-mail adds no element at all.
    place.email?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
    // The labels are spaced 8 dp apart.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each link appears only when its field is non-null, so the row can be empty.
        place.facebook?.let { ComposeHelpers.ClickableLabel("Facebook", ContactIntentAction(context, it, 1), currentComposer, 0) }
        // The labels are fixed literals, so they read the same in every app language; each link
        // gets its own action.
        place.instagram?.let { ComposeHelpers.ClickableLabel("Instagram", ContactIntentAction(context, it, 1), currentComposer, 0) }
        place.tiktok?.let { ComposeHelpers.ClickableLabel("TikTok", ContactIntentAction(context, it, 1), currentComposer, 0) }
    }
}
