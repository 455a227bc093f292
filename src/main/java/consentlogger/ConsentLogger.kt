package consentlogger

import consentlog.ConsentLog
import java.util.logging.Level

/**
 * Logs what the player does on the consent pages.
 */
class ConsentLogger {
    fun logUrlClick(url: String, screenName: String) {
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentLogger] url $url clicked on $screenName")
        }
    }
}
