/*
 * Applies the same pre-bid versus mediator auction to rewarded ads.
 */
package app.prebid

import auctionconfig.AuctionConfig
import debuglog.DebugLogger
import rewarded.RewardedAd

class RewardedAuction(
    configProvider: () -> AuctionConfig,
    logger: DebugLogger
) : PreBidMediatorAuction<RewardedAd>(configProvider, logger)
