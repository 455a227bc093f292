package app.mraid

import logutils.LogChannel
import java.util.logging.Level

/**
 * Log of the MRAID web view and its controller; a message is only built when the channel is on.
 */
object MraidLogger {
    val log: LogChannel = LogChannel("Mraid")

    fun logLazy(tag: String, message: () -> Any?) {
        if (log.isEnabled) log.logger.log(Level.INFO, "[$tag] ${message()}")
    }

    fun logVerboseLazy(tag: String, message: () -> Any?) {
        if (log.isEnabled) log.logger.log(Level.FINE, "[$tag] ${message()}")
    }

    fun logErrorThrowable(tag: String, error: Throwable) {
        if (log.isEnabled) log.logger.log(Level.SEVERE, "[$tag]", error)
    }
}
