package vendors

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import consent.vendor.VendorList
import routing.AdsConsentType

/**
 * The purposes the vendors of a list ask for: for consent, or for legitimate interest when the page
 * opens on it; each once, in order.
 */
internal class VendorFilter {
    operator fun invoke(list: VendorList, mode: AdsConsentType): List<PurposeData> = list.vendors.values
        .flatMap { if (mode == AdsConsentType.SHOW_LEGITIMATE_INTEREST) it.legIntPurposes else it.purposes }
        .distinct().sorted().map(::PurposeData)
}
