/*
 * Bridges FirebaseAuth's callback-style auth state into a coroutine channel, sending the current
 * user or null on every change.
 */
package app.places

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.channels.ProducerScope

/**
 * Passes each signed-in user (null when signed out) on to [collector]; trySend because the
 * callback cannot suspend. [repository] is the AuthRepository whose auth flow it feeds; the user
 * is read from the callback's auth.
 */
class AgentUserAuthStateListener(
    private val collector: ProducerScope<FirebaseUser?>,
    repository: AuthRepository,
) : FirebaseAuth.AuthStateListener {
    override fun onAuthStateChanged(auth: FirebaseAuth) {
        // If the channel is closed or full, trySend returns a failure and that update is dropped
        // without an error.
        collector.trySend(auth.currentUser)
    }
}
