/*
 * Collects a place flow into the selection state, priming the marker controller beforehand and
 * hiding the selection afterwards. When more than one marker is selected, progress resets to 0.
 * The last and second-to-last markers are then selected in that order before collection starts.
 */
package app.map.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.place.detail.PlaceMarker
import app.places.PlaceFlow
import kotlinx.coroutines.CancellationException

internal class SelectionCollector(
    private val markers: MarkerController,
    private val selection: MutableState<List<PlaceMarker>>,
    private val progress: MutableFloatState,
    private val visible: MutableState<Boolean>,
) {
    suspend fun collect(flow: PlaceFlow) {
        var previous: PlaceMarker? = null
        if (selection.value.size > 1) {
            progress.floatValue = 0f
            previous = selection.value.last()
            markers.select(previous)
            markers.select(selection.value[selection.value.size - 2])
        }
        try {
            flow.collect(
                SelectionFlowCollector(
                    selection,
                    visible,
                    progress
                )
            )

            if (selection.value.size > 1) {
                visible.value = false
                // previous is set only if the selection had more than one entry before collecting;
                // if it grew past one during collection, checkNotNull throws
                // IllegalStateException.
                markers.setSelected(checkNotNull(previous), false)
            }
        } catch (e: CancellationException) {
            // Cancellation is not rethrown; only the visibility is reset.
            if (selection.value.size > 1) {
                visible.value = false
            }
        }
    }
}
