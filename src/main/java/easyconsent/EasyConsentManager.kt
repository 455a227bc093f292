/*
 * Holds the easy consent's state through one StateStore over the settings storage; reading,
 * writing and the change stream all go through that store.
 */
package easyconsent

import consent.impression.ImpressionStore
import consent.settings.ConsentStatus
import consent.settings.StateSettings
import consent.settings.StateStore
import bp.Clock
import io.reactivex.Observable
import prefs.storage.SettingsStorage

enum class EasyConsentState : ConsentStatus { UNKNOWN, ACCEPTED }

/**
 * The easy consent: the first, short consent asked before the regional ones.
 */
internal class EasyConsentManager(storage: SettingsStorage, clock: Clock) {

    /**
     * The state reads as UNKNOWN until one is stored; values() lets the stored setting map back to
     * either constant.
     */
    private val store = StateStore(StateSettings(storage, EasyConsentState.UNKNOWN, EasyConsentState.values()), ImpressionStore(storage))

    val state: EasyConsentState
        get() = store.state

    val stateChanges: Observable<Unit> = store.changeFlow

    /**
     * Writes through the store, so the change reaches subscribers of stateChanges.
     */
    fun updateState(state: EasyConsentState) = store.setState(state)
}
