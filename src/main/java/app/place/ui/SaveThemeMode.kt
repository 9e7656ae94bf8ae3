/*
 * Persists the chosen theme mode through the settings repository; it must be called from a
 * coroutine.
 */
package app.place.ui

import app.places.ThemeMode

/**
 * Forwards the mode unchanged to the repository's setThemeMode.
 */
suspend fun saveThemeMode(profileViewModel: ProfileViewModel, mode: ThemeMode) {
    profileViewModel.settingsRepository.setThemeMode(mode)
}
