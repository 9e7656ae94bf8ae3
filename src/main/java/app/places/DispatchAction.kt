/*
 * Runs one of several deferred, no-argument actions, chosen by an integer kind, with two untyped
 * operands cast to whatever types that branch needs. The branches remove an auth listener,
 * navigate to a screen's route, hand a place id or the current filters to a callback, and update
 * sort or filter state. Others call view-model setters, start Facebook login or unregister a
 * network callback. Apart from the activity in kind 9, operands of the wrong type throw
 * ClassCastException when invoked.
 */
package app.places

import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.network.ConnectivityCallback
import app.network.ConnectivityMonitor
import app.place.ui.CategoryPlacesViewModel
import app.place.ui.OnboardingViewModel
import app.place.ui.ProfileViewModel
import app.ui.navigation.NavigationCallback
import app.ui.navigation.Screen
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.rallenex.app.domain.model.Place
import com.rallenex.app.domain.model.PlaceFilters
import com.rallenex.app.domain.model.SortOption

/**
 * No-argument action shared by several call sites; [kind] selects what is done with [first] and [second].
 */
class DispatchAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kinds 0 to 9 match explicitly; any other value, negatives included, falls to the last
        // branch and unregisters a network callback.
        when (kind) {
            0 -> (first as FirebaseAuth).removeAuthStateListener(second as AgentUserAuthStateListener)
            1 -> {
                val route = (second as Screen).route
                val navController = first as NavHostController
                navController.navigate(route, NavigationCallback(navController, 0))
            }
            2 -> {
                val id = (second as Place).id
                (first as (String) -> Unit).invoke(id)
            }
            3 -> {
                val state = second as MutableState<PlaceFilters>
                // Replaces the whole filters value with a copy that differs only in sort, so
                // readers of the state get a new value.
                state.value = state.value.copy(sort = first as SortOption)
            }
            4 -> {
                val value = (second as MutableState<PlaceFilters>).value
                (first as (PlaceFilters) -> Unit).invoke(value)
            }
            5 -> {
                // Default filters go to the view model before the Boolean state is set to false.
                val filters = PlaceFilters()
                (first as CategoryPlacesViewModel).applyFilters(filters)
                (second as MutableState<Boolean>).value = false
            }
            6 -> (first as OnboardingViewModel).complete(second as () -> Unit)
            7 -> (first as ProfileViewModel).setLanguage(second as String)
            8 -> (first as ProfileViewModel).setThemeMode(second as ThemeMode)
            9 -> {
                // Facebook login needs an activity that can register for activity results
                val activity = first as? ActivityResultRegistryOwner
                // If the first operand is not such an owner, no login starts and nothing is
                // reported.
                if (activity != null) {
                    LoginManager.getInstance().logInWithReadPermissions(
                        activity,
                        second as CallbackManager,
                        listOf("email", "public_profile"),
                    )
                }
            }
            else -> (first as ConnectivityMonitor).connectivityManager
                .unregisterNetworkCallback(second as ConnectivityCallback)
        }
    }
}
