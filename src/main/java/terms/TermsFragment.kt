/*
 * Hosts the ads consent page, whose view model comes from the page's consent and saved state.
 */
package terms

import app.consentrequest.ConsentRequestFragment
import app.consentrequest.pageViewModels
import consentlogger.ConsentLogger

/**
 * The ads consent page.
 */
internal class TermsFragment : ConsentRequestFragment() {
    /**
     * A new ConsentLogger is made each time this builder runs.
     */
    override val viewModel by pageViewModels { consent, state ->
        TermsViewModel(consent.navigator, consent.resources, consent.manager, ConsentLogger(), state)
    }
}
