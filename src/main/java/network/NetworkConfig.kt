package network

/** The ad unit a load asked for and, once answered, the waterfall it went through. */
data class NetworkConfig(val adUnitId: String, val waterfallName: String? = null)
