/*
 * Base for network rewarded ads. A subclass calls loaded once its ad is in, which stores the info
 * and publishes it as the current ad. It then calls tell for each show event. Events go to a
 * shared flow that does not replay, while the state flow replays the latest ad, and a CLOSED event
 * resets it to null.
 */
package rewarded

import adevent.EventType
import adinfo.InnerAdInfo
import adinfo.NetworkAdInfo
import app.prebid.AdSourceProvider
import app.prebid.LoadableAd
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** A rewarded ad of a network: once loaded it has its price, and it tells its events as it is shown. */
abstract class RewardedAd : LoadableAd, AdSourceProvider {
    /**
     * Without replay, events emitted while nothing collects are not kept. Once 16 events are
     * waiting on a slow collector, tryEmit drops further ones.
     */
    private val eventFlow = MutableSharedFlow<EventType>(extraBufferCapacity = 16)

    private val stateFlow = MutableSharedFlow<InnerAdInfo?>(replay = 1)

    /**
     * Calling getAdInfo before loaded has run throws UninitializedPropertyAccessException.
     */
    private lateinit var info: NetworkAdInfo

    /**
     * Read from the replay cache, so it is null before the first load and again after a close.
     */
    override val currentAd: InnerAdInfo? get() = stateFlow.replayCache.firstOrNull()

    override val events: Flow<EventType> get() = eventFlow

    override val adState: SharedFlow<InnerAdInfo?> get() = stateFlow

    override fun getEventFlow(): Flow<EventType> = eventFlow

    override fun getAdInfo(): NetworkAdInfo = info

    abstract fun show(placement: String)

    protected fun loaded(info: NetworkAdInfo) {
        this.info = info
        stateFlow.tryEmit(info)
    }

    protected fun tell(event: EventType) {
        eventFlow.tryEmit(event)
        if (event == EventType.CLOSED) stateFlow.tryEmit(null)
    }
}
