package app.ui.chrome

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.place.ui.FavoritesViewModel
import com.rallenex.app.R
import kotlinx.coroutines.launch

/**
 * The favourites tab: the favourite places, newest first. A row opens its place through
 * [onPlaceClick], which receives its id; its heart removes it from the favourites. A null
 * [viewModel] is taken from the program's factory.
 */
@Composable
fun PlaceDetailCategoryCrumb(onPlaceClick: (String) -> Unit, viewModel: FavoritesViewModel?) {
    val vm = viewModel ?: hiltViewModel<FavoritesViewModel>()
    val favorites by vm.favorites.collectAsState()
    LazyColumn {
        items(favorites) { place ->
            ListItem(
                { Text(place.name) },
                Modifier.clickable { onPlaceClick(place.id) },
                trailingContent = {
                    IconButton({ vm.viewModelScope.launch { vm.userDataRepository.setFavorite(place.id, true) } }) {
                        Icon(Icons.Filled.Favorite, stringResource(R.string.remove_from_favorites))
                    }
                },
            )
        }
    }
}
