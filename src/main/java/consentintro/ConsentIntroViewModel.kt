/*
 * Backs the easy consent page: creating the view model sets its state to the first consent route,
 * and entering the page asks the consent manager to refresh the flow.
 */
package consentintro

import androidx.lifecycle.SavedStateHandle
import app.consentrequest.BaseConsentRequestViewModel
import app.consentrequest.ConsentRoute
import consent.navigation.ConsentNavigator
import consent2.ConsentManager
import consentlogger.ConsentLogger
import tk.ResourceProvider

/**
 * The easy consent page: accepting grants the easy consent, and the flow moves on.
 */
internal class ConsentIntroViewModel(
    navigator: ConsentNavigator,
    resourceProvider: ResourceProvider,
    consentManager: ConsentManager,
    consentLogger: ConsentLogger,
    savedStateHandle: SavedStateHandle,
) : BaseConsentRequestViewModel(navigator, resourceProvider, consentManager, consentLogger, savedStateHandle, true) {

    /**
     * Runs once during construction, so the state already holds Consent(0) when the view model is
     * handed out.
     */
    init {
        initScreen()
    }

    override fun initScreen() {
        mutableState.value = ConsentRoute.Consent(0)
    }

    override fun onEnter() {
        consentManager.refresh()
    }
}
