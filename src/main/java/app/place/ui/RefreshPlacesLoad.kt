/*
 * Performs pull to refresh: it raises the refreshing flag, refreshes every category in parallel on
 * the repository's dispatcher, rebuilds the sections, and then lowers the flag.
 */
package app.place.ui

import app.places.RefreshCategoryLambda
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun RefreshPlacesLoad(viewModel: PlacesViewModel) {
    viewModel.uiState.value = viewModel.uiState.value.copy(refreshing = true)
    coroutineScope {
        viewModel.categories.map { category ->
            async {
                withContext(viewModel.placesRepository.dispatcher) {
                    RefreshCategoryLambda(viewModel.placesRepository, category)()
                }
            }
        }.awaitAll()
        // This stays inside coroutineScope so it runs only after awaitAll has finished every
        // category.
        viewModel.buildSections()
    }
    // This runs only after the scope completes, so the refreshing indicator covers the rebuild as
    // well.
    viewModel.uiState.value = viewModel.uiState.value.copy(refreshing = false)
}
