package purposedetails

import androidx.fragment.app.Fragment

/**
 * The purpose details page, opened by the consent navigator; its content is not part of the build yet.
 */
internal class PurposeDetailsFragment : Fragment()
