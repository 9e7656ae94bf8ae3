package app.place.ui

import androidx.lifecycle.ViewModel
import app.places.SettingsRepository

/**
 * The repository is public so OnboardingCompleteAction can write the seen flag.
 */
class OnboardingViewModel(
    val settingsRepository: SettingsRepository,
) : ViewModel()
