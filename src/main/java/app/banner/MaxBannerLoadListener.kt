/*
 * Bridges one MAX banner load back to a suspended caller. On load, it builds the ad info, banner
 * data and MaxBannerAd, tracks the load and resumes with Success. On failure, it records the error
 * on the loader and resumes with Fail. Both outcomes carry the waterfall reported by MAX, and the
 * shared loading flag tells the failure path whether the banner still needs clearing.
 */
package app.banner

import bannerdata.BannerAdData
import bannerview.BannerContainer
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.lorrafen.ads.AdType
import impression.AdPlacement
import kotlinx.coroutines.CancellableContinuation
import logging.LoggerRegistry
import max.MaxAdInfo
import max.createWaterfall
import mediator.BannerMediatorResult
import mediator.BannerRequest
import network.NetworkConfig
import result.LoadResult
import revenue.Ecpm
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.coroutines.resume

class MaxBannerLoadListener(
    private val placement: AdPlacement,
    private val requestTime: Long,
    private val loader: MainFloorsBannerMaxMediatorLoader,
    private val config: NetworkConfig,
    private val adUnitId: String,
    private val container: BannerContainer,
    private val request: BannerRequest,
    private val bannerView: MaxBannerView,
    private val loading: AtomicBoolean,
    private val continuation: CancellableContinuation<BannerMediatorResult>,
    private val banner: MaxBannerView,
) : MaxBannerListenerAdapter() {

    /**
     * The impression wraps bannerView with no show callback. Loading is cleared before tracking,
     * so a later failure callback on this listener will not clear the banner.
     */
    override fun onAdLoaded(ad: MaxAd) {
        val type = AdType.BANNER
        val adInfo = MaxAdInfo.create(
            apiAd = ad,
            adType = type,
            placement = placement,
            requestTime = requestTime,
            loadTime = loader.clock.now(),
            networkConfig = config,
            adUnitId = adUnitId,
            details = null,
        )
        val data = BannerAdData(
            adInfo = adInfo,
            adapter = container,
            isPrecache = false,
            request = request,
            revenueTracker = loader.revenueTracker,
        )
        val impression = MaxBannerAd(bannerView = bannerView, adInfo = adInfo, data = data, callback = null)
        loading.set(false)
        loader.tracker.trackLoaded(
            settings = loader.sdkSettings,
            adInfo = adInfo,
            sessionInfo = null,
            networkConfig = config,
            impressionDetails = adInfo.impressionDetails(),
            sessionId = adInfo.sessionId,
        )
        val waterfall = createWaterfall(
            info = ad.waterfall,
            placement = placement,
            adType = type,
            sdkConfig = null,
            networkConfig = config,
        )
        // Scales per-impression revenue to per-thousand, so a revenue of 0.0015 becomes Ecpm(1.5).
        val ecpm = Ecpm(ad.revenue * 1000.0)
        val result = LoadResult.Success(ad = impression, waterfall = waterfall, ecpm = ecpm)
        // Resumes only while the continuation is active, so a cancelled caller, or a second
        // callback after the first resume, is ignored rather than resumed twice.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        val log = LoggerRegistry.log
        if (log.isEnabled) {
            log.logger.log(
                Level.INFO,
                "${banner.getTag()} [BANNER][Applovin Max Multiadunits] Mode(5): main attempt error $error",
            )
        }
        // Stored on the loader before resuming, so it can be read once the caller receives the
        // Fail.
        loader.lastError = error
        if (loading.get()) clearBanner(banner)
        val message = error.message
        val waterfall = createWaterfall(
            info = error.waterfall,
            placement = placement,
            adType = AdType.BANNER,
            sdkConfig = null,
            networkConfig = config,
        )
        val result = LoadResult.Fail(cause = message, waterfall = waterfall)
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
