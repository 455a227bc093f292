package app.sync

import android.content.Context
import com.google.gson.Gson
import connection.ConnectionManager

/**
 * Holds the context for the environment check, the connection manager for network, and Gson for
 * the body.
 */
internal class SyncDependencies(
    val context: Context,
    val connectionManager: ConnectionManager,
    val gson: Gson
)
