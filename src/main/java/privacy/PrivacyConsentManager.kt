package privacy

import consent.impression.ImpressionStore
import consent.settings.ConsentStatus
import consent.settings.StateStore
import bp.Clock
import geo.RegionManager
import io.reactivex.Observable
import prefs.storage.SettingsStorage

enum class PrivacyConsentState : ConsentStatus {
    UNKNOWN, ACCEPTED, REJECTED;

    val isAgree: Boolean
        get() = this == ACCEPTED
}

/**
 * The CCPA (California privacy) consent: its state, kept with its timestamps.
 */
internal class PrivacyConsentManager(val settings: PrivacySettings, val regionManager: RegionManager, clock: Clock) {

    private val impressions = ImpressionStore(settings.storage)

    private val store = StateStore(settings, impressions)

    val state: PrivacyConsentState
        get() = store.state

    val stateChanges: Observable<Unit> = store.changeFlow

    /** The CCPA consent applies where the consent server marked the user's region as CCPA's. */
    val isApplicable: Boolean
        get() = settings.ccpaRegion().get()

    fun updateState(state: PrivacyConsentState) = store.setState(state)

    fun isShown(): Boolean = impressions.isShown()

    fun timestamp(): Long = store.getLastModifiedTimestamp()

    /** Tells the listeners again, after a setting the state depends on (such as the CCPA flag) changed. */
    fun refresh() = store.notifyChanged()

    internal class PrivacySettings(val storage: SettingsStorage) :
        consent.settings.BaseConsentSettings<PrivacyConsentState>(storage, PrivacyConsentState.UNKNOWN, consent.settings.EnumSettingAdapter(PrivacyConsentState.values())) {

        /** Whether the user is in the CCPA region (California). */
        fun ccpaRegion() = storage.getObject("ccpaRegion", false, prefs.Adapters.BOOLEAN)

        /** The version of the stored CCPA settings. */
        val version = storage.getObject("version", 0, prefs.Adapters.INT)

        fun privacyPolicyUrl() = storage.getObject("privacyPolicyUrl", "", prefs.Adapters.STRING)
    }
}
