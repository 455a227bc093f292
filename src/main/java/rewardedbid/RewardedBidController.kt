package rewardedbid

import bidding.BidType
import bidfactory.AuctionBidProvider
import config.AdsConfig
import timeouts.AuctionTimeout

/** The rewarded ad's auction of [bidType] over [adapters]. */
class RewardedBidController(
    private val bidType: BidType,
    private val provider: AuctionBidProvider,
    private val adapters: List<Any>,
    private val config: AdsConfig.BidConfig,
    private val timeout: AuctionTimeout,
)
