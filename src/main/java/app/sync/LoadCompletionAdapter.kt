/*
 * Rx Function that passes each event to a GppSyncRequestFactory holder and returns the resulting
 * Single of an OkHttp Response.
 */
package app.sync

import io.reactivex.Single
import io.reactivex.functions.Function
import okhttp3.Response

/**
 * apply needs a GppSyncRequestFactory holder.
 */
class LoadCompletionAdapter(val holder: Any) : Function<Any, Single<Response>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(event: Any): Single<Response> = (holder as GppSyncRequestFactory).invoke(event) as Single<Response>
}
