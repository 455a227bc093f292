package ads

import app.consentrequest.ConsentRequestFragment
import app.consentrequest.pageViewModels
import consentlogger.ConsentLogger

/**
 * The opt-in consent page, opened by the consent navigator.
 */
internal class AdsFragment : ConsentRequestFragment() {
    override val viewModel by pageViewModels { consent, state ->
        AdsViewModel(consent.navigator, consent.resources, consent.manager, ConsentLogger(), state)
    }
}
