package ogury

import adapterenv.AdapterEnvironment
import adapters.NetworkAdapter
import com.lorrafen.ads.AdNetwork
import config.AdsConfig

/** The Ogury network's adapter. */
class OguryAdapter(network: AdNetwork, config: AdsConfig.NetworkConfig, environment: AdapterEnvironment) :
    NetworkAdapter(network, config, environment)
