package retry

import connection.ConnectionManager
import coroutines.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logutils.LogChannel
import java.util.logging.Level
import scopes.AdsScopes

/** Makes the retry timers of the ad types. */
class RetryTimerFactory(
    private val connectionManager: ConnectionManager,
    private val dispatcher: DispatcherProvider,
) {
    fun create(retryDelays: List<Long>) = RetryTimer(retryDelays, connectionManager, dispatcher)
}

/**
 * The delays (ms) between an ad type's load retries: each failed load in a row waits the next one
 * (the last one repeats), and a load that succeeds starts them over.
 */
class RetryTimer(
    val retryDelays: List<Long>,
    private val connectionManager: ConnectionManager,
    private val dispatcher: DispatcherProvider,
) {
    private var failures = 0

    private var job: Job? = null

    /** Runs [load] on the main thread after the next delay; with no delays nothing is retried. */
    fun retry(load: () -> Unit) {
        val delayMs = retryDelays.getOrNull(failures) ?: retryDelays.lastOrNull() ?: return
        failures++
        job?.cancel()
        job = AdsScopes.adsScope.launch(dispatcher.main) {
            delay(delayMs)
            load()
        }
    }

    /** A load succeeded: the next failure waits the first delay again. */
    fun reset() {
        failures = 0
        job?.cancel()
    }
}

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
