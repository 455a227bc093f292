package app.sync

import ads.InternalAdRequest
import com.ironsource.adapters.verve.VerveAdapter
import consentcore.SnapshotFactory
import net.pubnative.lite.sdk.HyBid
import syncdata.ConsentSnapshot
import w30.f_2

/**
 * holder must be a SnapshotFactory for apply, an InternalAdRequest for get, and a VerveAdapter for
 * onInitialisationFinished.
 */
class InitialisationAdapter(val holder: Any) :
    f_2<Any, Any>, HyBid.InitialisationListener, m20.b_2 {
    override fun apply(event: Any): Any =
        (holder as SnapshotFactory).invoke(event) as ConsentSnapshot

    override fun get(): Any = "(${(holder as InternalAdRequest).logTag}) Can't create InternalAd"

    override fun onInitialisationFinished(isSuccess: Boolean) {
        VerveAdapter.a(holder as VerveAdapter, isSuccess)
    }
}
