package app.sync

import ads.AdLoadTask
import w30.f_2

/**
 * apply needs a GppSyncRequestFactory holder, and get needs an AdLoadTask holder.
 */
class LoadCompletionAdapter(val holder: Any) : f_2<Any, Any>, m20.b_2 {
    override fun apply(event: Any): Any = (holder as GppSyncRequestFactory).invoke(event) as s30.p<*>

    override fun get(): Any = "(${(holder as AdLoadTask).logTag}) Loading completed"
}
