package app.place.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.rallenex.app.domain.model.PlaceFilters

/**
 * kind 0 stores URI strings, 1 a String, 2 minRating, others maxDistanceKm; p1 must have the kind's
 * type or the cast throws.
 */
internal class FilterValueAction(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> state.value = (p1 as List<Uri>).map { it.toString() }
            1 -> state.value = p1 as String
            2 -> { val v = p1 as Float; state.value = (state.value as PlaceFilters).let { it.copy(minRating = v) } }
            // values of 20 or more clear the limit
            else -> { val v = p1 as Float; state.value = (state.value as PlaceFilters).let { it.copy(maxDistanceKm = if (v >= 20f) null else v) } }
        }
    }
}
