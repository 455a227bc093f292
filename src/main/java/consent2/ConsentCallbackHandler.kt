package consent2

import consentlog.ConsentLog
import java.util.logging.Level

/**
 * Kind 0 marks the initial consent check as passed on the [ConsentManager] held in [target];
 * any other kind returns [target] unchanged.
 */
internal class ConsentCallbackHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any {

    /**
     * value is never read. kind 0 always returns Unit, and any other kind returns target.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // For kind 0, target must be a ConsentManager, or the cast throws.
                val manager = target as ConsentManager
                val log = ConsentLog.log
                val level = Level.CONFIG
                if (log.isEnabled) {
                    log.logger.log(level, "[ConsentManager] initial check passed")
                }
                manager.initialCheckStore.initialCheckPassed().set(true)
                return Unit
            }
            else -> return target
        }
    }
}
