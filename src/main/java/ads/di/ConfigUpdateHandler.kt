package ads.di

import a7.AdsCoroutines
import factory.InterstitialSettingsConsumer
import da.BannerSettingsConsumer
import i6.ConfigEvent
import j9.RatingSettingsConsumer
import jb.Reporter
import k6.InterstitialEvent
import l4.AdsConfig
import l6.ConfigChangeState
import mc.ConsentSettingsConsumer
import na.NativeSettingsConsumer
import na.SessionSettingsConsumer
import o5.AnalyticsTracker
import r6.InterstitialLog
import t9.PrebidSettingsConsumer
import wc.AdLoadSettingsConsumer
import x5.ViewEvent
import x8.RewardedSettingsConsumer
import y6.RewardedLog
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import kotlinx.coroutines.launch

class ConfigUpdateHandler(
    private val tracker: AnalyticsTracker,
    private val adsComponent: AdsComposition,
    private val reporter: Reporter,
    private val sessionSink: SessionSettingsConsumer,
    private val interstitialSink: InterstitialSettingsConsumer,
    private val rewardedSink: RewardedSettingsConsumer,
    private val bannerSink: BannerSettingsConsumer,
    private val nativeSink: NativeSettingsConsumer,
    private val prebidSink: PrebidSettingsConsumer,
    private val adLoadSink: AdLoadSettingsConsumer,
    private val ratingSink: RatingSettingsConsumer,
    private val consentSink: ConsentSettingsConsumer,
) {
    suspend operator fun invoke(it: AdsConfig) {
        val mediatorNetwork = it.mediatorNetwork
        tracker.userProperties.setProperty(mediatorNetwork.network.networkName, "mediation")

        val analyticsController = adsComponent.analyticsController
        val adNetworkRegistry = adsComponent.adNetworkRegistry
        adNetworkRegistry.setting = it.networkSettings

        reporter.updateSettings(
            Reporter.Config(
                it.reportingKey,
                it.campaignProvider,
            )
        )

        sessionSink.updateSettings(it.sessionSettings)

        adsComponent.adManager.run {
            val adManagerConfig = it.adManagerConfig
            // An equal ad manager config skips every step below, including the listener callbacks
            // and the config event.
            if (config != adManagerConfig) {
                config = adManagerConfig
                val timer = refreshTimer
                // Without a timer, a changed refresh interval is only stored in config and applied
                // nowhere else.
                if (timer != null) {
                    val refreshInterval = adManagerConfig.refreshInterval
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
                enableSwitch.setEnabled(adManagerConfig.isEnabled)
                loader.applySettings(adManagerConfig.loadSettings)
                placementList.placements = adManagerConfig.placements
                placementList.refresh()
                primaryProvider.applyConfig(adManagerConfig.providerConfig)
                secondaryProvider.applyConfig(adManagerConfig.providerConfig)
                eventTracker.setEventsConfig(adManagerConfig.trackingConfig.eventsConfig)
                val holder = adViewHolder
                if (holder != null) {
                    holder.stateMachine.dispatch(ViewEvent.ConfigChanged(adManagerConfig.viewConfig))
                }
                // Listeners run after every part above is updated, so they see the new settings
                // already in place.
                configListener.onConfigChanged(config)
                configObserver.onConfigChanged(config)
                configEvents.post(ConfigEvent.Updated(adManagerConfig.state))
            }
        }

        adsComponent.interstitialManager.run {
            val newConfig = it.interstitialConfig
            val logger = mediationLogger
            val oldDelay = config.delay
            val newDelay = newConfig.delay

            // The delay comparison and its log run on every update, even when the rest of the
            // config is unchanged.
            val same = oldDelay == newDelay
            val interstitialLog = InterstitialLog.log
            if (interstitialLog.isEnabled) {
                interstitialLog.logger.log(Level.CONFIG, "[ML] Config updated. inter_delay changed: ${!same}")
            }
            // Only the first config update is tracked
            if (logger.awaitingFirstConfig.compareAndSet(true, false)) {
                if (!same) {
                    // Delays are held in milliseconds and reported in whole seconds, truncated:
                    // 30000 becomes 30 and 1500 becomes 1.
                    val outState = TimeUnit.MILLISECONDS
                    logger.tracker.trackConfigChange(ConfigChangeState.STATE_CHANGED, outState.toSeconds(oldDelay), outState.toSeconds(newDelay))
                } else {
                    logger.tracker.trackConfigChange(ConfigChangeState.STATE_SAME, null, null)
                }
            }

            if (config != newConfig) {
                if (interstitialLog.isEnabled) {
                    interstitialLog.logger.log(Level.CONFIG, "Controller: New config received. Wait for interstitial to close..")
                }
                // Cancels any pending apply from an earlier update so it cannot overwrite this
                // newer config.
                configJob?.cancel()
                configJob = AdsCoroutines.actionScope.launch {
                    handleDelay(newConfig)
                }

                // Posted at once, before the launched job has applied the new config.
                configEvents.post(ConfigEvent.Updated(interstitialState = newConfig.state))
            }
        }

        adsComponent.rewardedManager.run {
            val rewardedConfig = it.rewardedConfig
            if (config != rewardedConfig) {
                val rewardedLog = RewardedLog.log
                if (rewardedLog.isEnabled) {
                    rewardedLog.logger.log(Level.CONFIG, "Controller: New config received. Wait for rewarded to close..")
                }
                // Only the latest rewarded config is left pending; a job from an earlier update is
                // cancelled first.
                configJob?.cancel()
                configJob = AdsCoroutines.actionScope.launch {
                    handleConfig(rewardedConfig)
                }
            }
        }

        analyticsController.configProperties = it.analyticsConfig
        analyticsController.analyticsTracker.mediatorNetwork = it.mediatorNetwork

        interstitialSink.updateSettings(it.interstitialSettings)
        rewardedSink.updateSettings(it.rewardedSettings)
        bannerSink.updateSettings(it.bannerSettings)
        nativeSink.updateSettings(it.nativeSettings)
        prebidSink.updateSettings(it.prebidSettings)
        adLoadSink.updateSettings(it.adLoadSettings)
        ratingSink.updateSettings(it.ratingSettings)
        consentSink.updateSettings(it.consentSettings)

        // Stored only after the managers and all settings consumers have received their parts.
        adsComponent.configStore.currentConfig = it
        adsComponent.analyticsStore.dispatch(InterstitialEvent.ConfigUpdated(it.interstitialConfig.eventConfig))
        adsComponent.sessionEventHandler.onConfigUpdated(it)
    }
}
