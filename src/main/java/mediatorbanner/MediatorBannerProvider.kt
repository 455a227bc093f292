package mediatorbanner

import banneranalytics.BannerAnalytics
import core.UserProfile
import coroutines.DispatcherProvider
import coroutines.FlowAggregator
import mediation.ThreadConfig
import mediatoradapter.MediatorAdapter
import settings.SettingsStorage

/** Gives the banners the mediation loads. */
class MediatorBannerProvider(
    private val threadConfig: ThreadConfig,
    private val storage: SettingsStorage,
    private val userProfile: UserProfile,
    private val analytics: BannerAnalytics,
    private val mediatorAdapter: MediatorAdapter,
    private val aggregator: FlowAggregator<Any>,
    private val dispatcher: DispatcherProvider,
)
