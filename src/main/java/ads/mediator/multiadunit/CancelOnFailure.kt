package ads.mediator.multiadunit

import q50.r2_2

class CancelOnFailure(@JvmField val job: r2_2, @JvmField val loader: MultiAdUnitLoader<*, *>) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        job.cancel()
        // Errors from finish are swallowed so this handler never throws.
        runCatching { loader.finish(true, true) }
    }
}
