package lifecycle

import logutils.LogChannel

/**
 * Log channel of the activity lifecycle tracking.
 */
object LifecycleLog {
    val log: LogChannel = LogChannel("Lifecycle")
}
