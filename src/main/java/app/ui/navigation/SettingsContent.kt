/*
 * Adapts SettingsScreen to the navigation graph's composable content signature, so the graph can
 * register it as one object.
 */
package app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.place.ui.SettingsScreen

object SettingsContent : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // Both the animation scope and the back-stack entry are ignored, so every entry renders
        // the same screen.
        SettingsScreen()
    }
}
