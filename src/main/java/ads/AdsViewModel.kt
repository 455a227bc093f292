package ads

import androidx.lifecycle.SavedStateHandle
import app.consentrequest.BaseConsentRequestViewModel
import app.consentrequest.ConsentRoute
import consent.navigation.ConsentNavigator
import consent2.ConsentManager
import consentlogger.ConsentLogger
import tk.ResourceProvider

/**
 * The opt-in consent page: accepting accepts the opt-in consent, which ends the flow. Opened on the
 * ads options (open mode 1), back leaves it as it leaves the terms options page.
 */
internal class AdsViewModel(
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
        mutableState.value = ConsentRoute.Ads(savedStateHandle.get<Int>("KEY_OPEN_MODE") == 1)
    }

    override fun onEnter() {
        consentManager.optInConsent.accept()
        consentManager.dispose()
    }

    override fun onExit() {
        if ((mutableState.value as ConsentRoute.Ads).flag) navigator.goBack()
    }
}
