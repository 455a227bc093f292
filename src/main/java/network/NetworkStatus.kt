package network

/** The device's network: whether it is connected, and its type ("wifi", "mobile" ..., or "none"). */
data class NetworkStatus(val isConnected: Boolean, val type: String)
