package inneractive

import adapterenv.AdapterEnvironment
import adapters.NetworkAdapter
import com.lorrafen.ads.AdNetwork
import config.AdsConfig

/** The Inneractive network's adapter. */
class InneractiveAdapter(network: AdNetwork, config: AdsConfig.NetworkConfig, environment: AdapterEnvironment) :
    NetworkAdapter(network, config, environment)
