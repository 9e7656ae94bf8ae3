package app.place.ui

import android.app.Activity

class ActivitySignInTask(
    private val activity: Activity,
    private val owner: ProfileViewModel,
) {
    suspend fun run() {
        // Failures are not rethrown; only their message reaches pendingEvent.
        try {
            owner.authRepository.signInWithApple(activity)
        } catch (e: Throwable) {
            owner.pendingEvent.k(e.message)
        }
    }
}
