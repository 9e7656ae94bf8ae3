/*
 * Gives the row composables one type for the two repositories that the favourites, search and
 * category view models all provide.
 */
package app.place.ui

import app.places.FavoriteRepository
import app.places.PlaceRepository

/** A view model behind a list of place rows: where a row reads open-now and the favourite state. */
interface PlaceListViewModel {
    val placeRepository: PlaceRepository
    val userDataRepository: FavoriteRepository
}
