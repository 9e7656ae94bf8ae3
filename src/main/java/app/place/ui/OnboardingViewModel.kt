package app.place.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.places.SettingsRepository

/**
 * The repository is public so OnboardingCompleteAction can write the seen flag.
 */
class OnboardingViewModel(
    val settingsRepository: SettingsRepository,
) : ViewModel() {
    /** Stores that onboarding was seen, then calls [onDone]; runs in viewModelScope, which outlives the UI. */
    fun complete(onDone: () -> Unit) {
        viewModelScope.launch { OnboardingCompleteAction(this@OnboardingViewModel, onDone).invoke(this) }
    }
}
