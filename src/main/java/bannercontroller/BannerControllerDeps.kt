package bannercontroller

import activitytracker.ActivityTracker
import adtiming.AdTimingController
import banneranalytics.BannerAnalytics
import bannerload.BannerLoadState
import bannermediator.BannerMediatorController
import bannerpostbid.BannerPostBidController
import bannersize.BannerSizeProvider
import bannerstate.BannerVisibility
import config.AdsConfig
import connection.ConnectionManager
import core.UserProfile
import coroutines.DispatcherProvider
import firstparty.FirstPartyEventsController
import lifecycle.AppLifecycleObserver
import mediatoradapter.MediatorAdapter
import preload.PreloadController
import retry.EnabledState
import retry.RetryTimer
import session.SessionTracker

/** What the banner manager is built from. */
class BannerControllerDeps(
    val dispatcher: DispatcherProvider,
    val bannerConfig: AdsConfig.BannerConfig,
    val activityTracker: ActivityTracker,
    val sessionTracker: SessionTracker,
    val connectionManager: ConnectionManager,
    val mediatorController: BannerMediatorController,
    val postBidController: BannerPostBidController,
    val refreshPostBidController: BannerPostBidController,
    val analytics: BannerAnalytics,
    val retryTimer: RetryTimer,
    val enabledState: EnabledState,
    val lifecycleObserver: AppLifecycleObserver,
    val sizeProvider: BannerSizeProvider,
    val mainController: BannerMainController,
    val refreshController: BannerRefreshController,
    val visibility: BannerVisibility,
    val preloadController: PreloadController,
    val mediatorAdapter: MediatorAdapter,
    val loadState: BannerLoadState,
    val firstPartyEvents: FirstPartyEventsController,
    val userProfile: UserProfile,
    val adTimingController: AdTimingController,
)
