package interstitialevents

import analytics.AnalyticsLogger
import commoninfo.CommonInfoProvider
import core.UserProfile
import settings.SettingsStorage

/** Sends the interstitial's analytics events, with the common info, and hands them to [eventConsumer]. */
class InterstitialEventLogger(
    private val storage: SettingsStorage,
    private val userProfile: UserProfile,
    private val analyticsLogger: AnalyticsLogger,
    private val commonInfo: CommonInfoProvider,
    private val eventConsumer: (Any) -> Unit,
)
