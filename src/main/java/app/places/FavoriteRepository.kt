package app.places

import com.rallenex.app.data.local.FavoriteDao
import com.rallenex.app.data.local.FavoriteEntity
import com.rallenex.app.data.local.RalleNexDatabase
import com.rallenex.app.data.local.ReviewDao
import app.flow.mapper.mapped
import com.rallenex.app.domain.model.Place
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Repository for favorite places kept in the local Room database.
 */
class FavoriteRepository(
    db: RalleNexDatabase, private val scope: CoroutineDispatcher
) {
    private val favoriteDao: FavoriteDao = db.favoriteDao()
    private val reviewDao: ReviewDao = db.reviewDao()

    /**
     * Toggles the favorite status of a place.
     *
     * Removes the place when [isFavorite] is true, otherwise stores it as a new favorite.
     */
    suspend fun setFavorite(placeId: String, isFavorite: Boolean) {

        // DAO calls run on the dispatcher passed in, not on the caller's.
        withContext(scope) {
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

    /** The favourite places (not wishlist entries), newest first. */
    fun observeFavorites(): Flow<List<Place>> = favoriteDao.observeFavoritePlaces(false).mapped(5)
}
