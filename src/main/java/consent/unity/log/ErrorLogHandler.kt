package consent.unity.log

import java.util.logging.Level
import log.ConsentLog

internal class ErrorLogHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // Report error in error logger.
        val logger = ConsentLog.logger
        // Nothing is recorded while the consent logger is disabled.
        if (logger.enabled) {
            logger.delegate.log(Level.SEVERE, "Error received in stream EContactSupport", e)
        }
    }
}
