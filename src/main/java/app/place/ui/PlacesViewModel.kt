/*
 * Holds the home screen state as one mutable flow of HomeUiState, exposed read-only to the UI. On
 * creation it starts observing favorites and refreshes the four categories in parallel on the
 * repository's dispatcher. Once every refresh has finished, it builds the sections from the stored
 * places. Location updates and pull to refresh feed back into the same state through
 * buildSections, so any later change in coordinates or data only shows after a rebuild.
 */
package app.place.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.places.FavoriteRepository
import app.places.PlaceRepository
import app.place.mapping.toPlace
import app.places.RefreshCategoryLambda
import com.rallenex.app.domain.model.Category
import com.rallenex.app.domain.model.Place
import com.rallenex.app.domain.model.PlaceFilters
import com.rallenex.app.domain.model.SortOption
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ConnectivityMonitor
import app.rewards.RecommendationEngine
import app.rewards.RecommendationsLoad

class PlacesViewModel(
    internal val context: Context,
    internal val placesRepository: PlaceRepository,
    override val userDataRepository: FavoriteRepository,
    internal val recommendationEngine: RecommendationEngine,
    connectivity: ConnectivityMonitor,
) : ViewModel(), PlaceListViewModel {

    /**
     * Exposes the same repository under the name the PlaceListViewModel interface expects.
     */
    override val placeRepository: PlaceRepository get() = placesRepository

    /**
     * Starts in the loading state with every section empty and no coordinates; the init block
     * clears loading.
     */
    internal val uiState = MutableStateFlow(
        HomeUiState(
            loading = true,
            refreshing = false,
            recommendations = emptyList(),
            popular = emptyList(),
            newest = emptyList(),
            topRated = emptyList(),
            nearby = emptyList(),
            userLat = null,
            userLon = null,
        )
    )

    val uiStateFlow: StateFlow<HomeUiState> = uiState.asStateFlow()

    /**
     * Reports online until the monitor emits, and keeps collecting for five seconds after the last
     * subscriber leaves.
     */
    val isOnlineFlow: StateFlow<Boolean> = connectivity.online.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        true,
    )

    /**
     * Both the first load and pull to refresh fetch exactly these categories.
     */
    internal val categories = listOf(
        Category.RESTAURANTS,
        Category.DONER,
        Category.MOSQUES,
        Category.MARKETS,
    )

    init {
        viewModelScope.launch {
            // Runs in its own coroutine so the category refresh below does not wait on it.
            ObserveFavoritesLambda(this@PlacesViewModel)
        }
        viewModelScope.launch {
            coroutineScope {
                // Each category refreshes concurrently, and awaitAll waits for all of them, so
                // sections are built once from the complete data.
                categories.map { category ->
                    async {
                        withContext(placesRepository.dispatcher) {
                            RefreshCategoryLambda(placesRepository, category)()
                        }
                    }
                }.awaitAll()
                buildSections()
            }
            // Set outside coroutineScope, so loading only ends after the refresh and the rebuild
            // have both finished.
            uiState.value = uiState.value.copy(loading = false)
        }
    }

    /**
     * With no snapshot, it reads the first emission of all stored places and maps each row to a
     * Place.
     */
    internal suspend fun buildSections(placesSnapshot: List<Place>? = null) {
        val places = placesSnapshot ?: placesRepository.placeDao.observeAll().first().map { it.toPlace() }
        uiState.value.let { state ->
            val userLat = state.userLat
            val userLon = state.userLon
            // Each section is the same place list sorted differently and cut to ten. For example,
            // with 25 places, popular, newest and topRated each hold 10.
            val neutralFilters = PlaceFilters(sort = SortOption.POPULAR)
            val popular = placesRepository.applyFilters(places, neutralFilters, userLat, userLon).take(10)
            val newest = placesRepository.applyFilters(places, PlaceFilters(sort = SortOption.NEW), userLat, userLon).take(10)
            val topRated = placesRepository.applyFilters(places, PlaceFilters(sort = SortOption.TOP_RATED), userLat, userLon).take(10)
            // Distance sorting only makes sense once a location is known
            val nearby = if (userLat != null) {
                placesRepository.applyFilters(places, PlaceFilters(sort = SortOption.NEAREST), userLat, userLon).take(10)
            } else emptyList()
            // Uses coordinates read once at the start, so a location that arrives mid-build is
            // picked up only on the next rebuild.
            val recommendations = withContext(recommendationEngine.dispatcher) {
                RecommendationsLoad(recommendationEngine, 10, state.userLat, state.userLon)()
            }
            // Copies from the current value rather than the captured state, so flags changed
            // meanwhile, such as loading or refreshing, are kept.
            uiState.value = uiState.value.copy(
                recommendations = recommendations,
                popular = popular,
                newest = newest,
                topRated = topRated,
                nearby = nearby,
            )
        }
    }

    /** Pull to refresh: reloads the categories and rebuilds the sections. */
    fun refresh() {
        // Runs in viewModelScope, so a refresh in progress is cancelled when the view model is
        // cleared.
        viewModelScope.launch { RefreshPlacesLoad(this@PlacesViewModel) }
    }
}
