package app.consent.factories

import androidx.fragment.app.Fragment
import consentoptions.ConsentOptionsViewModel
import navigation.ConsentRouter
import screenanalytics.ScreenAnalytics

/**
 * Consent fragment factory.
 */
class ConsentListFragmentFactory(
    @JvmField
    val dependencies: ConsentDependencies) : (Any?) -> Any? {
    /**
     * p1 must be a Fragment. The wiring matches ConsentFragmentFactory, but this builds a
     * ConsentOptionsViewModel.
     */
    override operator fun invoke(p1: Any?): Any? {
        val fragment = p1 as Fragment
        val consent = dependencies.consent
        return ConsentOptionsViewModel(fragment,
                 ConsentRouter(consent.navigator),
                 consent.components.logger,
                 ScreenAnalytics(consent.analytics(), dependencies.identity),
                 consent.components.uiConfig)
    }
}
