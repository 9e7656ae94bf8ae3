/*
 * Records one visit to the given place, stamped with the current epoch milliseconds.
 */
package app.places

import com.rallenex.app.data.local.VisitEntity

internal class InsertVisitLambda(
    private val repository: PlaceRepository,
    private val placeId: String,
) {
    suspend operator fun invoke() {
        repository.historyDao.insertVisit(VisitEntity(placeId = placeId, visitedAt = System.currentTimeMillis()))
    }
}
