/*
 * Reacts to each UI state handed in by showing a non-cancelable alert built from an error state's
 * title and message, with an OK button wired to a listener on the fragment; any other state does
 * nothing.
 */
package androidx.compose.foundation.text.selection

import ui.state.ErrorDialogFragment
import ui.state.ErrorDialogOkListener
import ui.state.UiState
import android.app.AlertDialog.Builder as AlertDialogBuilder

// Several one-argument lambdas share this class; kind selects the body that runs on the captured target.
class ErrorDialogObserver(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            else -> {
                val fragment = target as ErrorDialogFragment
                if (input is UiState.Error) {
                    val dialog = fragment.dialog
                    // A new alert is built only when none is stored or the stored one is no longer
                    // showing, so repeated error states while one is visible are ignored.
                    if (dialog == null || !dialog.isShowing) {
                        val context = fragment.requireContext()
                        AlertDialogBuilder(context)
                            .setTitle(input.errorTitle)
                            .setMessage(input.errorMessage)
                            .setPositiveButton(android.R.string.ok, ErrorDialogOkListener(fragment))
                            .setCancelable(false)
                            .create()
                            .also { fragment.dialog = it }
                            .show()
                    }
                }
                // Returns Unit for every input, whether or not a dialog was shown.
                Unit
            }
        }
    }
}
