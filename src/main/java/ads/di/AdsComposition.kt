/*
 * Builds, in one pass inside the constructor, every object the ad system needs, and exposes the
 * stores, the analytics controller and the three ad managers as properties. The ad quality SDK
 * starts first when the config allows it. Then come the shared loggers, stores, the network
 * registry and the event aggregators, then every network adapter configured from the initial
 * config. The banner, interstitial and rewarded stacks follow in that order, each ending in a
 * manager that is registered with its AdControllerType proxy. Several objects are shared across
 * the stacks: the mediator adapter, retry timer factory, commonInfoProvider, adTimingController
 * and sessionEventHandler. Flow sources join the show-event and metrics aggregators only at the
 * end, because they come from managers created last, and config updates start with a replay of the
 * initial config.
 */
package ads.di

import adapterenv.AdapterEnvironment
import adapters.AdapterDetector
import adcontrollers.AdControllerInfoProviderProxy
import adevents.AdEventLogger
import adnetworks.AdNetworkSets
import app.talnetix.TalneTixHolder
import adslog.AdsLog
import adtiming.AdTimingController
import analyticscomponents.AnalyticsComponents
import android.content.Context
import auction.AuctionLogger
import banner.BannerManager
import banneranalytics.BannerAnalytics
import bannercontroller.BannerControllerDeps
import bannercontroller.BannerMainController
import bannercontroller.BannerMediatorBid
import bannercontroller.BannerPostBidAdapters
import bannercontroller.BannerProviderFactory
import bannercontroller.BannerRefreshController
import bannerevents.BannerEventLogger
import bannerload.BannerLoadState
import bannerlog.BannerLog
import bannermediator.BannerMediatorController
import bannermediator.BannerMediatorProvider
import bannerpostbid.BannerPostBidController
import bannersize.BannerSizeProvider
import bannersize.ContextHolder
import bannerstate.BannerVisibility
import bidding.BidType
import bidfactory.AuctionBidProvider
import biddingnetwork.BiddingNetworkAdapter
import bidmachine.BidMachineAdapter
import com.lorrafen.ads.AdControllerType
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import com.lorrafen.ads.AdsSessionObserver
import com.lorrafen.ads.ShowTimestamp
import com.lorrafen.ads.TimestampUpdater
import com.lorrafen.ads.analytics.AdsAnalyticsControllerImpl
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality
import com.ironsource.mediationsdk.IronSource
import commonanalytics.CommonAnalyticsData
import commonanalytics.CommonInfoLogger
import commoninfo.AppStateHolder
import commoninfo.CommonInfoProvider
import commoninfo.ScreenInfo
import config.AdsConfig
import config.ConfigComparator
import config.ConfigManager
import configstore.ConfigStore
import connectioncheck.ConnectionChecker
import connectiontype.ConnectionTypeProvider
import coroutines.FlowAggregator
import app.ads.routing.IronSourceListenerRouter
import device.DeviceInfo
import dispatchers.AppDispatchers
import extranetwork.ExtraNetworkAdapter
import firstparty.FirstPartyEventsController
import googleadmanager.GoogleAdManagerAdapter
import inmobi.InMobiAdapter
import inneractive.InneractiveAdapter
import interstitial.InterstitialManager
import interstitial.InterstitialState
import interstitial.InterstitialStore
import interstitialanalytics.InterstitialAnalytics
import interstitialanalytics.InterstitialImpressionLogger
import interstitialcontroller.InterstitialControllerDeps
import interstitialcontroller.InterstitialLoadTracker
import interstitialcontroller.InterstitialPostBidFactory
import interstitialevents.InterstitialEventLogger
import interstitialfrequency.FrequencyLimiter
import interstitialfrequency.SessionLimiter
import interstitiallog.InterstitialLog
import interstitialmediator.InterstitialMediatorProvider
import interstitialpromo.PromoInterstitialController
import interstitialpromo.PromoInterstitialSource
import interstitialtriggers.AppStartTrigger
import interstitialtriggers.ConnectionTrigger
import interstitialtriggers.InterstitialTriggers
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import levelplayadapter.IronSourceAdapter
import levelplayadapter.LevelPlayAdapter
import levelplaylog.LevelPlayLogger
import loadlog.LoadLogger
import mediation.MediationLogger
import mediation.ThreadConfig
import mediator.MediatorInitializer
import mediatoradapter.MediatorAdapter
import mediatorbanner.MediatorBannerProvider
import mediatorlog.MediatorLogger
import metricsreport.AdMetricsReporter
import ogury.OguryAdapter
import promo.PromoComponents
import promoads.PromoAdsProvider
import promomain.PromoControllerInfoProvider
import pubnative.PubNativeAdapter
import registry.AdNetworkRegistry
import retry.EnabledState
import retry.RetryTimer
import retry.RetryTimerFactory
import revenue.LtvLogger
import revenue.LtvTracker
import revenue.RevenueLogger
import revenue.RevenueTracker
import rewarded.RewardedManager
import rewarded.RewardedState
import rewardedanalytics.RewardedAnalytics
import rewardedbid.RewardedBidController
import rewardedcontroller.RewardedControllerDeps
import rewardedcontroller.RewardedLoadTracker
import rewardedcontroller.RewardedPostBidFactory
import rewardedevents.RewardedEventLogger
import rewardedlog.RewardedLog
import rewardedmediator.RewardedMediatorController
import rewardedmediator.RewardedMediatorProvider
import rewardedpromo.PromoRewardedController
import rewardedpromo.PromoRewardedSource
import scopes.AdsScopes
import threading.ThreadType
import tiktok.TikTokAdapter
import timeouts.AuctionTimeout
import triggers.AppEventTrigger
import waterfall.WaterfallLogger

// Wires the banner, interstitial and rewarded stacks together with their shared analytics and adapters.
public class AdsComposition(
    di: AppDependencies,
    configManager: ConfigManager,
    initialConfig: AdsConfig,
    adControllerInfoProviderProxies: LinkedHashMap<AdControllerType, AdControllerInfoProviderProxy>,
) {

    /**
     * Built from the initial config and local storage, and passed to the banner, interstitial and
     * rewarded mediator providers, so all three read the same store.
     */
    public val configStore: ConfigStore
    /**
     * Built from the interstitial config's store section; within this class it is handed only to
     * InterstitialControllerDeps.
     */
    public val analyticsStore: InterstitialStore
    /**
     * Combines the registry config with the adapters detected at startup from the application
     * context.
     */
    public val adNetworkRegistry: AdNetworkRegistry
    /**
     * Wraps AnalyticsComponents, which bundles the common, revenue, LTV and common-info pieces
     * built below.
     */
    public val analyticsController: AdsAnalyticsControllerImpl
    /**
     * Its eventConsumer feeds all three event loggers, and the object itself goes into each
     * ControllerDeps, so it must exist before the banner section starts.
     */
    public val sessionEventHandler: FirstPartyEventsController
    /**
     * Assigned from a local of the same name, after its impression events are registered with the
     * banner aggregator.
     */
    public val bannerManager: BannerManager
    /**
     * Set once in init; its showEvents and metricsEvents are registered with the aggregators only
     * at the end of init.
     */
    public val interstitialManager: InterstitialManager
    /**
     * Built last of the three managers; its metricsEvents join the metrics aggregator together
     * with the other two.
     */
    public val rewardedManager: RewardedManager

    /**
     * Order matters throughout: each constructor receives objects built above it, and the managers
     * must exist before the aggregators can register their flows.
     */
    init {
        // The Application instance is the context for every SDK and adapter here, so nothing holds
        // a short-lived Activity context.
        val appContext: Context = di.application
        val levelPlayConfig = initialConfig.levelPlayConfig()
        // Its initialized flag is what the compareAndSet below tests and sets, and the same
        // listener receives the SDK's init callback.
        val talneTixListener = TalneTixHolder.initListener

        // TalneTix is started at most once and only when the LevelPlay config allows it.
        if (!levelPlayConfig.isTalneTixEnabled()) {
            // The message is logged only when AdsLog is enabled, so the disabled path does no
            // other work.
            val logger = AdsLog.log
            val level = Level.INFO
            if (logger.isEnabled) {
                logger.logger.log(level, "[TalneTix] disabled by config")
            }
        } else if (!talneTixListener.initialized.compareAndSet(false, true)) {
            // Reached when compareAndSet(false, true) fails, meaning the flag was already true, so
            // a second start is skipped.
            val logger = AdsLog.log
            val level = Level.INFO
            if (logger.isEnabled) {
                logger.logger.log(level, "[TalneTix] already initialized, skip")
            }
        } else {
            // INFO log level, test mode off, and the shared listener for the init result.
            val talneTixConfig = ISAdQualityConfig.Builder()
                .setLogLevel(ISAdQualityLogLevel.INFO)
                .setTestMode(false)
                .setAdQualityInitListener(talneTixListener)
                .build()
            // Started with the application context and the app key from the same LevelPlay config
            // that enabled it.
            IronSourceAdQuality.getInstance().initialize(appContext, levelPlayConfig.appKey(), talneTixConfig)
        }

        // Used only by ConfigUpdateHandler at the end of init.
        val mediationLogger = MediationLogger(di.analyticsLogger)
        val mediatorNetwork = initialConfig.mediatorNetwork()
        // Passes the mediator network's name together with "mediation" to the analytics logger, so
        // later events carry which mediator is active.
        di.analyticsLogger.setProperty(mediatorNetwork.network.networkName, "mediation")
        // Detection runs once here, and the resulting adapters feed both the registry and
        // MediatorInitializer.
        val adapters = AdapterDetector(appContext).adapters.value

        configStore = ConfigStore(initialConfig, di.localStorage)
        analyticsStore = InterstitialStore(initialConfig.interstitialConfig().storeConfig())
        // One factory serves the preload controllers, the mediator providers, the rewarded load
        // tracker and the rewarded retry timer.
        val retryTimerFactory = RetryTimerFactory(di.connectionManager, di.dispatcher)
        adNetworkRegistry = AdNetworkRegistry(initialConfig.registryConfig(), adapters)
        // Built for what its constructor does with the activity state, mediator network and
        // adapters; no reference to it is kept.
        MediatorInitializer(di.activityStateSource, mediatorNetwork, adapters)

        // Aggregators and session collection run in adsScope, while config updates are launched in
        // AdsScopes.defaultScope.
        val adsScope = AdsScopes.adsScope
        // Collects events of any type; its only source, the interstitial show events, is
        // registered at the end of init.
        val showEventAggregator = FlowAggregator<Any>(adsScope)
        val showTimestamp = ShowTimestamp()
        // Starts at 0, so anything reading the timestamp sees 0 until TimestampUpdater handles the
        // first show event.
        showTimestamp.timestamp = AtomicLong(0L)
        // launchIn starts collecting immediately, before any source is registered, so the chain is
        // ready when interstitial show events are added.
        showEventAggregator.events
            .onEach(TimestampUpdater(showTimestamp, di.userProfile))
            .launchIn(adsScope)

        // The banner, interstitial and rewarded metricsEvents are registered with it after the
        // managers exist.
        val metricsAggregator = FlowAggregator<Any>(adsScope)
        // Reports what the metrics aggregator collects through the metrics API; no reference is
        // kept.
        AdMetricsReporter(di.metricsRepository.api(), metricsAggregator)

        val metricsApi = di.metricsRepository.api()
        val analyticsConfig = initialConfig.analyticsConfig()
        val commonInfoLogger = CommonInfoLogger(di.analyticsLogger)
        // Combines purchase, session and local-storage data, and logs through the common info
        // logger.
        val commonAnalyticsData =
            CommonAnalyticsData(di.purchaseTracker, di.sessionTracker, commonInfoLogger, di.localStorage)
        // Device class goes into the revenue tracker, which also takes the user profile and its
        // own logger.
        val isTablet = DeviceInfo.isTablet(appContext)
        val revenueLogger = RevenueLogger(di.analyticsLogger)
        val revenueTracker = RevenueTracker(
            di.localStorage,
            di.sessionTracker,
            metricsApi,
            isTablet,
            di.userProfile,
            revenueLogger,
        )
        // The LTV tracker below uses this period from the analytics config together with the
        // metrics API and local storage.
        val ltvPeriod = analyticsConfig.ltvPeriod()
        val ltvLogger = LtvLogger(di.analyticsLogger)
        val isTabletForLtv = DeviceInfo.isTablet(appContext)
        val ltvTracker = LtvTracker(ltvPeriod, metricsApi, di.localStorage, ltvLogger, isTabletForLtv)
        // A global assignment, so building another composition replaces the enabled network set
        // written here.
        AdNetworkSets.enabledNetworks = analyticsConfig.adNetworks()

        val connectionTypeProvider = ConnectionTypeProvider(di.connectionManager)
        val resources = appContext.resources
        val screenInfo = ScreenInfo(resources)
        val appStateHolder = AppStateHolder()
        // Keeps appStateHolder.state in step with each activity state emitted, so
        // CommonInfoProvider reads the latest state.
        di.activityStateSource.observe().subscribe { appStateHolder.state = it }
        // Shared by the banner, interstitial and rewarded event loggers and the interstitial
        // impression logger, so all of them report the same mediator, connection type, screen and
        // app state.
        val commonInfoProvider =
            CommonInfoProvider(mediatorNetwork, connectionTypeProvider, screenInfo, appStateHolder)
        val analyticsComponents =
            AnalyticsComponents(commonAnalyticsData, revenueTracker, ltvTracker, commonInfoProvider, analyticsConfig)
        // The analytics controller exposed to callers; it is built from AnalyticsComponents.
        analyticsController = AdsAnalyticsControllerImpl(analyticsComponents)

        // One environment instance is handed to the mediator adapter and to every network adapter.
        val adapterEnvironment =
            AdapterEnvironment(appContext, di.activityTracker, di.activityStateSource, di.userProfile)
        // Set to ThreadType.MAIN before any consumer gets it; the same instance goes to the
        // mediator logger, the banner event logger and MediatorBannerProvider.
        val threadConfig = ThreadConfig()
        threadConfig.thread = ThreadType.MAIN
        // Each setter replaces any demand-only listener set earlier, so both formats report
        // through IronSourceListenerRouter's routers.
        IronSource.setISDemandOnlyInterstitialListener(IronSourceListenerRouter.interstitialRouter)
        IronSource.setISDemandOnlyRewardedVideoListener(IronSourceListenerRouter.rewardedRouter)

        val mediatorConfig = initialConfig.mediatorConfig()
        val mediatorExtraConfig = initialConfig.mediatorExtraConfig()
        val mediatorLogger = MediatorLogger(di.analyticsLogger, threadConfig)
        // Shared by all three stacks; each stack also reads state().config from it to decide
        // whether mediator preloading is enabled.
        val mediatorAdapter = MediatorAdapter(mediatorConfig, mediatorExtraConfig, mediatorLogger, adapterEnvironment)

        val levelPlayAdapterConfig = initialConfig.levelPlayConfig()
        val levelPlayLogger = LevelPlayLogger(di.analyticsLogger)
        // Used as a waterfall source by the three mediator providers and passed to
        // ConfigUpdateHandler for later updates.
        val levelPlayAdapter = LevelPlayAdapter(levelPlayLogger, levelPlayAdapterConfig, adapterEnvironment)

        val extraNetworkConfig = initialConfig.extraNetworkConfig()
        // Goes into the mediator providers and the banner and interstitial bid sets, but not into
        // ConfigUpdateHandler, so it receives config only here.
        val extraNetworkAdapter = ExtraNetworkAdapter(extraNetworkConfig, adapterEnvironment)

        val biddingNetworkConfig = initialConfig.biddingNetworkConfig()
        // Takes the analytics logger directly, unlike the adapters below that get only a network
        // constant and their config.
        val biddingNetworkAdapter = BiddingNetworkAdapter(biddingNetworkConfig, di.analyticsLogger, adapterEnvironment)

        val bidMachineConfig = initialConfig.bidMachineConfig()
        // Each adapter below is built with its AdNetwork constant and config, and configure is
        // then called with that same config.
        val bidMachineAdapter = BidMachineAdapter(AdNetwork.BidMachine, bidMachineConfig, adapterEnvironment)
        bidMachineAdapter.configure(bidMachineConfig)

        val inneractiveConfig = initialConfig.inneractiveConfig()
        val inneractiveAdapter = InneractiveAdapter(AdNetwork.Inneractive, inneractiveConfig, adapterEnvironment)
        inneractiveAdapter.configure(inneractiveConfig)

        val ironSourceConfig = initialConfig.ironSourceConfig()
        val ironSourceAdapter = IronSourceAdapter(AdNetwork.IronSource, ironSourceConfig, adapterEnvironment)
        ironSourceAdapter.configure(ironSourceConfig)

        val inMobiConfig = initialConfig.inMobiConfig()
        val inMobiAdapter = InMobiAdapter(AdNetwork.InMobi, inMobiConfig, adapterEnvironment)
        inMobiAdapter.configure(inMobiConfig)

        val pubNativeConfig = initialConfig.pubNativeConfig()
        val pubNativeAdapter = PubNativeAdapter(AdNetwork.PubNative, pubNativeConfig, adapterEnvironment)
        pubNativeAdapter.configure(pubNativeConfig)

        val googleAdManagerConfig = initialConfig.googleAdManagerConfig()
        val googleAdManagerAdapter =
            GoogleAdManagerAdapter(AdNetwork.GoogleAdManager, googleAdManagerConfig, adapterEnvironment)
        googleAdManagerAdapter.configure(googleAdManagerConfig)

        val oguryConfig = initialConfig.oguryConfig()
        val oguryAdapter = OguryAdapter(AdNetwork.Ogury, oguryConfig, adapterEnvironment)
        // Ogury is configured here but is not among the adapters passed to ConfigUpdateHandler.
        oguryAdapter.configure(oguryConfig)

        val tikTokConfig = initialConfig.tikTokConfig()
        val tikTokAdapter = TikTokAdapter(AdNetwork.TikTok, tikTokConfig, adapterEnvironment)
        tikTokAdapter.configure(tikTokConfig)

        // These three loggers are shared by every stack, so a change to them affects banner,
        // interstitial and rewarded reporting together.
        val adEventLogger = AdEventLogger(di.analyticsLogger)
        val waterfallLogger = WaterfallLogger(di.analyticsLogger)
        val auctionLogger = AuctionLogger(di.analyticsLogger)

        // Each session state that FilterStartedFlow lets through runs SessionResetAction on this
        // composition, collected in adsScope.
        FilterStartedFlow(di.sessionRelayTracker.states())
            .onEach(SessionResetAction(this)::invoke)
            .launchIn(adsScope)

        // Built after the adapters but before any stack, because each stack uses its eventConsumer
        // and the three ControllerDeps take it directly.
        sessionEventHandler = FirstPartyEventsController(
            initialConfig,
            di.application,
            di.metricsRepository.api(),
            di.deviceIdProvider,
            di.activityStateSource,
            di.consentStore,
            di.newSessionTracker,
            di.userProfile,
        )
        // One timing controller is shared by the banner, interstitial and rewarded deps.
        val adTimingController = AdTimingController(initialConfig, di.appTimeTracker, di.sessionTracker)

        // Banner
        val bannerConfig = initialConfig.bannerConfig()
        val eventConsumer = sessionEventHandler.eventConsumer
        val bannerPreloadConfig = bannerConfig.unitConfig().preloadConfig()
        val bannerLog = BannerLog
        val bannerSetting = di.localStorage.bannerSetting
        // The enabled flag is read once from the mediator's current state, and the Boolean passed
        // on does not follow later config updates.
        val bannerMediatorEnabled = mediatorAdapter.state().config.bannerConfig().isEnabled()
        // Each ad type gets a preload controller of this same shape, differing only in preload
        // config, stored setting, log and mediator flag.
        val bannerPreloadController = preload.PreloadController(
            bannerPreloadConfig,
            di.sessionRelayTracker,
            bannerSetting,
            bannerLog,
            retryTimerFactory,
            bannerMediatorEnabled,
        )
        // Unlike the interstitial and rewarded loggers, this one also takes threadConfig.
        val bannerEventLogger = BannerEventLogger(
            di.localStorage,
            di.userProfile,
            di.analyticsLogger,
            commonInfoProvider,
            threadConfig,
            eventConsumer,
        )
        val bannerAnalytics = BannerAnalytics(adEventLogger, bannerEventLogger)
        val bannerResources = appContext.resources
        // The context is set before BannerSizeProvider receives the holder.
        val contextHolder = ContextHolder()
        contextHolder.context = appContext
        val bannerSizeProvider = BannerSizeProvider(bannerConfig, bannerResources, contextHolder)
        // Shared by MediatorBannerProvider, the main controller and the deps, so they all see the
        // same visibility state.
        val bannerVisibility = BannerVisibility()
        // MediatorBannerProvider gets this aggregator before BannerManager exists; the manager's
        // impression events are registered with it right after the manager is built.
        val bannerAggregator = FlowAggregator<Any>(adsScope)
        val bannerEnabled = bannerConfig.isEnabled()
        // Starts from the config's enabled flag.
        val bannerEnabledState = EnabledState(bannerEnabled, bannerLog)
        val mediatorBannerProvider = MediatorBannerProvider(
            threadConfig,
            di.localStorage,
            di.userProfile,
            bannerAnalytics,
            mediatorAdapter,
            bannerAggregator,
            di.dispatcher,
            bannerSizeProvider,
            bannerEnabledState,
            bannerVisibility,
        )
        val bannerProviderFactory = BannerProviderFactory(bannerEventLogger, bannerSizeProvider, mediatorBannerProvider)
        val bannerRetryDelays = bannerConfig.retryDelays()
        // Built directly from RetryTimer with the banner delays rather than through
        // retryTimerFactory, unlike the rewarded timer.
        val bannerRetryTimer = RetryTimer(bannerRetryDelays, di.connectionManager, di.dispatcher)
        // Shared by the main controller and the deps.
        val bannerLoadState = BannerLoadState()
        val bannerUnitConfig = bannerConfig.unitConfig()
        val bannerMediatorProvider = BannerMediatorProvider(
            bannerProviderFactory,
            mediatorAdapter,
            levelPlayAdapter,
            extraNetworkAdapter,
            configStore,
            waterfallLogger,
            auctionLogger,
            di.dispatcher,
            retryTimerFactory,
        )
        val bannerMediatorController = BannerMediatorController(bannerUnitConfig, bannerMediatorProvider)
        val postBid = BidType.POST_BID
        val bannerType = AdType.BANNER
        // A post-bid auction for banners; the same shape is used for rewarded pre-bid and
        // post-bid.
        val bannerAuction = AuctionBidProvider(postBid, bannerType, di.userProfile, di.analyticsLogger, null)
        val bannerPostBidConfig = bannerConfig.postBidConfig()
        // This adapter list serves the first banner load; the same adapters are assembled again
        // below for the refresh path.
        val bannerPostBidAdapters = BannerPostBidAdapters.create(
            bannerProviderFactory,
            biddingNetworkAdapter,
            bidMachineAdapter,
            inMobiAdapter,
            pubNativeAdapter,
            googleAdManagerAdapter,
            inneractiveAdapter,
            ironSourceAdapter,
            extraNetworkAdapter,
            oguryAdapter,
            mediatorAdapter,
            tikTokAdapter,
        )
        // One timeout object is passed to every banner and rewarded bid controller.
        val auctionTimeout = AuctionTimeout
        val bannerPostBidController =
            BannerPostBidController(bannerAuction, bannerPostBidAdapters, bannerPostBidConfig, auctionTimeout)
        val bannerMediatorBid = BannerMediatorBid()
        val bannerRefreshPostBidConfig = bannerConfig.postBidConfig()
        // A second create call from the same adapters and post-bid config, used only by the
        // refresh controller.
        val bannerRefreshPostBidAdapters = BannerPostBidAdapters.create(
            bannerProviderFactory,
            biddingNetworkAdapter,
            bidMachineAdapter,
            inMobiAdapter,
            pubNativeAdapter,
            googleAdManagerAdapter,
            inneractiveAdapter,
            ironSourceAdapter,
            extraNetworkAdapter,
            oguryAdapter,
            mediatorAdapter,
            tikTokAdapter,
        )
        val bannerRefreshPostBidController = BannerPostBidController(
            bannerMediatorBid,
            bannerRefreshPostBidAdapters,
            bannerRefreshPostBidConfig,
            auctionTimeout,
        )
        // The main controller gets the mediator controller, load state and visibility; the refresh
        // controller below gets none of these.
        val bannerMainController = BannerMainController(
            di.userProfile,
            di.localStorage,
            bannerConfig,
            bannerMediatorController,
            bannerPostBidController,
            bannerAnalytics,
            bannerSizeProvider,
            bannerVisibility,
            bannerPreloadController,
            bannerLoadState,
        )
        // Refreshes use only the refresh post-bid controller, with no mediator step.
        val bannerRefreshController = BannerRefreshController(
            di.userProfile,
            di.localStorage,
            bannerConfig,
            bannerRefreshPostBidController,
            bannerAnalytics,
            bannerSizeProvider,
            bannerPreloadController,
        )
        // Every banner piece goes into this bundle; BannerManager receives nothing else.
        val bannerControllerDeps = BannerControllerDeps(
            di.dispatcher,
            bannerConfig,
            di.activityTracker,
            di.sessionTracker,
            di.connectionManager,
            bannerMediatorController,
            bannerPostBidController,
            bannerRefreshPostBidController,
            bannerAnalytics,
            bannerRetryTimer,
            bannerEnabledState,
            di.lifecycleObserver,
            bannerSizeProvider,
            bannerMainController,
            bannerRefreshController,
            bannerVisibility,
            bannerPreloadController,
            mediatorAdapter,
            bannerLoadState,
            sessionEventHandler,
            di.userProfile,
            adTimingController,
        )
        val bannerManager = BannerManager(bannerControllerDeps)
        // The local is used here because the property is assigned only on the next line.
        bannerAggregator.register(bannerManager.impressionEvents)
        this.bannerManager = bannerManager
        // With ?., a map without a BANNER entry leaves the manager unregistered and raises no
        // error.
        adControllerInfoProviderProxies[AdControllerType.BANNER]?.setProvider(bannerManager)

        // Interstitial
        val interstitialConfig = initialConfig.interstitialConfig()
        val interstitialPreloadConfig = interstitialConfig.unitConfig().preloadConfig()
        val interstitialLog = InterstitialLog
        val interstitialSetting = di.localStorage.interstitialSetting
        // As with banners, this flag is captured once from the mediator's current state.
        val interstitialMediatorEnabled = mediatorAdapter.state().config.interstitialConfig().isEnabled()
        val interstitialPreloadController = preload.PreloadController(
            interstitialPreloadConfig,
            di.sessionRelayTracker,
            interstitialSetting,
            interstitialLog,
            retryTimerFactory,
            interstitialMediatorEnabled,
        )
        val interstitialEventLogger = InterstitialEventLogger(
            di.localStorage,
            di.userProfile,
            di.analyticsLogger,
            commonInfoProvider,
            eventConsumer,
        )
        // Shared by the mediator provider and both bid sets, so mediator and bid loads report
        // through one tracker.
        val interstitialLoadTracker = InterstitialLoadTracker(
            di.connectionManager,
            di.activityTracker,
            di.sessionTracker,
            di.dispatcher,
            interstitialEventLogger,
        )
        val interstitialMediatorProvider = InterstitialMediatorProvider(
            interstitialLoadTracker,
            mediatorAdapter,
            levelPlayAdapter,
            extraNetworkAdapter,
            configStore,
            waterfallLogger,
            auctionLogger,
            retryTimerFactory,
        )
        val preBid = BidType.PRE_BID
        // The pre-bid and post-bid sets come from the same factory and adapters, and differ only
        // in the BidType passed.
        val interstitialPreBid = InterstitialPostBidFactory.create(
            preBid,
            interstitialLoadTracker,
            biddingNetworkAdapter,
            bidMachineAdapter,
            inneractiveAdapter,
            ironSourceAdapter,
            inMobiAdapter,
            pubNativeAdapter,
            googleAdManagerAdapter,
            mediatorAdapter,
            extraNetworkAdapter,
            oguryAdapter,
            tikTokAdapter,
        )
        val interstitialPostBid = InterstitialPostBidFactory.create(
            postBid,
            interstitialLoadTracker,
            biddingNetworkAdapter,
            bidMachineAdapter,
            inneractiveAdapter,
            ironSourceAdapter,
            inMobiAdapter,
            pubNativeAdapter,
            googleAdManagerAdapter,
            mediatorAdapter,
            extraNetworkAdapter,
            oguryAdapter,
            tikTokAdapter,
        )
        val promoInterstitialConfig = interstitialConfig.promoConfig()
        // The holder is read again for rewarded and for PROMO_MAIN, each through its own get call.
        val promoHolder = PromoComponents.holder
        val promoApi = promoHolder.get()
        val interstitialPromoAds = PromoAdsProvider(promoApi, di.userProfile, di.sessionTracker)
        val promoInterstitialSource = PromoInterstitialSource(interstitialPromoAds)
        val promoInterstitialController = PromoInterstitialController(
            promoInterstitialConfig,
            promoInterstitialSource,
            di.sessionTracker,
            di.localStorage,
        )
        val connectionChecker = ConnectionChecker(di.connectionManager)
        // One AppEventTrigger feeds both the app-start and the connection trigger.
        val appEventTrigger = AppEventTrigger(appContext, di.networkClient, di.sessionTracker, di.newSessionTracker)
        val appStartTrigger = AppStartTrigger(appEventTrigger)
        val connectionTrigger = ConnectionTrigger(appEventTrigger, di.connectionManager)
        val interstitialImpressionLogger = InterstitialImpressionLogger(di.analyticsLogger, commonInfoProvider)
        val interstitialTriggers = InterstitialTriggers(
            appContext,
            di.consentStore,
            di.networkClient,
            di.analyticsLogger,
            connectionChecker,
            appStartTrigger,
            connectionTrigger,
            interstitialImpressionLogger,
        )
        val interstitialEnabled = interstitialConfig.isEnabled()
        val interstitialEnabledState = EnabledState(interstitialEnabled, interstitialLog)
        val interstitialAnalytics = InterstitialAnalytics(adEventLogger, interstitialEventLogger)
        val interstitialState = InterstitialState()
        val frequencyConfig = interstitialConfig.frequencyConfig()
        // Limits shows using the frequency config and reports through the diagnostics service.
        val frequencyLimiter = FrequencyLimiter(frequencyConfig, di.diagnostics)
        val sessionLimit = interstitialConfig.sessionLimit()
        // Uses the session tracker as well as diagnostics to apply the per-session limit.
        val sessionLimiter = SessionLimiter(sessionLimit, di.diagnostics, di.sessionTracker)
        // Besides the interstitial pieces, this also carries the shared showTimestamp and
        // analyticsStore.
        val interstitialControllerDeps = InterstitialControllerDeps(
            interstitialEnabledState,
            retryTimerFactory,
            interstitialConfig,
            interstitialMediatorProvider,
            interstitialPreBid,
            interstitialPostBid,
            promoInterstitialController,
            interstitialAnalytics,
            showTimestamp,
            interstitialState,
            di.userProfile,
            di.dispatcher,
            di.activityTracker,
            di.connectionManager,
            di.localStorage,
            di.lifecycleObserver,
            frequencyLimiter,
            sessionLimiter,
            interstitialTriggers,
            analyticsStore,
            interstitialPreloadController,
            mediatorAdapter,
            sessionEventHandler,
            adTimingController,
        )
        interstitialManager = InterstitialManager(interstitialControllerDeps)
        // A missing INTERSTITIAL entry skips registration without error, as for banners.
        adControllerInfoProviderProxies[AdControllerType.INTERSTITIAL]?.setProvider(interstitialManager)

        // Rewarded
        val rewardedConfig = initialConfig.rewardedConfig()
        val rewardedPreloadConfig = rewardedConfig.unitConfig().preloadConfig()
        val rewardedLog = RewardedLog
        val rewardedSetting = di.localStorage.rewardedSetting
        // Captured once at build time, like the banner and interstitial flags.
        val rewardedMediatorEnabled = mediatorAdapter.state().config.rewardedConfig().isEnabled()
        val rewardedPreloadController = preload.PreloadController(
            rewardedPreloadConfig,
            di.sessionRelayTracker,
            rewardedSetting,
            rewardedLog,
            retryTimerFactory,
            rewardedMediatorEnabled,
        )
        val rewardedEventLogger = RewardedEventLogger(
            di.localStorage,
            di.userProfile,
            di.analyticsLogger,
            commonInfoProvider,
            eventConsumer,
        )
        // Unlike the interstitial load tracker, this one also takes retryTimerFactory.
        val rewardedLoadTracker = RewardedLoadTracker(
            di.connectionManager,
            di.activityTracker,
            di.sessionTracker,
            di.dispatcher,
            rewardedEventLogger,
            retryTimerFactory,
        )
        val rewardedUnitConfig = rewardedConfig.unitConfig()
        // Same waterfall inputs as the interstitial provider, but without retryTimerFactory.
        val rewardedMediatorProvider = RewardedMediatorProvider(
            rewardedLoadTracker,
            mediatorAdapter,
            levelPlayAdapter,
            extraNetworkAdapter,
            configStore,
            waterfallLogger,
            auctionLogger,
        )
        val rewardedMediatorController = RewardedMediatorController(rewardedUnitConfig, rewardedMediatorProvider)
        val rewardedType = AdType.REWARDED
        // The pre-bid and post-bid paths each get their own AuctionBidProvider, config and adapter
        // set.
        val rewardedPreBidAuction = AuctionBidProvider(preBid, rewardedType, di.userProfile, di.analyticsLogger, null)
        val rewardedPreBidConfig = rewardedConfig.preBidConfig()
        // The rewarded bid sets leave out the PubNative and extra network adapters that the banner
        // and interstitial sets include.
        val rewardedPreBidAdapters = RewardedPostBidFactory.create(
            preBid,
            rewardedLoadTracker,
            biddingNetworkAdapter,
            bidMachineAdapter,
            ironSourceAdapter,
            inMobiAdapter,
            googleAdManagerAdapter,
            inneractiveAdapter,
            oguryAdapter,
            mediatorAdapter,
            tikTokAdapter,
        )
        val rewardedPreBidController = RewardedBidController(
            preBid,
            rewardedPreBidAuction,
            rewardedPreBidAdapters,
            rewardedPreBidConfig,
            auctionTimeout,
        )
        val rewardedPostBidAuction =
            AuctionBidProvider(postBid, rewardedType, di.userProfile, di.analyticsLogger, null)
        val rewardedPostBidConfig = rewardedConfig.postBidConfig()
        val rewardedPostBidAdapters = RewardedPostBidFactory.create(
            postBid,
            rewardedLoadTracker,
            biddingNetworkAdapter,
            bidMachineAdapter,
            ironSourceAdapter,
            inMobiAdapter,
            googleAdManagerAdapter,
            inneractiveAdapter,
            oguryAdapter,
            mediatorAdapter,
            tikTokAdapter,
        )
        val rewardedPostBidController = RewardedBidController(
            postBid,
            rewardedPostBidAuction,
            rewardedPostBidAdapters,
            rewardedPostBidConfig,
            auctionTimeout,
        )
        val rewardedPromoApi = promoHolder.get()
        val rewardedPromoAds = PromoAdsProvider(rewardedPromoApi, di.userProfile, di.sessionTracker)
        val promoRewardedSource = PromoRewardedSource(rewardedPromoAds)
        val promoRewardedController = PromoRewardedController(promoRewardedSource)
        val rewardedEnabled = rewardedConfig.isEnabled()
        val rewardedEnabledState = EnabledState(rewardedEnabled, rewardedLog)
        // Writes to the rewarded log under the "[Rewarded]" prefix and receives the preload
        // controller.
        val rewardedLoadLogger = LoadLogger(rewardedLog, "[Rewarded]", rewardedPreloadController)
        // Built through the shared factory with the rewarded retry delays.
        val rewardedRetryTimer = retryTimerFactory.create(rewardedConfig.retryDelays())
        val rewardedAnalytics = RewardedAnalytics(rewardedEventLogger, adEventLogger)
        val rewardedState = RewardedState()
        val rewardedControllerDeps = RewardedControllerDeps(
            rewardedEnabledState,
            rewardedLoadLogger,
            rewardedRetryTimer,
            rewardedConfig,
            rewardedMediatorController,
            rewardedPreBidController,
            rewardedPostBidController,
            promoRewardedController,
            rewardedAnalytics,
            rewardedState,
            di.connectionManager,
            di.userProfile,
            di.activityTracker,
            di.dispatcher,
            di.lifecycleObserver,
            di.localStorage,
            rewardedPreloadController,
            mediatorAdapter,
            sessionEventHandler,
            adTimingController,
        )
        rewardedManager = RewardedManager(rewardedControllerDeps)
        // Skipped without error when the map has no REWARDED entry.
        adControllerInfoProviderProxies[AdControllerType.REWARDED]?.setProvider(rewardedManager)

        // The promo provider is built only when the caller's map holds a PROMO_MAIN proxy.
        adControllerInfoProviderProxies[AdControllerType.PROMO_MAIN]?.let { promoProxy ->
            val promoController = promoHolder.get()
            promoProxy.setProvider(PromoControllerInfoProvider(promoController))
        }

        // Built only for what its constructor does with the activity and session trackers; no
        // reference is kept.
        AdsSessionObserver(di.activityTracker, di.sessionTracker)

        // Re-applies every config update from the config manager to the mediation and network adapters.
        val configComparator = ConfigComparator(initialConfig)
        // onStart emits initialConfig first, so ConfigUpdateHandler also runs once for the config
        // the adapters were just configured with. flowOn moves the upstream work onto the
        // background dispatcher.
        val configUpdates = ConfigFlow(
            configManager.onStart { emit(initialConfig) },
            configComparator,
        ).flowOn(AppDispatchers.background)
        // Receives this composition and the mediator, LevelPlay and bidding adapters, but not the
        // Ogury or extra network adapters.
        val configUpdateAction = ConfigUpdateHandler(
            mediationLogger,
            this,
            mediatorAdapter,
            levelPlayAdapter,
            biddingNetworkAdapter,
            bidMachineAdapter,
            inneractiveAdapter,
            ironSourceAdapter,
            inMobiAdapter,
            pubNativeAdapter,
            googleAdManagerAdapter,
            tikTokAdapter,
        )
        // Collected in defaultScope, unlike the session and aggregator flows in adsScope.
        configUpdates
            .onEach(configUpdateAction::invoke)
            .launchIn(AdsScopes.defaultScope)

        // Registered last because the manager had to exist first; the aggregator's collection has
        // been running since init began.
        showEventAggregator.register(interstitialManager.showEvents())
        // All three managers feed one aggregator, whose output goes to AdMetricsReporter.
        metricsAggregator.register(
            bannerManager.metricsEvents,
            interstitialManager.metricsEvents,
            rewardedManager.metricsEvents,
        )
    }
}
