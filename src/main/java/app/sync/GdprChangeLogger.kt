package app.sync

import consentlog.ConsentLog
import gdpr.GdprConsentState
import java.util.logging.Level

class GdprChangeLogger : (Any) -> Any {
    override fun invoke(event: Any): Any {
        // Only the first element is read; the second element of the pair is ignored.
        val state = (event as Pair<*, *>).first as GdprConsentState

        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[Sync] gdpr consent change detected, state=$state")
        }

        return Unit
    }
}
