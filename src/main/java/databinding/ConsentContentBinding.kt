package databinding

import android.view.View

/**
 * The consent content (eb_consent_content) that holds the page container.
 */
class ConsentContentBinding(val root: View)
