/*
 * Runs one Apple sign-in through the owner's auth repository as a coroutine block. On failure it
 * writes the error message into the owner's signInError flow, which the settings screen shows
 * under the account buttons.
 */
package app.place.ui

import android.app.Activity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class AppleSignInTask(
    private val activity: Activity,
    private val owner: ProfileViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The launch block: SignInAction hands the task itself to launch. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Failures other than cancellation are not rethrown; only their message reaches signInError.
        try {
            owner.authRepository.signInWithApple(activity)
        } catch (e: CancellationException) {
            // A cancelled caller (the user left the screen) stays cancelled.
            throw e
        } catch (e: Throwable) {
            // A throwable without a message writes null, which leaves no error shown.
            owner.signInError.value = e.message
        }
    }
}
