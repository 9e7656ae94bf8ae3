/*
 * Draws one row of a place card: an 84dp photo or emoji tile, a text column that takes the
 * remaining width, and a favorite icon button that calls onClick. The class holds the place and
 * flags, and invoke is an extension on ColumnScope, so callers render it inside a Column's
 * content. Each optional field of the place (rating, reviewCount, address, distanceMeters) drops
 * its text, and any spacer before it, when null. Only isFavorite feeds the button's state.
 */
package place.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.rallenex.app.R
import com.rallenex.app.domain.model.Place
import app.components.RatingBar
import app.place.ui.FavoriteButtonLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import components.StatusBadge

/** Body of a place card: photo or category emoji, name, rating, address, status,
 *  distance and an action button that fires [onClick]. */
class PlaceCardContent(
    val place: Place,
    val onClick: () -> Unit,
    val isOpenNow: Boolean?,
    val isFavorite: Boolean,
) {
    @Composable
    fun ColumnScope.invoke() {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A non-empty list always wins over the emoji tile, and only the first URL is loaded.
            if (place.photoUrls.isNotEmpty()) {
                AsyncImage(
                    model = place.photoUrls.first(),
                    contentDescription = place.name,
                    modifier = Modifier.size(84.dp).clip(RoundedCornerShape(14.dp)),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Without a photo, the category emoji is shown on a tile of the same size
                Box(
                    modifier = Modifier
                        .size(84.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(place.category.emoji, style = MaterialTheme.typography.headlineMedium)
                }
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives this column whatever width is left after the image, the 12dp spacer
            // and the icon button, so long names and addresses are cut by the single-line ellipsis
            // instead of pushing the button out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    place.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
                // The whole row is skipped when rating is null, so a reviewCount without a rating
                // is never shown.
                place.rating?.let { rating ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RatingBar(rating)
                        Spacer(Modifier.width(6.dp))
                        Text(
                            buildString {
                                // One decimal in the default locale, so the separator may be a
                                // comma; a rating of 4.27 becomes "4.3".
                                append("%.1f".format(rating.toDouble()))
                                // With reviewCount 120 the text reads "4.3 (120)"; a null count
                                // adds nothing.
                                place.reviewCount?.let { append(" ($it)") }
                            },
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                place.address?.let {
                    Text(
                        it,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The badge is always shown, even when isOpenNow is null.
                    StatusBadge(isOpenNow)
                    // The spacer sits inside let so there is no trailing gap when distance is
                    // missing.
                    place.distanceMeters?.let { distance ->
                        Spacer(Modifier.width(8.dp))
                        Text(
                            stringResource(R.string.distance_km, distance.toDouble() / 1_000.0),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                }
            }
            // isFavorite only selects the icon; the button stays clickable either way.
            IconButton(onClick = onClick) {
                // Keying remember on isFavorite creates a fresh state holding the new value
                // whenever the flag changes, so the icon follows the parameter instead of keeping
                // an earlier value.
                FavoriteButtonLambda(remember(isFavorite) { mutableStateOf(isFavorite) }, 0).invoke(currentComposer, 0)
            }
        }
    }
}
