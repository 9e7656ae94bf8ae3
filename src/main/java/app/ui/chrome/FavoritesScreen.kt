/*
 * Shows the favourites tab by collecting the view model's favourites as Compose state and
 * switching between an empty message and a lazy list.
 */
package app.ui.chrome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import app.place.ui.FavoritesViewModel
import app.place.ui.MessageBox
import app.place.ui.PlaceListContent
import com.rallenex.app.R

/**
 * The favourites tab: the favourite places, newest first, in the place list body. A row opens its
 * place through [onPlaceClick], which receives its id; its heart removes it from the favourites. A
 * null [viewModel] is taken from the program's factory.
 */
@Composable
fun FavoritesScreen(onPlaceClick: (String) -> Unit, viewModel: FavoritesViewModel?) {
    // A passed view model is used as is; otherwise hiltViewModel supplies one scoped to the
    // current view model store owner.
    val vm = viewModel ?: hiltViewModel<FavoritesViewModel>()
    // Recomposes whenever the list changes, so removing the last favourite swaps the list for the
    // message.
    val favorites = vm.favorites.collectAsState()
    if (favorites.value.isEmpty()) {
        MessageBox(stringResource(R.string.no_results))
    } else {
        // Passes PlaceListContent the State itself rather than its value, with the view model, the
        // click callback and 1.
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp),
            content = PlaceListContent(favorites, vm, onPlaceClick, 1))
    }
}
