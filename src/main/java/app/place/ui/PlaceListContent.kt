/*
 * Turns a State holding a place list into lazy-list rows, one PlaceItemContent per place. Rows are
 * keyed by place id, so a row keeps its state when the list reorders.
 */
package app.place.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.map.compose.PlaceItemContent
import com.rallenex.app.domain.model.Place

/**
 * The rows of a place list: one PlaceItemContent row per place of [places]; [switchId] is the row
 * kind of the list (1: favourites, 2: a category, as in HomeContentLambda kind 1, 3: search).
 */
class PlaceListContent(
    val places: State<*>,
    val viewModel: PlaceListViewModel,
    val onPlaceClick: Function1<*, *>,
    val switchId: Int,
) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // Unchecked cast: the state must hold a List<Place>. The list is read once for each
        // invocation.
        val list = places.value as List<Place>
        // Ids must be unique within the list, as lazy-list keys must be.
        scope.items(list.size, key = { list[it].id }) { index ->
            PlaceItemContent(switchId, list, viewModel, onPlaceClick)(this, index)
        }
    }
}
