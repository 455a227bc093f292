/*
 * Logs a new vendor list server version at FINE level when the consent debug logger is enabled,
 * returning Unit for any kind.
 */
package androidx.compose.foundation

import consentlog.ConsentLog
import java.util.logging.Level

// kind selects which of the merged function bodies runs
class VendorListVersionLogger(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (kind) {
        else -> {
            // Null is accepted; a non-Int argument throws.
            val version = (t as Int?)
            val debugLogger = ConsentLog.log
            if (debugLogger.isEnabled) {
                debugLogger.logger.log(Level.FINE, "[VendorList] server version changed, version=$version")
            }
            Unit
        }
    }
}
