/*
 * Supplies NavHost enter and exit transitions from one class, chosen by kind, each a 700 ms fade.
 */
package app.ui.actions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * The navigation host's transitions: [kind] 14 and 16 fade a destination in (enter, pop enter),
 * 15 and 17 fade it out (exit, pop exit).
 */
class FadeTransition<T>(@JvmField val kind: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): T = when (kind) {
        // Any kind other than 14 and 16 fades out, and the result is cast to T unchecked, so T
        // must match the transition type the caller expects.
        14, 16 -> fadeIn(tween(700))
        else -> fadeOut(tween(700))
    } as T
}
