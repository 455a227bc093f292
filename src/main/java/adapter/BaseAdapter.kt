package adapter

import android.content.Context
import com.lorrafen.analytics.event.AnalyticsEvent
import consent2.Consent
import eventinfo.EventInfo
import eventinfo.SpecialEvent
import kotlinx.coroutines.CompletableDeferred
import java.util.logging.Level
import logutils.LogChannel

/**
 * One analytics service behind the app's sender: it starts, takes the events and the consent, and
 * deletes its data on request. Its reporter tells whether it started.
 */
internal abstract class BaseAdapter(val adapterType: AdapterType) {

    val reporter = Reporter(adapterType)

    abstract fun initializeInternal()

    abstract fun sendEvent(event: AnalyticsEvent, eventInfo: EventInfo)

    abstract fun logSpecialEvent(event: SpecialEvent, eventInfo: EventInfo)

    abstract fun updateConsent(consent: Consent)

    abstract suspend fun deleteAnalyticsData(context: Context)

    /**
     * The outcome of an adapter's start: complete once it started, or failed with the reason it
     * reports.
     */
    class Reporter(private val type: AdapterType) {
        val result = CompletableDeferred<Unit>()

        fun complete() {
            result.complete(Unit)
            log(Level.INFO, "$type initialized")
        }

        fun report(error: Throwable) {
            result.completeExceptionally(error)
            log(Level.WARNING, "$type not initialized: ${error.message}")
        }

        fun isInitialized(): Boolean = result.isCompleted && !result.isCancelled

        private fun log(level: Level, message: String) {
            val log = AdapterLog.log
            if (log.isEnabled) {
                log.logger.log(level, message)
            }
        }
    }
}

/**
 * Log channel of the analytics services' starts.
 */
internal object AdapterLog {
    val log: LogChannel = LogChannel("AnalyticsAdapters")
}
