/*
 * Each invocation launches one coroutine in the list view model's viewModelScope, so a pending
 * favourite write is cancelled when that view model is cleared.
 */
package app.place.ui

import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallenex.app.domain.model.Place
import kotlinx.coroutines.launch

/**
 * The heart of a place row (PlaceItemContent) or home card (PlaceItemsLambda): toggles [place]'s
 * favourite from its current [favorite] state in the list's view model scope; the category list's
 * (kind 0b10) through FavoriteUpdateJob.
 */
class FavoriteAction(
    private val viewModel: PlaceListViewModel,
    private val place: Place,
    private val favorite: State<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (viewModel as ViewModel).viewModelScope.launch {
            // favorite.value is read when the coroutine runs, not when the click happens. The kind
            // 0b10 branch casts the view model, so for that kind it must be a
            // CategoryPlacesViewModel.
            if (kind == 0b10) FavoriteUpdateJob(viewModel as CategoryPlacesViewModel, place, favorite.value)()
            else viewModel.userDataRepository.setFavorite(place.id, favorite.value)
        }
    }
}
