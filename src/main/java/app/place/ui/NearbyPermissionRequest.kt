/*
 * A no-argument action that checks fine location. If it is granted, it launches LocationUpdate(vm)
 * in the view model's scope and then calls onGranted. If it is not, it asks for fine and coarse
 * location through the launcher, and onGranted is not called here.
 */
package app.place.ui

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Starts a location update when fine location is granted, otherwise asks for fine and coarse location. */
class NearbyPermissionRequest(
    val context: android.content.Context,
    val vm: PlacesViewModel,
    val onGranted: () -> Unit,
    val permissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
) : () -> Unit {
    override fun invoke() {
        if (ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            // launch returns without waiting, so onGranted runs before LocationUpdate finishes.
            vm.viewModelScope.launch { LocationUpdate(vm) }
            onGranted()
        } else {
            permissionLauncher.launch(
                arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }
}
