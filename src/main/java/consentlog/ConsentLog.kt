package consentlog

import java.util.logging.Logger

/**
 * Log channel of the consent code.
 */
object ConsentLog {
    val log: Channel = Channel()

    class Channel {
        @Volatile
        var enabled: Boolean = false

        val logger: Logger = Logger.getLogger("Consent")
    }
}
