package inmobi

import adapterenv.AdapterEnvironment
import adapters.NetworkAdapter
import com.lorrafen.ads.AdNetwork
import config.AdsConfig

/** The InMobi network's adapter. */
class InMobiAdapter(network: AdNetwork, config: AdsConfig.NetworkConfig, environment: AdapterEnvironment) :
    NetworkAdapter(network, config, environment)
