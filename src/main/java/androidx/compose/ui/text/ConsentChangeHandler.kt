package androidx.compose.ui.text

import java.util.logging.Level
import logger.DebugLogger
import sync.SyncLog

class k1_2(
    // Selects the branch that invoke runs
    @JvmField val b: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> return Savers_androidKt.h(p1)
            else -> {
                // Any b other than 0 logs a CONFIG message only when the sync logger is enabled,
                // then returns Unit.
                val debugLogger: DebugLogger = SyncLog.logger
                val level = Level.CONFIG
                if (debugLogger.enabled) {
                    debugLogger.logger.log(level, "[Sync] consent change detected")
                }
                return Unit
            }
        }
    }
}
