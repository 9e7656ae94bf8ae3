/*
 * Wraps a call to MapScreen as a composable lambda object, capturing every argument in fields so
 * the screen can be invoked later with no parameters.
 */
package app.map.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import app.map.screen.MapScreen
import app.map.state.FavoritesState
import app.map.state.MapViewModel
import app.place.detail.PlaceDetailViewModel
import app.place.detail.PlaceMarker

/**
 * changedFlags and defaultFlags are bitmasks that travel with the captured arguments; every other
 * field is forwarded to MapScreen untouched.
 */
internal class MapScreenLambda(
    private val host: PlaceDetailViewModel,
    private val title: String,
    private val viewModel: MapViewModel,
    private val favorites: FavoritesState,
    private val subtitle: String,
    private val onClick: (PlaceMarker) -> Unit,
    private val onLongClick: (PlaceMarker) -> Unit,
    private val onFavorite: (PlaceMarker) -> Unit,
    private val onShare: (PlaceMarker) -> Unit,
    private val onOpen: (PlaceMarker) -> Unit,
    private val onDismiss: (PlaceMarker) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments go through in constructor order; changedFlags gets its lowest bit set before
        // updateChangedFlags, while defaultFlags goes to updateChangedFlags as is.
        MapScreen(
            host,
            title,
            viewModel,
            favorites,
            subtitle,
            onClick,
            onLongClick,
            onFavorite,
            onShare,
            onOpen,
            onDismiss,
            updateChangedFlags(changedFlags or 0b1),
            updateChangedFlags(defaultFlags)
        )
    }
}
