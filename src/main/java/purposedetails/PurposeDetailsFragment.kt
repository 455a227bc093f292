/*
 * Shows one purpose's title, formatted with the purpose id from the view model, in a layout whose
 * root view is a TextView.
 */
package purposedetails

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.consent.factories.PurposeFragmentFactory
import app.consentrequest.consentViewModels
import com.lorrafen.backgammon.board.games.R
import purposes.PurposeViewModel

/**
 * The purpose details page, opened by the consent navigator on a purpose; system back returns to
 * the page before.
 */
internal class PurposeDetailsFragment : Fragment(R.layout.eb_consent_purpose_fragment) {
    private val viewModel by consentViewModels<PurposeViewModel> { PurposeFragmentFactory(it, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the callback's lifecycle owner, so the callback is active only while the
        // fragment is started. Back goes through the navigator instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(this) { viewModel.navigator.goBack() }
    }

    /**
     * The cast assumes the layout's root is a TextView; any other root type throws
     * ClassCastException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as TextView).text = getString(R.string.eb_consent_purpose_title, viewModel.data.id)
    }
}
