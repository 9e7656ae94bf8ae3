/*
 * Reloads one category from remote sources into the local store and returns false when offline or
 * when nothing was found.
 */
package app.places

import com.rallenex.app.domain.model.Category

internal class RefreshCategoryLambda(
    private val repository: PlaceRepository,
    private val category: Category,
) {
    suspend operator fun invoke(): Boolean {
        if (!repository.connectivity.isOnline()) return false

        val fetchedAt = System.currentTimeMillis()

        // The fallback is asked only on null, so an empty list skips it.
        val googlePlaces = repository.searchPlaces(category, fetchedAt)
            ?: repository.queryOverpassPlaces(category, fetchedAt)

        val adminPlaces = repository.fetchAdminPlaces(category, fetchedAt)

        // distinctBy keeps first occurrences, so remote entries win over admin ones with equal
        // ids.
        val places = ((googlePlaces ?: emptyList()) + adminPlaces)
            .distinctBy { it.id }

        if (places.isEmpty()) return false

        repository.placeDao.upsertAll(places)
        return true
    }
}
