/*
 * Turns the action string of a link clicked in a consent page's message into navigation. The
 * string is parsed with LinkAction.fromString, and an unknown action is only logged. A URL action
 * logs the click with the page's screen name and opens the browser. Screen actions open either the
 * terms options page or the ads preferences at legitimate interest, and each navigation first
 * checks the view model's canNavigate flag.
 */
package app.consentrequest

import com.lorrafen.consent2.ui.base.navigation.LinkAction

import consentlog.ConsentLog

import java.util.logging.Level

import routing.AdsConsentType

/**
 * Handles an action link clicked in the [ConsentRequestFragment] message.
 */
internal class LinkActionHandler(
    private val fragment: ConsentRequestFragment,
    private val state: ConsentRoute
) : (String) -> Unit {
    override fun invoke(action: String) {
        val viewModel = fragment.viewModel
        val screenName = state.screenName
        val navigator = viewModel.navigator
        when (val linkAction = LinkAction.fromString(action)) {
            null -> {
                val log = ConsentLog.log
                if (log.isEnabled) {
                    log.logger.log(Level.WARNING, "[ConsentRequestViewModel] action=$action should be implemented")
                }
            }
            is LinkAction.UrlAction -> {
                if (viewModel.canNavigate) {
                    // The flag is cleared before the browser opens so a second tap cannot open it
                    // again, and ConsentRequestFragment.onViewCreated sets it back when the page
                    // is shown again.
                    viewModel.canNavigate = false
                    viewModel.consentLogger.logUrlClick(linkAction.url, screenName)
                    navigator.openBrowser(viewModel.resourceProvider.getString(linkAction.titleResId), linkAction.url)
                }
            }
            is LinkAction.ScreenAction -> when (linkAction) {
                LinkAction.ScreenAction.open_option_screen -> {
                    if (viewModel.canNavigate) {
                        navigator.openPage(ConsentRoute.TermsOptions)
                    }
                }
                LinkAction.ScreenAction.open_leg_int -> {
                    if (viewModel.canNavigate) {
                        viewModel.canNavigate = false
                        navigator.openAdsPreferences(AdsConsentType.SHOW_LEGITIMATE_INTEREST)
                    }
                }
            }
        }
    }
}
