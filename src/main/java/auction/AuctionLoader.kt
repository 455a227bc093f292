package auction

import ads.mediator.multiadunit.MediatorLoader
import app.prebid.LoadableAd
import config.AdsConfig
import impression.AdPlacement
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import loading.LoadContext
import maxlog.MaxLog
import mediator.BannerRequest
import result.LoadResult

/**
 * Loads through the waterfall and the bid loader at once: the higher price wins, a tie goes to the
 * waterfall, and the losing ad is destroyed. With no ad from either the waterfall's failure is told.
 */
class AuctionLoader<AdT : LoadableAd>(
    private val tag: String,
    private val waterfallLoader: MediatorLoader<AdT, BannerRequest>,
    private val bidLoader: MediatorLoader<AdT, BannerRequest>,
    private val mediatorConfig: AdsConfig.MediatorConfig,
) {
    suspend fun load(request: BannerRequest, placement: AdPlacement): LoadResult<AdT> = coroutineScope {
        val context = LoadContext(placement)
        val waterfall = async { waterfallLoader.load(request, context) }
        val bid = async { bidLoader.load(request, context) }
        val waterfallResult = waterfall.await()
        val bidResult = bid.await()
        val bidWins = bidResult is LoadResult.Success &&
            (waterfallResult !is LoadResult.Success || bidResult.ecpm.value > waterfallResult.ecpm.value)
        val (winner, loser) = if (bidWins) bidResult to waterfallResult else waterfallResult to bidResult
        if (MaxLog.enabled) {
            MaxLog.logger.log(Level.FINE, "$tag ${if (bidWins) "bid" else "waterfall"} result taken")
        }
        if (loser is LoadResult.Success) {
            withContext(Dispatchers.Main) { loser.ad.destroy() }
        }
        winner
    }
}
