package app.ui.chrome

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import app.place.ui.FavoritesViewModel
import app.place.ui.HomeContentLambda

/**
 * The favourites tab: the favourite places, newest first, in the place list body. A row opens its
 * place through [onPlaceClick], which receives its id; its heart removes it from the favourites. A
 * null [viewModel] is taken from the program's factory.
 */
@Composable
fun PlaceDetailCategoryCrumb(onPlaceClick: (String) -> Unit, viewModel: FavoritesViewModel?) {
    val vm = viewModel ?: hiltViewModel<FavoritesViewModel>()
    val favorites = vm.favorites.collectAsState()
    val loading = remember { mutableStateOf(false) }
    Box { HomeContentLambda(favorites, vm, onPlaceClick, loading, 1)(this, currentComposer, 0) }
}
