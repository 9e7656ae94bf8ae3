package app.place.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.place.components.PlaceItem
import com.rallenex.app.domain.model.Place
import kotlinx.coroutines.launch

/**
 * The rows of a place list (HomeContentLambda kind 1): one full-width card per place of [places]; a
 * click passes the place id to [onPlaceClick], the heart toggles the favourite. [switchId] is the
 * row kind of the list (2: a category), the same card for every list here.
 */
class PlaceListContent(
    val places: State<*>,
    val viewModel: PlaceListViewModel,
    val onPlaceClick: Function1<*, *>,
    val switchId: Int,
) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val list = places.value as List<Place>
        scope.items(list.size, key = { list[it].id }) { index ->
            val place = list[index]
            val favorite = viewModel.userDataRepository.observeIsFavorite(place.id).collectAsState()
            PlaceItem(
                place = place,
                isOpenNow = viewModel.placeRepository.isOpenNow(place),
                isFavorite = favorite.value,
                onClick = { (onPlaceClick as (String) -> Unit)(place.id) },
                onFavoriteClick = {
                    (viewModel as ViewModel).viewModelScope.launch {
                        viewModel.userDataRepository.setFavorite(place.id, favorite.value)
                    }
                },
                modifier = null,
            )
        }
    }
}
