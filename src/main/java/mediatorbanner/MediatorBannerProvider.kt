/*
 * Builds the banner mediator when the provider is constructed. It uses the MAX adapter, the event
 * aggregator, the revenue tracker and the dispatcher, and passes the provider itself along with
 * them.
 */
package mediatorbanner

import app.banner.BannerMediatorManager
import banneranalytics.BannerAnalytics
import bannerstate.BannerVisibility
import bannersize.BannerSizeProvider
import core.UserProfile
import coroutines.DispatcherProvider
import coroutines.FlowAggregator
import di.BannerMediatorDependencies
import mediation.ThreadConfig
import mediator.BannerMediator
import mediatoradapter.MediatorAdapter
import retry.EnabledState
import settings.SettingsStorage

/** Gives the banners the mediation loads, through its MAX banner [mediator]. */
class MediatorBannerProvider(
    private val threadConfig: ThreadConfig,
    val settings: SettingsStorage,
    private val userProfile: UserProfile,
    val revenueTracker: BannerAnalytics,
    private val mediatorAdapter: MediatorAdapter,
    private val aggregator: FlowAggregator<Any>,
    private val dispatcher: DispatcherProvider,
    val bannerSettings: BannerSizeProvider,
    val enableSwitch: EnabledState,
    val visibility: BannerVisibility,
) {
    /**
     * Made once, during construction, after the constructor properties above are already set,
     * since they initialise before this one.
     */
    val mediator: BannerMediator =
        BannerMediatorManager(BannerMediatorDependencies(mediatorAdapter, this, aggregator, revenueTracker, dispatcher))
}
