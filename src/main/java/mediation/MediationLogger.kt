package mediation

import adslog.AdsLog
import analytics.AnalyticsLogger
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import l6.ConfigChangeState

/** Mediation's user property and the first config update's interstitial delay change. */
class MediationLogger(val userProperties: AnalyticsLogger) {
    /** Set until the first config update has been tracked. */
    val awaitingFirstConfig = AtomicBoolean(true)

    val tracker = this

    fun trackConfigChange(state: ConfigChangeState, oldDelaySeconds: Long?, newDelaySeconds: Long?) {
        val log = AdsLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "[ML] inter_delay $state: $oldDelaySeconds -> $newDelaySeconds")
        }
    }
}

/** Which thread mediation's callbacks are handled on. */
class ThreadConfig {
    var thread: threading.ThreadType = threading.ThreadType.MAIN
}
