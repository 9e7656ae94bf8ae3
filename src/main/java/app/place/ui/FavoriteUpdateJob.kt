/*
 * When invoked, stores the given favorite flag for one place through the owner's favorite
 * repository.
 */
package app.place.ui

import com.rallenex.app.domain.model.Place

internal class FavoriteUpdateJob(private val owner: CategoryPlacesViewModel, private val place: Place, private val favorite: Boolean) {
    suspend operator fun invoke() { owner.userDataRepository.setFavorite(place.id, favorite) }
}
