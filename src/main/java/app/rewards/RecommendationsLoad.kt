/*
 * Ranks recommended places in one suspending call from a single snapshot of all places plus
 * favourite and recent-visit ids read from the database.
 */
package app.rewards

import app.map.GeoDistance
import app.map.ui.MapCallbacks
import com.rallenex.app.domain.model.Place
import kotlin.math.ln
import kotlinx.coroutines.flow.first

/**
 * Up to [limit] places the user has not made a favourite yet: well rated and much reviewed first,
 * with a boost for the categories of the user's favourites and visits, and for nearby places once
 * a location is known.
 */
class RecommendationsLoad(
    private val engine: RecommendationEngine,
    private val limit: Int,
    private val userLat: Double?,
    private val userLon: Double?,
) {
    suspend operator fun invoke(): List<Place> {
        val places = engine.placeRepository.observeAll().first()
        val favoriteIds = engine.db.favoriteDao().allFavoriteIds().toSet()
        // Visits only widen the liked categories; just favourites are left out of the result.
        val likedIds = favoriteIds + engine.db.historyDao().recentVisitIds()
        val likedCategories = places.filter { it.id in likedIds }.map { it.category }.toSet()
        // MapCallbacks kind 8 keeps the places whose id is not in the set.
        val notFavorite = MapCallbacks(favoriteIds, 8)
        // Sorts highest score first. The base is rating × ln(2 + reviews): 4.5 with 98 reviews
        // gives 4.5 × ln 100 ≈ 20.7; no rating scores 0.
        return places.filter { notFavorite(it) as Boolean }
            .sortedByDescending { place ->
                var score = (place.rating ?: 0.0) * ln(2.0 + (place.reviewCount ?: 0))
                if (place.category in likedCategories) score += 2.0
                if (userLat != null && userLon != null) {
                    // Metres to km: a place 2 km away adds 3 / (1 + 2) = 1.
                    val km = GeoDistance.distanceBetween(userLat, userLon, place.latitude, place.longitude) / 1000
                    score += 3.0 / (1.0 + km)
                }
                score
            }
            .take(limit)
    }
}
