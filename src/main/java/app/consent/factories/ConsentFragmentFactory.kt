package app.consent.factories

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import consentintro.ConsentIntroViewModel
import consentlogger.ConsentLogger

/**
 * Consent fragment factory.
 */
internal class ConsentFragmentFactory(
    @JvmField
    val dependencies: ConsentDependencies
) : (Any?) -> Any? {
    /**
     * p1 must be a Fragment. Every call builds a new view model over the consent's shared navigator.
     */
    override fun invoke(p1: Any?): Any? {
        val fragment: Fragment = p1 as Fragment
        val consent = dependencies.consent

        return ConsentIntroViewModel(
            consent.navigator,
            consent.resources,
            consent.manager,
            ConsentLogger(),
            SavedStateHandle()
        )
    }
}
