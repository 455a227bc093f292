package biddingnetwork

import adapterenv.AdapterEnvironment
import adapters.ConfiguredAdapter
import analytics.AnalyticsLogger
import config.AdsConfig

/** The adapter of the bidding network. */
class BiddingNetworkAdapter(
    config: AdsConfig.NetworkConfig,
    private val analyticsLogger: AnalyticsLogger,
    private val environment: AdapterEnvironment,
) : ConfiguredAdapter<AdsConfig.NetworkConfig>(config)
