package revenue

import analytics.AnalyticsLogger

/** Sends the ads stack's LTV events. */
class LtvLogger(private val analyticsLogger: AnalyticsLogger)
