package consent.settings

import consent.impression.ImpressionStore

/**
 * The consent store of a regulation that keeps nothing beyond its state and timestamps.
 */
internal class StateStore<S : ConsentStatus>(settings: ConsentSettings<S>, impressionStore: ImpressionStore) :
    BaseConsentStore<S>(settings, impressionStore)
