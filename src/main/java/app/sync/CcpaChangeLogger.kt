/*
 * Logs a CCPA consent change at CONFIG level when ConsentLog is enabled; the event itself must be
 * the state, and the result is Unit.
 */
package app.sync

import privacy.PrivacyConsentState as CcpaConsentState
import consentlog.ConsentLog
import java.util.logging.Level

class CcpaChangeLogger : (Any) -> Any {
    override fun invoke(event: Any): Any {
        val state = event as CcpaConsentState

        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[Sync] ccpa consent change detected, state=$state")
        }

        return Unit
    }
}
