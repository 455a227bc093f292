/*
 * Logs an analytics consent change at CONFIG level when ConsentLog is enabled, taking the state
 * from the first element of a Pair event and returning Unit.
 */
package app.sync

import eprivacy.EPrivacyConsentState as AnalyticsConsentState
import consentlog.ConsentLog
import java.util.logging.Level

class AnalyticsChangeLogger : (Any) -> Any {
    override fun invoke(event: Any): Any {
        val state = (event as Pair<*, *>).first as AnalyticsConsentState

        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[Sync] analytics consent change detected, state=$state")
        }

        return Unit
    }
}
