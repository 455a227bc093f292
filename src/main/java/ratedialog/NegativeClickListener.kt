/*
 * Handles the "later" button of the rate dialog. It logs the later event with the stored version
 * and emits code 4 into the callback flow. The dialog is then dismissed and the activity finished.
 * The emission is launched on the main scope, so closing does not wait for it.
 */
package ratedialog

import android.content.DialogInterface
import analytics.RateEvents
import com.lorrafen.rate.ui.RateActivity
import java.util.logging.Level
import kotlinx.coroutines.launch
import ratelog.RateLoggers
import app.scope.AppScopes

internal class NegativeClickListener(
    private val state: RateDialogState,
    private val activity: RateActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        with(state) {
            logger.logEvent(RateEvents.rate_popup_shown_later, version)
            AppScopes.mainScope.launch {
                NegativeClickEmitter(callbackSubject).emit()
            }
        }
        val log = RateLoggers.log
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "Negative button clicked")
        }
        dialog.dismiss()
        activity.finish()
    }
}
