/*
 * Supplies the content of a composable that receives PaddingValues: it applies that padding to a
 * NavHost driven by navController, whose graph comes from a NavigationCallback with code 1 that is
 * remembered per controller. The onboarding flag set at construction only selects the start route.
 */
package app.ui.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.Alignment
import androidx.navigation.compose.NavHost
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ui.actions.FadeTransition

class StartScreenContent(
    @JvmField val navController: NavHostController,
    @JvmField val onboarding: Boolean,
) : @Composable (PaddingValues) -> Unit {
    /**
     * The arguments after the modifier are passed by position: TopStart content alignment, then a
     * null route. sizeTransform is also null, which leaves the four remembered FadeTransitions as
     * the only animations set here.
     */
    @Composable
    override fun invoke(p1: PaddingValues) {
        // The start route is "onboarding" when onboarding is true, otherwise "home". The
        // FadeTransitions have no key, so each is created once for the life of this composition.
        NavHost(
            navController,
            if (onboarding) "onboarding" else "home",
            Modifier.padding(p1),
            Alignment.TopStart,
            null as String?,
            enterTransition = remember { FadeTransition<EnterTransition>(14) },
            exitTransition = remember { FadeTransition<ExitTransition>(15) },
            popEnterTransition = remember { FadeTransition<EnterTransition>(16) },
            popExitTransition = remember { FadeTransition<ExitTransition>(17) },
            sizeTransform = null,
            builder = remember(navController) { NavigationCallback(navController, 1) },
        )
    }
}
