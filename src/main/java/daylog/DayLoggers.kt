package daylog

import logutils.LogChannel

/**
 * Log channel of the day counter.
 */
object DayLoggers {
    val log: LogChannel = LogChannel("Day")
}
