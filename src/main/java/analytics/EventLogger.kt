package analytics

import com.lorrafen.analytics.event.AnalyticsEvent
import logutils.LogChannel

/**
 * Sends analytics events with the app version through the app's analytics sender.
 */
internal class EventLogger(private val analytics: Analytics) {

    fun logEvent(event: RateEvents, version: String) {
        analytics.send(AnalyticsEvent.Builder(event.name, false, false).putString(version, "version").build())
    }
}

/**
 * Log channel of the analytics events.
 */
object AnalyticsLog {
    val log: LogChannel = LogChannel("Analytics")
}
