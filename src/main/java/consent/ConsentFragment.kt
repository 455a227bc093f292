package consent

import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.consentrequest.ConsentRequestFragment
import com.lorrafen.consent2.ui.consent.ConsentActivity
import consentintro.ConsentIntroViewModel
import consentlogger.ConsentLogger

/**
 * The easy consent page.
 */
internal class ConsentFragment : ConsentRequestFragment() {
    override val viewModel: ConsentIntroViewModel by viewModels {
        viewModelFactory {
            initializer {
                val consent = (requireActivity() as ConsentActivity).consent
                ConsentIntroViewModel(consent.navigator, consent.resources, consent.manager, ConsentLogger(), createSavedStateHandle())
            }
        }
    }
}
