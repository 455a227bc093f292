package gdpr

import consent.gdpr.GdprConsentStore
import consent.impression.ImpressionStore
import consent.settings.ConsentStatus
import consent.settings.StateSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import prefs.Adapters
import prefs.storage.SettingsStorage

enum class GdprConsentState : ConsentStatus { UNKNOWN, ACCEPTED, PARTIAL, REJECTED }

/**
 * The GDPR (ads) consent; the consent flow's view of it.
 */
interface GdprConsent

/**
 * The user's TCF answer: the purposes allowed per vendor.
 */
data class ConsentData(val vendorsPurposes: Map<String, List<Int>>)

/**
 * The GDPR consent of the EU region: its state, kept with its timestamps.
 */
internal class GdprConsentManager(private val storage: SettingsStorage, gson: Gson) : GdprConsent {

    val settings = GdprSettings(storage, gson)

    private val store = GdprConsentStore(settings, ImpressionStore(storage))

    val api = GdprApi(settings)

    val state: GdprConsentState
        get() = store.state

    val stateChanges: Observable<Unit> = store.changeFlow

    fun updateState(state: GdprConsentState) = store.setState(state)

    fun reset() = store.setState(GdprConsentState.UNKNOWN)

    /** The TCF answer per vendor, once the user gave one. */
    fun consentData(): ConsentData? = settings.consentData.get() as? ConsentData

    /**
     * Tells the listeners again, after a setting the state depends on (such as the EU flag) changed.
     */
    fun refresh() = store.notifyChanged()

    internal class GdprSettings(private val storage: SettingsStorage, private val gson: Gson) :
        consent.settings.BaseConsentSettings<GdprConsentState>(storage, GdprConsentState.UNKNOWN, consent.settings.EnumSettingAdapter(GdprConsentState.values())) {

        /** 1 where the user is in the EU, else 0. */
        fun euRegion() = storage.getObject("euRegion", 0, Adapters.INT)

        fun ageRestrictedUser() = storage.getObject("ageRestrictedUser", 0, Adapters.INT)

        fun advertisingId() = storage.getObject("advertisingId", "", Adapters.STRING)

        fun iabUsPrivacyString(): String = storage.getObject("IABUSPrivacy_String", "", Adapters.STRING).get()

        fun iabConsentString(): String = storage.getObject("IABTCF_TCString", "", Adapters.STRING).get()

        fun vendorsLegitimatePurposes() = createJsonSetting("vendorsLegitimatePurposes", gson, object : TypeToken<Map<String, List<Int>>>() {})

        val consentData = createJsonSetting("consentData", gson, object : TypeToken<ConsentData>() {})
    }
}
