/*
 * Loads one banner bid through a view from the shared pool and suspends until the load listener
 * resumes it with a result. load takes the pool's container and a view prepared for the configured
 * ad unit, and fails at once if either is missing. It then sets the load and revenue listeners and
 * only afterwards launches the view's load in the ads scope. The result goes to completeWith, and
 * the caller gets awaitResult's value. LastCheck logs how a bid ended, and the two concrete
 * loaders pass their arguments through, with MainBannerLoader also keeping a floor provider.
 */
package app.banner

import ads.mediator.multiadunit.BaseMaxMediatorLoader
import ads.mediator.multiadunit.MediatorLoader
import adunit.AdUnit
import analytics.AdLoadTracker
import banneranalytics.BannerAnalytics
import bannerevents.BannerEventLogger
import bp.Clock
import com.applovin.mediation.MaxError
import config.AdsConfig
import coroutines.DispatcherProvider
import floors.FloorIds
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import loading.LoadContext
import max.MaxAdInfo
import max.MaxSdkWrapper
import maxlog.MaxLog
import maxparams.BannerParams
import mediator.BannerRequest
import network.NetworkConfig
import result.LoadResult
import scopes.AdsScopes

/** A loader of the banner's bid. */
interface BiddingMediatorLoader : MediatorLoader<MaxBannerAd, BannerRequest>

/** Loads the banner's bid: the mediation's banner ad unit in a view of the pool [pool]. */
abstract class BaseBiddingBannerMaxMediatorLoader internal constructor(
    sdk: MaxSdkWrapper,
    private val bannerSettings: AdsConfig.UnitConfig,
    val config: AdsConfig.MediatorConfig,
    private val pool: MaxBannerViewPool,
    val eventTracker: BannerEventLogger,
    val clock: Clock,
    val revenueTracker: BannerAnalytics,
    private val adRequest: AdLoadTracker,
    private val scheduler: DispatcherProvider,
    private val ids: FloorIds,
) : BaseMaxMediatorLoader<MaxBannerAd, BannerRequest>(sdk.applicationTracker), BiddingMediatorLoader {
    val lastCheck = LastCheck()

    override suspend fun load(adUnit: BannerRequest, context: LoadContext): LoadResult<MaxBannerAd> {
        val id = bannerSettings.adUnitId()
        // With no container there is nowhere to show the banner, so the load ends as an error Fail
        // before any view is prepared.
        val container = pool.currentView ?: return createResult(true)
        // A null view from the pool also ends as an error Fail, and the view is prepared with
        // empty extra parameters.
        val view = pool.prepareBannerView(BannerParams(emptyMap()), AdUnit(id)) ?: return createResult(true)
        // Taken once, so the load and revenue listeners both measure from the same start time.
        val startTime = clock.now()
        val networkConfig = NetworkConfig(id)
        // Each load builds a fresh AtomicBoolean for its listener, so no flag carries over between
        // loads; the result cast is unchecked because generics are erased.
        @Suppress("UNCHECKED_CAST")
        val result = suspendCancellableCoroutine { continuation ->
            view.setListener(
                BannerAdLoadListener(
                    context.placement, startTime, this, networkConfig, id, container, adUnit, view, AtomicBoolean(true),
                    continuation, view,
                ),
            )
            view.setRevenueListener(BannerRevenueListener(this, context.placement, startTime, networkConfig, id, adUnit))
            // Launched only after both listeners are set, so callbacks from this load find them in
            // place.
            AdsScopes.adsScope.launch { LoadBannerAdCoroutine(view).run() }
        } as LoadResult<MaxBannerAd>
        completeWith(result)
        return awaitResult()
    }

    /**
     * createResult(true) gives Fail(errorString) and createResult(false) gives Fail(null), so both
     * are failures.
     */
    override fun createResult(error: Boolean): LoadResult<MaxBannerAd> = LoadResult.Fail(if (error) errorString else null)
}

/** Logs how each bid load ended. */
class LastCheck {
    fun check(
        config: AdsConfig.MediatorConfig,
        adInfo: MaxAdInfo?,
        error: MaxError?,
        networkConfig: NetworkConfig,
        adunitId: String,
        price: Double?,
    ) {
        // Nothing is formatted when MAX logging is off.
        if (MaxLog.enabled) {
            // A price of 0.5 with no error ends the line with "price 0.5, error null".
            MaxLog.logger.log(Level.FINE, "[BiddingBanner] $adunitId ${config.biddingMode}: price $price, error ${error?.message}")
        }
    }
}

/** The bid loader of the waterfall, discard and ignore modes, starting at the [loader]'s floor. */
class MainBannerLoader internal constructor(
    sdk: MaxSdkWrapper,
    bannerSettings: AdsConfig.UnitConfig,
    mediatorConfig: AdsConfig.MediatorConfig,
    pool: MaxBannerViewPool,
    tracker: BannerEventLogger,
    clock: Clock,
    revenueTracker: BannerAnalytics,
    adRequest: AdLoadTracker,
    scheduler: DispatcherProvider,
    ids: FloorIds,
    private val loader: floors.FloorProvider,
) : BaseBiddingBannerMaxMediatorLoader(
    sdk, bannerSettings, mediatorConfig, pool, tracker, clock, revenueTracker, adRequest, scheduler, ids,
)

/** The bid loader of the bidding mode. */
class BiddingBannerLoader internal constructor(
    sdk: MaxSdkWrapper,
    bannerSettings: AdsConfig.UnitConfig,
    mediatorConfig: AdsConfig.MediatorConfig,
    pool: MaxBannerViewPool,
    tracker: BannerEventLogger,
    clock: Clock,
    revenueTracker: BannerAnalytics,
    adRequest: AdLoadTracker,
    scheduler: DispatcherProvider,
    ids: FloorIds,
) : BaseBiddingBannerMaxMediatorLoader(
    sdk, bannerSettings, mediatorConfig, pool, tracker, clock, revenueTracker, adRequest, scheduler, ids,
)
