package com.lorrafen.consent2.agreement.gdpr.analyticslist

/**
 * The analytics partners the e-privacy consent covers; a legitimate-interest one is on unless the
 * user turns it off, the others only with consent. A visible one is listed on the screens.
 */
enum class AnalyticsData(val analytics: Partner, val legitimateInterest: Boolean, val isVisible: Boolean) {
    ADJUST(Partner("adjust"), false, true),
    FIREBASE(Partner("firebase"), false, true),
    FAIRFAX(Partner("fairfax"), false, true);

    /** The partner as the consent server names it. */
    data class Partner(val id: String)

    companion object {
        val analyticsList: List<AnalyticsData> = values().toList()
    }
}

/**
 * The user's e-privacy answer per analytics partner.
 */
data class AnalyticsListConsent(
    val consent: Map<AnalyticsData, Boolean>,
    val legIntConsent: Map<AnalyticsData, Boolean>,
) {
    companion object {
        val DEFAULT = AnalyticsListConsent(
            emptyMap(),
            AnalyticsData.analyticsList.filter { it.legitimateInterest }.associateWith { true },
        )
    }
}

/**
 * How the analytics list is offered: whether its legitimate-interest ground is used.
 */
data class AnalyticsListConfig(val legIntEnabled: Boolean)
