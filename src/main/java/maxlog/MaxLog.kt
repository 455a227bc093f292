package maxlog

import logutils.LogChannel

/** Log channel of the MAX banner loads. */
object MaxLog {
    private val channel = LogChannel("MAX")

    val enabled: Boolean get() = channel.isEnabled

    val logger: java.util.logging.Logger get() = channel.logger
}
