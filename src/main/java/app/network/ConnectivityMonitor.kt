/*
 * Watches the device's default network. A cold flow sends the current state first, then states
 * from a registered callback, dropping repeats; closing the flow unregisters the callback.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.places.DispatchAction
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Reports whether the device has a network with internet access, once ([isOnline]) or as it
 * changes ([online]).
 */
class ConnectivityMonitor(context: Context) {
    val connectivityManager: ConnectivityManager = context.getSystemService(ConnectivityManager::class.java)!!

    fun isOnline(): Boolean {
        // No active network counts as offline, and so does a network without reported capabilities
        // or without internet.
        val network = connectivityManager.activeNetwork ?: return false
        return connectivityManager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * Each collector registers its own callback, so two collectors mean two registrations.
     */
    val online: Flow<Boolean> = callbackFlow {
        val callback = ConnectivityCallback(this@ConnectivityMonitor, channel)
        // The current state is sent before registering, so a collector gets a value even if no
        // callback ever fires.
        trySend(isOnline())
        connectivityManager.registerDefaultNetworkCallback(callback)
        // DispatchAction's else kind unregisters the callback.
        awaitClose(DispatchAction(-1, this@ConnectivityMonitor, callback))
    }.distinctUntilChanged()
}

/** Sends the monitor's current state whenever the default network changes. */
class ConnectivityCallback(
    private val monitor: ConnectivityMonitor,
    private val channel: SendChannel<Boolean>,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // This sends true without checking capabilities; a following onCapabilitiesChanged can
        // send false.
        channel.trySend(true)
    }

    override fun onLost(network: Network) {
        // After a loss another network may still be active, so the state is checked again rather
        // than sent as false.
        channel.trySend(monitor.isOnline())
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        channel.trySend(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
    }
}
