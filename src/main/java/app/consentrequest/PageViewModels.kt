package app.consentrequest

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.consent.factories.ConsentDependencies
import com.lorrafen.consent2.ui.consent.ConsentActivity

/**
 * A consent page's view model, built from the consent screen's parts when first read.
 */
internal inline fun <reified VM : BaseConsentRequestViewModel> ConsentRequestFragment.pageViewModels(
    crossinline create: (ConsentDependencies.Consent, SavedStateHandle) -> VM,
) = viewModels<VM> {
    viewModelFactory { initializer { create((requireActivity() as ConsentActivity).consent, createSavedStateHandle()) } }
}

/**
 * A consent page's view model, made by its factory over the consent screen's dependencies when first read.
 */
internal inline fun <reified VM : ViewModel> Fragment.consentViewModels(
    crossinline factory: (ConsentDependencies) -> (Any?) -> Any?,
) = viewModels<VM> {
    viewModelFactory { initializer { factory((requireActivity() as ConsentActivity).dependencies)(this@consentViewModels) as VM } }
}
