package adevents

import analytics.AnalyticsLogger
import com.lorrafen.analytics.event.AnalyticsEvent

/** Sends the ads' placement events ("ad_show", "ad_click", ...) with the ad type and placement. */
class AdEventLogger(private val analyticsLogger: AnalyticsLogger) {
    fun log(action: String, adType: String, placement: String) {
        analyticsLogger.analytics.send(
            AnalyticsEvent.Builder("ad_$action", false, false)
                .putString(adType, "ad_type")
                .putString(placement, "placement")
                .build()
        )
    }
}
