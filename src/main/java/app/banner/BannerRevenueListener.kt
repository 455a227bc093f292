package app.banner

import adload.LoadCallback
import adplacement.Placement
import adwaterfall.Waterfall
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.lorrafen.ads.AdFormat
import maxcore.MaxAdInfo
import maxcore.toBundle

internal class BannerRevenueListener(
    private val loader: BaseBiddingBannerMaxMediatorLoader,
    private val placement: Placement,
    private val startTime: Long,
    private val waterfall: Waterfall,
    private val adUnitId: String,
    private val callback: LoadCallback
) : MaxAdRevenueListener {

    /**
     * Tracks paid banner revenue. endTime is -1 because this is not a load's end, and extras carry
     * the ad's bundle.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        val revenueInfo = MaxAdInfo.create(
            ad = ad,
            adFormat = AdFormat.BANNER,
            placement = placement,
            startTime = startTime,
            endTime = -1,
            waterfall = waterfall,
            adUnitId = adUnitId,
            extras = ad.toBundle()
        )
        loader.eventTracker.trackRevenue(revenueInfo, callback.revenueData)
    }
}
