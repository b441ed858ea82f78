/*
 * Tracks every network the system reports with internet capability in validNetworks and publishes
 * true while that set is non-empty. Tracking runs only while the LiveData has active observers:
 * onActive registers the callback and seeds the set, and onInactive unregisters the callback and
 * empties the set.
 */
package com.selderia.mobile.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

/**
 * Whether the device has a network connection with internet access, updated while observed.
 */
class ConnectionLiveData(context: Context) : LiveData<Boolean>() {
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Guarded by its own monitor because the callback runs on the ConnectivityManager's thread,
     * while onActive and onInactive run on the main thread.
     */
    private val validNetworks = HashSet<Network>()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // Networks whose capabilities are null or lack internet are never added, so they
            // cannot make the value true.
            if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                synchronized(validNetworks) { validNetworks.add(network) }
                publish()
            }
        }

        override fun onLost(network: Network) {
            // Losing a network that is not in the set changes nothing, but a value is published
            // anyway.
            synchronized(validNetworks) { validNetworks.remove(network) }
            publish()
        }
    }

    override fun onActive() {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
        // Seeding from the active network gives observers a value at once, before any callback
        // arrives; if onAvailable already added it, the HashSet ignores the duplicate.
        val active = connectivityManager.activeNetwork
        val connected = active != null &&
            connectivityManager.getNetworkCapabilities(active)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        if (connected && active != null) synchronized(validNetworks) { validNetworks.add(active) }
        publish()
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        // No value is posted here, so the last one stays until the next onActive publishes again.
        synchronized(validNetworks) { validNetworks.clear() }
    }

    private fun publish() {
        // postValue works from any thread; when several posts come before the main thread runs,
        // only the latest is delivered.
        postValue(synchronized(validNetworks) { validNetworks.isNotEmpty() })
    }
}
