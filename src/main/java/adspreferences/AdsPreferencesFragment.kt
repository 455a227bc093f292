package adspreferences

import androidx.fragment.app.Fragment

/**
 * The ads preferences page, opened by the consent navigator; its content is not part of the build yet.
 */
internal class AdsPreferencesFragment : Fragment()
