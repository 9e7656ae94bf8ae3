/*
 * Connects the map view model to MapRenderer: it collects the places, builds the camera state once
 * and pairs each place with a marker state.
 */
package app.ui.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import app.map.ui.ImageDecoder
import app.map.ui.MapCallbacks
import app.place.ui.MapViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState

/**
 * The map tab: the camera starts on the Berlin centre at zoom 12, with a marker per stored place;
 * tapping a marker opens its place through [onPlaceClick], which receives its id. A null
 * [viewModel] is taken from the program's factory.
 */
@Composable
fun MapScreen(onPlaceClick: (String) -> Unit, viewModel: MapViewModel?) {
    val vm = viewModel ?: hiltViewModel<MapViewModel>()
    val places by vm.places.collectAsState()
    // The init block runs only on first composition, so later changes to vm.center do not move the
    // camera.
    val camera = rememberCameraPositionState { MapCallbacks(vm.center, 14)(this) }
    // key(place.id) ties each remembered MarkerState to its place rather than its list position;
    // the coordinates as remember keys give a moved place a fresh state.
    val markers = places.map { place ->
        place to key(place.id) { remember(place.latitude, place.longitude) { ImageDecoder(LatLng(place.latitude, place.longitude), 4)() as MarkerState } }
    }
    MapRenderer(camera, markers, onPlaceClick)
}
