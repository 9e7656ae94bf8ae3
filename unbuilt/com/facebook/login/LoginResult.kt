package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import kotlin.jvm.JvmOverloads

/**
 * This class represents the result of a login attempt. It encapsulates the various properties of a
 * login response.
 *
 * @property accessToken An access token that was granted by the LoginManager.
 * @property authenticationToken An authentication token that was granted by the LoginManager.
 * @property recentlyGrantedPermissions The permissions granted for the access token that was
 * returned.
 * @property recentlyDeniedPermissions The permissions that were not granted.
 * @constructor Creates a new login result.
 */
data class LoginResult
/**
 * With the default in the middle, Java callers get one extra constructor that omits only
 * authenticationToken, which is then null.
 */
@JvmOverloads
constructor(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
