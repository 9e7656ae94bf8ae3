/*
 * Stand-in for the map renderer: maps-compose's GoogleMap draws through a MapView that needs Google
 * Play services, which the Robolectric host does not have, so the app's MapRenderer
 * (src/main/java/app/ui/sections/MapRenderer.kt) calls this instead when Play services are absent.
 * It shows the camera's target and zoom, then each marker as a tappable label (the place's name);
 * a tap is the marker's click. The camera, the markers and the click handling stay the app's own.
 */
package stubs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerState
import com.rallenex.app.domain.model.Place

@Composable
fun MarkerLabelMap(camera: CameraPositionState, markers: List<Pair<Place, MarkerState>>, onMarkerClick: (String) -> Unit) {
    val position = camera.position
    LazyColumn(Modifier.fillMaxSize()) {
        // The camera is only displayed here: unlike GoogleMap, no gesture in this list ever
        // changes camera.position.
        item { Text("Map ${position.target.latitude}, ${position.target.longitude}, zoom ${position.zoom}", Modifier.padding(16.dp)) }
        items(markers) { (place, state) ->
            Text(
                "📍 ${place.name} (${state.position.latitude}, ${state.position.longitude})",
                Modifier.fillMaxWidth().clickable { onMarkerClick(place.id) }.padding(16.dp),
            )
        }
    }
}
