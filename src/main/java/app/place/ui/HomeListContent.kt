/*
 * Builds the home screen's lazy-list content as a function over LazyListScope, so a lazy column
 * can take it directly. Each call reads the online and uiState values. It adds the fixed items
 * first, then a title item and a row item for every non-empty section, always in the same order.
 */
package app.place.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import com.rallenex.app.R
import com.rallenex.app.domain.model.Category
import com.rallenex.app.domain.model.Place

/**
 * The items of the home list: the offline banner while [online] is false, the search field, the
 * location button, the category grid, then each non-empty section of [uiState] under its title
 * (recommendations, nearby, popular, top rated, newest).
 */
class HomeListContent(
    val online: State<*>,
    val onSearchClick: () -> Unit,
    val context: Context,
    val viewModel: PlacesViewModel,
    val onLocationGranted: () -> Unit,
    val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    val onCategoryClick: (Category) -> Unit,
    val uiState: State<*>,
    val onPlaceClick: (String) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Only an explicit false shows the banner; a null or any other value of this untyped state
        // shows nothing.
        if (online.value == false) {
            scope.item { ComposableLambdaHolder.offlineBanner(currentComposer, 0) }
        }
        // The search field, location button and category grid are always added, whatever the
        // online state or the data.
        scope.item { ComposeContentLambda(onSearchClick, 2)(this, currentComposer, 0) }
        // HomeContentLambda kind 0 receives the permission launcher and the granted callback that
        // the location button needs.
        scope.item { HomeContentLambda(context, viewModel, onLocationGranted, permissionLauncher, 0)(this, currentComposer, 0) }
        scope.item { ComposeContentLambda(onCategoryClick, 3)(this, currentComposer, 0) }
        // The cast is unchecked: uiState must hold a HomeUiState, or this throws
        // ClassCastException.
        val state = uiState.value as HomeUiState
        // This order is shared with SECTION_TITLES and PlaceSectionLambda: index 0 is
        // recommendations and index 4 is newest, and that index is passed on as the section kind.
        val sections = listOf(state.recommendations, state.nearby, state.popular, state.topRated, state.newest)
        sections.forEachIndexed { kind, places: List<Place> ->
            if (places.isNotEmpty()) {
                // For example, kind 2 (popular) is headed by R.string.sort_popular.
                scope.item { Text(stringResource(SECTION_TITLES[kind]), style = MaterialTheme.typography.titleMedium) }
                // The row gets the whole uiState and its index, not the list itself, and picks its
                // section from them.
                scope.item { PlaceSectionLambda(viewModel, onPlaceClick, uiState, kind)(this, currentComposer, 0) }
            }
        }
    }

    private companion object {
        /**
         * Indexed by section position. It must keep the same order and length as the sections
         * list, or headings land on the wrong section or the lookup goes out of range.
         */
        val SECTION_TITLES = listOf(
            R.string.section_recommended,
            R.string.section_nearby,
            R.string.sort_popular,
            R.string.sort_top_rated,
            R.string.sort_new,
        )
    }
}
