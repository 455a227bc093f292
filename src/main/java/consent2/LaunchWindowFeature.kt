/*
 * Exposes the launch window as a state flow. A dispatch sets InsideWindow at once, then launches a
 * timer whose length depends on the event, and the timer sets OutOfWindow when it expires. The
 * atomic reference swaps in the new timer job and cancels the old one, so only the newest timer
 * can close the window. Timers run on the Default dispatcher under a supervisor job, and failures
 * go to a handler that only logs them.
 */
package consent2

import consentlog.ConsentLog
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Opens a launch window on every launch event and closes it once the event's timeout has passed.
 */
internal class LaunchWindowFeature : CoroutineScope {

    /**
     * The SupervisorJob keeps a failed timer from cancelling the scope, so later dispatches can
     * still launch.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Default + LaunchWindowExceptionHandler()

    private val mutableState = MutableStateFlow<LaunchState>(LaunchState.Idle)

    val state = mutableState

    private val launchJob = AtomicReference<Job?>(null)

    fun dispatch(event: LaunchEvent) {

        if (ConsentLog.log.isEnabled) {
            ConsentLog.log.logger.log(Level.CONFIG, "[LaunchWindowFeature] dispatch($event).")
        }

        // Timeouts are in milliseconds, as passed to delay: a cold launch keeps the window open
        // 3000 ms and a hot launch 1000 ms.
        val timeout = when (event) {

            LaunchEvent.ColdLaunch -> 3_000L
            LaunchEvent.HotLaunch -> 1_000L
        }

        mutableState.value = LaunchState.InsideWindow

        // The new job is launched before the old one is cancelled. For a cold launch at t=0
        // followed by a hot launch at t=500, the first timer is cancelled and the window closes at
        // t=1500 instead of t=3000.
        launchJob
            .getAndSet(
                launch {

                    if (ConsentLog.log.isEnabled) {
                        ConsentLog.log.logger.log(Level.CONFIG, "[LaunchWindowFeature] open launch window($timeout).")
                    }

                    delay(timeout)

                    if (ConsentLog.log.isEnabled) {
                        ConsentLog.log.logger.log(Level.CONFIG, "[LaunchWindowFeature] close launch window.")
                    }

                    mutableState.value = LaunchState.OutOfWindow
                }
            )?.cancel()
    }

    sealed class LaunchEvent {

        data object ColdLaunch : LaunchEvent()
        data object HotLaunch : LaunchEvent()
    }

    sealed class LaunchState {

        data object Idle : LaunchState()

        data object InsideWindow : LaunchState()

        data object OutOfWindow : LaunchState()
    }

    /**
     * Uncaught exceptions from this scope's coroutines are logged here at SEVERE and go no
     * further.
     */
    private class LaunchWindowExceptionHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (ConsentLog.log.isEnabled) {
                ConsentLog.log.logger.log(
                    Level.SEVERE,
                    "[LaunchWindowFeature] exception=${exception.message}",
                    exception
                )
            }
        }
    }
}
