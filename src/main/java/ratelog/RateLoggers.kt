package ratelog

import logutils.LogChannel

/**
 * Log channel of the rate dialog.
 */
object RateLoggers {
    val log: LogChannel = LogChannel("Rate")
}
