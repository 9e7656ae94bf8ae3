/*
 * Assembles the home screen. It resolves the view model and collects its UI and connectivity flows
 * into Compose state. It wires a multiple-permission launcher whose result goes back to the view
 * model, then hands all of this to HomeRefreshLambda, which draws the refreshable body inside a
 * Scaffold. NearbyButtonLabel is the icon, spacer and text content used for the location button.
 */
package app.place.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import app.map.ui.MapCallbacks
import com.rallenex.app.R
import com.rallenex.app.domain.model.Category

/**
 * The home screen: the place sections under pull to refresh, with the search field, the location
 * button and the category grid above them, and the map button. [viewModel] null takes the program's.
 */
@Composable
fun HomeScreen(
    onPlaceClick: (String) -> Unit,
    onCategoryClick: (Category) -> Unit,
    onSearchClick: () -> Unit,
    onMapClick: () -> Unit,
    viewModel: PlacesViewModel?,
) {
    // A passed view model takes precedence. Only when it is null is one obtained through Hilt from
    // the current ViewModelStoreOwner.
    val vm = viewModel ?: hiltViewModel<PlacesViewModel>()
    val context = LocalContext.current
    // Both are passed on as State objects, not values, so the body reads the latest value whenever
    // it recomposes.
    val uiState = vm.uiStateFlow.collectAsState()
    val online = vm.isOnlineFlow.collectAsState()
    // Remembered per view model, so the launcher callback stays the same object across
    // recompositions.
    val onPermissionResult = remember(vm) { MapCallbacks(vm, 12) }
    // The cast is unchecked at compile time: MapCallbacks with 12 must implement a one-argument
    // function, or this cast throws.
    @Suppress("UNCHECKED_CAST")
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        onPermissionResult as (Map<String, Boolean>) -> Unit,
    )
    // The body is rebuilt only when one of these keys changes. The empty onLocationGranted lambda
    // is created inside the block, so it needs no key.
    val body = remember(vm, uiState, online, onSearchClick, context, permissionLauncher, onCategoryClick, onPlaceClick) {
        HomeRefreshLambda(vm, uiState, online, onSearchClick, context, {}, permissionLauncher, onCategoryClick, onPlaceClick)
    }
    // Zero window insets mean the Scaffold passes no system-bar padding to the body. The map
    // button comes from OnboardingButtonLambda kind 2 with onMapClick.
    Scaffold(
        floatingActionButton = { OnboardingButtonLambda(onMapClick, 2).invoke(currentComposer, 0) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding -> body(padding, currentComposer, 0) }
}

/** The location button's label. */
internal val NearbyButtonLabel: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.MyLocation, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text(stringResource(R.string.nearby_button))
}
