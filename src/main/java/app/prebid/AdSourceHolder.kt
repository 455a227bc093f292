/*
 * Re-publishes the events and ad state of whichever AdSourceProvider is currently set, so
 * collectors keep one pair of flows while the source behind them changes. Forwarding runs in
 * coroutines in the holder's own main-dispatcher scope, and currentAd reads straight through to
 * the current source.
 */
package app.prebid

import adevent.EventType
import adinfo.InnerAdInfo
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AdSourceHolder : AdSourceProvider {

    private var currentSource: AdSourceProvider? = null

    private val eventsFlow = MutableSharedFlow<EventType>()
    private val stateFlow = MutableSharedFlow<InnerAdInfo?>()

    private val scope = CoroutineScope(SupervisorJob() + AppDispatchers.main)

    override val currentAd: InnerAdInfo?
        get() = currentSource?.currentAd

    override val events: Flow<EventType>
        get() = eventsFlow.asSharedFlow()

    override val adState: SharedFlow<InnerAdInfo?>
        get() = stateFlow.asSharedFlow()

    // Drops the subscriptions to the previous source and forwards the new source's flows.
    fun setSource(source: AdSourceProvider?) {
        // Setting the same source again, including null twice, changes nothing and leaves the
        // running forwarders alone.
        if (currentSource == source) return

        currentSource = source

        // cancelChildren stops the old collectors but keeps the SupervisorJob active, so the
        // launches below still run in this scope.
        scope.coroutineContext.cancelChildren()

        source?.events?.onEach {
            eventsFlow.emit(it)
        }?.launchIn(scope)

        source?.adState?.onEach {
            stateFlow.emit(it)
        }?.launchIn(scope)
    }
}
