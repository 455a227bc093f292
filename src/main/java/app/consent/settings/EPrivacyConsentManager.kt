/*
 * Keeps the e-privacy consent: a state held by a store over the settings, and a per-partner
 * consent stored as JSON. updateState writes the consent and then the state. accept grants every
 * listed item, and reset goes back to UNKNOWN with the default consent. Whether it applies depends
 * only on the detected region being EU.
 */
package app.consent.settings

import agate.AgateController
import bp.Clock
import analyticsconsent.AnalyticsConsentMapper
import com.google.gson.Gson
import easyconsent.EasyConsentManager
import ui.DisplayRepository
import com.google.gson.reflect.TypeToken
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListConsent
import consent.impression.ImpressionStore
import consent.settings.BaseConsentSettings
import consent.settings.EnumSettingAdapter
import consent.settings.StateStore
import eprivacy.EPrivacyConsentState
import geo.Region
import geo.RegionManager
import io.reactivex.Observable
import prefs.storage.SettingsStorage

/**
 * The e-privacy consent of the EU region: its state and the user's answer per analytics partner.
 */
internal class EPrivacyConsentManager(
    val settings: Settings,
    clock: Clock,
    private val regionDetector: RegionManager,
    easyConsent: EasyConsentManager,
    displayRepository: DisplayRepository,
    appTracker: AgateController,
) {

    private val store = StateStore(settings, ImpressionStore(settings.storage))

    val analyticsList = AnalyticsList(AnalyticsData.analyticsList)

    val state: EPrivacyConsentState
        get() = store.state

    val stateChanges: Observable<Unit> = store.changeFlow

    fun applies(): Boolean = regionDetector.region == Region.EU

    /**
     * A missing value or one of another type falls back to AnalyticsListConsent.DEFAULT.
     */
    @Suppress("UNCHECKED_CAST")
    fun currentConsent(): AnalyticsListConsent =
        settings.consent.get() as? AnalyticsListConsent ?: AnalyticsListConsent.DEFAULT

    /**
     * Only a mapped value of exactly 1 counts as enabled, and any other value means off.
     */
    fun isAnalyticsEnabled(data: AnalyticsData): Boolean = AnalyticsConsentMapper.toConsentValue(data, currentConsent()) == 1

    /**
     * The consent is written before the state is set, and neither is checked against the other.
     */
    fun updateState(state: EPrivacyConsentState, consent: AnalyticsListConsent) {
        @Suppress("UNCHECKED_CAST")
        (settings.consent as prefs.StoredSetting<Any?>).set(consent)
        store.setState(state)
    }

    /**
     * Every item that consentItems and legIntItems pick from the list maps to true, so three
     * picked consent items give three true entries.
     */
    fun accept() = updateState(
        EPrivacyConsentState.ACCEPTED,
        AnalyticsListConsent(
            analytics.consentItems(analyticsList.items).associateWith { true },
            analytics.legIntItems(analyticsList.items).associateWith { true },
        ),
    )

    fun reset() = updateState(EPrivacyConsentState.UNKNOWN, AnalyticsListConsent.DEFAULT)

    class AnalyticsList(val items: List<AnalyticsData>)

    class LegIntConfig(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    class Settings(val storage: SettingsStorage, gson: Gson) :
        BaseConsentSettings<EPrivacyConsentState>(storage, EPrivacyConsentState.UNKNOWN, EnumSettingAdapter(EPrivacyConsentState.values())) {

        /**
         * Stored as JSON under the key analyticsListConsent and read back through the TypeToken's
         * type.
         */
        val consent = createJsonSetting("analyticsListConsent", gson, object : TypeToken<AnalyticsListConsent>() {})

        /** Whether the legitimate-interest partners are offered; off unless set. */
        fun legIntConfig() = LegIntConfig(storage.getLong("legIntEnabled").get() == 1L)
    }
}
