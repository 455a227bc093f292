package gdpr

import consentlog.ConsentLog
import io.reactivex.Single
import java.util.logging.Level

/**
 * Records the GDPR answer as sent: the time becomes its last-modified time.
 */
internal class GdprApi(private val settings: GdprConsentManager.GdprSettings) {

    fun send(): Long {
        val time = System.currentTimeMillis()
        settings.lastModifiedTimestamp.set(time)
        return time
    }
}

/**
 * Tells the listeners that the GDPR answer was sent, at the time given.
 */
internal class GdprSentNotifier(private val manager: GdprConsentManager) {
    fun invoke(time: Long): Single<Long> = Single.fromCallable {
        manager.refresh()
        time
    }
}

internal class GdprSyncErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.WARNING, "[ConsentManager] GDPR consent send failed", error)
        }
    }
}
