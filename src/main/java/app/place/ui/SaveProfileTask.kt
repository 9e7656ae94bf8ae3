package app.place.ui

import kotlinx.coroutines.withContext
import app.data.SaveProfileLambda

class SaveProfileTask(
    private val owner: PlaceDetailViewModel,
    private val baseAmount: Int,
    private val tokenAmount: String,
    private val addresses: List<String>,
) {
    suspend fun run() {

        // Without a user or a display name, the profile is saved under "Guest".
        val name = owner.currentUser.value?.displayName ?: "Guest"

        val repo = owner.userDataRepository
        // Submitted on the repository scope with the owner's current placeId.
        withContext(
            repo.scope,
            SaveProfileLambda(
                repo,
    placeId = owner.placeId,
    displayName=name,
            baseAmount= baseAmount,
            tokenAmount = tokenAmount,
            addresses = addresses
            )
        )

    }
}
