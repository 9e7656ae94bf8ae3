/*
 * Loads place records for a category from three remote sources, converts each response through
 * PlaceMapper into PlaceEntity rows, and exposes stored places as flows from the place DAO. Each
 * fetch catches every failure: the text search and Overpass query report failure as null, while
 * the admin fetch reports it as an empty list. applyFilters works on domain Place lists entirely
 * in memory. It first attaches a distance from the user's position, then narrows the list by each
 * active filter, and finally orders it by the chosen sort. isOpenNow supplies the open-now test
 * that this filtering uses.
 */
package app.places

import app.map.GeoDistance
import app.place.mapping.PlaceMapper
import app.network.ConnectivityMonitor
import app.util.OpeningHours
import com.rallenex.app.data.local.RalleNexDatabase
import com.rallenex.app.data.local.PlaceEntity
import com.rallenex.app.data.remote.AdminApi
import com.rallenex.app.data.remote.Circle
import com.rallenex.app.data.remote.LatLngDto
import com.rallenex.app.data.remote.LocationBias
import com.rallenex.app.data.remote.OverpassApi
import com.rallenex.app.data.remote.PlacesApi
import com.rallenex.app.data.remote.TextSearchRequest
import com.rallenex.app.domain.model.Category
import com.rallenex.app.domain.model.Place
import com.rallenex.app.domain.model.PlaceFilters
import com.rallenex.app.domain.model.SortOption
import app.flow.mapper.mapped
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Repository for places: fetches from the Places API, Overpass and the admin API.
 *
 * Filtering / sorting runs in-memory.
 */
class PlaceRepository(
    db: RalleNexDatabase,
    internal val placesApi: PlacesApi,
    private val overpassApi: OverpassApi,
    private val adminApi: AdminApi,
    internal val connectivity: ConnectivityMonitor,
    internal val dispatcher: CoroutineDispatcher,
) {
    internal val placeDao = db.placeDao()

    internal val historyDao = db.historyDao()

    /**
     * Fixed centre of the 15 km location-bias circle sent with every text search.
     */
    internal val berlinCenter = LatLngDto(52.52, 13.405)

    fun observeAll(): Flow<List<Place>> = placeDao.observeAll().mapped(1)

    fun observeByCategory(category: Category): Flow<List<Place>> =
        placeDao.observeByCategory(category.id).mapped(2)

    /* ---------------- Adapter-specific search ---------------- */

    internal suspend fun searchPlaces(category: Category, now: Long): List<PlaceEntity>? {
        val key = "YOUR_PLACES_API_KEY"
        if (key.isBlank()) return null
        // Any exception from building the request, calling the API or mapping the results turns
        // into null rather than a partial list.
        return runCatching {
            val request = TextSearchRequest(
                textQuery = "${category.placesQuery} Berlin",
                locationBias = LocationBias(Circle(berlinCenter, radius = 15_000.0)),
            )
            // Entries whose mapped name is blank are dropped after mapping.
            placesApi.searchText(apiKey = key, request = request).places
                .map { PlaceMapper.fromPlaceDto(it, category, key, now) }
                .filter { !it.name.isBlank() }
        }.getOrNull()
    }

    internal suspend fun queryOverpassPlaces(category: Category, now: Long): List<PlaceEntity>? =
        runCatching {
            // mapNotNull drops elements the mapper rejects, while a thrown exception makes the
            // whole result null.
            overpassApi.query(OverpassApi.berlinQuery(category.osmFilter))
                .elements.mapNotNull { PlaceMapper.fromOverpassElement(it, category, now) }
        }.getOrNull()

    internal suspend fun fetchAdminPlaces(category: Category, now: Long): List<PlaceEntity> =
        runCatching {
            // Unlike the other two fetches, a failure here yields an empty list, so this result is
            // never null.
            adminApi.places(category.id)
                .map { PlaceMapper.fromAdminPlace(it, now) }
        }.getOrElse { emptyList() }

    /* ---------------- Filtering / Sorting ---------------- */

    fun applyFilters(
        places: List<Place>,
        filters: PlaceFilters,
        userLat: Double?,
        userLng: Double?,
    ): List<Place> {
        // Compute distances client-side whenever the user's location is available.
        val withDistances = places.map { place ->
            place.copy(
                distanceMeters = if (userLat != null && userLng != null) {
                    // A distance is set only when both user coordinates are given. Otherwise every
                    // place gets null, which makes a distance filter remove it and NEAREST sorting
                    // put it last.
                    GeoDistance.distanceBetween(
                        userLat, userLng,
                        place.latitude, place.longitude,
                    )
                } else null,
            )
        }

        var result = withDistances
        filters.category?.let { cat -> result = result.filter { it.category == cat } }
        if (filters.minRating > 0f) {
            // A missing rating counts as 0.0, so unrated places are removed whenever minRating is
            // above zero.
            result = result.filter { (it.rating ?: 0.0) >= filters.minRating }
        }
        filters.maxDistanceKm?.let { km ->
            val meters = km * 1000
            // Example: maxDistanceKm 2.5 gives 2500 m, and a place with no distance counts as
            // Double.MAX_VALUE, so it is removed.
            result = result.filter { (it.distanceMeters ?: Double.MAX_VALUE) <= meters }
        }
        // Places with no price level always pass this filter.
        filters.maxPriceLevel?.let { max ->
            result = result.filter { it.priceLevel == null || it.priceLevel <= max }
        }
        // Only a definite true passes. Places whose status or amenity flag is null are removed by
        // this filter and the three below it.
        if (filters.openNow) result = result.filter { isOpenNow(it) == true }
        if (filters.delivery) result = result.filter { it.hasDelivery == true }
        if (filters.parking) result = result.filter { it.hasParking == true }
        if (filters.wifi) result = result.filter { it.hasWifi == true }
        if (filters.certifiedOnly) result = result.filter {
            !it.halalCertificate.isNullOrBlank()
        }

        // sortedBy and sortedByDescending are stable, so ties keep the filtered order; missing
        // ratings sort as 0.0.
        return when (filters.sort) {
            SortOption.NEAREST -> result.sortedBy { it.distanceMeters ?: Double.MAX_VALUE }
            SortOption.TOP_RATED -> result.sortedByDescending { it.rating ?: 0.0 }
            SortOption.NEW -> result.sortedByDescending { it.addedAt }
            SortOption.POPULAR -> result.sortedByDescending { it.rating ?: 0.0 }
        }
    }

    fun isOpenNow(place: Place): Boolean? {
        // A stored openNow value takes precedence over computing the status from the opening
        // hours.
        place.openNow?.let { return it }
        return try {
            // Uses the device's default time zone, as LocalDateTime.now() does.
            val now = java.time.LocalDateTime.now()
            OpeningHours.isOpen(place.openingHours, now)
        } catch (_: Throwable) {
            null
        }
    }
}
