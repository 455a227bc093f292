/*
 * Logs the outcome of one event send for an adapter: INFO on success, SEVERE with the failure
 * message on failure, and only when FairFax logging is enabled.
 */
package fairfax.adapter

import com.lorrafen.analytics.event.AnalyticsEvent
import fairfaxlog.FairFaxLogs
import java.util.logging.Level

internal class EventRegistrationCallback(
    private val adapter: FairFaxAdapter,
    private val event: AnalyticsEvent
) : (Result<Unit>) -> Unit {

    /**
     * Exactly one branch runs, because a Result holds either a value or a failure.
     */
    override fun invoke(result: Result<Unit>) {
        val type = adapter.adapterType
        result.onSuccess {
            if (FairFaxLogs.isEnabled) {
                FairFaxLogs.logger.log(Level.INFO, "$type EVENT ${event.name} REGISTERED SUCCESSFULLY")
            }
        }
        result.onFailure {
            if (FairFaxLogs.isEnabled) {
                FairFaxLogs.logger.log(Level.SEVERE, "$type EVENT ${event.name} NOT REGISTERED! ${it.message}")
            }
        }
    }
}
