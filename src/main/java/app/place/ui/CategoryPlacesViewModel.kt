package app.place.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.places.FavoriteRepository
import app.places.PlaceRepository
import com.rallenex.app.domain.model.Category
import com.rallenex.app.domain.model.Place
import com.rallenex.app.domain.model.PlaceFilters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CategoryPlacesViewModel(
    savedStateHandle: SavedStateHandle,
    internal val placesRepository: PlaceRepository,
    override val userDataRepository: FavoriteRepository,
) : ViewModel(), PlaceListViewModel {

    override val placeRepository: PlaceRepository get() = placesRepository

    val category: Category = Category.fromId(savedStateHandle.get<String>("categoryId") ?: "")

    /**
     * Filters start with only the category set, so the first list shows the whole category.
     */
    private val filtersState = MutableStateFlow(PlaceFilters(category = category))
    val filters: StateFlow<PlaceFilters> = filtersState.asStateFlow()

    internal val sheetOpenState = MutableStateFlow(false)
    val sheetOpen: StateFlow<Boolean> = sheetOpenState.asStateFlow()

    internal val visibleState = MutableStateFlow(true)
    val visible: StateFlow<Boolean> = visibleState.asStateFlow()

    // places of the category, narrowed and ordered by the current filters
    val places: StateFlow<List<Place>> = combine(placesRepository.observeByCategory(category), filtersState) { categoryPlaces, f ->
        FilteredPlacesLambda(this, categoryPlaces, f)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    init {
        viewModelScope.launch {
            // The first load: the category is refreshed into the database, then the loading flag
            // clears.
            ClearRefreshFlag(this@CategoryPlacesViewModel)
        }
    }

    /** Pull to refresh: the category is fetched again while the refreshing flag is up. */
    fun refresh() {
        viewModelScope.launch { RefreshWithLoadingFlag(this@CategoryPlacesViewModel) }
    }

    fun applyFilters(newFilters: PlaceFilters) {
        // Category is forced back to this screen's own, so incoming filters can never move the
        // list to another category.
        filtersState.value = newFilters.copy(category = category)
    }
}
