/*
 * Runs block alongside a watcher that waits for the launch state to reach OutOfWindow, and takes
 * whichever finishes first. If block wins, the watcher is cancelled and block's value is returned.
 * If the state leaves the window first, onTimeout runs with its exceptions logged, block is
 * cancelled, and null is returned.
 */
package consent2

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.selects.select
import consentlog.ConsentLog
import java.util.logging.Level

internal suspend fun <T> LaunchWindowFeature.insideLaunchWindowOrNull(
    block: suspend () -> T,
    onTimeout: (suspend () -> Unit)?
): T? = coroutineScope {
    val callerDeferred = async { block() }

    // Completes once the state leaves the launch window
    val launchJob = async {
        // If the state is already OutOfWindow, this finishes at once, so block wins only if it has
        // already completed.
        if (state.value !is LaunchWindowFeature.LaunchState.OutOfWindow) {
            state
                .filter { it is LaunchWindowFeature.LaunchState.OutOfWindow }
                .first()
        }
    }

    select<T?> {
        callerDeferred.onAwait {
            launchJob.cancel()

            it
        }
        launchJob.onAwait {
            // This covers block completing at about the same time, so a ready result is still
            // returned instead of null.
            if (callerDeferred.isCompleted) {
                callerDeferred.await()
            } else {
                // launchJob completed before callerDeferred
                try {
                    onTimeout?.invoke()
                } catch (error: Exception) {
                    val log = ConsentLog.log
                    val level = Level.SEVERE
                    if (log.isEnabled) {
                        log.logger.log(level, "insideLaunchWindowOrNull onTimeout call failed!", error)
                    }
                }
                callerDeferred.cancel()

                null
            }
        }
    }
}
