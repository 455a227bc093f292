package consentoptions

import androidx.lifecycle.SavedStateHandle
import app.consentrequest.BaseConsentRequestViewModel
import app.consentrequest.ConsentRoute
import consent.navigation.ConsentNavigator
import consent2.ConsentManager
import consentlogger.ConsentLogger
import routing.AdsConsentType
import routing.ConsentScreenType
import tk.ResourceProvider

/**
 * The terms options page, opened from the ads consent page's message: its buttons open the ads
 * preferences (vendors) and the privacy settings (purposes); back returns to the page before.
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

    override fun onEnter() {
        navigator.openAdsPreferences(AdsConsentType.DEFAULT)
    }

    override fun onSettingsClicked() {
        navigator.openPrivacySettings(ConsentScreenType.DEFAULT)
    }

    override fun onExit() {
        navigator.goBack()
    }
}
