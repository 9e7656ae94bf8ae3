package app.place.ui

import com.facebook.AccessToken

class TokenSignInTask(
    private val owner: ProfileViewModel,
    private val token: AccessToken,
) {
    suspend fun run() {
        // Failures are not rethrown; only their message reaches pendingEvent.
        try {
            owner.authRepository.signInWithFacebook(token)
        } catch (e: Throwable) {
            owner.pendingEvent.value = e.message
        }
    }
}
