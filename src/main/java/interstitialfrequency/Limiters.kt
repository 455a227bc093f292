package interstitialfrequency

import diagnostics.Diagnostics
import session.SessionTracker

/** The least time between two interstitials (ms). */
class FrequencyLimiter(private val frequencyConfig: Long, private val diagnostics: Diagnostics)

/** The most interstitials in a session. */
class SessionLimiter(private val sessionLimit: Int, private val diagnostics: Diagnostics, private val sessionTracker: SessionTracker)
