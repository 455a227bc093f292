package partners

import base.BaseViewModel
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import consent.navigation.ConsentNavigator
import gdpr.GdprConsentManager
import partneritems.AnalyticsItem
import partneritems.OtherPartnersItem

/**
 * The partners page: the vendors of the GDPR vendor list, then the partners outside it that the
 * answer names, then the listed analytics partners; back returns to the page before.
 */
internal class PartnersViewModel(navigator: ConsentNavigator, gdpr: GdprConsentManager) :
    BaseViewModel<ConsentNavigator>(navigator) {
    val items: List<Any> = gdpr.settingsRepository.vendorList().vendors.values.toList() +
        gdpr.consentData().partnerConsent?.consents?.keys.orEmpty().map(::OtherPartnersItem) +
        AnalyticsData.analyticsList.filter { it.isVisible }.map(::AnalyticsItem)
}
