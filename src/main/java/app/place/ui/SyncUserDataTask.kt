/*
 * Runs two steps in order on the repository's dispatcher for the detail screen's place: it inserts
 * a visit, then enriches the place.
 */
package app.place.ui

import kotlinx.coroutines.withContext
import app.places.EnrichPlaceLambda
import app.places.InsertVisitLambda

class SyncUserDataTask(
                       private val owner: PlaceDetailViewModel,
) {
    suspend fun run() {
   val repo = owner.placesRepository
   withContext(
       repo.dispatcher,
   ) {
       InsertVisitLambda(
           repository =repo,
          placeId = owner.placeId
       )()
   }
   // Enrichment starts only after the visit insert has returned.
   withContext(
       repo.dispatcher,
   ) {
       EnrichPlaceLambda(
           repository =repo,
           placeId = owner.placeId,
       )()
   }
    }
}
