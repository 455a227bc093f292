package ads

import androidx.fragment.app.Fragment

/**
 * The ads consent page in its other modes, opened by the consent navigator; its content is not part of the build yet.
 */
internal class AdsFragment : Fragment()
