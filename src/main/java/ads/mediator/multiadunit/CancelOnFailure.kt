/*
 * Handler that cancels its job, then finishes the loader with (true, true), ignoring any exception
 * finish throws.
 */
package ads.mediator.multiadunit

import kotlinx.coroutines.Job

class CancelOnFailure(@JvmField val job: Job, @JvmField val loader: MultiAdUnitLoader<*, *>) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        job.cancel()
        runCatching { loader.finish(true, true) }
    }
}
