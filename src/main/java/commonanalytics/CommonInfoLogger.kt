package commonanalytics

import analytics.AnalyticsLogger

/** Sends the ads stack's common info events. */
class CommonInfoLogger(private val analyticsLogger: AnalyticsLogger)
