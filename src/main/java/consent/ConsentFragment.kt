/*
 * The easy consent page, with a ConsentIntroViewModel as its view model.
 */
package consent

import app.consent.factories.ConsentFragmentFactory
import app.consentrequest.ConsentRequestFragment
import app.consentrequest.consentViewModels
import consentintro.ConsentIntroViewModel

/**
 * The easy consent page.
 */
internal class ConsentFragment : ConsentRequestFragment() {
    /**
     * consentViewModels supplies the view model, with ConsentFragmentFactory's constructor passed
     * as its factory.
     */
    override val viewModel by consentViewModels<ConsentIntroViewModel>(::ConsentFragmentFactory)
}
