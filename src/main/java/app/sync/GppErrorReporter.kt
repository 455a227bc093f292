/*
 * Turns a Throwable into a gdpr_gpp_error analytics event that carries the common event params and
 * the message as issue, or unknown error when the message is null.
 */
package app.sync

import com.lorrafen.analytics.event.AnalyticsEvent

internal class GppErrorReporter(val manager: SyncManager) : (Any) -> Any {
    override fun invoke(event: Any): Any {
        event as Throwable

        with(manager) {
            val issue = event.message ?: "unknown error"
            val errorEvent = AnalyticsEvent.Builder("gdpr_gpp_error", false, false)
            syncEvents.eventParams.applyTo(errorEvent)
            errorEvent.putParam(issue, "issue")
            syncEvents.analytics.send(errorEvent.build())
        }

        return Unit
    }
}
