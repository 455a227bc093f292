package databinding

import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of eb_consent_block_app_fragment that the screen sets.
 */
class EbConsentBlockAppFragmentBinding(val root: ConstraintLayout, val appIcon: ImageView, val closeButton: ImageButton)
