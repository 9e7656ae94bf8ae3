package app.data

import app.places.FavoriteRepository
import com.rallenex.app.data.local.ReviewEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Stores a review of [placeId] by [displayName] (rating [baseAmount], comment [tokenAmount], photo
 * URIs [addresses]), stamped with the current time.
 */
internal class SaveProfileLambda(
    private val repository: FavoriteRepository,
    private val placeId: String,
    private val displayName: String,
    private val baseAmount: Int,
    private val tokenAmount: String,
    private val addresses: List<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.reviewDao.insert(
            ReviewEntity(
                placeId = placeId,
                authorName = displayName,
                rating = baseAmount,
                comment = tokenAmount,
                photoUris = addresses,
                createdAt = System.currentTimeMillis(),
            )
        )
    }
}
