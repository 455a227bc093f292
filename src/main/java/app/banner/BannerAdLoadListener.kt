/*
 * Turns the outcome of one MAX banner load into a LoadResult and hands it to a suspended caller
 * through a cancellable continuation. On success it wraps the ad in MaxAdInfo, BannerAdData and
 * MaxBannerAd, runs the loader's lastCheck, and builds the waterfall and price. On failure it
 * stores the error on the loader and builds a Fail result from the error's waterfall. Both paths
 * resume with Result.success, so a failed load reaches the caller as a value, not as an exception.
 */
package app.banner

import bannerdata.BannerAdData
import bannerview.BannerContainer
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.lorrafen.ads.AdType
import impression.AdPlacement
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import max.MaxAdInfo
import max.createWaterfall
import mediator.BannerRequest
import network.NetworkConfig
import result.LoadResult
import revenue.Ecpm

internal class BannerAdLoadListener(
    private val placement: AdPlacement,
    private val startTime: Long,
    private val loader: BaseBiddingBannerMaxMediatorLoader,
    private val networkConfig: NetworkConfig,
    private val adUnitId: String,
    private val bannerViewContainer: BannerContainer,
    private val request: BannerRequest,
    private val bannerView: MaxBannerView,
    private val loaded: AtomicBoolean,
    private val continuation: CancellableContinuation<Any?>,
    private val fallbackView: MaxBannerView
) : MaxBannerListenerAdapter() {

    override fun onAdLoaded(ad: MaxAd) {
        val revenueInfo = MaxAdInfo.create(
            apiAd = ad,
            adType = AdType.BANNER,
            placement = placement,
            requestTime = startTime,
            loadTime = loader.clock.now(),
            networkConfig = networkConfig,
            adUnitId = adUnitId,
            details = null
        )
        val adData = BannerAdData(
            adInfo = revenueInfo,
            adapter = bannerViewContainer,
            isPrecache = false,
            request = request,
            revenueTracker = loader.revenueTracker
        )

        val bannerAd = MaxBannerAd(bannerView, revenueInfo, adData, null)
        loaded.set(false)

        loader.lastCheck.check(
            config = loader.config,
            adInfo = revenueInfo,
            error = null,
            networkConfig = networkConfig,
            adunitId = revenueInfo.adUnitId,
            price = revenueInfo.ecpm
        )

        val waterfallInfo = createWaterfall(ad.waterfall, placement, AdType.BANNER, null, networkConfig)
        // Scales ad.revenue by 1000 into a per-thousand price, so a revenue of 0.002 becomes
        // Ecpm(2.0).
        val price = Ecpm(ad.revenue * 1000.0)
        val result = LoadResult.Success(bannerAd, waterfallInfo, price)

        // Only an active continuation is resumed. Once the caller has been cancelled or already
        // resumed, the result is dropped, because resuming a completed continuation a second time
        // throws.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun onAdLoadFailed(adUnitIdValue: String, error: MaxError) {
        loader.lastError = error
        // The shared loaded flag decides whether fallbackView goes to clearBanner before the
        // failure is reported.
        if (loaded.get()) {
            clearBanner(fallbackView)
        }

        val errorMessage = error.message
        val waterfallInfo = createWaterfall(error.waterfall, placement, AdType.BANNER, null, networkConfig)
        val result = LoadResult.Fail(errorMessage, waterfallInfo)

        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }
}
