package analytics

import com.lorrafen.analytics.event.AnalyticsEvent
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Level

/**
 * The app's analytics sender: each event is logged and handed to the trackers that listen.
 */
class Analytics {

    private val trackers = CopyOnWriteArrayList<(AnalyticsEvent) -> Unit>()

    fun addTracker(tracker: (AnalyticsEvent) -> Unit) {
        trackers.add(tracker)
    }

    fun send(event: AnalyticsEvent) {
        val log = AnalyticsLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "send $event")
        }
        trackers.forEach { it(event) }
    }
}
