/*
 * Chooses between a pre-bid ad and a mediator load result and returns the chosen ad as a Result,
 * destroying the other ad when there is one. The auction config is read on every call, so a change
 * to isEnabled applies to the next selection. When the auction is enabled and both sides have an
 * ad, ecpm decides. When only one side has an ad, that ad is used, and with neither the call fails
 * with No Fill.
 */
package app.prebid

import adresult.AdLoadResult
import auctionconfig.AuctionConfig
import debuglog.DebugLogger
import java.util.logging.Level

abstract class PreBidMediatorAuction<AdT : LoadableAd>(
    private val configProvider: () -> AuctionConfig,
    private val logger: DebugLogger
) {
    // Keeps the higher-priced of the pre-bid and mediator ads and destroys the other one.
    fun selectAd(preBid: AdT?, mediatorResult: AdLoadResult<AdT>?): Result<AdT> {
        // Auction disabled: the mediator result passes through and preBid, unused, is destroyed.
        if (!configProvider.invoke().isEnabled) {
            preBid?.destroy()
            // A null mediatorResult, or any subtype other than Success or Error, falls to the else
            // branch and fails with Unknown error.
            return when (mediatorResult) {
                is AdLoadResult.Success -> Result.success(mediatorResult.ad)
                is AdLoadResult.Error -> Result.failure(Exception(mediatorResult.error))
                else -> Result.failure(Exception("Unknown error"))
            }
        }

        // The result starts as preBid, so when the mediator has no Success the pre-bid ad is kept
        // as the fallback.
        var result: AdT? = preBid

        if (preBid != null) {
            if (mediatorResult is AdLoadResult.Success) {
                if (logger.enabled) {
                    logger.javaLogger.log(
                        Level.INFO,
                        "[PreBidVsMediatorAuction] PreBid price: ${preBid.getAdInfo().ecpm}, Mediator price: ${mediatorResult.ad.getAdInfo().ecpm}"
                    )
                }

                // The comparison is strict, so a tie goes to the mediator. Pre-bid 1.5 against
                // mediator 1.2 keeps the pre-bid ad and destroys the mediator ad, while 1.2
                // against 1.2 keeps the mediator ad.
                result = if (preBid.getAdInfo().ecpm > mediatorResult.ad.getAdInfo().ecpm) {
                    if (logger.enabled) {
                        logger.javaLogger.log(
                            Level.INFO,
                            "[PreBidVsMediatorAuction] PreBid won with result ${preBid.getAdInfo().ecpm}"
                        )
                    }

                    mediatorResult.ad.destroy()
                    preBid
                } else {
                    if (logger.enabled) {
                        logger.javaLogger.log(
                            Level.INFO,
                            "[PreBidVsMediatorAuction] Mediator won with result ${mediatorResult.ad.getAdInfo().ecpm}"
                        )
                    }

                    preBid.destroy()
                    mediatorResult.ad
                }
            } else {
                if (logger.enabled) {
                    logger.javaLogger.log(
                        Level.INFO,
                        "[PreBidVsMediatorAuction] Mediator null, use PreBid as fallback: $preBid"
                    )
                }
            }
        } else {
            // A mediator Error or null casts to null here, so result stays null and the call
            // returns No Fill without the mediator's error.
            val success = mediatorResult as? AdLoadResult.Success<AdT>
            if (logger.enabled) {
                logger.javaLogger.log(
                    Level.INFO,
                    "[PreBidVsMediatorAuction] PreBid null, use Mediator as fallback: $success"
                )
            }
            result = success?.ad
        }

        return if (result != null) Result.success(result) else Result.failure(Exception("No Fill"))
    }
}
