/*
 * Theme-derived tints for the favourite heart. Each getter reads the current MaterialTheme color
 * scheme, so it can only be read inside composition and follows whatever scheme the enclosing
 * theme supplies.
 */
package app.place.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The accent of an active favourite heart (as FavoriteButtonLambda tints it). */
internal val AlpAccent: Color
    @Composable get() = MaterialTheme.colorScheme.primary

/** The tint of an inactive favourite heart. */
internal val AlpText: Color
    @Composable get() = MaterialTheme.colorScheme.onSurfaceVariant
