/*
 * Lays out one home section as a horizontally scrolling row with 12dp gaps. Each item is drawn by
 * a PlaceItemsLambda built for that section's list.
 */
package app.place.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.rallenex.app.domain.model.Place

/** One home section: its places as a horizontal row of cards (PlaceItemsLambda). */
@Composable
fun PlaceSectionRow(places: List<Place>, viewModel: PlacesViewModel, onPlaceClick: (String) -> Unit) {
    // Remembered on its three inputs, so a new list or a new click handler builds a new item
    // lambda.
    val itemContent = remember(places, viewModel, onPlaceClick) { PlaceItemsLambda(places, viewModel, onPlaceClick) }
    LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Items are keyed by place id. The index picks the place inside the lambda, called with
        // the item scope, the current composer and zero flags.
        items(places.size, key = { places[it].id }) { index -> itemContent(this, index, currentComposer, 0) }
    }
}
