package app.places

import com.rallenex.app.data.local.FavoriteDao
import com.rallenex.app.data.local.FavoriteEntity
import com.rallenex.app.data.local.PlaceEntity
import com.rallenex.app.data.local.RalleNexDatabase
import com.rallenex.app.data.local.ReviewDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * Repository for favorite places kept in the local Room database.
 */
class FavoriteRepository(
    db: RalleNexDatabase, internal val dispatcher: CoroutineDispatcher
) {
    private val favoriteDao: FavoriteDao = db.favoriteDao()
    internal val reviewDao: ReviewDao = db.reviewDao()
    private val stateScope = CoroutineScope(SupervisorJob() + dispatcher)
    private val isFavoriteStates = ConcurrentHashMap<String, StateFlow<Boolean>>()

    /** The favourite places (not wishlist entries), as they change. */
    fun observeFavorites(): Flow<List<PlaceEntity>> = favoriteDao.observeFavoritePlaces(false)

    /**
     * Whether [placeId] is a favourite, following the database; one state per place, so a screen
     * asking again on recomposition keeps the value it has.
     */
    fun observeIsFavorite(placeId: String): StateFlow<Boolean> = isFavoriteStates.getOrPut(placeId) {
        favoriteDao.observeIsFavorite(placeId).stateIn(stateScope, SharingStarted.WhileSubscribed(5_000), false)
    }

    /**
     * Toggles the favorite status of a place.
     *
     * Removes the place when [isFavorite] is true, otherwise stores it as a new favorite.
     */
    suspend fun setFavorite(placeId: String, isFavorite: Boolean) {

        // DAO calls run on the dispatcher passed in, not on the caller's.
        withContext(dispatcher) {
            if (isFavorite) {
                // isFavorite is the current state, so true means the place gets removed and false
                // means it gets stored as a favourite (not a wishlist entry), with the current
                // time in milliseconds.
                favoriteDao.remove(placeId)
            } else {
                favoriteDao.insert(
                    FavoriteEntity(
                        placeId = placeId,
                        isWishlist = false,
                        addedAt = System.currentTimeMillis(),
                    )
                )
            }
        }
    }

}
