package consent2

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import gdpr.GdprConsentState
import geo.Region
import optin.OptInConsentState
import privacy.PrivacyConsentState

/**
 * The consent answers at one moment, as the parts that follow the consent read them.
 */
internal data class ConsentSnapshot(
    val region: Region,
    val privacyPolicyShown: Boolean,
    val privacyPolicyState: PrivacyConsentState,
    val privacyPolicyUrl: String,
    val gdprState: GdprConsentState,
    val isAgeRestrictedUser: Boolean,
    val personalizedDataConsentShown: Boolean,
    val personalizedDataConsentState: OptInConsentState,
    val advertisingId: String,
    val iabUsPrivacyString: String,
    val iabConsentString: String,
    val vendorsPurposes: Map<String, List<Int>>,
    val vendorsLegitimatePurposes: Any?,
)

/**
 * Where each consent applies and its answer at one moment, with the e-privacy answer per analytics
 * partner.
 */
internal data class ConsentStateSnapshot(
    val isConsentComplete: Boolean,
    val region: Region,
    val isCcpaApplicable: Boolean,
    val ccpaState: PrivacyConsentState,
    val isOptInApplicable: Boolean,
    val optInState: OptInConsentState,
    val analytics: Map<AnalyticsData.Partner, *>,
)
