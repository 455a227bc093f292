package databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of eb_consent_activity; background is the screen behind the consent content.
 */
class EbConsentActivityBinding(
    val root: ConstraintLayout,
    val appSplash: ImageView,
    val consentContainer: ConsentContentBinding,
    val easySplash: ImageView,
) {
    val background: View get() = root
}
