/*
 * Reads the current HomeUiState from state, picks one of its lists by kind and hands it to
 * PlaceSectionRow with the view model and click callback. It remembers nothing, so every run that
 * is not skipped reads state again.
 */
package app.place.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * Shows one list of the HomeUiState as a section.
 * Kind: 0 recommendations, 1 nearby, 2 popular, 3 topRated, else newest.
 */
class PlaceSectionLambda(
    val viewModel: PlacesViewModel,
    val onPlaceClick: (String) -> Unit,
    val state: State<*>,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val uiState = state.value as HomeUiState

            // Any kind outside 0 to 3, negative ones included, falls through to newest.
            val items = when (this.kind) {
                0 -> uiState.recommendations
                1 -> uiState.nearby
                2 -> uiState.popular
                3 -> uiState.topRated
                else -> uiState.newest
            }
            composer.runComposable { PlaceSectionRow(items, viewModel, onPlaceClick) }
        }
    }
}
