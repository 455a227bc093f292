package debuglog

import logutils.LogChannel

/** A log channel as the auctions read it. */
class DebugLogger(private val channel: LogChannel) {
    val enabled: Boolean get() = channel.isEnabled

    val javaLogger: java.util.logging.Logger get() = channel.logger
}
