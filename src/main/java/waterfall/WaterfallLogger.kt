package waterfall

import analytics.AnalyticsLogger

/** Sends the ads stack's waterfall events. */
class WaterfallLogger(private val analyticsLogger: AnalyticsLogger)
