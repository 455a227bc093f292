/*
 * Loads a banner for whichever floor ad unit the floor ids currently point at, suspending until
 * the load listener resumes with a result. A failed result advances the floor ids so the next load
 * tries the next id, and subclasses can replace adUnitId to pin one unit.
 */
package app.banner

import ads.mediator.multiadunit.BaseMaxMediatorLoader
import adunit.AdUnit
import analytics.AdLoadTracker
import banneranalytics.BannerAnalytics
import bannerevents.BannerEventLogger
import bp.Clock
import config.AdsConfig
import coroutines.DispatcherProvider
import coroutines.FlowAggregator
import floors.BidStore
import floors.FloorIds
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import loading.LoadContext
import max.MaxSdkWrapper
import maxparams.BannerParams
import mediator.BannerRequest
import network.NetworkConfig
import result.LoadResult
import scopes.AdsScopes
import settings.SettingsStorage

/**
 * Loads a banner of the floors' ad unit that [ids] points at, in a view of the pool [pool]; a
 * failed load moves the next load one floor down ("[BANNER][Applovin Max Multiadunits] Mode(5)").
 */
open class MainFloorsBannerMaxMediatorLoader internal constructor(
    sdk: MaxSdkWrapper,
    private val bannerSettings: AdsConfig.UnitConfig,
    private val mediatorConfig: AdsConfig.MediatorConfig,
    private val pool: MaxBannerViewPool,
    settings: SettingsStorage,
    val tracker: BannerEventLogger,
    val revenueTracker: BannerAnalytics,
    private val metrics: FlowAggregator<Any>,
    private val adRequest: AdLoadTracker,
    private val bidStore: BidStore?,
    private val ids: FloorIds?,
    private val scheduler: DispatcherProvider,
) : BaseMaxMediatorLoader<MaxBannerAd, BannerRequest>(sdk.applicationTracker) {
    /**
     * Each loader builds its own Clock rather than taking one in.
     */
    val clock = Clock()

    val sdkSettings = settings

    /**
     * With null ids this is null, and load then fails at its first step.
     */
    protected open fun adUnitId(): String? = ids?.current

    override suspend fun load(adUnit: BannerRequest, context: LoadContext): LoadResult<MaxBannerAd> {
        val id = adUnitId() ?: return createResult(true)
        val container = pool.currentView ?: return createResult(true)
        val view = pool.prepareBannerView(BannerParams(emptyMap()), AdUnit(id)) ?: return createResult(true)
        val requestTime = clock.now()
        val result = suspendCancellableCoroutine { continuation ->
            view.setListener(
                MaxBannerLoadListener(
                    context.placement, requestTime, this, NetworkConfig(id), id, container, adUnit, view,
                    AtomicBoolean(true), continuation, view,
                ),
            )
            // The view's load starts only after its listener is set.
            AdsScopes.adsScope.launch(block = loadAdSuspend(view))
        }
        // Only a Fail advances the floor: if the current id fails, the next call to load uses the
        // id after it, and with null ids nothing moves.
        if (result is LoadResult.Fail) ids?.next()
        completeWith(result)
        return awaitResult()
    }

    /**
     * true carries errorString and false carries null, and both are Fail.
     */
    override fun createResult(error: Boolean): LoadResult<MaxBannerAd> = LoadResult.Fail(if (error) errorString else null)
}
