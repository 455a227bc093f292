package androidx.compose.ui.text

import java.util.logging.Level
import log.SyncLog
import logutils.LogChannel

class ConsentChangeLogger(
    // Selects the branch that invoke runs
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> {
                // Any kind other than 0 logs a CONFIG message only when the sync logger is enabled,
                // then returns Unit.
                val debugLogger: LogChannel = SyncLog.log
                val level = Level.CONFIG
                if (debugLogger.isEnabled) {
                    debugLogger.logger.log(level, "[Sync] consent change detected")
                }
                return Unit
            }
        }
    }
}
