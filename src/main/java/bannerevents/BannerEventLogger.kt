package bannerevents

import analytics.AnalyticsLogger
import android.os.Bundle
import com.lorrafen.analytics.event.AnalyticsEvent
import commoninfo.CommonInfoProvider
import core.UserProfile
import max.MaxAdInfo
import mediation.ThreadConfig
import network.NetworkConfig
import settings.SettingsStorage

/** Sends the banner's analytics events, with the common info, and hands them to [eventConsumer]. */
class BannerEventLogger(
    private val storage: SettingsStorage,
    private val userProfile: UserProfile,
    private val analyticsLogger: AnalyticsLogger,
    private val commonInfo: CommonInfoProvider,
    private val threadConfig: ThreadConfig,
    private val eventConsumer: (Any) -> Unit,
) {
    /** Tells that a banner view asked [adUnitId] for an ad. */
    fun trackRequest(adUnitId: String) = send("ad_request", adUnitId, null, null)

    /** Tells that a banner loaded. */
    fun trackLoaded(
        settings: SettingsStorage,
        adInfo: MaxAdInfo,
        sessionInfo: Any?,
        networkConfig: NetworkConfig,
        impressionDetails: Bundle,
        sessionId: String,
    ) = send("ad_loaded", adInfo.adUnitId, adInfo.placement.id, null)

    /** Tells what a shown banner earned. */
    fun trackRevenue(adInfo: MaxAdInfo, revenueData: Bundle) =
        send("ad_revenue", adInfo.adUnitId, adInfo.placement.id, adInfo.ecpm)

    private fun send(name: String, adUnitId: String, placement: String?, ecpm: Double?) {
        val event = AnalyticsEvent.Builder(name, false, false)
            .putString("banner", "ad_type")
            .putString(adUnitId, "ad_unit")
        if (placement != null) event.putString(placement, "placement")
        if (ecpm != null) event.putParam(ecpm, "ecpm")
        analyticsLogger.analytics.send(event.build())
    }
}
