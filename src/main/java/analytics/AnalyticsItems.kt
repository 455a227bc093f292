/*
 * Splits analytics entries by legitimateInterest and keeps their order: consentItems returns those
 * without it and legIntItems those with it.
 */
package analytics

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

fun consentItems(list: List<AnalyticsData>): List<AnalyticsData> = list.filter { !it.legitimateInterest }

fun legIntItems(list: List<AnalyticsData>): List<AnalyticsData> = list.filter { it.legitimateInterest }
