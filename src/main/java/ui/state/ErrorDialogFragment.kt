package ui.state

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.lorrafen.consent2.ui.consent.ConsentActivity

/**
 * A page that shows its errors in a dialog, one at a time.
 */
internal abstract class ErrorDialogFragment(layoutId: Int) : Fragment(layoutId) {
    var dialog: AlertDialog? = null

    /** Leaves the page through the consent navigator, which keeps its list of pages in step. */
    fun goBack() = (requireActivity() as ConsentActivity).consent.navigator.goBack()
}

/**
 * The error dialog's OK: the page that failed is left.
 */
internal class ErrorDialogOkListener(private val fragment: ErrorDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.goBack()
    }
}
