package ads.mediator.multiadunit

import app.prebid.LoadableAd
import loading.LoadContext
import result.LoadResult

/**
 * Contract for a mediator loader: load turns parameters and context into a result, and
 * createResult builds a bare error or non-error result.
 */
interface MediatorLoader<AdT: LoadableAd, in MediatorParams> {
    suspend fun load (adUnit: MediatorParams, context: LoadContext): LoadResult<AdT>
    fun createResult(error: Boolean): LoadResult<AdT>
}
