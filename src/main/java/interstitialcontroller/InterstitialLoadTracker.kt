package interstitialcontroller

import activitytracker.ActivityTracker
import connection.ConnectionManager
import coroutines.DispatcherProvider
import interstitialevents.InterstitialEventLogger
import session.SessionTracker

/** Follows the interstitial's loads. */
class InterstitialLoadTracker(
    private val connectionManager: ConnectionManager,
    private val activityTracker: ActivityTracker,
    private val sessionTracker: SessionTracker,
    private val dispatcher: DispatcherProvider,
    private val eventLogger: InterstitialEventLogger,
)

object InterstitialPostBidFactory {
    /** The adapters that bid for the interstitial, in the order given. */
    fun create(bidType: bidding.BidType, loadTracker: InterstitialLoadTracker, vararg adapters: Any): List<Any> =
        adapters.toList()
}
