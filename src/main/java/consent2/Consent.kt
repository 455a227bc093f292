package consent2

import adapter.AdapterType
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import eprivacy.EPrivacyConsentState
import geo.Region

/**
 * The consent as the analytics services take it: the region, whether the user has answered, and
 * the answer per service.
 */
internal class Consent(
    val region: Region,
    private val decision: Boolean,
    private val adapters: Map<AdapterType, Boolean>,
) {
    fun hasDecision(): Boolean = decision

    fun adapterConsents(): Map<AdapterType, Boolean> = adapters

    fun isGranted(type: AdapterType): Boolean = adapters[type] == true

    companion object {
        /**
         * The answer is the e-privacy one; a service's answer is that of the analytics partner of
         * its name, and a service the partner list does not name has none.
         */
        fun of(manager: ConsentManager): Consent {
            val eprivacy = manager.eprivacyConsent
            val answers = AdapterType.values().mapNotNull { type ->
                AnalyticsData.values().find { it.name == type.name }?.let { type to eprivacy.isAnalyticsEnabled(it) }
            }
            return Consent(manager.regionDetector.region, eprivacy.state != EPrivacyConsentState.UNKNOWN, answers.toMap())
        }
    }
}
