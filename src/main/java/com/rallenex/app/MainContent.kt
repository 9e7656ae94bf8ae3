/*
 * Composes the whole app UI from SettingsRepository flows. The theme mode picks the colour scheme,
 * language values go through LocaleSyncer, and onboardingSeen gates the navigation host. One
 * NavController then drives both the bottom bar and StartScreenContent, and a deep-link id
 * navigates once the host exists.
 */
package com.rallenex.app

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.di.LocaleSyncer
import app.places.DispatchAction
import app.places.ThemeMode
import app.ui.navigation.Screen
import app.ui.navigation.StartScreenContent

/**
 * The activity's content: the theme from the stored mode, the per-app language, and once the
 * onboarding flag is read, the navigation host (onboarding first until it is done) with the bottom
 * bar. A deep-link place id opens that place.
 */
@Composable
fun MainContent(activity: MainActivity, deepLinkPlaceId: String?) {
    val settings = activity.settingsRepository
    // Starts as null, so the start screen is chosen only from the stored value.
    val onboardingSeen by settings.onboardingSeen.collectAsState(initial = null)
    val themeMode by settings.themeMode.collectAsState(initial = ThemeMode.SYSTEM)
    // Remembered across recompositions; empty until the first stored language arrives.
    val language = remember { mutableStateOf("") }
    // Keyed on settings, so collection restarts only with a new repository; each value updates the
    // state before LocaleSyncer runs.
    LaunchedEffect(settings) {
        settings.language.collect {
            language.value = it
            LocaleSyncer(language).sync()
        }
    }
    val dark = when (themeMode) {
        ThemeMode.ON -> true
        ThemeMode.OFF -> false
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
    }
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
        // Returning while the flag is null skips the nav controller, bar and content.
        val seen = onboardingSeen ?: return@MaterialTheme
        val navController = rememberNavController()
        // Keyed on the id, so each distinct deep link navigates once and recomposition alone does
        // not repeat it.
        LaunchedEffect(deepLinkPlaceId) {
            if (deepLinkPlaceId != null) navController.navigate("place/$deepLinkPlaceId")
        }
        val entry by navController.currentBackStackEntryAsState()
        // The bar shows only on a Screen route, so onboarding, category and place pages have none.
        Scaffold(
            bottomBar = {
                if (Screen.entries.any { it.route == entry?.destination?.route }) {
                    NavigationBar {
                        // hierarchy marks a tab selected when the current destination or any
                        // parent graph has its route.
                        Screen.entries.forEach { screen ->
                            NavigationBarItem(
                                selected = entry?.destination?.hierarchy?.any { it.route == screen.route } == true,
                                onClick = DispatchAction(1, navController, screen),
                                icon = { Icon(screen.icon, contentDescription = null) },
                                label = { Text(stringResource(screen.label)) },
                            )
                        }
                    }
                }
            },
        ) { padding -> StartScreenContent(navController, !seen)(padding) }
    }
}
