/*
 * Chooses the map implementation during composition and draws one marker per place from
 * MarkerStates built by the caller.
 */
package app.ui.sections

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.rallenex.app.domain.model.Place
import stubs.MarkerLabelMap

/**
 * Draws the map for [camera] with one marker per place; a tap on a marker passes its place id to
 * [onMarkerClick]. Where Google Play services are present this is maps-compose's GoogleMap; where
 * they are absent (as on the Robolectric host), the stand-in stubs/MarkerLabelMap.kt.
 */
@Composable
fun MapRenderer(camera: CameraPositionState, markers: List<Pair<Place, MarkerState>>, onMarkerClick: (String) -> Unit) {
    val context = LocalContext.current
    // Remembered per context, so the check runs once, not on every recomposition, and a change in
    // availability is seen only with a new context.
    val playServices = remember(context) {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }
    // Returning MarkerLabelMap's Unit ends the function early, so GoogleMap is never composed in
    // that case.
    if (!playServices) return MarkerLabelMap(camera, markers, onMarkerClick)
    GoogleMap(Modifier.fillMaxSize(), cameraPositionState = camera) {
        // Returning true consumes the tap, so the map skips its default marker behaviour of moving
        // the camera and showing the info window.
        markers.forEach { (place, state) -> Marker(state, title = place.name, onClick = { onMarkerClick(place.id); true }) }
    }
}
