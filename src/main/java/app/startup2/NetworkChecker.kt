package app.startup2

import android.content.Context
import connection.ConnectionManager
import java.io.IOException

/**
 * Fails a request at once when the device has no network.
 */
internal class NetworkChecker(private val context: Context, val connectionManager: ConnectionManager) {

    fun check() {
        if (!connectionManager.isNetworkAvailable) throw IOException("Network not available")
    }
}
