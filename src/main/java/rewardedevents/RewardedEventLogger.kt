package rewardedevents

import analytics.AnalyticsLogger
import commoninfo.CommonInfoProvider
import core.UserProfile
import settings.SettingsStorage

/** Sends the rewarded ad's analytics events, with the common info, and hands them to [eventConsumer]. */
class RewardedEventLogger(
    private val storage: SettingsStorage,
    private val userProfile: UserProfile,
    private val analyticsLogger: AnalyticsLogger,
    private val commonInfo: CommonInfoProvider,
    private val eventConsumer: (Any) -> Unit,
)
