package rewardedanalytics

import adevents.AdEventLogger
import rewardedevents.RewardedEventLogger

/** The rewarded ad's analytics. */
class RewardedAnalytics(private val eventLogger: RewardedEventLogger, private val adEventLogger: AdEventLogger)
