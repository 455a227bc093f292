package app.sync

import android.content.Context
import com.google.gson.Gson
import connection.ConnectionManager

/**
 * Holds the context, the connection manager for network, Gson for the body and the consent
 * server's base URL.
 */
internal class SyncDependencies(
    val context: Context,
    val connectionManager: ConnectionManager,
    val gson: Gson,
    val baseUrl: String
)
