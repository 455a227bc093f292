/*
 * Keeps a single load result that a load coroutine and an optional timeout coroutine race to set;
 * whichever completes it first wins. runInterruptibleLoad records the running load's Job in
 * loadJob, and scheduleTMax records the timer's Job in timeoutJob. Each one clears its field on
 * exit only if the field still holds its own job. completeWith cancels the timer, so a finished
 * load stops a pending timeout. If the timer fires first, it records a timeout error and completes
 * with createResult(true).
 */
package ads.mediator.multiadunit

import app.prebid.LoadableAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxErrorCode
import com.applovin.mediation.adapter.MaxAdapterError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds
import lifecycle.ApplicationTracker
import result.LoadResult
import scopes.AdsScopes

abstract class BaseMaxMediatorLoader<AdT : LoadableAd, MediatorParams>(
    @JvmField val applicationTracker: ApplicationTracker,
) : MediatorLoader<AdT, MediatorParams> {
    /**
     * Completes at most once; later complete calls return false, so the first result sticks.
     */
    @JvmField val resultState = CompletableDeferred<LoadResult<AdT>>()
    @JvmField var lastError : MaxError? = null

    @Volatile @JvmField var loadJob : Job? = null
    @Volatile @JvmField var timeoutJob : Job? = null

    val errorString : String
        get() = when (lastError?.code) {
            MaxErrorCode.NO_FILL -> "NO_FILL"
            MaxAdapterError.TIMEOUT.code -> "tmax"
            else -> "ERROR"
        }

    /**
     * getCompleted throws IllegalStateException while the result is still pending, which this
     * turns into false.
     */
    fun hasResult() = try {
        resultState.getCompleted()
        true
    } catch (e: IllegalStateException) {
        false
    }
    suspend fun awaitResult() = resultState.await()
    /**
     * Throws if no result is set yet; check hasResult first.
     */
    fun getResult() = resultState.getCompleted()
    fun isSuccess() = try {
        resultState.getCompleted() is LoadResult.Success<*>
    } catch (e: IllegalStateException) {
        false
    }
    /**
     * Returns whether this call set the result; the timer is cancelled even when an earlier result
     * already won.
     */
    fun completeWith (result : LoadResult<AdT>) : Boolean {
        val accepted = resultState.complete(result)
        timeoutJob?.cancel()
        return accepted
    }

    suspend fun runInterruptibleLoad(block : suspend CoroutineScope.() -> Unit) {
        var currentJob : Job? = null
        try {
            coroutineScope {
                // Track the job running the load while it is in progress.
                currentJob = currentCoroutineContext()[Job]
                loadJob = currentJob
                block()
            }
        } finally {
            // The identity check keeps an older load that finishes late from clearing the Job of a
            // newer load.
            if (loadJob === currentJob) {
                loadJob = null
            }
        }
    }

    suspend fun scheduleTMax(timeoutMillis : Long, isEnabled : Boolean) {
        // Any previous timer is cancelled even when the new one is disabled.
        timeoutJob?.cancel()

        if (!isEnabled) return
        val currentJob = currentCoroutineContext()[Job]
        timeoutJob = currentJob

        try {
            delay(timeoutMillis.milliseconds)

            // Rechecks after the delay so a load that finished meanwhile is not overwritten with a
            // timeout.
            if (currentCoroutineContext().isActive && !hasResult()) {
                lastError = MaxAdapterError.TIMEOUT
                completeWith(createResult(true))
            }
        } finally {
            if (timeoutJob === currentJob) {
                timeoutJob = null
            }
        }
    }

    suspend fun waitForeground() {
        suspendCancellableCoroutine<Unit> { continuation ->
            val waiter = AdsScopes.adsScope.launch {
                ensureActive()
                // Event 101 signals that the app is in the foreground.
                applicationTracker.currentEvent(true)
                    .filter { it == 101 }
                    .first()
                continuation.resume(Unit)
            }
            // A cancelled wait stops its collector too.
            continuation.invokeOnCancellation { waiter.cancel() }
        }
    }
}
