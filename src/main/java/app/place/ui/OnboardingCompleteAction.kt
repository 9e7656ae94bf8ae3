package app.place.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Stores that onboarding has been seen, then calls [onComplete].
 */
class OnboardingCompleteAction(
    val viewModel: OnboardingViewModel,
    val onComplete: () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The flag is stored before onComplete runs. If storing throws, onComplete is never
        // called.
        viewModel.settingsRepository.setOnboardingSeen(true)
        onComplete()
    }
}
