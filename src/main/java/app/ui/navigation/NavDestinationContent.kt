/*
 * Renders one composable body picked by kind: cases 0 to 6 cast captured to a NavHostController
 * and show one screen, wiring its handlers as NavigationAction or NavigationCallback objects built
 * from that controller and a numeric code, while every other kind draws a single onboarding page.
 * p1 is never read. p2 is read as a NavBackStackEntry by cases 5 and 6, and as an Int page index
 * by the fallback. Each handler is remembered with the controller as key, so it is rebuilt only
 * when a different controller instance arrives.
 */
package app.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.place.ui.HomeScreen
import app.place.ui.OnboardingPage
import app.place.ui.OnboardingScreen
import app.ui.chrome.FavoritesScreen
import app.ui.helpers.ComposeHelpers
import app.ui.sections.MapScreen
import app.ui.sections.SearchScreen

/**
 * Shared composable content: [kind] 0..6 renders a navigation destination for the
 * captured [NavHostController]; any other kind renders one page of the onboarding pager,
 * with [captured] holding the list of pages.
 */
class NavDestinationContent(
    @JvmField val captured: Any,
    @JvmField val kind: Int,
) : @Composable (Any, Any) -> Unit {
    @Composable
    override fun invoke(p1: Any, p2: Any) {
        // kind is fixed at construction, so a given instance takes the same branch on every
        // recomposition, and a captured or p2 of the wrong type fails at its cast with a
        // ClassCastException.
        when (kind) {
            0 -> {
                val navController = captured as NavHostController
                OnboardingScreen(remember(navController) { NavigationAction(navController, 0) }, null)
            }

            1 -> {
                val navController = captured as NavHostController
                // HomeScreen takes its four handlers by position: callbacks with codes 2 and 3,
                // then actions with codes 1 and 2, so reordering these lines would change which
                // handler each parameter receives.
                HomeScreen(
                    remember(navController) { NavigationCallback(navController, 2) },
                    remember(navController) { NavigationCallback(navController, 3) },
                    remember(navController) { NavigationAction(navController, 1) },
                    remember(navController) { NavigationAction(navController, 2) },
                    null,
                )
            }

            2 -> {
                val navController = captured as NavHostController
                SearchScreen(remember(navController) { NavigationCallback(navController, 4) }, null)
            }

            3 -> {
                val navController = captured as NavHostController
                FavoritesScreen(remember(navController) { NavigationCallback(navController, 5) }, null)
            }

            4 -> {
                val navController = captured as NavHostController
                MapScreen(remember(navController) { NavigationCallback(navController, 6) }, null)
            }

            5 -> {
                // If the entry has no arguments bundle or no categoryId, the safe call yields null
                // and orEmpty turns it into an empty string.
                val categoryId = (p2 as NavBackStackEntry).arguments?.getString("categoryId").orEmpty()
                val navController = captured as NavHostController
                // Unlike the screens above, this one is called through ComposeHelpers with
                // currentComposer and 0 supplied explicitly as the last two arguments.
                ComposeHelpers.CategoryScreen(
                    categoryId,
                    remember(navController) { NavigationCallback(navController, 7) },
                    remember(navController) { NavigationAction(navController, 3) },
                    null,
                    currentComposer,
                    0,
                )
            }

            6 -> {
                // As with categoryId, an absent "placeId" becomes an empty string, so
                // PlaceDetailScreen never receives null.
                val placeId = (p2 as NavBackStackEntry).arguments?.getString("placeId").orEmpty()
                val navController = captured as NavHostController
                // Uses the same explicit composer-and-0 calling form as CategoryScreen, with a
                // single action handler built with code 4.
                ComposeHelpers.PlaceDetailScreen(placeId, remember(navController) { NavigationAction(navController, 4) }, null, currentComposer, 0)
            }

            else -> {
                // p2 is the pager's page index
                val page = (captured as List<*>)[p2 as Int] as OnboardingPage
                // The page lookup above throws if p2 is outside the list's bounds or if the
                // element is not an OnboardingPage; the Column then centres the three texts both
                // ways across the full available size.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The emoji is passed as text directly, while title and description are string
                    // resources.
                    Text(page.emoji, style = MaterialTheme.typography.headlineLarge)
                    // 24dp separates the emoji from the title, while the later spacer leaves only
                    // 12dp between title and description, so the emoji stands further apart.
                    Spacer(Modifier.height(24.dp))
                    Text(
                        stringResource(page.titleRes),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    Spacer(Modifier.height(12.dp))
                    // onSurfaceVariant and the smaller bodyLarge style set the description apart
                    // from the headlineMedium title above it.
                    Text(
                        stringResource(page.descRes),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
    }
}
