package androidx.compose.foundation

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import logs.ConsentLogs
import java.util.logging.Level

// b selects which of the merged function bodies runs
class a0_2(@JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (b) {
        0 -> androidx.compose.foundation.b(t as ContentDrawScope)

        else -> {
            // A nullable cast, so a missing version is logged as "version=null" rather than
            // throwing.
            val version = (t as Int?)
            val debugLogger = ConsentLogs.logger
            if (debugLogger.enabled) {
                debugLogger.logger.log(Level.FINE, "[VendorList] server version changed, version=$version")
            }
            Unit
        }
    }
}
