package termsoptions

import android.os.Bundle
import androidx.activity.addCallback
import app.consentrequest.ConsentRequestFragment
import app.consentrequest.pageViewModels
import consentlogger.ConsentLogger
import consentoptions.ConsentOptionsViewModel

/**
 * The terms options page, opened by the consent navigator; system back leaves it as its toolbar does.
 */
internal class TermsOptionsFragment : ConsentRequestFragment() {
    override val viewModel by pageViewModels { consent, state ->
        ConsentOptionsViewModel(consent.navigator, consent.resources, consent.manager, ConsentLogger(), state)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) { viewModel.onExit() }
    }
}
