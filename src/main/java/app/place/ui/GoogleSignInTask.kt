package app.place.ui

import android.app.Activity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class GoogleSignInTask(
    private val activity: Activity,
    private val owner: ProfileViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The launch block: SignInAction hands the task itself to launch. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            // getIdentifier returns 0 when no string resource with this name exists.
            val webClientId = activity
                .resources
                .getIdentifier(
                    "default_web_client_id",
                    "string",
                    activity.
                    packageName,
                )
            // require throws, the catch below handles it, and the message goes to signInError.
            require(webClientId != 0) {
                "Firebase is not configured (missing google-services.json)"
            }
            owner
                .authRepository
                .signInWithGoogle(
                    activity,
                    activity.getString(webClientId),
                )
        } catch (e: CancellationException) {
            // A cancelled caller (the user left the screen) stays cancelled.
            throw e
        } catch (e: Throwable) {
            owner.signInError.value = e.message
        }
    }
}
