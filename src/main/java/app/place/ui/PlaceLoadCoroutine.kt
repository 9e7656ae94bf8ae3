package app.place.ui

import app.place.ui.ContactIntentAction

/**
 * Forwards the action unchanged to the repository's load.
 */
suspend fun placeLoadCoroutine(profileViewModel: ProfileViewModel, action: ContactIntentAction) {
    profileViewModel.settingsRepository.load(action)
}
