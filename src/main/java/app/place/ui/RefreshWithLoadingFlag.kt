package app.place.ui

import app.places.RefreshCategoryLambda
import kotlinx.coroutines.withContext

suspend fun RefreshWithLoadingFlag(viewModel: CategoryPlacesViewModel) {
    // Stays true for the whole refresh of this category.
    viewModel.sheetOpenState.value = true
    withContext(viewModel.placesRepository.dispatcher) { RefreshCategoryLambda(viewModel.placesRepository, viewModel.category)() }
    viewModel.sheetOpenState.value = false
}
