/*
 * A no-argument click handler that, chosen by an integer kind, either writes a fixed Boolean into
 * a shared Compose state or flips one Boolean field of the PlaceFilters held in that state.
 */
package app.place.ui

import androidx.compose.runtime.MutableState
import com.rallenex.app.domain.model.PlaceFilters

internal class FilterToggleAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kinds 0, 1, 4 and 5 set false, while 2, 3 and any kind outside 0 to 10 set true.
            0 -> state.value = false
            1 -> state.value = false
            2 -> state.value = true
            3 -> state.value = true
            4 -> state.value = false
            5 -> state.value = false
            // Kinds 6 to 10 need the state to hold PlaceFilters or the cast throws; each stores a
            // new copy, so observers see a changed value.
            6 -> state.value = (state.value as PlaceFilters).let { it.copy(certifiedOnly = !it.certifiedOnly) }
            7 -> state.value = (state.value as PlaceFilters).let { it.copy(openNow = !it.openNow) }
            8 -> state.value = (state.value as PlaceFilters).let { it.copy(delivery = !it.delivery) }
            9 -> state.value = (state.value as PlaceFilters).let { it.copy(parking = !it.parking) }
            10 -> state.value = (state.value as PlaceFilters).let { it.copy(wifi = !it.wifi) }
            else -> state.value = true
        }
    }
}
