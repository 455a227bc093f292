package analytics

import java.util.logging.Level
import logutils.LogChannel

/**
 * Records analytics events with the app version on the analytics log channel.
 */
internal class EventLogger {

    fun logEvent(event: RateEvents, version: String) {
        val log = AnalyticsLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "$event version=$version")
        }
    }
}

/**
 * Log channel of the analytics events.
 */
object AnalyticsLog {
    val log: LogChannel = LogChannel("Analytics")
}
