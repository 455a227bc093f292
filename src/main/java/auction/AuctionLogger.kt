package auction

import analytics.AnalyticsLogger

/** Sends the ads stack's auction events. */
class AuctionLogger(private val analyticsLogger: AnalyticsLogger)
