package adevents

import analytics.AnalyticsLogger

/** Sends the ads stack's ad events. */
class AdEventLogger(private val analyticsLogger: AnalyticsLogger)
