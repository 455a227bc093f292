/*
 * Maps each AnalyticsData to a CharSequence, using the analytics list consent held since
 * construction.
 */
package consentanalytics

import analyticsconsent.AnalyticsConsentMapper
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListConsent

/**
 * An analytics partner's e-privacy answer as one digit: 1 allowed, 0 not.
 */
internal class AnalyticsStateFormatter(private val state: AnalyticsListConsent, private val kind: Int) : (AnalyticsData) -> CharSequence {
    /**
     * AnalyticsConsentMapper reads the partner's data against the held consent, and its result is
     * returned in string form.
     */
    override fun invoke(data: AnalyticsData): CharSequence = AnalyticsConsentMapper.toConsentValue(data, state).toString()
}
