package logdispatch

import java.util.logging.Level
import logutils.LogChannel
import supplier.MessageSupplier

/**
 * Where tagged and untagged messages are logged: debug messages through debugLog, errors and events
 * at their own levels. A message is built only while the log is enabled.
 */
object LogDispatcher {
    private val log = LogChannel("Log")

    val debugLog = Channel(Level.FINE)

    private val errorLog = Channel(Level.SEVERE)

    private val eventLog = Channel(Level.INFO)

    fun logError(message: MessageSupplier) = errorLog.log(message)

    fun logErrorForTag(tag: Any, message: MessageSupplier) = errorLog.logForTag(tag, message)

    fun logEvent(message: MessageSupplier) = eventLog.log(message)

    fun logEventForTag(tag: Any, message: MessageSupplier) = eventLog.logForTag(tag, message)

    /** One level of the log; a tag goes before the message in brackets. */
    class Channel internal constructor(private val level: Level) {
        fun log(message: MessageSupplier) {
            if (log.isEnabled) log.logger.log(level, message.get())
        }

        fun logForTag(tag: Any, message: MessageSupplier) {
            if (log.isEnabled) log.logger.log(level, "[$tag] ${message.get()}")
        }
    }
}
