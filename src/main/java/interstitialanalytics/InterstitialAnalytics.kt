package interstitialanalytics

import adevents.AdEventLogger
import analytics.AnalyticsLogger
import commoninfo.CommonInfoProvider
import interstitialevents.InterstitialEventLogger

/** Sends the interstitial's impressions with the common info. */
class InterstitialImpressionLogger(private val analyticsLogger: AnalyticsLogger, private val commonInfo: CommonInfoProvider)

/** The interstitial's analytics. */
class InterstitialAnalytics(private val adEventLogger: AdEventLogger, private val eventLogger: InterstitialEventLogger)
