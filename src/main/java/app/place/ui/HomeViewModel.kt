/*
 * Turns the repository's stream of all places and the connectivity monitor's stream into state
 * flows in the view model scope, each kept collected upstream for five seconds after the last
 * subscriber leaves.
 */
package app.place.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ConnectivityMonitor
import app.places.PlaceRepository
import com.rallenex.app.domain.model.Place
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class HomeViewModel(
    placesRepository: PlaceRepository,
    connectivity: ConnectivityMonitor,
) : ViewModel() {

    val places: StateFlow<List<Place>> = placesRepository.observeAll()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Starts as true, so the UI treats the device as online until the monitor emits.
     */
    val online: StateFlow<Boolean> = connectivity.online
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), true)
}
