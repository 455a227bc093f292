package app.consent.browser

import androidx.fragment.app.Fragment

/**
 * The in-app browser page, opened by the consent navigator; its content is not part of the build yet.
 */
internal class BrowserFragment : Fragment()
