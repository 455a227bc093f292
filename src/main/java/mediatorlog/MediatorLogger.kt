package mediatorlog

import analytics.AnalyticsLogger

/** Sends the ads stack's mediation events. */
class MediatorLogger(private val analyticsLogger: AnalyticsLogger, private val threadConfig: mediation.ThreadConfig)
