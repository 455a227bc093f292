package adspreferences

import app.consent.factories.FragmentViewModelFactory
import app.consentrequest.consentViewModels
import com.lorrafen.backgammon.board.games.R
import purposes.PurposesPage
import vendors.VendorsViewModel

/**
 * The ads preferences (vendors) page, opened by the consent navigator in an open mode.
 */
internal class AdsPreferencesFragment : PurposesPage(R.string.eb_consent_ads_preferences_title) {
    private val viewModel by consentViewModels<VendorsViewModel>(::FragmentViewModelFactory)

    override val purposes get() = viewModel.purposes

    override val navigator get() = viewModel.navigator
}
