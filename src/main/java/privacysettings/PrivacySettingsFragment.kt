package privacysettings

import app.consent.factories.ViewModelFactory
import app.consentrequest.consentViewModels
import com.lorrafen.backgammon.board.games.R
import privacy.PrivacyViewModel
import purposes.PurposesPage

/**
 * The privacy settings (purposes) page, opened by the consent navigator in an open mode.
 */
internal class PrivacySettingsFragment : PurposesPage(R.string.eb_consent_privacy_settings_title) {
    private val viewModel by consentViewModels<PrivacyViewModel> { ViewModelFactory(it, 0) }

    override val purposes get() = viewModel.purposes

    override val navigator get() = viewModel.navigator
}
