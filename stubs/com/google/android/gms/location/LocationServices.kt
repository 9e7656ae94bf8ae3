/*
 * Stand-in for Google Play services' fused location provider (play-services-location), which needs
 * the Play services app on the device: the members the app calls, answered from the platform's
 * LocationManager (the newest last-known fix of the enabled providers). On the host, Robolectric's
 * location manager gives the position.
 */
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}

class FusedLocationProviderClient(private val context: Context) {
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(priority: Int, token: CancellationToken?): Task<Location?> {
        val manager = context.getSystemService(LocationManager::class.java)!!
        // Unlike the fused provider, which obtains a fresh fix, this ignores priority and token
        // and returns only a cached last-known location, or null when there is none.
        val fix = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        return Tasks.forResult(fix)
    }
}

object Priority {
    const val PRIORITY_BALANCED_POWER_ACCURACY = 102
}
