package bidmachine

import adapterenv.AdapterEnvironment
import adapters.NetworkAdapter
import com.lorrafen.ads.AdNetwork
import config.AdsConfig

/** The BidMachine network's adapter. */
class BidMachineAdapter(network: AdNetwork, config: AdsConfig.NetworkConfig, environment: AdapterEnvironment) :
    NetworkAdapter(network, config, environment)
