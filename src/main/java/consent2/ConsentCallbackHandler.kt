package consent2

import logging.ConsentLog
import java.util.logging.Level

/**
 * Kind 0 marks the initial consent check as passed on the [ConsentManagerImpl] held in [target];
 * any other kind returns [target] unchanged.
 */
class ConsentCallbackHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any {

    /**
     * value is never read. kind 0 always returns Unit, and any other kind returns target.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // For kind 0, target must be a ConsentManagerImpl, or the cast throws.
                val manager = target as ConsentManagerImpl
                val log = ConsentLog.logger
                val level = Level.CONFIG
                if (log.isEnabled) {
                    log.delegate.log(level, "[ConsentManager] initial check passed")
                }
                manager.settings.initialCheckPassed().set(true)
                return Unit
            }
            else -> return target
        }
    }
}
