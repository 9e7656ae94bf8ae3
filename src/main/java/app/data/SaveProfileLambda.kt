package app.data

import app.places.FavoriteRepository
import com.rallenex.app.data.local.ReviewEntity

/** Stores a review of [placeId] by [displayName], stamped with the current time. */
internal class SaveProfileLambda(
    private val repository: FavoriteRepository,
    private val placeId: String,
    private val displayName: String,
    private val rating: Int,
    private val comment: String,
    private val photoUris: List<String>,
) {
    suspend operator fun invoke() {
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
