package terms

import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.consentrequest.ConsentRequestFragment
import com.lorrafen.consent2.ui.consent.ConsentActivity
import consentlogger.ConsentLogger

/**
 * The ads consent page.
 */
internal class TermsFragment : ConsentRequestFragment() {
    override val viewModel: TermsViewModel by viewModels {
        viewModelFactory {
            initializer {
                val consent = (requireActivity() as ConsentActivity).consent
                TermsViewModel(consent.navigator, consent.resources, consent.manager, ConsentLogger(), createSavedStateHandle())
            }
        }
    }
}
