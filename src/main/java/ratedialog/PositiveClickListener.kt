/*
 * Handles the rate button. It marks the app as rated and logs the rate event. It emits code 3 into
 * the callback flow from a coroutine on the main scope. It then tries to open the store page for
 * this package and finishes the activity.
 */
package ratedialog

import android.content.DialogInterface
import analytics.RateEvents
import com.lorrafen.rate.ui.RateActivity
import java.util.logging.Level
import kotlinx.coroutines.launch
import ratelog.RateLoggers
import app.scope.AppScopes
import utils.openUrl

internal class PositiveClickListener(
    private val state: RateDialogState,
    private val activity: RateActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        with(state) {
            // The rated mark is written before any navigation, so it holds even if opening the
            // store fails.
            settings.markRated()
            logger.logEvent(RateEvents.rate_popup_shown_rate, version)
            AppScopes.mainScope.launch {
                PositiveClickEmitter(callbackSubject).emit()
            }
        }
        val log = RateLoggers.log
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "Positive button clicked")
        }
        val packageName = activity.packageName
        // Fall back to the web store page when the market app can't be opened
        if (!activity.openUrl("market://details?id=$packageName")) {
            activity.openUrl("https://play.google.com/store/apps/details?id=$packageName")
        }
        activity.finish()
    }
}
