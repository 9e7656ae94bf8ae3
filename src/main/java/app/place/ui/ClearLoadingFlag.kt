/*
 * Refreshes the view model's category on the places repository's dispatcher, then the caller
 * resumes on its own context to clear the loading flag.
 */
package app.place.ui

import app.places.RefreshCategoryLambda
import kotlinx.coroutines.withContext

suspend fun ClearLoadingFlag(viewModel: CategoryPlacesViewModel) {
    withContext(viewModel.placesRepository.dispatcher) { RefreshCategoryLambda(viewModel.placesRepository, viewModel.category)() }
    // Cleared only after the category refresh has completed.
    viewModel.loadingState.value = false
}
