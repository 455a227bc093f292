package privacysettings

import androidx.fragment.app.Fragment

/**
 * The privacy settings page, opened by the consent navigator; its content is not part of the build yet.
 */
internal class PrivacySettingsFragment : Fragment()
