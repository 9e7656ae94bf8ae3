/*
 * Holds a user identity keyed by uid; name, email and photo may be null.
 */
package com.rallenex.app.domain.model

data class UserProfile(val uid: String, val displayName: String?, val email: String?, val photoUrl: String?)
