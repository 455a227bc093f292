package consent.gdpr

import com.google.gson.reflect.TypeToken
import consent.impression.ImpressionStore
import consent.settings.BaseConsentStore
import consent.vendor.StateInfo
import gdpr.GdprConsentManager
import gdpr.GdprConsentState

/**
 * The GDPR consent store: its last-modified time is set when the consent is sent, not on change.
 * It keeps the answer per vendor of the vendor list it was given on.
 */
internal class GdprConsentStore(private val settings: GdprConsentManager.GdprSettings, impressionStore: ImpressionStore) :
    BaseConsentStore<GdprConsentState>(settings, impressionStore) {

    private val storedStateInfo = settings.createJsonSetting("stateInfo", settings.gson, object : TypeToken<StateInfo>() {})

    var stateInfo: StateInfo?
        get() = if (storedStateInfo.isSet()) storedStateInfo.get() as StateInfo? else null
        set(value) {
            @Suppress("UNCHECKED_CAST")
            (storedStateInfo as prefs.StoredSetting<Any?>).set(value)
        }
}
