/*
 * Keeps consent state in a setting from ConsentSettings and emits a Unit on changeFlow after each
 * change. setState writes the state, stamps the first-modified time once, and stamps the
 * last-modified time on each call except in GdprConsentStore. It then notifies.
 */
package consent.settings

import consent.gdpr.GdprConsentStore
import consent.impression.ImpressionStore
import io.reactivex.subjects.PublishSubject

/**
 * Base consent storage which provides state and timestamps.
 */
internal abstract class BaseConsentStore<ConsentState : ConsentStatus>(
    private val settings: ConsentSettings<ConsentState>,
    impressionStore: ImpressionStore
) : ConsentStore<ConsentState> {

    private val stateChangeEmitter = PublishSubject.create<Unit>()
    /**
     * The setting is resolved once at construction and reused for every read and write.
     */
    private val stateHolder = settings.state

    /**
     * Notifies about consent changes.
     */
    val changeFlow: PublishSubject<Unit> = stateChangeEmitter

    override val state: ConsentState
        get() = stateHolder.get()

    final override fun setState(value: ConsentState) {
        val time = System.currentTimeMillis()
        stateHolder.set(value)
        // Only the first write sets this timestamp, and later calls leave it unchanged.
        if (!settings.firstModifiedTimestamp.isSet()) {
            settings.firstModifiedTimestamp.set(time)
        }
        // GdprConsentStore instances skip the last-modified update here.
        if (this !is GdprConsentStore) {
            settings.lastModifiedTimestamp.set(time)
        }
        // The event is emitted after the writes, so subscribers see the new state.
        notifyChanged()
    }

    fun getLastModifiedTimestamp(): Long {
        return settings.lastModifiedTimestamp.get()
    }

    /**
     * Call it to notify about new consent change.
     */
    fun notifyChanged() {
        // A PublishSubject delivers only to current subscribers, so changes made before
        // subscribing are not replayed.
        stateChangeEmitter.onNext(Unit)
    }
}
