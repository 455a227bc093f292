package connectivity

import android.content.Context
import android.net.ConnectivityManager
import fg.EventInfoProvider

/**
 * The device's network as event parameters: its type, or none.
 */
object ConnectionParams {
    fun of(context: Context) = EventInfoProvider { builder ->
        val manager = context.getSystemService(ConnectivityManager::class.java)
        builder.putString(manager?.let(NetworkInfoReader::readType) ?: "none", "connection")
    }
}
