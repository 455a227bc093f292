/*
 * Logs a lat change at CONFIG level when the consent debug logger is enabled; every kind value
 * runs the same body.
 */
package androidx.compose.animation.core

import consentlog.ConsentLog
import java.util.logging.Level

// kind selects which of the merged function bodies runs
class LatChangeLogger(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (kind) {
        else -> {
            // Null is accepted and logged as lat=null.
            val isLat = t as Boolean?
            val debugLogger = ConsentLog.log
            if (debugLogger.isEnabled) {
                debugLogger.logger.log(Level.CONFIG, "[Sync] lat change detected, lat=$isLat")
            }
            Unit
        }
    }
}
