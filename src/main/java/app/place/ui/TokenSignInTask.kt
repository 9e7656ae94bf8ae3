package app.place.ui

import com.facebook.AccessToken
import kotlinx.coroutines.CancellationException

class TokenSignInTask(
    private val owner: ProfileViewModel,
    private val token: AccessToken,
) {
    suspend fun run() {
        // Failures other than cancellation are not rethrown; only their message reaches signInError.
        try {
            owner.authRepository.signInWithFacebook(token)
        } catch (e: CancellationException) {
            // A cancelled caller (the user left the screen) stays cancelled.
            throw e
        } catch (e: Throwable) {
            owner.signInError.value = e.message
        }
    }
}
