/*
 * Shares the repository's stream of all places as an eagerly started StateFlow. It also converts
 * the repository's centre coordinate into a Maps LatLng for the initial camera position.
 */
package app.place.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.places.PlaceRepository
import com.google.android.gms.maps.model.LatLng
import com.rallenex.app.domain.model.Place
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The map screen's state: every stored place, and the Berlin centre the camera starts on. */
class MapViewModel(placeRepository: PlaceRepository) : ViewModel() {

    /**
     * Evaluated once, when the view model is constructed; the camera centre does not track later
     * reads of berlinCenter.
     */
    val center = placeRepository.berlinCenter.let { LatLng(it.latitude, it.longitude) }
    /**
     * Empty until the first emission from observeAll.
     */
    val places: StateFlow<List<Place>> =
        placeRepository.observeAll().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
