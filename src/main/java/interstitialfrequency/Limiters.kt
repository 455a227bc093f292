package interstitialfrequency

import diagnostics.Diagnostics
import session.SessionTracker

/** The least time between two interstitials (ms); none when 0. */
class FrequencyLimiter(private val frequencyConfig: Long, private val diagnostics: Diagnostics) {
    /** Whether an interstitial may show now, the last one having shown at [lastShow] (ms, 0 for none). */
    fun allows(lastShow: Long) = System.currentTimeMillis() - lastShow >= frequencyConfig
}

/** The most interstitials in a session; no limit when 0. */
class SessionLimiter(private val sessionLimit: Int, private val diagnostics: Diagnostics, private val sessionTracker: SessionTracker) {
    /** Whether another interstitial may show, [shown] having shown in this session. */
    fun allows(shown: Int) = sessionLimit <= 0 || shown < sessionLimit
}
