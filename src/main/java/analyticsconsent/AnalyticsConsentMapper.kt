package analyticsconsent

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListConsent

/**
 * An analytics partner's e-privacy answer as the sync sends it: 1 allowed, 0 not.
 */
object AnalyticsConsentMapper {
    fun toConsentValue(data: AnalyticsData, consent: AnalyticsListConsent): Int {
        val allowed = if (data.legitimateInterest) consent.legIntConsent[data] ?: true else consent.consent[data] ?: false
        return if (allowed) 1 else 0
    }
}
