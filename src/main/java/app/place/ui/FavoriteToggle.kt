/*
 * Saves a place's favorite flag through the view model's favorite repository.
 */
package app.place.ui

import com.rallenex.app.domain.model.Place

suspend fun FavoriteToggle(viewModel: PlacesViewModel, place: Place, isFavorite: Boolean) {
    viewModel.userDataRepository.setFavorite(place.id, isFavorite)
}
