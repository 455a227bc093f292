/*
 * Applies a new ads config across the ad stack in a fixed order. The mediator and level-play
 * adapters go first, then the banner, interstitial and rewarded managers, then analytics and the
 * remaining network adapters, and finally the config store and session handler. Each manager
 * compares its current config with the new one and acts only when they differ. Adapters, analytics
 * and the store are updated on every call, even for a repeated config. The interstitial and
 * rewarded managers hand the new config to a coroutine on the default scope and cancel any earlier
 * one, so their part may finish after this call returns.
 */
package ads.di

import biddingnetwork.BiddingNetworkAdapter
import bidmachine.BidMachineAdapter
import configevents.ConfigEvent
import config.AdsConfig
import googleadmanager.GoogleAdManagerAdapter
import inmobi.InMobiAdapter
import inneractive.InneractiveAdapter
import interstitial.InterstitialEvent
import l6.ConfigChangeState
import levelplayadapter.IronSourceAdapter
import levelplayadapter.LevelPlayAdapter
import mediation.MediationLogger
import mediatoradapter.MediatorAdapter
import interstitiallog.InterstitialLog
import pubnative.PubNativeAdapter
import banner.ViewEvent
import rewardedlog.RewardedLog
import scopes.AdsScopes
import tiktok.TikTokAdapter
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import kotlinx.coroutines.launch

class ConfigUpdateHandler(
    private val mediationLogger: MediationLogger,
    private val adsComponent: AdsComposition,
    private val mediatorAdapter: MediatorAdapter,
    private val levelPlayAdapter: LevelPlayAdapter,
    private val biddingNetworkAdapter: BiddingNetworkAdapter,
    private val bidMachineAdapter: BidMachineAdapter,
    private val inneractiveAdapter: InneractiveAdapter,
    private val ironSourceAdapter: IronSourceAdapter,
    private val inMobiAdapter: InMobiAdapter,
    private val pubNativeAdapter: PubNativeAdapter,
    private val googleAdManagerAdapter: GoogleAdManagerAdapter,
    private val tikTokAdapter: TikTokAdapter,
) {
    suspend operator fun invoke(adsConfig: AdsConfig) {
        val mediatorNetwork = adsConfig.mediatorNetwork
        // Runs on every call, even when no manager config changes.
        mediationLogger.userProperties.setProperty(mediatorNetwork.network.networkName, "mediation")

        val analyticsController = adsComponent.analyticsController
        val adNetworkRegistry = adsComponent.adNetworkRegistry
        adNetworkRegistry.configuredNetworks = adsConfig.registryConfig

        mediatorAdapter.configure(adsConfig.mediatorConfig)
        levelPlayAdapter.configure(adsConfig.levelPlayConfig)

        adsComponent.bannerManager.run {
            val bannerConfig = adsConfig.bannerConfig
            // An equal banner config skips every step below, including the listener callbacks
            // and the config event.
            if (config != bannerConfig) {
                config = bannerConfig
                // Copied to a local so that the null check and the uses below all see the same
                // timer.
                val timer = refreshTimer
                if (timer != null) {
                    val refreshInterval = bannerConfig.refreshInterval
                    // Example: if the interval changes from 30 to 60, the timer is stopped, set to
                    // 60, and restarted only if it had been running. An equal interval leaves the
                    // timer untouched.
                    if (timer.interval != refreshInterval) {
                        // Restart the timer only if it was running before the interval change
                        val wasStarted = timer.isStarted.get()
                        timer.stop()
                        timer.interval = refreshInterval
                        if (wasStarted) {
                            timer.start()
                        }
                    }
                }
                enableSwitch.setEnabled(bannerConfig.isEnabled)
                loader.applySettings(bannerConfig.loadSettings)
                placementList.placements = bannerConfig.placements
                // Refresh runs after the new placements are assigned, so it works from the new
                // list.
                placementList.refresh()
                postBidController.applyConfig(bannerConfig.providerConfig)
                // The regular and refresh post-bid controllers both receive the same provider
                // config.
                refreshPostBidController.applyConfig(bannerConfig.providerConfig)
                analytics.setEventsConfig(bannerConfig.trackingConfig.eventsConfig)
                val holder = adViewHolder
                if (holder != null) {
                    // Dispatched only when a view holder exists. Without one, no view event is
                    // sent.
                    holder.stateMachine.dispatch(ViewEvent.ConfigChanged(bannerConfig.viewConfig))
                }
                // Listeners are called after the banner components above have been updated.
                configListener.onConfigChanged(config)
                configObserver.onConfigChanged(config)
                configEvents.post(ConfigEvent.Updated(bannerConfig.state))
            }
        }

        adsComponent.interstitialManager.run {
            val newConfig = adsConfig.interstitialConfig
            val logger = mediationLogger
            // Read before the new config is handed off, so the comparison is old delay against new
            // delay.
            val oldDelay = config.delay
            val newDelay = newConfig.delay

            // This delay comparison is separate from the full config check below. The log line and
            // first-update tracking happen even when the two configs are equal.
            val same = oldDelay == newDelay
            val interstitialLog = InterstitialLog.log
            if (interstitialLog.isEnabled) {
                interstitialLog.logger.log(Level.CONFIG, "[ML] Config updated. inter_delay changed: ${!same}")
            }
            // Only the first config update is tracked
            if (logger.awaitingFirstConfig.compareAndSet(true, false)) {
                if (!same) {
                    // Delays are converted from milliseconds to whole seconds, truncating. For
                    // example, an old delay of 2500 and a new delay of 5000 are reported as 2 and
                    // 5.
                    logger.tracker.trackConfigChange(ConfigChangeState.STATE_CHANGED, TimeUnit.MILLISECONDS.toSeconds(oldDelay), TimeUnit.MILLISECONDS.toSeconds(newDelay))
                } else {
                    // When the delay is unchanged, no delay values are reported.
                    logger.tracker.trackConfigChange(ConfigChangeState.STATE_SAME, null, null)
                }
            }

            // Unlike the banner branch, config is not assigned here. The new config is passed to
            // handleDelay instead.
            if (config != newConfig) {
                if (interstitialLog.isEnabled) {
                    interstitialLog.logger.log(Level.CONFIG, "Controller: New config received. Wait for interstitial to close..")
                }
                // Cancelling the previous job first means that only the latest config's handling
                // keeps running when updates arrive in quick succession.
                configJob?.cancel()
                configJob = AdsScopes.defaultScope.launch {
                    handleDelay(newConfig)
                }

                // Posted immediately, without waiting for the launched job.
                configEvents.post(ConfigEvent.Updated(interstitialState = newConfig.state))
            }
        }

        adsComponent.rewardedManager.run {
            val rewardedConfig = adsConfig.rewardedConfig
            if (config != rewardedConfig) {
                val rewardedLog = RewardedLog.log
                if (rewardedLog.isEnabled) {
                    rewardedLog.logger.log(Level.CONFIG, "Controller: New config received. Wait for rewarded to close..")
                }
                // As with interstitials, a newer config cancels pending handling. No config event
                // is posted for rewarded.
                configJob?.cancel()
                configJob = AdsScopes.defaultScope.launch {
                    handleConfig(rewardedConfig)
                }
            }
        }

        // Set on every call, whether or not any manager config changed.
        analyticsController.config = adsConfig.analyticsConfig
        analyticsController.analyticsTracker.mediatorNetwork = adsConfig.mediatorNetwork

        biddingNetworkAdapter.configure(adsConfig.biddingNetworkConfig)
        bidMachineAdapter.configure(adsConfig.bidMachineConfig)
        inneractiveAdapter.configure(adsConfig.inneractiveConfig)
        ironSourceAdapter.configure(adsConfig.ironSourceConfig)
        inMobiAdapter.configure(adsConfig.inMobiConfig)
        pubNativeAdapter.configure(adsConfig.pubNativeConfig)
        googleAdManagerAdapter.configure(adsConfig.googleAdManagerConfig)
        tikTokAdapter.configure(adsConfig.tikTokConfig)

        // Stored only after the managers and all adapters have received their parts.
        adsComponent.configStore.currentConfig = adsConfig
        // The interstitial event config is dispatched every time, even when the interstitial
        // manager found no change.
        adsComponent.analyticsStore.dispatch(InterstitialEvent.ConfigUpdated(adsConfig.interstitialConfig.eventConfig))
        // Called last, once the store holds the new config.
        adsComponent.sessionEventHandler.onConfigUpdated(adsConfig)
    }
}
