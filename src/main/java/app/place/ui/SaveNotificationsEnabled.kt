/*
 * Saves the notifications switch through the profile view model's settings repository.
 */
package app.place.ui

suspend fun saveNotificationsEnabled(profileViewModel: ProfileViewModel, enabled: Boolean) {
    profileViewModel.settingsRepository.setNotificationsEnabled(enabled)
}
