package app.place.ui

import F6.K_2
import app.places.EnrichPlaceLambda
import app.places.InsertVisitLambda

class SyncUserDataTask(
                       private val owner: PlaceDetailViewModel,
) {
    suspend fun run() {
   val repo = owner.placesRepository
   // Visit insertion is submitted before enrichment. Both use the repository dispatcher and the
   // same placeId.
   K_2.q(
       repo.dispatcher,
       InsertVisitLambda(
           repository =repo,
          placeId = owner.placeId
       ),
   )
   K_2.q(
       repo.dispatcher,
       EnrichPlaceLambda(
           repository =repo,
           placeId = owner.placeId,
       ),
   )
    }
}
