/*
 * Asks the fused location provider once for a balanced-power current location and, if one arrives,
 * stores its coordinates and rebuilds the home sections.
 */
package app.place.ui

import android.annotation.SuppressLint
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.tasks.await

suspend fun LocationUpdate(viewModel: PlacesViewModel) {
    // Any failure, including a missing location permission, is swallowed and leaves the state
    // unchanged.
    runCatching {
        @SuppressLint("MissingPermission")
        val location = LocationServices.getFusedLocationProviderClient(viewModel.context).getCurrentLocation(
            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            null,
        ).await()
        if (location != null) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                userLat = location.latitude,
                userLon = location.longitude,
            )
            // A rebuild is needed here because the nearby section stays empty until coordinates
            // are known.
            viewModel.buildSections()
        }
    }
}
