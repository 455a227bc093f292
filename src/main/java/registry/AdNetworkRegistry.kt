package registry

import com.lorrafen.ads.AdNetwork

/** The ad networks in the app and the networks the config lets take part. */
class AdNetworkRegistry(var configuredNetworks: List<String>, val adapters: List<AdNetwork>)
