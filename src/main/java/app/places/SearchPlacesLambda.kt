/*
 * Searches cached places locally by trimmed text and optionally logs the query to search history
 * first.
 */
package app.places

import app.place.mapping.PlaceMapper
import com.rallenex.app.data.local.SearchHistoryEntity
import com.rallenex.app.domain.model.Place

internal class SearchPlacesLambda(
    private val repository: PlaceRepository,
    private val saveHistory: Boolean,
    private val query: String,
) {
    suspend operator fun invoke(): List<Place> {
        // A blank query is not logged but still reaches the local search.
        if (saveHistory && query.isNotBlank()) {
            repository.historyDao.insertSearch(
                SearchHistoryEntity(query = query.trim(), searchedAt = System.currentTimeMillis())
            )
        }

        return repository.placeDao.search(query.trim()).map { PlaceMapper.toPlace(it) }
    }
}
