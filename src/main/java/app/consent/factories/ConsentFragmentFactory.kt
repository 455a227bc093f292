package app.consent.factories

import androidx.fragment.app.Fragment
import consentintro.ConsentIntroViewModel
import navigation.ConsentRouter
import screenanalytics.ScreenAnalytics

/**
 * Consent fragment factory.
 */
class ConsentFragmentFactory(
    @JvmField
    val dependencies: ConsentDependencies
) : (Any?) -> Any? {
    /**
     * p1 must be a Fragment. Every call builds a new router and ScreenAnalytics over the consent's
     * shared navigator.
     */
    override fun invoke(p1: Any?): Any? {
        val fragment: Fragment = p1 as Fragment
        val consent = dependencies.consent

        return ConsentIntroViewModel(
            fragment,
            ConsentRouter(consent.navigator),
            consent.components.logger,
            ScreenAnalytics(consent.analytics(), dependencies.identity),
            consent.components.uiConfig
        )
    }
}
