/*
 * Puts the consent flow on the Terms route as soon as the view model is built, and resets the
 * consent manager each time the page is entered.
 */
package terms

import androidx.lifecycle.SavedStateHandle
import app.consentrequest.BaseConsentRequestViewModel
import app.consentrequest.ConsentRoute
import consent.navigation.ConsentNavigator
import consent2.ConsentManager
import consentlogger.ConsentLogger
import tk.ResourceProvider

/**
 * The ads consent page: accepting accepts GDPR and e-privacy, which ends the flow.
 */
internal class TermsViewModel(
    navigator: ConsentNavigator,
    resourceProvider: ResourceProvider,
    consentManager: ConsentManager,
    consentLogger: ConsentLogger,
    savedStateHandle: SavedStateHandle,
) : BaseConsentRequestViewModel(navigator, resourceProvider, consentManager, consentLogger, savedStateHandle, true) {

    init {
        // This init runs after the base class's constructor, so mutableState exists when
        // initScreen writes it.
        initScreen()
    }

    override fun initScreen() {
        mutableState.value = ConsentRoute.Terms
    }

    override fun onEnter() {
        consentManager.reset()
    }
}
