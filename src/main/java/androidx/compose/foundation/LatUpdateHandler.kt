/*
 * Applies a LAT update to the captured LatProvider: logs it, launches a LatChangeTask on the main
 * scope, then stores the value and clears updatePending.
 */
package androidx.compose.foundation

import app.scope.AppScopes
import consentlog.ConsentLog
import kotlinx.coroutines.launch
import lat.LatChangeTask
import lat.LatProvider
import java.util.logging.Level

// kind selects which of the merged function bodies runs
class LatUpdateHandler(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (kind) {
        else -> {
            val provider = target as LatProvider
            val isEnabled = t as Boolean?
            val debugLogger = ConsentLog.log
            if (debugLogger.isEnabled) {
                debugLogger.logger.log(Level.CONFIG, "[LatProvider] LAT updated, isEnabled=$isEnabled")
            }
            // launch returns without awaiting the task.
            AppScopes.mainScope.launch(block = LatChangeTask(provider, isEnabled, null))
            // Null throws here, after the task is launched, leaving both flags unchanged.
            provider.latEnabled.set(isEnabled!!)
            provider.updatePending.set(false)
            Unit
        }
    }
}
