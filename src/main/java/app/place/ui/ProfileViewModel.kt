/*
 * Turns the auth and settings repositories into eagerly shared StateFlows with fixed defaults
 * until they first emit, and routes each user action into a coroutine in viewModelScope. Sign-in
 * paths (SignInAction, the Facebook callback and tasks such as AppleSignInTask) report failures by
 * writing signInError. The screen reads it back through signInErrorFlow.
 */
package app.place.ui

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.places.AuthRepository
import app.places.ThemeMode
import app.places.SettingsRepository
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.rallenex.app.domain.model.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The profile and settings screen's state: the signed-in user, the stored settings and the last
 * sign-in error. Each action runs its task or coroutine file in viewModelScope.
 */
class ProfileViewModel(
    val authRepository: AuthRepository,
    val settingsRepository: SettingsRepository,
) : ViewModel() {

    /** The last sign-in error, shown under the account buttons; null shows nothing. */
    val signInError = MutableStateFlow<String?>(null)
    /**
     * The UI gets this read-only view, while tasks given this view model write signInError
     * directly.
     */
    val signInErrorFlow: StateFlow<String?> = signInError.asStateFlow()

    /**
     * Null until authFlow emits, so the screen first shows the guest layout.
     */
    val currentUser: StateFlow<UserProfile?> =
        authRepository.authFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * SYSTEM until the stored theme arrives.
     */
    val themeMode: StateFlow<ThemeMode> =
        settingsRepository.themeMode.stateIn(viewModelScope, SharingStarted.Eagerly, ThemeMode.SYSTEM)
    /**
     * An empty code until the stored language arrives; it matches none of the language chips, so
     * none shows as selected at first.
     */
    val language: StateFlow<String> =
        settingsRepository.language.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    /**
     * Defaults to enabled, so the switch starts on before the stored value is read.
     */
    val notificationsEnabled: StateFlow<Boolean> =
        settingsRepository.pushEnabled.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** True when sign-in is offered: the auth service is there. */
    val signInAvailable: Boolean get() = authRepository.firebaseAuth != null

    /** Facebook's login result: success signs in through TokenSignInTask, cancel and failure show the error. */
    val facebookCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            // The access token goes to TokenSignInTask in viewModelScope; this callback itself
            // does not clear signInError.
            viewModelScope.launch { TokenSignInTask(this@ProfileViewModel, result.accessToken).run() }
        }

        override fun onCancel() {
            // A fixed English message rather than a string resource, so it is the same in every
            // app language.
            signInError.value = "Facebook sign-in was cancelled"
        }

        override fun onError(error: FacebookException) {
            // A null message leaves no error shown.
            signInError.value = error.message
        }
    }

    fun signIn(activity: Activity) {
        // Runs SignInAction directly with kind 0; signInEmail differs only in passing kind 1.
        SignInAction(this, activity, 0).invoke()
    }

    fun signInEmail(activity: Activity) {
        SignInAction(this, activity, 1).invoke()
    }

    fun signOut() {
        // currentUser changes only after authFlow emits again.
        viewModelScope.launch { SignOutTask(this@ProfileViewModel).run() }
    }

    /** Stores the language; MainContent applies the stored language as the per-app locale. */
    fun setLanguage(code: String) {
        // The code is passed on unchanged, so an empty code is stored as empty.
        viewModelScope.launch { saveLanguage(this@ProfileViewModel, code) }
    }

    fun setThemeMode(mode: ThemeMode) {
        // Returns at once; themeMode changes only when the repository's flow emits the stored
        // value.
        viewModelScope.launch { saveThemeMode(this@ProfileViewModel, mode) }
    }

    fun setNotifications(enabled: Boolean) {
        // Returns at once; notificationsEnabled follows only when pushEnabled emits again.
        viewModelScope.launch { saveNotificationsEnabled(this@ProfileViewModel, enabled) }
    }
}
