/*
 * Wraps a category refresh in the refreshing flag, which the UI observes, and runs the refresh on
 * the places repository's dispatcher.
 */
package app.place.ui

import app.places.RefreshCategoryLambda
import kotlinx.coroutines.withContext

suspend fun RefreshWithRefreshingFlag(viewModel: CategoryPlacesViewModel) {
    // Stays true for the whole refresh of this category.
    viewModel.refreshingState.value = true
    withContext(viewModel.placesRepository.dispatcher) { RefreshCategoryLambda(viewModel.placesRepository, viewModel.category)() }
    // Reached only when the refresh returns normally.
    viewModel.refreshingState.value = false
}
