package analytics

import adslog.AdsLog
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level

/** The ads stack's analytics: the user properties it sets, and the events it sends through [analytics]. */
class AnalyticsLogger(val analytics: Analytics) {
    val properties = ConcurrentHashMap<String, String>()

    fun setProperty(value: String, key: String) {
        properties[key] = value
        val log = AdsLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "property $key=$value")
        }
    }
}
