package optin

import consent.impression.ImpressionStore
import consent.settings.ConsentStatus
import consent.settings.StateSettings
import consent.settings.StateStore
import gdpr.GdprConsentManager
import gdpr.GdprConsentState
import geo.Region
import bp.Clock
import geo.RegionManager
import io.reactivex.Observable
import prefs.storage.SettingsStorage

enum class OptInConsentState : ConsentStatus { UNKNOWN, ACCEPTED, REJECTED }

/**
 * The consent of the opt-in regions, where personalised data needs an explicit yes.
 */
internal class OptInConsentManager(
    storage: SettingsStorage,
    clock: Clock,
    private val regionManager: RegionManager,
    private val gdprConsent: GdprConsentManager,
) {

    private val impressions = ImpressionStore(storage)

    private val store = StateStore(StateSettings(storage, OptInConsentState.UNKNOWN, OptInConsentState.values()), impressions)

    val state: OptInConsentState
        get() = store.state

    val stateChanges: Observable<Unit> = store.changeFlow

    /** The opt-in consent applies in the opt-in region. */
    val isApplicable: Boolean
        get() = regionManager.region == Region.OPT_IN

    fun isShown(): Boolean = impressions.isShown()

    fun accept() = store.setState(OptInConsentState.ACCEPTED)

    fun reject() = store.setState(OptInConsentState.REJECTED)

    fun reset() = store.setState(OptInConsentState.UNKNOWN)

    /**
     * Moving into an opt-in region keeps an answer already given to the GDPR consent.
     */
    fun migrate(region: Region) {
        if (region != Region.OPT_IN || state != OptInConsentState.UNKNOWN) return
        when (gdprConsent.state) {
            GdprConsentState.ACCEPTED -> store.setState(OptInConsentState.ACCEPTED)
            GdprConsentState.REJECTED -> store.setState(OptInConsentState.REJECTED)
            else -> Unit
        }
    }
}
