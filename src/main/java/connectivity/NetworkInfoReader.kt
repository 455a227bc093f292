/*
 * Reads the active network through the deprecated NetworkInfo API, which the object-level
 * suppression covers.
 */
package connectivity

import android.net.ConnectivityManager

/** Reads the device's active network. */
@Suppress("DEPRECATION")
object NetworkInfoReader {
    @JvmStatic
    fun readState(manager: ConnectivityManager): Boolean = manager.activeNetworkInfo?.isConnected == true

    /**
     * An active network that is not connected gives "none", the same as no network at all.
     */
    @JvmStatic
    fun readType(manager: ConnectivityManager): String =
        manager.activeNetworkInfo?.takeIf { it.isConnected }?.typeName?.lowercase() ?: "none"
}
