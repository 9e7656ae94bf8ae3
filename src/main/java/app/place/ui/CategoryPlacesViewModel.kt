package app.place.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.places.FavoriteRepository
import app.places.PlaceRepository
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.rallenex.app.domain.model.Category
import com.rallenex.app.domain.model.Place
import com.rallenex.app.domain.model.PlaceFilters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class CategoryPlacesViewModel(
    context: Context,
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

    /** Up while a pull to refresh runs; the list's refresh indicator reads it. */
    internal val refreshingState = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = refreshingState.asStateFlow()

    internal val loadingState = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    /** The device's position from the home screen's location source, once the permission is granted; null until known. */
    val userLocation: StateFlow<Location?> = flow {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            @SuppressLint("MissingPermission")
            val location = LocationServices.getFusedLocationProviderClient(context)
                .getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, null).await()
            emit(location)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // places of the category, narrowed and ordered by the current filters
    val places: StateFlow<List<Place>> = combine(placesRepository.observeByCategory(category), filtersState, userLocation) { categoryPlaces, f, _ ->
        FilteredPlaces(this, categoryPlaces, f)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    init {
        viewModelScope.launch {
            // The first load: the category is refreshed into the database, then the loading flag
            // clears.
            ClearLoadingFlag(this@CategoryPlacesViewModel)
        }
    }

    /** Pull to refresh: the category is fetched again while the refreshing flag is up. */
    fun refresh() {
        viewModelScope.launch { RefreshWithRefreshingFlag(this@CategoryPlacesViewModel) }
    }

    fun applyFilters(newFilters: PlaceFilters) {
        // Category is forced back to this screen's own, so incoming filters can never move the
        // list to another category.
        filtersState.value = newFilters.copy(category = category)
    }
}
