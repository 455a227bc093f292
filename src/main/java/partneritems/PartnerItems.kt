package partneritems

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

/**
 * A row of the partners page: a partner outside the TCF vendor list, by the name its consent has.
 */
data class OtherPartnersItem(val name: String)

/**
 * A row of the partners page: an analytics partner the e-privacy consent covers.
 */
data class AnalyticsItem(val data: AnalyticsData)
