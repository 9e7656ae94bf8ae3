/*
 * Signs out of Firebase when an auth instance exists, then clears stored users.
 */
package app.place.ui

class SignOutTask(
    private val owner: ProfileViewModel,
) {
    suspend fun run() {
        val repo = owner.authRepository
        repo
            .firebaseAuth
            ?.signOut()

        repo
                .database
                .miscDao()
            .clearUsers()
    }
}
