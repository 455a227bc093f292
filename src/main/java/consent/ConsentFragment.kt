package consent

import app.consentrequest.ConsentRequestFragment
import app.consentrequest.pageViewModels
import consentintro.ConsentIntroViewModel
import consentlogger.ConsentLogger

/**
 * The easy consent page.
 */
internal class ConsentFragment : ConsentRequestFragment() {
    override val viewModel by pageViewModels { consent, state ->
        ConsentIntroViewModel(consent.navigator, consent.resources, consent.manager, ConsentLogger(), state)
    }
}
