/*
 * Builds a fresh ConsentOptionsViewModel on each call, wiring the consent's navigator, resources
 * and manager to a new ConsentLogger.
 */
package app.consent.factories

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import consentlogger.ConsentLogger
import consentoptions.ConsentOptionsViewModel

/**
 * Consent fragment factory.
 */
internal class ConsentListFragmentFactory(
    @JvmField
    val dependencies: ConsentDependencies) : (Any?) -> Any? {
    /**
     * p1 must be a Fragment. This builds the options page's ConsentOptionsViewModel.
     */
    override operator fun invoke(p1: Any?): Any? {
        val fragment = p1 as Fragment
        val consent = dependencies.consent
        // The SavedStateHandle is new and empty, so no earlier state is restored into the view
        // model.
        return ConsentOptionsViewModel(consent.navigator,
                 consent.resources,
                 consent.manager,
                 ConsentLogger(),
                 SavedStateHandle())
    }
}
