/*
 * Turns a marker transition entry into a MarkerState, keeping in markerStates a float per id that
 * moves by one when a marker hands over to a different target. Markers outside the selection get
 * empty visuals; selected ones combine the supplied visual, icon and placement mappers with the
 * updated float.
 */
package app.map.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.map.markers.MarkerAnchor
import app.map.markers.MarkerEntry
import app.map.markers.MarkerIconRef
import app.map.markers.MarkerPlacement
import app.map.markers.MarkerState
import app.map.markers.MarkerVisual
import app.place.detail.PlaceMarker

internal class MarkerStateMapper(
    private val markerStates: MutableMap<String, Float>,
    private val state: MarkerController,
    private val toMarker: (MarkerEntry) -> MarkerVisual,
    private val toIcon: (MarkerEntry) -> MarkerIconRef,
    private val toPosition: (MarkerEntry) -> MarkerPlacement,
    private val selection: State<List<PlaceMarker>>,
    private val zoomed: MutableState<Boolean>
) :
    (MarkerEntry) -> MarkerState {
    override fun invoke(entry: MarkerEntry): MarkerState {
        val item = entry.initialState as PlaceMarker
        // True when the entry's initial marker is absent from the selection list.
        val emptySelection = !selection.value.contains(item)
        if (emptySelection) {
            return MarkerState(
                MarkerVisual.Empty,
                MarkerIconRef.Empty,
                0f,
                MarkerPlacement(true, MarkerAnchor.Default)
            )
        }
        // A missing id is seeded with 0 and stored, so later calls find an entry for it.
        val current = markerStates[item.id] ?: 0f.also { markerStates[item.id] = it }
        val targetId = (entry.targetState as PlaceMarker).id
        // Example: current 1 and a different target id gives 2 when the controller is inactive and
        // not zoomed, and 0 if either flag is set; the result is stored under the target id, and a
        // transition to the same id keeps 1.
        val delta = if (targetId == item.id) {
            current
        } else if (!state.active.value && !zoomed.value) {
            current + 1f
        } else {
            current - 1f
        }
        markerStates[targetId] = delta
        return MarkerState(
            toMarker(entry),
            toIcon(entry),
            delta,
            toPosition(entry)
        )
    }
}
