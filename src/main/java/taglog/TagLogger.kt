package taglog

/**
 * Logs messages at three levels, each with a tag or none; a message is built only when it is logged.
 */
interface TagLogger {
    fun logDebug(tag: Any?, messageBuilder: () -> String)

    fun logError(tag: Any?, messageBuilder: () -> String)

    fun logEvent(tag: Any?, messageBuilder: () -> String)
}
