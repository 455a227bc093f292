package rewardedcontroller

import activitytracker.ActivityTracker
import adtiming.AdTimingController
import config.AdsConfig
import connection.ConnectionManager
import core.UserProfile
import coroutines.DispatcherProvider
import firstparty.FirstPartyEventsController
import lifecycle.AppLifecycleObserver
import loadlog.LoadLogger
import mediatoradapter.MediatorAdapter
import preload.PreloadController
import retry.EnabledState
import retry.RetryTimer
import rewarded.RewardedState
import rewardedanalytics.RewardedAnalytics
import rewardedbid.RewardedBidController
import rewardedmediator.RewardedMediatorController
import rewardedpromo.PromoRewardedController
import settings.SettingsStorage

/** What the rewarded manager is built from. */
class RewardedControllerDeps(
    val enabledState: EnabledState,
    val loadLogger: LoadLogger,
    val retryTimer: RetryTimer,
    val config: AdsConfig.RewardedConfig,
    val mediatorController: RewardedMediatorController,
    val preBidController: RewardedBidController,
    val postBidController: RewardedBidController,
    val promoController: PromoRewardedController,
    val analytics: RewardedAnalytics,
    val state: RewardedState,
    val connectionManager: ConnectionManager,
    val userProfile: UserProfile,
    val activityTracker: ActivityTracker,
    val dispatcher: DispatcherProvider,
    val lifecycleObserver: AppLifecycleObserver,
    val storage: SettingsStorage,
    val preloadController: PreloadController,
    val mediatorAdapter: MediatorAdapter,
    val firstPartyEvents: FirstPartyEventsController,
    val adTimingController: AdTimingController,
)
