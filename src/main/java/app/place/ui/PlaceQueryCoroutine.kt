package app.place.ui

/**
 * The language code goes to setLanguage as given, even when empty.
 */
suspend fun placeQueryCoroutine(profileViewModel: ProfileViewModel, query: String, ) {
profileViewModel.settingsRepository.setLanguage(query)
}
