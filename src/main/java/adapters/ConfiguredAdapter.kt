package adapters

import adapterenv.AdapterEnvironment
import com.lorrafen.ads.AdNetwork
import config.AdsConfig

/** An ad SDK adapter with its part of the ads config; each config update configures it again. */
open class ConfiguredAdapter<C>(config: C) {
    @Volatile
    var config: C = config
        private set

    fun configure(config: C) {
        this.config = config
    }
}

/** The adapter of one bidding ad network. */
open class NetworkAdapter(
    val network: AdNetwork,
    config: AdsConfig.NetworkConfig,
    val environment: AdapterEnvironment,
) : ConfiguredAdapter<AdsConfig.NetworkConfig>(config) {
    /** The network's bid for a rewarded ad, loaded; null where the network does not bid. */
    open suspend fun bidRewarded(): rewarded.RewardedAd? = null
}
