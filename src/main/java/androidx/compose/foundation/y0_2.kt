package androidx.compose.foundation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.scope.AppScopes
import kotlinx.coroutines.launch
import lat.LatChangeTask
import lat.LatProvider
import logs.ConsentLogs
import java.util.logging.Level

// b selects which of the merged function bodies runs
class y0_2(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (b) {
        0 -> androidx.compose.foundation.b(c as String, t as SemanticsPropertyReceiver)

        else -> {
            val provider = c as LatProvider
            val isEnabled = t as Boolean?
            val debugLogger = ConsentLogs.logger
            if (debugLogger.enabled) {
                debugLogger.logger.log(Level.CONFIG, "[LatProvider] LAT updated, isEnabled=$isEnabled")
            }
            // The task gets the new value as an argument rather than reading latEnabled.
            AppScopes.mainScope.launch(block = LatChangeTask(provider, isEnabled, null))
            // A null value throws here, after the task was launched and before updatePending is
            // cleared.
            provider.latEnabled.set(isEnabled!!)
            provider.updatePending.set(false)
            Unit
        }
    }
}
