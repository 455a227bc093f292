package rewardedbid

import adapters.NetworkAdapter
import bidding.BidType
import bidfactory.AuctionBidProvider
import config.AdsConfig
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import rewarded.RewardedAd
import timeouts.AuctionTimeout

/**
 * The rewarded ad's auction of [bidType] over [adapters]: each enabled network the config names
 * bids within the config's timeout; the best-priced bid wins and the others are destroyed.
 */
class RewardedBidController(
    private val bidType: BidType,
    private val provider: AuctionBidProvider,
    private val adapters: List<Any>,
    @Volatile var config: AdsConfig.BidConfig,
    private val timeout: AuctionTimeout,
) {
    suspend fun bid(): RewardedAd? {
        if (!config.isEnabled) return null
        val bidders = adapters.filterIsInstance<NetworkAdapter>()
            .filter { it.config.isEnabled && it.network.name in config.networks() }
        val bids = coroutineScope {
            bidders.map { async { withTimeoutOrNull(config.timeout()) { it.bidRewarded() } } }.awaitAll().filterNotNull()
        }
        val best = bids.maxByOrNull { it.getAdInfo().ecpm }
        bids.filter { it !== best }.forEach { it.destroy() }
        return best
    }
}
