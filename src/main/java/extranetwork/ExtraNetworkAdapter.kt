package extranetwork

import adapterenv.AdapterEnvironment
import adapters.ConfiguredAdapter
import config.AdsConfig

/** The adapter of the extra network that loads beside mediation. */
class ExtraNetworkAdapter(config: AdsConfig.NetworkConfig, private val environment: AdapterEnvironment) :
    ConfiguredAdapter<AdsConfig.NetworkConfig>(config)
