package tiktok

import adapterenv.AdapterEnvironment
import adapters.NetworkAdapter
import com.lorrafen.ads.AdNetwork
import config.AdsConfig

/** The TikTok network's adapter. */
class TikTokAdapter(network: AdNetwork, config: AdsConfig.NetworkConfig, environment: AdapterEnvironment) :
    NetworkAdapter(network, config, environment)
