package app.rewards

import app.places.FavoriteRepository
import app.places.PlaceRepository
import com.rallenex.app.data.local.RalleNexDatabase
import kotlinx.coroutines.CoroutineDispatcher

/** What recommendations are built from; [RecommendationsLoad] builds them on [dispatcher]. */
class RecommendationEngine(
    val placeRepository: PlaceRepository,
    favoriteRepository: FavoriteRepository,
    val db: RalleNexDatabase,
    val dispatcher: CoroutineDispatcher,
)
