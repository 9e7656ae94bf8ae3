/*
 * Stand-in for the Facebook SDK (facebook-core and facebook-login): Facebook Login needs Facebook's
 * app or sign-in page and its servers, so it is not rebuilt. Only the members the app calls:
 * FacebookSdk is set up from the app id and client token that RalleNexApp hands it (local values
 * naming this stand-in, res/values/strings.xml); LoginManager (com.facebook.login) then signs in one
 * local account at once, handing the callback registered for the CallbackManager a LoginResult with
 * an AccessToken issued for that account, and throws a FacebookException before set-up. The Firebase
 * Auth stand-in reads the account's profile for a token issued here, as Firebase asks Facebook.
 * Nothing is stored and no network is used.
 */
package com.facebook

import com.facebook.login.LoginResult
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object FacebookSdk {
    private var applicationId: String? = null
    private var clientToken: String? = null
    private var initialized = false

    @JvmStatic fun setApplicationId(id: String) { applicationId = id }

    @JvmStatic fun setClientToken(token: String) { clientToken = token }

    /** Set-up here is always the app's own call, so the flag changes nothing. */
    @JvmStatic fun setAutoInitEnabled(enabled: Boolean) = Unit

    @JvmStatic fun fullyInitialize() {
        if (applicationId.isNullOrBlank() || clientToken.isNullOrBlank()) {
            throw FacebookException("Facebook set-up needs an app id and a client token")
        }
        initialized = true
    }

    @JvmStatic fun isInitialized(): Boolean = initialized
}

open class FacebookException(message: String?) : RuntimeException(message)

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

/** Carries a login's result to the callback registered for it. */
class CallbackManager private constructor() {
    internal var loginCallback: FacebookCallback<LoginResult>? = null

    object Factory {
        @JvmStatic fun create(): CallbackManager = CallbackManager()
    }
}

class AccessToken internal constructor(val token: String, val userId: String, val permissions: Set<String>) {

    /** What Facebook tells of a token's account: its id, name, and e-mail when that was granted. */
    internal class Profile(val id: String, val name: String, val email: String?)

    internal companion object {
        private const val LOCAL_ID = "local-facebook-user"
        private val issued = ConcurrentHashMap<String, AccessToken>()

        fun issue(permissions: Collection<String>): AccessToken =
            AccessToken(UUID.randomUUID().toString(), LOCAL_ID, permissions.toSet()).also { issued[it.token] = it }

        /** The profile of a token issued here; null for any other token. */
        fun profile(token: String): Profile? = issued[token]?.let {
            // Unlike Facebook, whose Graph API answers with the account's own name, every token
            // here gives the same fixed id and name, and only the e-mail depends on the
            // permissions asked for.
            Profile(it.userId, "Local User", "local.user@example.com".takeIf { _ -> "email" in it.permissions })
        }
    }
}
