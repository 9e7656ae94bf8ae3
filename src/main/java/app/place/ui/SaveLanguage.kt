/*
 * Persists a chosen language code through the settings repository, from inside a coroutine.
 */
package app.place.ui

/**
 * The language code goes to setLanguage as given, even when empty.
 */
suspend fun saveLanguage(profileViewModel: ProfileViewModel, code: String) {
    profileViewModel.settingsRepository.setLanguage(code)
}
