package bannerevents

import analytics.AnalyticsLogger
import commoninfo.CommonInfoProvider
import core.UserProfile
import mediation.ThreadConfig
import settings.SettingsStorage

/** Sends the banner's analytics events, with the common info, and hands them to [eventConsumer]. */
class BannerEventLogger(
    private val storage: SettingsStorage,
    private val userProfile: UserProfile,
    private val analyticsLogger: AnalyticsLogger,
    private val commonInfo: CommonInfoProvider,
    private val threadConfig: ThreadConfig,
    private val eventConsumer: (Any) -> Unit,
)
