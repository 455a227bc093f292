package connectivity

import android.content.Context
import android.net.ConnectivityManager
import fg.EventInfoProvider

/**
 * The device's network as event parameters: its type, or none.
 */
object ConnectionParams {
    @Suppress("DEPRECATION")
    fun of(context: Context) = EventInfoProvider { builder ->
        val network = context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo
        builder.putString(network?.takeIf { it.isConnected }?.typeName?.lowercase() ?: "none", "connection")
    }
}
