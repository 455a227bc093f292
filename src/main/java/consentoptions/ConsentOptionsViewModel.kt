package consentoptions

import androidx.lifecycle.SavedStateHandle
import app.consentrequest.BaseConsentRequestViewModel
import app.consentrequest.ConsentRoute
import consent.navigation.ConsentNavigator
import consent2.ConsentManager
import consentlogger.ConsentLogger
import tk.ResourceProvider

/**
 * The terms options page, opened from the ads consent page's message; back returns to the page before.
 */
internal class ConsentOptionsViewModel(
    navigator: ConsentNavigator,
    resourceProvider: ResourceProvider,
    consentManager: ConsentManager,
    consentLogger: ConsentLogger,
    savedStateHandle: SavedStateHandle,
) : BaseConsentRequestViewModel(navigator, resourceProvider, consentManager, consentLogger, savedStateHandle, true) {

    init {
        initScreen()
    }

    override fun initScreen() {
        mutableState.value = ConsentRoute.TermsOptions
    }

    override fun onExit() {
        navigator.goBack()
    }
}
