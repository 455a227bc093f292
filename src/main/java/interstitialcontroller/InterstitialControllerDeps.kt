package interstitialcontroller

import activitytracker.ActivityTracker
import adtiming.AdTimingController
import com.lorrafen.ads.ShowTimestamp
import config.AdsConfig
import connection.ConnectionManager
import core.UserProfile
import coroutines.DispatcherProvider
import firstparty.FirstPartyEventsController
import interstitial.InterstitialState
import interstitial.InterstitialStore
import interstitialanalytics.InterstitialAnalytics
import interstitialfrequency.FrequencyLimiter
import interstitialfrequency.SessionLimiter
import interstitialmediator.InterstitialMediatorProvider
import interstitialpromo.PromoInterstitialController
import interstitialtriggers.InterstitialTriggers
import lifecycle.AppLifecycleObserver
import mediatoradapter.MediatorAdapter
import preload.PreloadController
import retry.EnabledState
import retry.RetryTimerFactory
import settings.SettingsStorage

/** What the interstitial manager is built from. */
class InterstitialControllerDeps(
    val enabledState: EnabledState,
    val retryTimerFactory: RetryTimerFactory,
    val config: AdsConfig.InterstitialConfig,
    val mediatorProvider: InterstitialMediatorProvider,
    val preBid: List<Any>,
    val postBid: List<Any>,
    val promoController: PromoInterstitialController,
    val analytics: InterstitialAnalytics,
    val showTimestamp: ShowTimestamp,
    val state: InterstitialState,
    val userProfile: UserProfile,
    val dispatcher: DispatcherProvider,
    val activityTracker: ActivityTracker,
    val connectionManager: ConnectionManager,
    val storage: SettingsStorage,
    val lifecycleObserver: AppLifecycleObserver,
    val frequencyLimiter: FrequencyLimiter,
    val sessionLimiter: SessionLimiter,
    val triggers: InterstitialTriggers,
    val store: InterstitialStore,
    val preloadController: PreloadController,
    val mediatorAdapter: MediatorAdapter,
    val firstPartyEvents: FirstPartyEventsController,
    val adTimingController: AdTimingController,
)
