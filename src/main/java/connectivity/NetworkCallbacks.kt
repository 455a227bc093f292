package connectivity

import android.net.ConnectivityManager
import android.net.Network
import connection.ConnectionManager

/** Reads the network again each time the system's default network comes or goes. */
open class DefaultNetworkCallback(private val manager: ConnectionManager) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = manager.refresh()

    override fun onLost(network: Network) = manager.refresh()
}

/** The same for the networks with internet access, where the default network has no callback (before API 30). */
class InternetNetworkCallback(manager: ConnectionManager) : DefaultNetworkCallback(manager)
