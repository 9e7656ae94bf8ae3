package callbacks

import androidx.compose.runtime.MutableState
import app.place.ui.CategoryPlacesViewModel
import com.rallenex.app.domain.model.PlaceFilters
import com.rallenex.app.domain.model.SortOption

/**
 * The filter sheet's actions, app.places.DispatchAction kinds 3-5, for as long as DispatchAction is
 * out of the build: 3 picks [first] as the sort of the filters in [second], 4 hands the filters in
 * [second] to the apply callback [first], 5 resets the view model [first] to the default filters and
 * closes the sheet flag [second].
 */
class StateAction(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            3 -> {
                val state = second as MutableState<PlaceFilters>
                state.value = state.value.copy(sort = first as SortOption)
            }
            4 -> (first as (PlaceFilters) -> Unit).invoke((second as MutableState<PlaceFilters>).value)
            else -> {
                (first as CategoryPlacesViewModel).applyFilters(PlaceFilters())
                (second as MutableState<Boolean>).value = false
            }
        }
    }
}
