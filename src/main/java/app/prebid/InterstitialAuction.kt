/*
 * Runs the pre-bid versus mediator auction for interstitial ads without added behavior.
 */
package app.prebid

import auctionconfig.AuctionConfig
import debuglog.DebugLogger
import interstitial.InterstitialAd

class InterstitialAuction(
    configProvider: () -> AuctionConfig,
    logger: DebugLogger
) : PreBidMediatorAuction<InterstitialAd>(configProvider, logger)
