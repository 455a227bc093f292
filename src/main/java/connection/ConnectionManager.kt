package connection

import android.content.Context
import android.net.ConnectivityManager
import androidx.window.embedding.NetworkStatusSupplier
import connectivity.NetworkInfoReader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import network.NetworkStatus
import okhttp3.OkHttpClient

/**
 * The device's network: whether it is up now, its changes, and the HTTP client the app's requests
 * share.
 */
class ConnectionManager(context: Context) {

    @JvmField
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!

    private val client = OkHttpClient()

    /** The network's status, kept by the network callback that its first read registers. */
    @Suppress("UNCHECKED_CAST")
    private val status by lazy { NetworkStatusSupplier(this, 1).invoke() as MutableStateFlow<NetworkStatus> }

    val isNetworkAvailable: Boolean
        get() = NetworkInfoReader.readState(connectivityManager)

    fun client(): OkHttpClient = client

    /** Reads the network's status again. */
    fun refresh() {
        status.value = NetworkStatus(NetworkInfoReader.readState(connectivityManager), NetworkInfoReader.readType(connectivityManager))
    }

    /** The network state now, then each change. */
    fun statusFlow(): Flow<Boolean> = flow {
        refresh()
        emitAll(status)
    }.map { it.isConnected }.distinctUntilChanged()
}
