/*
 * Keeps the typed text in a mutable flow that the search field writes, runs a search on submit,
 * and shares the stored query history as an eagerly started flow. Through PlaceListViewModel it
 * also serves the result rows.
 */
package app.place.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.mapper.mapped
import app.places.ClearHistoryLambda
import app.places.FavoriteRepository
import app.places.PlaceRepository
import app.places.SearchPlacesLambda
import com.rallenex.app.domain.model.Place
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The search screen's state: the typed query, the places the last submitted query found in the
 * database (null before the first search) and the stored queries, newest first.
 */
class SearchViewModel(
    override val placeRepository: PlaceRepository,
    override val userDataRepository: FavoriteRepository,
) : ViewModel(), PlaceListViewModel {

    /**
     * Starts empty; submitSearch reads whatever this holds at the moment it is called.
     */
    val query = MutableStateFlow("")
    /**
     * Null means no search has finished yet, which the screen can tell apart from an empty result
     * list.
     */
    val results = MutableStateFlow<List<Place>?>(null)
    val history: StateFlow<List<String>> =
        placeRepository.historyDao.observeSearchHistory().mapped<List<String>>(4)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Stores the query in the history and searches the database for it. */
    fun submitSearch() {
        // The query is read before launching, so typing after submit does not change the search
        // that runs.
        val text = query.value
        // Each finished search replaces results, so with two searches in flight the one that
        // finishes last wins. The true argument is passed through to SearchPlacesLambda as given.
        viewModelScope.launch { results.value = SearchPlacesLambda(placeRepository, true, text)() }
    }

    /**
     * Delegates to ClickActionLambda kind 1 with this view model and the tapped entry, and returns
     * its result.
     */
    fun onSuggestionClick(entry: String) = ClickActionLambda(1, this, entry)()

    fun clearHistory() {
        // history changes once the history query emits again.
        viewModelScope.launch { ClearHistoryLambda(placeRepository)() }
    }
}
