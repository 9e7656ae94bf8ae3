/*
 * Builds the Compose UI for a place's detail page and for the refreshable place list.
 * PlaceDetailTopBarActions and PlaceDetailContent receive state holders from their caller. They
 * only set showQr and showReview to true and only read isFavorite and reviews, so dialogs and
 * loading stay with that caller. Taps leave through PlaceActions, ContactIntentAction and
 * view-model calls such as toggleFavorite. The body reads the given Place and hides sections whose
 * data is null or empty. PlaceListBody wraps list content in a pull-to-refresh container driven by
 * the view model's refresh and an isRefreshing state.
 */
package app.place.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.RatingBar
import coil.compose.AsyncImage
import components.StatusBadge
import com.rallenex.app.R
import com.rallenex.app.domain.model.Place
import com.rallenex.app.domain.model.Review
import app.ui.helpers.ComposeHelpers

/** Actions of the place-detail top bar: QR code, share and favourite toggle. */
@Composable
internal fun RowScope.PlaceDetailTopBarActions(
    context: Context,
    place: Place,
    viewModel: PlaceDetailViewModel,
    showQr: MutableState<Boolean>,
    isFavorite: State<Boolean>,
) {
    // Only raises the caller's showQr flag; nothing in this function sets it back to false.
    IconButton(onClick = { showQr.value = true }) {
        Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.qr_code))
    }
    IconButton(onClick = PlaceActions(context, place, 0)) {
        Icon(Icons.Default.Share, contentDescription = stringResource(R.string.share))
    }
    // The icon, its description and its tint all read isFavorite.value, so they switch together
    // once the caller's state changes after toggleFavorite.
    IconButton(onClick = viewModel::toggleFavorite) {
        Icon(
            imageVector = if (isFavorite.value) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
            contentDescription = stringResource(
                if (isFavorite.value) R.string.remove_favorite else R.string.add_favorite,
            ),
            tint = if (isFavorite.value) AlpAccent else AlpText,
        )
    }
}

/** Scrollable body of the place-detail screen. */
@Composable
internal fun PlaceDetailContent(
    place: Place,
    context: Context,
    viewModel: PlaceDetailViewModel,
    showReview: MutableState<Boolean>,
    reviews: State<List<Review>>,
    padding: PaddingValues,
) {
    // Modifier order matters: the caller's insets are applied outside the scroll, while the inner
    // 16dp padding sits inside the scrolling content and moves with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The photo strip is left out entirely when the place has no photo URLs, rather than drawn
        // as an empty row.
        if (place.photoUrls.isNotEmpty()) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                items(place.photoUrls) { url -> AsyncImage(model = url, contentDescription = null) }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The spacer is added only together with the logo, so without a logo the text column
            // starts flush at the left edge.
            place.logoUrl?.let { logoUrl ->
                AsyncImage(
                    model = logoUrl,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp).clip(RoundedCornerShape(12.dp)),
                )
                Spacer(Modifier.width(12.dp))
            }
            // weight(1f) lets the text column take the width left over after the logo and the
            // status badge.
            Column(Modifier.weight(1f)) {
                Text(
                    text = "${place.category.emoji}  ${stringResource(place.category.labelRes)}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge,
                )
                // The stars, numeric score and review count all depend on a non-null rating; a
                // review count with no rating is not shown.
                place.rating?.let { rating ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RatingBar(rating = rating, starSize = 18.dp)
                        Spacer(Modifier.width(8.dp))
                        // The score is formatted to one decimal place in the default locale, so a
                        // rating of 4 shows as "4.0".
                        Text("%.1f".format(rating), style = MaterialTheme.typography.titleMedium)
                        place.reviewCount?.let { count ->
                            Spacer(Modifier.width(6.dp))
                            Text(
                                text = stringResource(R.string.reviews_count, count),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
            }
            // The open/closed state is asked from the repository on each recomposition of this
            // row, not read from a field of the place.
            StatusBadge(viewModel.placesRepository.isOpenNow(place))
        }
        place.description?.let { description ->
            Text(description, style = MaterialTheme.typography.bodyLarge)
        }
        // Each button present takes weight(1f), so the row is split evenly among them: directions
        // alone fills the row, and with phone and website present each button gets a third.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // remember keyed on context and phone keeps one ContactIntentAction for dialling until
            // either key changes; kind 0 builds a tel: URI from the phone string.
            place.phone?.let { phone ->
                Button(
                    onClick = remember(context, phone) { ContactIntentAction(context, phone, 0) },
                    modifier = Modifier.weight(1f),
                ) { Icon(Icons.Default.Call, contentDescription = stringResource(R.string.call)) }
            }
            // The directions button is always present; unlike the phone and website buttons, it is
            // not wrapped in remember.
            Button(
                onClick = PlaceActions(context, place, 1),
                modifier = Modifier.weight(1f),
            ) { Icon(Icons.Default.LocationOn, contentDescription = stringResource(R.string.directions)) }
            place.website?.let { website ->
                OutlinedButton(
                    onClick = remember(context, website) { ContactIntentAction(context, website, 1) },
                    modifier = Modifier.weight(1f),
                ) { Icon(Icons.Default.Home, contentDescription = stringResource(R.string.website)) }
            }
        }
        // acceptsReservations must be exactly true; null or false hides the button, and so does a
        // missing phone number.
        if (place.acceptsReservations == true && place.phone != null) {
            OutlinedButton(
                onClick = PlaceActions(context, place, 2),
                modifier = Modifier.fillMaxWidth(),
            ) { Icon(Icons.Default.DateRange, contentDescription = stringResource(R.string.reservations)) }
        }
        // The contact section appears only when an address exists, and the address, place and
        // context are all passed on to AddressInfo.
        place.address?.let { address ->
            ComposeHelpers.LabeledSection(stringResource(R.string.contact), { AddressInfo(address, place, context) }, currentComposer, 0)
        }
        // Working hours and payment methods are skipped when their lists are empty, but the
        // amenities section below is always added.
        if (place.openingHours.isNotEmpty()) {
            ComposeHelpers.LabeledSection(stringResource(R.string.working_hours), { PlaceDetailsLambda(place, 1).invoke(currentComposer, 0) }, currentComposer, 0)
        }
        ComposeHelpers.LabeledSection(stringResource(R.string.amenities), { PlaceDetailsLambda(place, 2).invoke(currentComposer, 0) }, currentComposer, 0)
        if (place.paymentMethods.isNotEmpty()) {
            ComposeHelpers.LabeledSection(stringResource(R.string.payment_methods), { PlaceDetailsLambda(place, 3).invoke(currentComposer, 0) }, currentComposer, 0)
        }
        // Rendered even while empty; its button opens the review dialog.
        ComposeHelpers.LabeledSection(stringResource(R.string.reviews), {
            // Reviews are read from the caller's state, so this list recomposes whenever that
            // state holds a new list.
            reviews.value.forEach { review -> ComposeContentLambda(review, 0)(null, currentComposer, 0) }
            OutlinedButton(onClick = { showReview.value = true }) { Text(stringResource(R.string.write_review)) }
        }, currentComposer, 0)
        Spacer(Modifier.height(24.dp))
    }
}

/** Place list wrapped in pull-to-refresh. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PlaceListBody(
    viewModel: CategoryPlacesViewModel,
    isRefreshing: State<Boolean>,
    uiState: State<*>,
    onPlaceClick: (String) -> Unit,
    filterState: State<*>,
    padding: PaddingValues,
) {
    // The indicator follows isRefreshing.value, so it stays visible until the view model sets that
    // state back to false after refresh.
    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = viewModel::refresh,
        modifier = Modifier.fillMaxSize().padding(padding),
    ) {
        // The caller's uiState, filterState and click callback are passed through unchanged; this
        // function itself reads neither state.
        HomeContentLambda(uiState, viewModel, onPlaceClick, filterState, 1)(this, currentComposer, 0)
    }
}
