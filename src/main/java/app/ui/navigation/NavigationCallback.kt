/*
 * Routes every one-argument navigation callback through one class whose kind decides how the
 * argument is read: as NavOptionsBuilder, NavGraphBuilder, Category or a place id.
 * NavigationAction covers the no-argument cases and reuses kind 0 to give tab switches their
 * options. The route patterns built here, category/{categoryId} and place/{placeId}, must match
 * the strings the navigate calls build.
 */
package app.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.rallenex.app.domain.model.Category

/**
 * One-argument navigation callback for [navController]: [kind] 0 sets the bottom bar's navigation
 * options, 1 builds the navigation graph, 3 opens a category, and 2 and 4 to 7 open a place by id.
 */
class NavigationCallback(
    @JvmField val navController: NavHostController,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // Each branch casts arg, so a kind paired with the wrong argument type fails with
            // ClassCastException.
            0 -> (arg as NavOptionsBuilder).apply {
                // Tabs keep their own back stack: the start destination stays below, and leaving a
                // tab saves its state for when it is chosen again.
                popUpTo(navController.graph.startDestinationId) { saveState = true }
                // launchSingleTop prevents a second copy of a tab already on top.
                launchSingleTop = true
                restoreState = true
            }
            // Each destination calls its content object directly: a class implementing a composable
            // function type is not reached through the plain FunctionN interface.
            1 -> (arg as NavGraphBuilder).apply {
                // onboarding has no Screen entry, so MainContent's bottom bar stays hidden there.
                composable("onboarding", content = { NavDestinationContent(navController, 0)(this, it) })
                composable(Screen.Home.route, content = { NavDestinationContent(navController, 1)(this, it) })
                composable(Screen.Search.route, content = { NavDestinationContent(navController, 2)(this, it) })
                composable(Screen.Favorites.route, content = { NavDestinationContent(navController, 3)(this, it) })
                composable(Screen.Map.route, content = { NavDestinationContent(navController, 4)(this, it) })
                // The categoryId string argument is what the kind 3 branch fills from Category.id.
                composable(
                    "category/{categoryId}",
                    arguments = listOf(navArgument("categoryId") { type = NavType.StringType }),
                    content = { NavDestinationContent(navController, 5)(this, it) },
                )
                composable(
                    "place/{placeId}",
                    arguments = listOf(navArgument("placeId") { type = NavType.StringType }),
                    content = { NavDestinationContent(navController, 6)(this, it) },
                )
                // Settings registers its content object directly instead of a
                // NavDestinationContent kind.
                composable(Screen.Settings.route) { SettingsContent(this, it) }
            }
            // Every kind other than 0, 1 and 3, listed or not, reaches the else branch and uses
            // arg's string form as the place id.
            3 -> navController.navigate("category/${(arg as Category).id}")
            else -> navController.navigate("place/$arg")
        }
    }
}

/** No-argument navigation action: [kind] 0 finishes onboarding, 1 opens search, 2 the map, 3 and 4 go back. */
class NavigationAction(
    @JvmField val navController: NavHostController,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // inclusive also removes onboarding itself, so back from home does not return to it.
            0 -> navController.navigate(Screen.Home.route) { popUpTo("onboarding") { inclusive = true } }
            // Search and map reuse the kind 0 tab options, so they behave like a bottom bar tap.
            1 -> navController.navigate(Screen.Search.route, NavigationCallback(navController, 0))
            2 -> navController.navigate(Screen.Map.route, NavigationCallback(navController, 0))
            else -> navController.popBackStack()
        }
    }
}
