package consent.navigation

import android.content.Intent
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import app.consentrequest.ConsentRoute
import events.EventStream
import routing.AdsConsentType
import routing.ConsentScreenType

/**
 * Used to navigate between consent screens.
 */
interface ConsentNavigator {

    /**
     * Shows gdpr consent page.
     */
    fun openPage(page: ConsentRoute)

    /**
     * Shows purpose details page for the provided purpose data.
     */
    fun openPurposeDetails(purposeData: PurposeData)

    /**
     * Shows ads preferences page with selected mode.
     */
    fun openAdsPreferences(mode: AdsConsentType)

    /**
     * Shows ads page with open mode 1.
     */
    fun openTermsOptions()

    /**
     * Shows partners page.
     */
    fun openPartners()

    /**
     * Shows browser page.
     */
    fun openBrowser(title: String, url: String)

    /**
     * Opens the provided intent.
     */
    fun openIntent(intent: Intent)

    /**
     * Shows privacy settings page.
     */
    fun openPrivacySettings(mode: ConsentScreenType)

    /**
     * Closes all consent pages.
     */
    fun closeAll()

    /**
     * Shows block page with AGATE reason and clears navigation stack.
     */
    fun blockAgate()

    /**
     * Clears navigation stack.
     */
    fun clear()

    /**
     * Navigates back to the previous screen. If there is no previous screen then emits exit event.
     * @return true if navigated back, false otherwise
     */
    fun goBack(): Boolean

    /**
     * Sends loading event to the router.
     */
    fun showLoading()

    /**
     * Emits when navigation leaves the consent flow.
     */
    val exitEvents: EventStream<Unit>
}
