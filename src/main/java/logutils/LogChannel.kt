package logutils

import java.util.logging.Logger

/**
 * One named log channel: callers check isEnabled before building a message for logger.
 */
open class LogChannel(name: String) {
    @Volatile
    var isEnabled: Boolean = false

    val logger: Logger = Logger.getLogger(name)
}
