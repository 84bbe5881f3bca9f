package newspaper.repository

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Real [MeteredStateSource] backed by [android.net.ConnectivityManager]. Seeds the metered state
 * from [android.net.ConnectivityManager.isActiveNetworkMetered] and registers a callback for
 * Wi-Fi networks: the state becomes unmetered when one is available and metered when it is lost.
 */
class MeteredNetworkCallback(manager: ConnectivityManager) : ConnectivityManager.NetworkCallback(),
    MeteredStateSource {

    /**
     * Seeded from the active network, so the state is usable before any callback fires.
     */
    private val mutableMeteredState = MutableStateFlow(manager.isActiveNetworkMetered)
    private val meteredState: StateFlow<Boolean> = mutableMeteredState

    init {
        // Registered last in init, after the state flow exists, because callbacks may arrive right
        // away.
        manager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build(),
            this
        )
    }

    override fun getMeteredState(): StateFlow<Boolean> = meteredState

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Any Wi-Fi network becoming available marks the state unmetered.
        mutableMeteredState.value = false
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Losing a Wi-Fi network marks the state metered.
        mutableMeteredState.value = true
    }
}
