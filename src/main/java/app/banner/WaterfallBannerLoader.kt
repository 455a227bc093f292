/*
 * Runs the floors loader with no bid store and no floor ids, so every load uses the configured
 * banner unit and a failed load moves no floor.
 */
package app.banner

import analytics.AdLoadTracker
import banneranalytics.BannerAnalytics
import bannerevents.BannerEventLogger
import config.AdsConfig
import coroutines.DispatcherProvider
import coroutines.FlowAggregator
import max.MaxSdkWrapper
import settings.SettingsStorage

/** Loads a banner of the mediation's one banner ad unit, through its whole waterfall. */
class WaterfallBannerLoader internal constructor(
    sdk: MaxSdkWrapper,
    private val bannerSettings: AdsConfig.UnitConfig,
    mediatorConfig: AdsConfig.MediatorConfig,
    pool: MaxBannerViewPool,
    settings: SettingsStorage,
    private val eventListener: BannerAnalytics,
    tracker: BannerEventLogger,
    revenueTracker: BannerAnalytics,
    metrics: FlowAggregator<Any>,
    adRequest: AdLoadTracker,
    scheduler: DispatcherProvider,
) : MainFloorsBannerMaxMediatorLoader(
    sdk, bannerSettings, mediatorConfig, pool, settings, tracker, revenueTracker, metrics, adRequest, null, null, scheduler,
) {
    /**
     * Never null, so load never stops at the id step, and the null ids make the floor advance a
     * no-op.
     */
    override fun adUnitId(): String = bannerSettings.adUnitId()
}
