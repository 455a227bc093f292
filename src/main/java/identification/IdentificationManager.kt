package identification

import consentlog.ConsentLog
import java.util.logging.Level

/**
 * Switches the identifiers that analytics partners may collect (Adjust, Firebase) as the consent
 * allows.
 */
internal class IdentificationManager {

    @Volatile
    var adjustEnabled: Boolean = false
        private set

    @Volatile
    var firebaseEnabled: Boolean = false
        private set

    fun setAdjustEnabled(enabled: Boolean) {
        adjustEnabled = enabled
        log("Adjust", enabled)
    }

    fun setFirebaseEnabled(enabled: Boolean) {
        firebaseEnabled = enabled
        log("Firebase", enabled)
    }

    private fun log(name: String, enabled: Boolean) {
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[Identification] $name enabled=$enabled")
        }
    }
}
