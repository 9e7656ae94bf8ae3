/*
 * Lists the bottom bar tabs, each with its route, label string and icon; MainContent draws them in
 * declaration order and shows the bar only on these routes.
 */
package app.ui.navigation

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import com.rallenex.app.R

/** The destinations of the bottom bar, in its order. */
enum class Screen(val route: String, @StringRes val label: Int, val icon: ImageVector) {
    /**
     * Routes must equal those registered in NavigationCallback's graph, as navigate throws for an
     * unknown route.
     */
    Home("home", R.string.home, Icons.Filled.Home),
    Search("search", R.string.search, Icons.Filled.Search),
    Favorites("favorites", R.string.favorites, Icons.Filled.Favorite),
    Map("map", R.string.map, Icons.Filled.Map),
    Settings("settings", R.string.settings, Icons.Filled.Settings),
}
