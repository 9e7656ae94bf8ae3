package place.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.rallenex.app.domain.model.PlaceFilters

/** Click action for a price level. Depending on [mode] it passes [value] to a click
 *  callback, writes it to an int state, or toggles it as the maximum price level of
 *  a filter state (set when it differs from the current one, cleared when equal). */
class PriceLevelFilterAction private constructor(
    val mode: Int,
    val value: Int,
    val target: Any,
) : () -> Unit {
    /**
     * Mode 0: the click passes value to the callback.
     */
    constructor(value: Int, onClick: (Int) -> Unit) : this(0, value, onClick)

    /**
     * Mode 1 needs a MutableIntState; any other mode needs a MutableState<PlaceFilters>, otherwise
     * the cast in invoke throws ClassCastException.
     */
    constructor(value: Int, state: MutableState<*>, mode: Int) : this(mode, value, state)

    override fun invoke() {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val sink = target as (Int) -> Unit
                sink(value)
            }
            1 -> {
                val intState = target as MutableIntState
                intState.intValue = value
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val filterState = target as MutableState<PlaceFilters>
                val current = filterState.value
                val currentMax = current.maxPriceLevel
                // Toggle: with a current maximum of 3, clicking 3 clears it to null and clicking 2
                // sets it to 2.
                filterState.value = current.copy(
                    maxPriceLevel = if (currentMax != null && currentMax == value) null else value,
                )
            }
        }
    }
}
