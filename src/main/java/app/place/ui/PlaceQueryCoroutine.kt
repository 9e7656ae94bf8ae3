package app.place.ui

/**
 * The query goes to search as given, even when empty.
 */
suspend fun placeQueryCoroutine(profileViewModel: ProfileViewModel, query: String, ) {
profileViewModel.settingsRepository.search(query)
}
