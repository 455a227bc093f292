/*
 * Forwards each paid-revenue callback for a banner to the loader's event tracker. It builds
 * MaxAdInfo from the placement, request time, network config and ad unit captured at construction.
 * It passes -1 as loadTime, attaches the ad as a bundle, and pairs the result with the request's
 * revenueData.
 */
package app.banner

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.lorrafen.ads.AdType
import impression.AdPlacement
import max.MaxAdInfo
import max.toBundle
import mediator.BannerRequest
import network.NetworkConfig

internal class BannerRevenueListener(
    private val loader: BaseBiddingBannerMaxMediatorLoader,
    private val placement: AdPlacement,
    private val startTime: Long,
    private val networkConfig: NetworkConfig,
    private val adUnitId: String,
    private val callback: BannerRequest
) : MaxAdRevenueListener {

    override fun onAdRevenuePaid(ad: MaxAd) {
        val revenueInfo = MaxAdInfo.create(
            apiAd = ad,
            adType = AdType.BANNER,
            placement = placement,
            requestTime = startTime,
            loadTime = -1,
            networkConfig = networkConfig,
            adUnitId = adUnitId,
            details = ad.toBundle()
        )
        loader.eventTracker.trackRevenue(revenueInfo, callback.revenueData)
    }
}
