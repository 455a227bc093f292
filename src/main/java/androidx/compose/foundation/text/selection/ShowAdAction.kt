/*
 * Logs at fine level, when the ad log is enabled, that the held campaign is ready to show, then
 * starts the show job in the ad state's view-model scope.
 */
package androidx.compose.foundation.text.selection

import androidx.lifecycle.viewModelScope
import adslog.AdsLog
import java.util.logging.Level
import kotlinx.coroutines.launch
import nm.AdState
import nm.ShowAdJob

// Several no-argument lambdas share this class; kind selects the body that runs on the captured target.
class ShowAdAction(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            else -> {
                val state = target as AdState
                val log = AdsLog.log
                val level = Level.FINE
                // The message is only built inside this check, so nothing is formatted while
                // logging is off.
                if (log.isEnabled) {
                    log.logger.log(level, "[Show] Ready to show. Show campaign: ${state.campaign}")
                }
                // Launching returns at once; the job runs later within the view model's scope.
                state.viewModelScope.launch(block = ShowAdJob(state, null))
                Unit
            }
        }
    }
}
