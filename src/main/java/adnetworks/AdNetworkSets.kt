package adnetworks

/** The ad networks the analytics config counts. */
object AdNetworkSets {
    @Volatile
    var enabledNetworks: List<String> = emptyList()
}
