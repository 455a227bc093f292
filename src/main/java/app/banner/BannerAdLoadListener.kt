package app.banner

import adevent.AdEventReporter
import adload.LoadCallback
import adload.LoadResult
import adplacement.Placement
import adprice.BidPrice
import adwaterfall.Waterfall
import bannerview.BannerViewContainer
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.lorrafen.ads.AdFormat
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import maxcore.MaxAdInfo
import maxcore.toWaterfallInfo

internal class BannerAdLoadListener(
    private val placement: Placement,
    private val startTime: Long,
    private val loader: BaseBiddingBannerMaxMediatorLoader,
    private val waterfall: Waterfall,
    private val adUnitId: String,
    private val bannerViewContainer: BannerViewContainer,
    private val callback: LoadCallback,
    private val bannerView: MaxBannerView,
    private val loaded: AtomicBoolean,
    private val continuation: CancellableContinuation<Any?>,
    private val fallbackView: MaxBannerView
) : BaseAdLoadListener() {

    /**
     * Wraps the loaded ad, runs the last check, and resumes the waiting load with Success.
     */
    override fun onAdLoaded(ad: MaxAd) {
        val revenueInfo = MaxAdInfo.create(
            ad = ad,
            adFormat = AdFormat.BANNER,
            placement = placement,
            startTime = startTime,
            endTime = loader.clock.now(),
            waterfall = waterfall,
            adUnitId = adUnitId,
            extras = null
        )
        val eventReporter = AdEventReporter(
            config = revenueInfo,
            container = bannerViewContainer,
            isReady = false,
            callback = callback,
            eventListener = loader.listener
        )

        val bannerAd = MaxBannerAd(bannerView, revenueInfo, eventReporter, null)
        // Reset to false, so a later failure on this load does not clear the fallback view.
        loaded.set(false)

        loader.lastCheck.check(
            config = loader.config,
            adInfo = revenueInfo,
            error = null,
            waterfall = waterfall,
            adunitId = revenueInfo.adUnitId,
            price = revenueInfo.price
        )

        val waterfallInfo = ad.waterfall.toWaterfallInfo(placement, AdFormat.BANNER)
        // ad.revenue is per impression, and times 1000 gives a per-mille price, e.g. 0.002 becomes
        // 2.0.
        val price = BidPrice(ad.revenue * 1000.0)
        val result = LoadResult.Success(bannerAd, waterfallInfo, price)

        // Resumes only while the continuation is active, so a cancelled or already resumed load
        // ignores this callback.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }

    /**
     * Records the error, clears the fallback banner if loaded is still set, and resumes the load
     * with Fail.
     */
    override fun onAdLoadFailed(adUnitIdValue: String, error: MaxError) {
        loader.lastError = error
        if (loaded.get()) {
            fallbackView.clearBanner()
        }

        val errorMessage = error.message
        val waterfallInfo = error.waterfall.toWaterfallInfo(placement, AdFormat.BANNER)
        val result = LoadResult.Fail(errorMessage, waterfallInfo)

        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }
}
