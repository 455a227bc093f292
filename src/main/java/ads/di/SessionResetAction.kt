/*
 * Marks a new session by logging it and then zeroing the session, rewarded and interstitial
 * counters kept in the config store.
 */
package ads.di

import adslog.AdsLog
import tn.SessionState
import java.util.logging.Level

class SessionResetAction(
    private val component: AdsComposition,
) {
    suspend operator fun invoke(state: SessionState) {
        val store = component.configStore
        val tag = store.logTag
        val log = AdsLog.log
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "$tag: onNewSession")
        }

        // The counters are changed in place on the store's object, so anything holding that object
        // sees the reset.
        val counters = store.counters
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "$tag: resetCounters")
        }
        counters.sessionCount = 0
        counters.rewardedCount = 0
        counters.interstitialCount = 0
    }
}
