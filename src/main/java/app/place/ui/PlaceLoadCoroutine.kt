package app.place.ui

import app.places.ModeEnum

/**
 * Forwards the mode unchanged to the repository's setThemeMode.
 */
suspend fun placeLoadCoroutine(profileViewModel: ProfileViewModel, mode: ModeEnum) {
    profileViewModel.settingsRepository.setThemeMode(mode)
}
