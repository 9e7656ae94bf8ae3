package app.places

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Emits the current user and subsequent auth changes to the flow collector.
 *
 * Without a [FirebaseAuth] instance, emits null and waits for the flow to close. Otherwise a
 * listener is added via [FirebaseAuth.addAuthStateListener] and removed when the flow closes.
 */
private suspend fun AuthRepository.collectAuthState(collector: ProducerScope<FirebaseUser?>) {
    val auth = firebaseAuth
    if (auth == null) {
        // trySend does not suspend. awaitClose keeps the flow open after the single null.
        collector.trySend(null)
        collector.awaitClose { }
        return
    }
    val listener = AgentUserAuthStateListener(collector, this)
    auth.addAuthStateListener(listener)
    // Removing the listener in awaitClose also detaches it when the collector cancels.
    collector.awaitClose { auth.removeAuthStateListener(listener) }
}
