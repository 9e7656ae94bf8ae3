/* Stand-in for facebook-login's LoginManager and LoginResult: see stubs/com/facebook/FacebookSdk.kt. */
package com.facebook.login

import android.app.Activity
import androidx.activity.result.ActivityResultRegistryOwner
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        callbackManager.loginCallback = callback
    }

    fun logInWithReadPermissions(activity: Activity, callbackManager: CallbackManager, permissions: Collection<String>) =
        logIn(callbackManager, permissions)

    fun logInWithReadPermissions(owner: ActivityResultRegistryOwner, callbackManager: CallbackManager, permissions: Collection<String>) =
        logIn(callbackManager, permissions)

    /** The local account grants what is asked: its token goes to the registered callback. */
    private fun logIn(callbackManager: CallbackManager, permissions: Collection<String>) {
        if (!FacebookSdk.isInitialized()) throw FacebookException("The Facebook SDK is not set up: FacebookSdk.fullyInitialize() has not run")
        // Unlike the real LoginManager, which opens Facebook's login and reports later, the
        // callback runs at once inside this call, and with no callback registered the result is
        // dropped.
        callbackManager.loginCallback?.onSuccess(LoginResult(AccessToken.issue(permissions)))
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic fun getInstance(): LoginManager = instance
    }
}
