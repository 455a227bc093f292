package connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import okhttp3.OkHttpClient

/**
 * The device's network: whether it is up now, its changes, and the HTTP client the app's requests
 * share.
 */
class ConnectionManager(context: Context) {

    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!

    private val client = OkHttpClient()

    @Suppress("DEPRECATION")
    val isNetworkAvailable: Boolean
        get() = connectivity.activeNetworkInfo?.isConnected == true

    fun client(): OkHttpClient = client

    /** The network state now, then each change. */
    fun statusFlow(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(isNetworkAvailable)
            }
        }
        trySend(isNetworkAvailable)
        connectivity.registerDefaultNetworkCallback(callback)
        awaitClose { connectivity.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
