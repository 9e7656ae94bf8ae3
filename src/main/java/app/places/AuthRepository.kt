/*
 * Signs a user in to Firebase with a Google, Facebook or Apple credential and writes the resulting
 * profile to the local database. Each sign-in method first checks the lazily resolved Firebase
 * instance. It then exchanges the provider's credential for a Firebase user, converts that user
 * with toUserProfile and hands the result to saveUser, which stores it and returns it. authFlow is
 * separate from sign-in: it streams the current profile whenever Firebase reports an auth state
 * change.
 */
package app.places

import android.app.Activity
import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.facebook.AccessToken
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import com.rallenex.app.data.local.RalleNexDatabase
import com.rallenex.app.data.local.UserEntity
import com.rallenex.app.domain.model.UserProfile
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

class AuthRepository(
    private val appContext: Context,
    internal val database: RalleNexDatabase
) {

    // Null when Firebase is not set up for this build.
    internal val firebaseAuth: FirebaseAuth? by lazy {
        // The lookup runs once, on first access; any Throwable from getInstance becomes null, so
        // callers check for null instead of crashing.
        try { FirebaseAuth.getInstance() } catch (_: Throwable) { null }
    }

    /**
     * Each collector gets its own listener. Without Firebase, a collector receives a single null
     * and the flow then completes.
     */
    val authFlow: Flow<UserProfile?> = callbackFlow {
        val auth = firebaseAuth
        if (auth == null) {
            trySend(null)
            close()
        } else {
            val listener = FirebaseAuth.AuthStateListener { changedAuth ->
                trySend(changedAuth.currentUser?.toUserProfile())
            }
            auth.addAuthStateListener(listener)
            // Suspends until the collector cancels, then unregisters the listener so Firebase
            // stops calling into a dead flow.
            awaitClose { auth.removeAuthStateListener(listener) }
        }
    }

    suspend fun signInWithGoogle(activity: Activity, serverClientId: String): UserProfile {
        val auth = firebaseAuth
            ?: throw IllegalStateException("Firebase is not configured — add google-services.json to the app module.")

        val credentialManager = CredentialManager.create(appContext)
        val googleIdOption = GetSignInWithGoogleOption.Builder(serverClientId)
            .build()
        val request = GetCredentialRequest.Builder().addCredentialOption(googleIdOption).build()
        // Suspends while the system shows the account picker, which needs an Activity rather than
        // the application context.
        val result = credentialManager.getCredential(activity, request)
        val credential = result.credential

        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
        val firebaseCredential = GoogleAuthProvider.getCredential(
            googleIdTokenCredential.idToken, null
        )
        // A missing user raises IllegalStateException through error, the same as the other two
        // providers.
        val user = auth.signInWithCredential(firebaseCredential).await().user
            ?: error("Google sign-in returned no user")
        return saveUser(user.toUserProfile())
    }

    suspend fun signInWithFacebook(token: AccessToken): UserProfile {
        val auth = firebaseAuth
            ?: throw IllegalStateException("Firebase is not configured — add google-services.json to the app module.")

        val credential = FacebookAuthProvider.getCredential(token.token)
        val user = auth.signInWithCredential(credential).await().user
            ?: error("Facebook sign-in returned no user")
        return saveUser(user.toUserProfile())
    }

    suspend fun signInWithApple(activity: Activity): UserProfile {
        val auth = firebaseAuth
            ?: throw IllegalStateException("Firebase is not configured — add google-services.json to the app module.")

        // A recent sign-in result that is still pending is used instead of starting a new flow.
        val pending = auth.pendingAuthResult?.await()
        if (pending != null) {
            val user = pending.user ?: error("Apple sign-in returned no user")
            return saveUser(user.toUserProfile())
        }
        // Requests the email and name scopes from the apple.com provider.
        val provider = OAuthProvider.newBuilder("apple.com")
            .setScopes(listOf("email", "name"))
            .build()
        val user = auth.startActivityForSignInWithProvider(activity, provider).await().user
            ?: error("Apple sign-in returned no user")
        return saveUser(user.toUserProfile())
    }

    /**
     * Called after every successful sign-in. The same profile object is returned, so sign-in
     * methods can store it and return it in one expression.
     */
    suspend fun saveUser(profile: UserProfile): UserProfile {
        database.miscDao().upsertUser(
            UserEntity(
                id = profile.uid,
                displayName = profile.displayName,
                email = profile.email,
                photoUrl = profile.photoUrl
            )
        )
        return profile
    }

    companion object {
        /**
         * photoUrl is a Uri that is converted to a String; a null photo stays null.
         */
        fun FirebaseUser.toUserProfile() = UserProfile(
            uid = uid,
            displayName = displayName,
            email = email,
            photoUrl = photoUrl?.toString()
        )
    }
}
