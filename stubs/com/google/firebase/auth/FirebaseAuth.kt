/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, which Maven Central does
 * not serve): FirebaseAuth, its AuthStateListener, FirebaseUser, AuthResult, AuthCredential and the
 * Google, Facebook and OAuth providers, with only the members the app calls. One in-memory
 * FirebaseAuth per process signs a user in from the credential it is handed (the claims of a
 * Google ID token; the profile that the Facebook stand-in gives for its access token) or, for an OAuth provider's
 * sign-in page, a local account showing the scopes asked for. Like Firebase it reports the user to
 * each AuthStateListener when the listener is added and on every sign-in and sign-out. Nothing is
 * stored and no network is used; results come as completed play-services Tasks.
 */
package com.google.firebase.auth

import android.app.Activity
import android.net.Uri
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    var currentUser: FirebaseUser? = null
        private set

    /** A sign-in started in an earlier run and still pending; the stand-in never leaves one. */
    val pendingAuthResult: Task<AuthResult>? get() = null

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        // Unlike Firebase, which calls a new listener later on the main thread, this calls it at
        // once inside addAuthStateListener.
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = credential.user() ?: return Tasks.forException(
            FirebaseException("The supplied auth credential is incorrect, malformed or has expired."),
        )
        return Tasks.forResult(signIn(user))
    }

    /** The provider's sign-in page is answered with the local account. */
    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> =
        Tasks.forResult(
            signIn(
                FirebaseUser(
                    uid = "${provider.providerId}:local",
                    displayName = LOCAL_NAME.takeIf { "name" in provider.scopes },
                    email = LOCAL_EMAIL.takeIf { "email" in provider.scopes },
                    photoUrl = null,
                ),
            ),
        )

    fun signOut() {
        currentUser = null
        listeners.forEach { it.onAuthStateChanged(this) }
    }

    private fun signIn(user: FirebaseUser): AuthResult {
        currentUser = user
        listeners.forEach { it.onAuthStateChanged(this) }
        return AuthResult(user)
    }

    companion object {
        private const val LOCAL_NAME = "Local User"
        private const val LOCAL_EMAIL = "local.user@example.com"
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser(val uid: String, val displayName: String?, val email: String?, val photoUrl: Uri?)

class AuthResult(val user: FirebaseUser?)

/** What a provider hands over: its id and the token it issued. */
class AuthCredential internal constructor(val provider: String, private val token: String?) {

    /** The user the token names, or null when it names none. */
    internal fun user(): FirebaseUser? {
        if (token.isNullOrBlank()) return null
        if (provider == FacebookAuthProvider.PROVIDER_ID) {
            // Facebook's tokens are opaque: the profile comes from Facebook (its stand-in) for the token.
            val profile = com.facebook.AccessToken.profile(token) ?: return null
            return FirebaseUser("$provider:${profile.id}", profile.name, profile.email, null)
        }
        // A Google ID token is a JWT: header.claims.signature, each part base64url.
        val claims = token.split(".").getOrNull(1)
            ?.let { runCatching { JSONObject(String(Base64.decode(it, Base64.URL_SAFE))) }.getOrNull() }
            ?: return null
        // Unlike Firebase, which checks an ID token's signature and expiry and issues its own uid,
        // the claims here are read unchecked and the uid is the provider id joined to the sub
        // claim.
        return FirebaseUser(
            uid = "$provider:" + claims.optString("sub").ifEmpty { return null },
            displayName = claims.optString("name").ifEmpty { null },
            email = claims.optString("email").ifEmpty { null },
            photoUrl = claims.optString("picture").ifEmpty { null }?.let(Uri::parse),
        )
    }
}

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    /**
     * accessToken is dropped here: Firebase accepts a Google credential built from an access token
     * alone, but with a null idToken this credential fails sign-in.
     */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(PROVIDER_ID, idToken)
}

object FacebookAuthProvider {
    const val PROVIDER_ID = "facebook.com"

    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential(PROVIDER_ID, accessToken)
}

class OAuthProvider private constructor(val providerId: String, val scopes: List<String>) {

    class Builder internal constructor(private val providerId: String) {
        private var scopes: List<String> = emptyList()

        fun setScopes(scopes: List<String>): Builder = apply { this.scopes = scopes }

        fun build(): OAuthProvider = OAuthProvider(providerId, scopes)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String): Builder = Builder(providerId)
    }
}
