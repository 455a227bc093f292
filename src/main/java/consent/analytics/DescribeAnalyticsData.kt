package consent.analytics

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListConfig

/**
 * An analytics partner as the consent lists it: its id and on what ground it collects.
 */
internal fun describeAnalyticsData(data: AnalyticsData, config: AnalyticsListConfig): Any =
    "${data.analytics.id}: " + if (data.legitimateInterest && config.legIntEnabled) "legitimate interest" else "consent"
