package no

import java.util.logging.Logger
import ratelog.RateLoggers

/**
 * The rate log channel in the shape the rate preferences read it: isEnabled and delegate.
 */
object Logs {
    val logger: Channel = Channel()

    class Channel {
        val isEnabled: Boolean get() = RateLoggers.log.isEnabled

        val delegate: Logger get() = RateLoggers.log.logger
    }
}
