/*
 * Bundles what the consent pages need and derives shared pieces from it: a screen tracker from the
 * consent's analytics and identity, the UI config and the activity manager. Components and
 * Agreements read the consents from one ConsentManager.
 */
package app.consent.factories

import analytics.Analytics
import android.app.ActivityManager
import android.content.Context
import consent.navigation.ConsentNavigator
import consent2.ConsentConfig
import consent2.ConsentManager
import identification.IdentificationManager
import logutils.LogChannel
import screenanalytics.ScreenAnalytics
import tk.ResourceProvider

/**
 * What the consent pages are built from.
 */
internal class ConsentDependencies(val consent: Consent, val identity: IdentificationManager, val context: Context) {

    val screenTracker = ScreenAnalytics(consent.analytics(), identity)

    /**
     * A getter, so each access reads components.uiConfig again.
     */
    val appConfig: ConsentConfig get() = consent.components.uiConfig

    /**
     * Looked up once, when these dependencies are built.
     */
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    /** The consent parts the pages share. */
    internal class Consent(val navigator: ConsentNavigator, val components: Components, private val analytics: Analytics,
                           val manager: ConsentManager, val resources: ResourceProvider) {
        fun analytics(): Analytics = analytics
    }

    internal class Components(val logger: LogChannel, val uiConfig: ConsentConfig, manager: ConsentManager) {
        val gdpr = manager.gdprConsent
        val regionManager = manager.regionDetector
        val agreements = Agreements(manager)
    }

    /** The consents the user gives, one per agreement. */
    internal class Agreements(manager: ConsentManager) {
        /**
         * Each consent is read from the manager once, at construction.
         */
        val termsAgreement = manager.easyConsent
        val privacyAgreement = manager.eprivacyConsent
        /**
         * Same object as Components.gdpr, since both are read from manager.gdprConsent.
         */
        val gdprAgreement = manager.gdprConsent
        val ccpaAgreement = manager.privacyConsent
    }
}
