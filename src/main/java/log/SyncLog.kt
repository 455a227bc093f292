package log

import logutils.LogChannel

/**
 * Log channel of the consent sync.
 */
object SyncLog {
    val log: LogChannel = LogChannel("Sync")
}
