package termsoptions

import androidx.fragment.app.Fragment

/**
 * The terms options page, opened by the consent navigator; its content is not part of the build yet.
 */
internal class TermsOptionsFragment : Fragment()
