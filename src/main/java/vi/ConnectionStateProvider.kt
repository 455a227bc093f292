package vi

import android.content.Context
import connection.ConnectionManager

/**
 * Whether the localized consent texts can be fetched now.
 */
internal class ConnectionStateProvider(private val context: Context, private val connectionManager: ConnectionManager) {
    fun isConnected(): Boolean = connectionManager.isNetworkAvailable
}
