/*
 * Logs at CONFIG level that a session start requires a sync; the session event value is not used.
 */
package app.sync

import consentlog.ConsentLog
import java.util.logging.Level

class SessionStartSyncLogger {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(sessionEvent: Int) {
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[Sync] sync on session started required detected")
        }
    }
}
