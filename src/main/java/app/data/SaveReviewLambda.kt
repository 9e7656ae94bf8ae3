/*
 * A suspending function object that inserts one ReviewEntity through the repository's review DAO;
 * every field except the timestamp is captured at construction.
 */
package app.data

import app.places.FavoriteRepository
import com.rallenex.app.data.local.ReviewEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Stores a review of [placeId] by [displayName] ([rating], [comment], [photoUris]), stamped with
 * the current time.
 */
internal class SaveReviewLambda(
    private val repository: FavoriteRepository,
    private val placeId: String,
    private val displayName: String,
    private val rating: Int,
    private val comment: String,
    private val photoUris: List<String>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The time is read when invoke runs, not when the object is built, so a delayed launch stamps
     * the later time.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        repository.reviewDao.insert(
            ReviewEntity(
                placeId = placeId,
                authorName = displayName,
                rating = rating,
                comment = comment,
                photoUris = photoUris,
                createdAt = System.currentTimeMillis(),
            )
        )
    }
}
