package retry

import connection.ConnectionManager
import coroutines.DispatcherProvider
import logutils.LogChannel
import java.util.logging.Level

/** Makes the retry timers of the ad types. */
class RetryTimerFactory(
    private val connectionManager: ConnectionManager,
    private val dispatcher: DispatcherProvider,
) {
    fun create(retryDelays: List<Long>) = RetryTimer(retryDelays, connectionManager, dispatcher)
}

/** The delays (ms) between an ad type's load retries. */
class RetryTimer(
    val retryDelays: List<Long>,
    private val connectionManager: ConnectionManager,
    private val dispatcher: DispatcherProvider,
)

/** Whether an ad type is on; a change is logged on its channel. */
class EnabledState(isEnabled: Boolean, private val log: LogChannel) {
    @Volatile
    var isEnabled: Boolean = isEnabled
        private set

    fun setEnabled(enabled: Boolean) {
        if (isEnabled == enabled) return
        isEnabled = enabled
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "enabled: $enabled")
        }
    }
}
