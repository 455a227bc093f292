package applog

import logutils.LogChannel

/**
 * Log channel of the app's own loading work.
 */
object AppLog {
    val log: LogChannel = LogChannel("App")
}
