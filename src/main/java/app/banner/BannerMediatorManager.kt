/*
 * Runs banner loads through a fresh AuctionLoader on each request. It pairs a waterfall loader,
 * chosen by whether the config is multi-ad-unit, with a bid loader chosen by bidding mode. Two
 * view pools share the container given to register, which must happen before load can succeed;
 * unregister drops the container and empties both pools. Two floor-id sets are refreshed from the
 * mediator config on every load and reset when the placement changes. Config and banner settings
 * are read live from the SDK's Initialized state.
 */
package app.banner

import analytics.AdLoadTracker
import android.app.Activity
import auction.AuctionLoader
import ads.mediator.multiadunit.MediatorLoader
import bannerview.BannerContainer
import config.BiddingMode
import config.isMultiAdUnit
import di.BannerMediatorDependencies
import diagnostics.ManagerLog
import floors.createFloorProvider
import impression.AdPlacement
import max.MaxSdkWrapper
import max.runOnMain
import mediator.BannerMediator
import mediator.BannerMediatorResult
import mediator.BannerRequest
import kotlinx.coroutines.Deferred
import result.LoadResult
import java.util.logging.Level

class BannerMediatorManager(params: BannerMediatorDependencies) : BannerMediator {

    private val sdk: MaxSdkWrapper = params.sdk
    private val eventTracker = params.components.revenueTracker.eventTracker
    private val revenueTracker = params.components.revenueTracker
    private val metrics = params.metrics
    private val settings = params.components.settings
    private val enableSwitch = params.components.enableSwitch
    private val visibility = params.components.visibility
    private val eventListener = params.eventListener
    private val scheduler = params.scheduler
    private val clock = params.clock
    private val bidStore = params.bidStore
    /**
     * Built at construction from the live config, so the SDK must already be Initialized or the
     * cast in mediatorConfig throws ClassCastException. mediatorConfig is a getter with no backing
     * field, so using it before its declaration works.
     */
    private val mainIds = params.floorsFactory.create(mediatorConfig.floors())
    private val biddingIds = params.floorsFactory.create(mediatorConfig.floors())
    /**
     * Backs the waterfall loaders, while biddingPool backs the bid loaders. Both get the same
     * container on register and differ only by log tag.
     */
    private val mainPool = MaxBannerViewPool(
        logTag = "[MainBanner]",
        eventTracker = eventTracker,
        bannerSizeController = params.components.bannerSettings,
    )

    private val biddingPool = MaxBannerViewPool(
        logTag = "[BiddingBanner]",
        eventTracker = eventTracker,
        bannerSizeController = params.components.bannerSettings,
    )
    /**
     * Recomputed on every access rather than cached, so a config change between loads is picked
     * up. The cast fails unless the SDK state is Initialized.
     */
    private val mediatorConfig get() = (sdk.state as MaxSdkWrapper.Initialized).config.mediatorConfig()
    private val bannerSettings get() = (sdk.state as MaxSdkWrapper.Initialized).config.bannerSettings()
    /**
     * Set by register and cleared by unregister; load refuses to run while it is false.
     */
    private var registered = false

    private var auctionLoader: AuctionLoader<*>? = null
    /** The placement of the last load, which a refresh loads again. */
    var lastRequestId: String? = null
        private set

    override val initialization: Deferred<Unit>
        get() = sdk.initialization

    override fun isInitialized(): Boolean {
        return sdk.isInitialized
    }

    override val isReady: Boolean
        get() = sdk.isInitialized && bannerSettings.isEnabled

    override fun isRegistered(): Boolean = registered
    override fun isMultiAdUnit(): Boolean = mediatorConfig.isMultiAdUnit

    override fun register(activity: Activity, containerView: BannerContainer) {
        // A second register without an unregister is ignored and keeps the first container. The
        // warning is written only when the manager log is enabled.
        if (registered) {
            val log = ManagerLog.log
            if (log.isEnabled) {
                log.logger.log(Level.WARNING, "MediatorManager already registered")
            }
            return
        }
        mainPool.currentView = containerView
        biddingPool.currentView = containerView
        registered = true
        visibility.isVisible = true
    }

    /**
     * Has no registered guard, so a repeated call just repeats the cleanup. The cleanup task is
     * handed to runOnMain before each pool's container and cached views are dropped.
     */
    override fun unregister() {
        registered = false
        visibility.isVisible = false
        mainPool.apply {
            runOnMain(ViewPoolCleanup(this))
            currentView = null
            viewPool.clear()
        }
        biddingPool.apply {
            runOnMain(ViewPoolCleanup(this))
            currentView = null
            viewPool.clear()
        }
    }

    /**
     * Returns a Fail naming the first check that fails, such as an uninitialized SDK, banner
     * settings or the enable switch being off, or no registration. Only after these checks is a
     * new AuctionLoader built from the current config.
     */
    override suspend fun load(request: BannerRequest, placement: AdPlacement): BannerMediatorResult {
        if (!sdk.isInitialized) return LoadResult.Fail(cause = "Not initialized.")
        if (!bannerSettings.isEnabled || !enableSwitch.isEnabled) return LoadResult.Fail(cause = "Disabled.")
        if (!isReady) return LoadResult.Fail(cause = "Limited.")
        if (!registered) return LoadResult.Fail(cause = "Not registered.")
        val adRequest = request.loadTracker
        auctionLoader =
            AuctionLoader(
                tag = "[MediatorAuctionBanner]",
                waterfallLoader = createWaterfallLoader(adRequest),
                bidLoader = createBidLoader(adRequest),
                mediatorConfig = mediatorConfig,
            )
        // Floor sets are refreshed from the current config on every load, whether or not the
        // placement changed.
        mainIds.update(mediatorConfig.floors())
        biddingIds.update(mediatorConfig.floors())
        // Start over when a different placement is requested.
        val requestId = placement.id
        // Example: loads for placements A, A, B reset both floor sets on the first and third calls
        // only, while the second A keeps their state.
        if (lastRequestId != requestId) {
            lastRequestId = requestId
            mainIds.reset()
            biddingIds.reset()
        }

        return auctionLoader?.load(request, placement) as BannerMediatorResult
    }

    /**
     * Every bidding mode except BIDDING gets a MainBannerLoader with a floor provider created from
     * 0.0. Both branches load into biddingPool.
     */
    private fun createBidLoader(adRequest: AdLoadTracker): BiddingMediatorLoader {
        return when (mediatorConfig.biddingMode) {
            BiddingMode.DISCARD,
            BiddingMode.WATERFALL,
            BiddingMode.IGNORE,
            -> MainBannerLoader(
                sdk = sdk,
                bannerSettings = bannerSettings,
                mediatorConfig = mediatorConfig,
                pool = biddingPool,
                tracker = eventTracker,
                clock = clock,
                revenueTracker = revenueTracker,
                adRequest = adRequest,
                scheduler = scheduler,
                ids = mainIds,
                loader = createFloorProvider(
                    0.0,
                    "MaxMediatorLoader [BANNER][Applovin Max Multiadunits] MODE_4",
                    mediatorConfig,
                ),
            )
            BiddingMode.BIDDING -> BiddingBannerLoader(
                sdk = sdk,
                bannerSettings = bannerSettings,
                mediatorConfig = mediatorConfig,
                pool = biddingPool,
                tracker = eventTracker,
                clock = clock,
                revenueTracker = revenueTracker,
                adRequest = adRequest,
                scheduler = scheduler,
                ids = mainIds,
            )
        }
    }

    /**
     * Multi-ad-unit configs get MainFloorsBannerMaxMediatorLoader, which also receives the bid
     * store. Otherwise WaterfallBannerLoader is used, which receives the manager's event listener
     * instead. Both load into mainPool.
     */
    private fun createWaterfallLoader(adRequest: AdLoadTracker): MediatorLoader<MaxBannerAd, BannerRequest> {
        return if (mediatorConfig.isMultiAdUnit) {
            MainFloorsBannerMaxMediatorLoader(
                sdk = sdk,
                bannerSettings = bannerSettings,
                mediatorConfig = mediatorConfig,
                pool = mainPool,
                settings = settings,
                tracker = eventTracker,
                revenueTracker = revenueTracker,
                metrics = metrics,
                adRequest = adRequest,
                bidStore = bidStore,
                ids = biddingIds,
                scheduler = scheduler,
            )
        } else {
            WaterfallBannerLoader(
                sdk = sdk,
                bannerSettings = bannerSettings,
                mediatorConfig = mediatorConfig,
                pool = mainPool,
                settings = settings,
                eventListener = eventListener,
                tracker = eventTracker,
                revenueTracker = revenueTracker,
                metrics = metrics,
                adRequest = adRequest,
                scheduler = scheduler,
            )
        }
    }
}
