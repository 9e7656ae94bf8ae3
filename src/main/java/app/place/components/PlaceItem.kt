/*
 * Wraps a place's card content in a clickable material3 Card.
 */
package app.place.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.rallenex.app.domain.model.Place
import place.ui.PlaceCardContent

/**
 * A place card: a click opens the place, the card's heart toggles the favourite; [isOpenNow] is the
 * status badge, [isFavorite] the heart.
 */
@Composable
fun PlaceItem(
    place: Place,
    isOpenNow: Boolean?,
    isFavorite: Boolean,
    onClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    modifier: Modifier?,
) {
    // A null modifier means full width. A given modifier replaces it, so the card gets no
    // fillMaxWidth unless the caller adds it.
    Card(onClick = onClick, modifier = modifier ?: Modifier.fillMaxWidth()) {
        with(PlaceCardContent(place, onFavoriteClick, isOpenNow, isFavorite)) { invoke() }
    }
}
