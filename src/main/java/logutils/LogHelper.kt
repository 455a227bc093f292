package logutils

import java.util.logging.Level
import java.util.logging.Logger

/**
 * Logs a message made of a prefix and a value.
 */
object LogHelper {
    fun logValue(prefix: String, value: Any, logger: Logger, level: Level) {
        logger.log(level, prefix + value)
    }
}
