package levelplaylog

import analytics.AnalyticsLogger

/** Sends the ads stack's LevelPlay mediation events. */
class LevelPlayLogger(private val analyticsLogger: AnalyticsLogger)
