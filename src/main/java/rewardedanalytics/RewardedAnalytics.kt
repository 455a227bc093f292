package rewardedanalytics

import adevent.EventType
import adevents.AdEventLogger
import rewardedevents.RewardedEventLogger

/** The rewarded ad's placement events: each event of its show, and a show that fails. */
class RewardedAnalytics(private val eventLogger: RewardedEventLogger, private val adEventLogger: AdEventLogger) {
    fun onEvent(event: EventType, placement: String) = adEventLogger.log(event.name.lowercase(), "rewarded", placement)

    fun onFail(placement: String) = adEventLogger.log("fail", "rewarded", placement)
}
