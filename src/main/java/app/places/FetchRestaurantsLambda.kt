/*
 * Searches remotely for halal restaurants of one cuisine near the repository's Berlin centre and
 * caches any results. It then answers from the local store through SearchPlacesLambda. When
 * offline or on a remote failure, the local search still runs, so previously cached matches are
 * returned.
 */
package app.places

import app.place.mapping.PlaceMapper
import com.rallenex.app.data.remote.Circle
import com.rallenex.app.data.remote.LocationBias
import com.rallenex.app.data.remote.TextSearchRequest
import com.rallenex.app.domain.model.Category
import com.rallenex.app.domain.model.Place
import kotlinx.coroutines.withContext

internal class FetchRestaurantsLambda(
    private val repository: PlaceRepository,
    private val cuisine: String,
) {
    suspend operator fun invoke(): List<Place> {
        val apiKey = "YOUR_GOOGLE_MAPS_API_KEY"
        val fetchedAt = System.currentTimeMillis()

        val places = if (apiKey.isNotBlank() && repository.connectivity.isOnline()) {
            runCatching {
                val request = TextSearchRequest(
                    textQuery = "halal $cuisine Berlin",
                    locationBias = LocationBias(Circle(repository.berlinCenter, 15_000.0)),
                )
                // Every result is mapped as a restaurant with the same fetch time.
                repository.placesApi.searchText(apiKey, request = request).places.map { dto ->
                    PlaceMapper.fromPlaceDto(dto, Category.RESTAURANTS, apiKey, fetchedAt)
                }
            }.getOrDefault(emptyList())
        } else {
            emptyList()
        }

        if (places.isNotEmpty()) {
            repository.placeDao.upsertAll(places)
        }

        // The raw cuisine is both logged to search history and used as the local query, run on the
        // repository's dispatcher.
        return withContext(repository.dispatcher) {
            SearchPlacesLambda(repository, true, cuisine).invoke()
        }
    }
}
