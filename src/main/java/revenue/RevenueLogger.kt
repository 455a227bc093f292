package revenue

import analytics.AnalyticsLogger

/** Sends the ads stack's revenue events. */
class RevenueLogger(private val analyticsLogger: AnalyticsLogger)
