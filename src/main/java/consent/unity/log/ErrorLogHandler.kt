/*
 * Sends any throwable to the shared consent logger at SEVERE level, but only while that logger is
 * enabled.
 */
package consent.unity.log

import java.util.logging.Level
import consentlog.ConsentLog

internal class ErrorLogHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // Report error in error logger.
        val logger = ConsentLog.log
        if (logger.isEnabled) {
            logger.logger.log(Level.SEVERE, "Error received in stream EContactSupport", e)
        }
    }
}
