package fairfaxsdk

import activitytracker.ActivityTracker
import adjust.AdjustStateTracker
import android.content.Context
import com.lorrafen.analytics.event.AnalyticsEvent
import status.ConsentStatus
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for FairFax's SDK, the analytics service the app's events go to (its library and its
 * servers can't be had here). It starts at once, registers each event it is sent, takes the
 * consent status, and prints and keeps in received what it was given.
 */
internal class FairFaxSdk(
    val context: Context,
    activityTracker: ActivityTracker,
    adjustStateTracker: AdjustStateTracker,
) {
    /** What it was given: its start, each event, each consent status and each data deletion. */
    val received = CopyOnWriteArrayList<String>()

    /** Set once it started. */
    @Volatile
    var sender: Sender? = null
        private set

    val consentStore = ConsentStore()

    init {
        made += this
    }

    fun initialize(onReady: () -> Unit) {
        sender = Sender()
        record("started")
        onReady()
    }

    fun deleteAnalyticsData() = record("analytics data deleted")

    inner class Sender {
        fun sendEvent(event: AnalyticsEvent, callback: (Result<Unit>) -> Unit) {
            record("event: $event")
            callback(Result.success(Unit))
        }
    }

    inner class ConsentStore {
        @Volatile
        var value: ConsentStatus? = null
            set(value) {
                field = value
                record("consent: $value")
            }
    }

    private fun record(what: String) {
        println("FairFax received: $what")
        received += what
    }

    companion object {
        /** Each one made, in order. */
        val made = CopyOnWriteArrayList<FairFaxSdk>()
    }
}
