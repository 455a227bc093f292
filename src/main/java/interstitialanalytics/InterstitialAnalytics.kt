/*
 * Each interstitial callback logs one ad event through adEventLogger, naming the action ("show",
 * "impression", "click", "close" or "fail"), the ad type "interstitial" and the placement. reset
 * does nothing. InterstitialImpressionLogger holds its two loggers and has no calls.
 */
package interstitialanalytics

import adevents.AdEventLogger
import analytics.AnalyticsLogger
import commoninfo.CommonInfoProvider
import interstitialevents.InterstitialEventLogger

/** Sends the interstitial's impressions with the common info. */
class InterstitialImpressionLogger(private val analyticsLogger: AnalyticsLogger, private val commonInfo: CommonInfoProvider)

/** The interstitial's placement events. */
class InterstitialAnalytics(private val adEventLogger: AdEventLogger, private val eventLogger: InterstitialEventLogger) {
    fun reset() = Unit

    fun onShow(placement: String) = adEventLogger.log("show", "interstitial", placement)

    fun onImpression(placement: String) = adEventLogger.log("impression", "interstitial", placement)

    fun onClick(placement: String) = adEventLogger.log("click", "interstitial", placement)

    fun onClose(placement: String) = adEventLogger.log("close", "interstitial", placement)

    fun onFail(placement: String) = adEventLogger.log("fail", "interstitial", placement)
}
