package app.sync

import io.reactivex.Single
import io.reactivex.functions.Function as f_2
import okhttp3.Response

/**
 * apply needs a GppSyncRequestFactory holder.
 */
class LoadCompletionAdapter(val holder: Any) : f_2<Any, Single<Response>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(event: Any): Single<Response> = (holder as GppSyncRequestFactory).invoke(event) as Single<Response>
}
