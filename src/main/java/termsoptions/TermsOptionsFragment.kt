package termsoptions

import app.consent.factories.ConsentListFragmentFactory
import app.consentrequest.ConsentRequestFragment
import app.consentrequest.consentViewModels
import consentoptions.ConsentOptionsViewModel

/**
 * The terms options page, opened by the consent navigator.
 */
internal class TermsOptionsFragment : ConsentRequestFragment() {
    override val viewModel by consentViewModels<ConsentOptionsViewModel>(::ConsentListFragmentFactory)
}
