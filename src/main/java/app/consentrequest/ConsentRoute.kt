package app.consentrequest

import com.lorrafen.backgammon.board.games.R
import tk.ResourceProvider

/**
 * A page of the consent screens that the navigator opens.
 */
sealed class ConsentRoute(
    val screenName: String,
    val legalText: Text,
    val textRes: Int? = null,
    val subtitleRes: Int? = null,
    val primaryButtonRes: Int? = null,
    val secondaryButtonRes: Int? = null,
    val tertiaryButtonRes: Int? = null,
    val navigationIconAttr: Int? = null,
    val toolbarVisible: Boolean = false,
) {
    /** A page whose content sits in the middle of the screen. */
    interface Centered

    /** A string resource, links included. */
    class Text(private val resId: Int) {
        fun resolve(resources: ResourceProvider): CharSequence = resources.getText(resId)
    }

    /** The easy consent page, at a step of its flow. */
    data class Consent(val step: Int) : ConsentRoute(
        "consent", Text(R.string.eb_consent_consent_message), R.string.eb_consent_consent_title,
        primaryButtonRes = R.string.eb_consent_accept,
    ), Centered

    /** The ads consent page; flag is whether it opens on the ads options. */
    data class Ads(val flag: Boolean) : ConsentRoute(
        "ads", Text(R.string.eb_consent_terms_message), R.string.eb_consent_terms_title,
        primaryButtonRes = R.string.eb_consent_accept,
    )

    object TermsOptions : ConsentRoute(
        "terms_options", Text(R.string.eb_consent_terms_options_message), R.string.eb_consent_terms_options_title,
        primaryButtonRes = R.string.eb_consent_ads_preferences_title,
        tertiaryButtonRes = R.string.eb_consent_privacy_settings_title,
        toolbarVisible = true,
    )

    /** The ads (GDPR and e-privacy) consent page that ends the flow. */
    object Terms : ConsentRoute(
        "terms", Text(R.string.eb_consent_terms_message), R.string.eb_consent_terms_title,
        primaryButtonRes = R.string.eb_consent_accept,
    )
}
