/*
 * Renders one row of a place list. The value argument picks a place by index from the supplied
 * list. The favourites, category or search view model supplies a live favourite flag and an
 * open-now check. Both are handed to PlaceItem together with remembered click actions. The three
 * branches differ only in the view model type cast from favoritesState and in the constants given
 * to PlaceIdAction and FavoriteAction, so a change to one branch usually belongs in all three.
 */
package app.map.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.place.components.PlaceItem
import app.place.ui.CategoryPlacesViewModel
import app.place.ui.FavoritesViewModel
import app.place.ui.FavoriteAction
import app.place.ui.PlaceIdAction
import app.place.ui.SearchViewModel
import com.rallenex.app.domain.model.Place

/**
 * Shared composable content selected by [switchId]: the place list item of the favourites (1),
 * category (2) and search (other values) lists.
 */
@Suppress("unused", "UNCHECKED_CAST")
internal class PlaceItemContent(
    private val switchId: Int,
    private val places: Any,
    private val favoritesState: Any,
    private val onPlaceClick: Any
) {
    @Composable
    operator fun invoke(target: Any, value: Any) {
        when (switchId) {
            1 -> {
                val index = value as Int
                // An index past the end of places throws IndexOutOfBoundsException.
                val place = (places as List<Place>)[index]
                val placeId = place.id
                val viewModel = favoritesState as FavoritesViewModel
                // collectAsState without an initial value works on a StateFlow and makes this row
                // recompose whenever the favourite flag for placeId changes.
                val favorite = viewModel.userDataRepository.observeIsFavorite(placeId)
                    .collectAsState()
                // Open-now is a plain call rather than an observed state, so it is recomputed only
                // when the row recomposes.
                val openNow = viewModel.placeRepository.isOpenNow(place)
                val favoriteChecked = favorite.value
                // Keyed on onPlaceClick and place, so the same action object survives
                // recompositions until either changes; each branch passes its own leading number
                // (0, 1, 2).
                val onClick = remember(onPlaceClick, place) {
                    PlaceIdAction(0, onPlaceClick as (Place) -> Unit, place)
                }
                // The State object is passed rather than its Boolean value, so flipping the flag
                // does not rebuild this remembered action.
                val onFavoriteClick = remember(viewModel, place, favorite) {
                    FavoriteAction(
                        viewModel,
                        place,
                        favorite,
                        0b1
                    )
                }
                PlaceItem(
                    place = place,
                    isOpenNow = openNow,
                    isFavorite = favoriteChecked,
                    onClick = onClick,
                    onFavoriteClick = onFavoriteClick,
                    modifier = null
                )
            }

            2 -> {
                val index = value as Int
                val place = (places as List<Place>)[index]
                val placeId = place.id
                // Same steps as the favourites branch, but favoritesState must be a
                // CategoryPlacesViewModel or the cast throws ClassCastException.
                val viewModel = favoritesState as CategoryPlacesViewModel
                val favorite = viewModel.userDataRepository.observeIsFavorite(placeId)
                    .collectAsState()
                val openNow = viewModel.placeRepository.isOpenNow(place)
                val favoriteChecked = favorite.value
                val onClick = remember(onPlaceClick, place) {
                    PlaceIdAction(1, onPlaceClick as (Place) -> Unit, place)
                }
                val onFavoriteClick = remember(viewModel, place, favorite) {
                    FavoriteAction(
                        viewModel,
                        place,
                        favorite,
                        0b10
                    )
                }
                PlaceItem(
                    place = place,
                    isOpenNow = openNow,
                    isFavorite = favoriteChecked,
                    onClick = onClick,
                    onFavoriteClick = onFavoriteClick,
                    modifier = null
                )
            }

            else -> {
                val index = value as Int
                val place = (places as List<Place>)[index]
                val placeId = place.id
                // Every switchId other than 1 and 2, including 0 and negatives, lands here and
                // requires a SearchViewModel.
                val viewModel = favoritesState as SearchViewModel
                val favorite = viewModel.userDataRepository.observeIsFavorite(placeId)
                    .collectAsState()
                val openNow = viewModel.placeRepository.isOpenNow(place)
                val favoriteChecked = favorite.value
                val onClick = remember(onPlaceClick, place) {
                    PlaceIdAction(2, onPlaceClick as (Place) -> Unit, place)
                }
                val onFavoriteClick = remember(viewModel, place, favorite) {
                    FavoriteAction(
                        viewModel,
                        place,
                        favorite,
                        0b11
                    )
                }
                PlaceItem(
                    place = place,
                    isOpenNow = openNow,
                    isFavorite = favoriteChecked,
                    onClick = onClick,
                    onFavoriteClick = onFavoriteClick,
                    modifier = null
                )
            }
        }
    }
}
