package bannerpostbid

import bidding.BidSource
import config.AdsConfig
import timeouts.AuctionTimeout

/** The banner's post-bid auction over [adapters]; each config update gives its bid settings. */
class BannerPostBidController(
    private val source: BidSource,
    private val adapters: List<Any>,
    config: AdsConfig.BidConfig,
    private val timeout: AuctionTimeout,
) {
    @Volatile
    var config: AdsConfig.BidConfig = config
        private set

    fun applyConfig(config: AdsConfig.BidConfig) {
        this.config = config
    }
}
