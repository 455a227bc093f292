package rewardedcontroller

import activitytracker.ActivityTracker
import connection.ConnectionManager
import coroutines.DispatcherProvider
import retry.RetryTimerFactory
import rewardedevents.RewardedEventLogger
import session.SessionTracker

/** Follows the rewarded ad's loads. */
class RewardedLoadTracker(
    private val connectionManager: ConnectionManager,
    private val activityTracker: ActivityTracker,
    private val sessionTracker: SessionTracker,
    private val dispatcher: DispatcherProvider,
    private val eventLogger: RewardedEventLogger,
    private val retryTimerFactory: RetryTimerFactory,
)

object RewardedPostBidFactory {
    /** The adapters that bid for the rewarded ad, in the order given. */
    fun create(bidType: bidding.BidType, loadTracker: RewardedLoadTracker, vararg adapters: Any): List<Any> =
        adapters.toList()
}
