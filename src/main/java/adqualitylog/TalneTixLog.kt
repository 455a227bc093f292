package adqualitylog

import java.util.logging.Logger

/** Log channel of the Ad Quality SDK's use. */
object TalneTixLog {
    @Volatile
    var enabled = false

    val logger: Logger = Logger.getLogger("TalneTix")
}
