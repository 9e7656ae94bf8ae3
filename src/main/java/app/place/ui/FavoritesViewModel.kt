/*
 * Exposes the favourite places as a StateFlow that collects from the moment the view model is
 * created until viewModelScope ends. The two repositories also satisfy PlaceListViewModel, so
 * place rows can read them.
 */
package app.place.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.mapper.mapped
import app.places.FavoriteRepository
import app.places.PlaceRepository
import com.rallenex.app.domain.model.Place
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The favourites screen's state: the favourite places, newest first. */
class FavoritesViewModel(
    override val placeRepository: PlaceRepository,
    override val userDataRepository: FavoriteRepository,
) : ViewModel(), PlaceListViewModel {

    /**
     * Holds an empty list until observeFavorites first emits. mapped with 5 turns each emission
     * into the place list.
     */
    val favorites: StateFlow<List<Place>> =
        userDataRepository.observeFavorites().mapped<List<Place>>(5).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
