package androidx.compose.animation.core

import androidx.compose.material.DrawerValue
import androidx.compose.material.c
import logs.ConsentLogs
import java.util.logging.Level

// b selects which of the merged function bodies runs
class t0_2(@JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (b) {
        0 -> e(t as Float)
        1 -> c(t as DrawerValue)
        2 -> {
            // Both flags are set to true on t, which must be a k60.d here.
            val json = t as k60.d
            json.d = true
            json.c = true
            Unit
        }
        else -> {
            // A nullable cast, so a null value is logged as "lat=null" instead of throwing.
            val isLat = t as Boolean?
            val debugLogger = ConsentLogs.logger
            if (debugLogger.enabled) {
                debugLogger.logger.log(Level.CONFIG, "[Sync] lat change detected, lat=$isLat")
            }
            Unit
        }
    }
}
