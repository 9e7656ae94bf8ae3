/*
 * Packs several one-argument callbacks into one class: the captured source is cast according to
 * kind, and the argument supplies the other input, such as a lazy list or grid scope, a permission
 * result map, a camera state or a new index. Each kind returns Unit except the place filter, which
 * returns a Boolean, and unknown kinds throw IllegalArgumentException.
 */
package app.map.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import app.place.ui.PlacePhotoItems
import app.place.ui.LocationUpdate
import app.place.ui.PlacesViewModel
import app.place.ui.categoryItems
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.rallenex.app.domain.model.Category
import com.rallenex.app.domain.model.Place
import com.rallenex.app.domain.model.Review
import kotlinx.coroutines.launch

// Several single-argument function bodies in one class; [kind] selects the body.
class MapCallbacks(source: Any?, kind: Int) : Function1<Any?, Any?> {
    @JvmField
    val kind: Int = kind

    @JvmField
    val source: Any? = source

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Filter predicate that is true when the place's id is absent from the captured set,
            // so any place whose id is listed there is dropped.
            8 -> !(source as Set<*>).contains((value as Place).id)
            9 -> {
                val scope = value as LazyListScope
                val place = source as Place
                val photoUrls = place.photoUrls
                scope.PlacePhotoItems(photoUrls, place.name)
                Unit
            }
            10 -> {
                val scope = value as LazyListScope
                val photoUris = (source as Review).photoUris
                scope.PlacePhotoItems(photoUris, null)
                Unit
            }
            11 -> {
                (source as MutableIntState).intValue = value as Int
                Unit
            }
            12 -> {
                val granted = value as Map<*, *>
                // Act as soon as any of the requested permissions was granted.
                if (granted.values.any { it as Boolean }) {
                    val viewModel = source as PlacesViewModel
                    // The update runs in the view model's scope, so it continues after this
                    // callback returns and is cancelled when the view model is cleared.
                    viewModel.viewModelScope.launch { LocationUpdate(viewModel) }
                }
                Unit
            }
            13 -> {
                val scope = value as LazyGridScope
                scope.categoryItems(source as (Category) -> Unit)
                Unit
            }
            14 -> {
                val target = source as LatLng
                val cameraPositionState = value as CameraPositionState
                // Zoom is fixed at 12, so the camera centres on the captured position at that
                // level whatever the current zoom.
                val position = CameraPosition.fromLatLngZoom(target, 12.0f)
                cameraPositionState.position = position
                Unit
            }
            15 -> {
                (source as () -> Unit).invoke()
                Unit
            }
            else -> throw IllegalArgumentException("MapCallbacks kind $kind")
        }
    }
}
