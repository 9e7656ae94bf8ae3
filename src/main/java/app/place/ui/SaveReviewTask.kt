/*
 * Saves one review of the detail screen's place. It takes the reviewer's name from the current
 * user, then runs SaveReviewLambda on the user-data repository's dispatcher with the captured
 * rating, comment and photo URIs.
 */
package app.place.ui

import kotlinx.coroutines.withContext
import app.data.SaveReviewLambda

class SaveReviewTask(
    private val owner: PlaceDetailViewModel,
    private val rating: Int,
    private val comment: String,
    private val photoUris: List<String>,
) {
    /**
     * Rating, comment and photos are fixed when the task is built. The user name and placeId are
     * read from the owner only when run executes.
     */
    suspend fun run() {

        // Without a user or a display name, the review is saved under "Guest".
        val name = owner.currentUser.value?.displayName ?: "Guest"

        val repo = owner.userDataRepository
        // Stored on the repository's dispatcher with the owner's current placeId.
        withContext(
            repo.dispatcher,
            SaveReviewLambda(
                repo,
                placeId = owner.placeId,
                displayName = name,
                rating = rating,
                comment = comment,
                photoUris = photoUris
            )
        )

    }
}
