/*
 * Reads the place id once from the navigation arguments and derives every stream from it. The
 * place row, its reviews and the favourite flag all come from repository queries keyed by that id
 * and shared in viewModelScope. Actions launch coroutines in the same scope, so they stop when the
 * view model is cleared.
 */
package app.place.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.mapper.mapped
import app.places.AuthRepository
import app.places.FavoriteRepository
import app.places.PlaceRepository
import com.rallenex.app.domain.model.Place
import com.rallenex.app.domain.model.Review
import com.rallenex.app.domain.model.UserProfile
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The place-detail screen's state for the route's "placeId": the place, its reviews and whether it is
 * a favourite. Opening it records a visit and enriches the place (SyncUserDataTask).
 */
class PlaceDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val placesRepository: PlaceRepository,
    val userDataRepository: FavoriteRepository,
    authRepository: AuthRepository,
) : ViewModel() {

    /**
     * Throws IllegalStateException at construction when the route carries no placeId, so this view
     * model can only be built for a route with that argument.
     */
    val placeId: String = checkNotNull(savedStateHandle.get<String>("placeId"))

    /**
     * Null before the first emission and whenever no stored place has this id.
     */
    val place: StateFlow<Place?> = placesRepository.placeDao.observeById(placeId).mapped<Place?>(3)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Empty until the review query first emits for this id.
     */
    val reviews: StateFlow<List<Review>> = userDataRepository.reviewDao.observeForPlace(placeId).mapped<List<Review>>(11)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Used as the repository returns it; no stateIn is applied here.
     */
    val isFavorite: StateFlow<Boolean> = userDataRepository.observeIsFavorite(placeId)

    /** The signed-in user, whose name a review is stored under. */
    val currentUser: StateFlow<UserProfile?> = authRepository.authFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Runs after all the property initialisers above, because Kotlin executes initialisers and
     * init blocks in declaration order, so the task sees placeId and the flows already set.
     */
    init {
        viewModelScope.launch { SyncUserDataTask(this@PlaceDetailViewModel).run() }
    }

    fun toggleFavorite() {
        // Passes isFavorite's value as read when the coroutine runs. The write's effect shows up
        // once observeIsFavorite emits again.
        viewModelScope.launch { userDataRepository.setFavorite(placeId, isFavorite.value) }
    }

    /** Stores a review of this place (SaveReviewTask); the reviews flow then shows it. */
    fun submitReview(rating: Int, comment: String, photoUris: List<String>) {
        // Each call launches its own task with the rating, comment and photo list exactly as
        // passed.
        viewModelScope.launch { SaveReviewTask(this@PlaceDetailViewModel, rating, comment, photoUris).run() }
    }
}
