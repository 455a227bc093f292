package privacy

import consent.impression.ImpressionStore
import consent.settings.ConsentStatus
import consent.settings.StateSettings
import consent.settings.StateStore
import io.reactivex.Observable
import prefs.storage.SettingsStorage

enum class PrivacyConsentState : ConsentStatus { UNKNOWN, ACCEPTED, REJECTED }

/**
 * The CCPA (California privacy) consent: its state, kept with its timestamps.
 */
internal class PrivacyConsentManager(storage: SettingsStorage) {

    private val impressions = ImpressionStore(storage)

    private val store = StateStore(StateSettings(storage, PrivacyConsentState.UNKNOWN, PrivacyConsentState.values()), impressions)

    val state: PrivacyConsentState
        get() = store.state

    val stateChanges: Observable<Unit> = store.changeFlow

    fun updateState(state: PrivacyConsentState) = store.setState(state)

    fun isShown(): Boolean = impressions.isShown()
}
