package purposenav

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import consent.navigation.ConsentNavigator

/**
 * A purposes page's way to a purpose's details, and back to the page before.
 */
internal open class PurposesNavigator(private val navigator: ConsentNavigator) {
    fun openPurposeDetails(purposeData: PurposeData) = navigator.openPurposeDetails(purposeData)

    fun goBack() = navigator.goBack()
}
