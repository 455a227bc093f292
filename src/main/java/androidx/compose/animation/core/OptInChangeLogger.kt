/*
 * Logs an opt-in consent change at CONFIG level if the consent debug logger is enabled; any kind
 * runs it.
 */
package androidx.compose.animation.core

import consentlog.ConsentLog
import java.util.logging.Level

// kind selects which of the merged function bodies runs
class OptInChangeLogger(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (kind) {
        else -> {
            val debugLogger = ConsentLog.log
            if (debugLogger.isEnabled) {
                // Any argument, null included, is logged without a cast.
                debugLogger.logger.log(Level.CONFIG, "[Sync] optIn consent change detected, state=$t")
            }
            Unit
        }
    }
}
