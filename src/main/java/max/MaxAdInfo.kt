package max

import adinfo.InnerAdInfo
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdWaterfallInfo
import com.lorrafen.ads.AdProvider
import com.lorrafen.ads.AdType
import impression.AdPlacement
import java.util.UUID
import network.NetworkConfig

/** A MAX ad as the app tells it: where and when it loaded, its network and its price per mille. */
class MaxAdInfo private constructor(
    val apiAd: MaxAd,
    val adType: AdType,
    val placement: AdPlacement,
    val requestTime: Long,
    val loadTime: Long,
    val networkConfig: NetworkConfig,
    val adUnitId: String,
    details: Bundle?,
) : InnerAdInfo {
    val extras: Bundle = details ?: Bundle()

    /** This ad's own id, told with each of its events. */
    val sessionId: String = UUID.randomUUID().toString()

    val network = Network(AdProvider.entries.find { it.name == networkName(apiAd) } ?: AdProvider.MEDIATOR)

    override val ecpm: Double get() = apiAd.revenue * 1000.0

    fun impressionDetails(): Bundle = extras

    class Network(val adProvider: AdProvider)

    companion object {
        fun create(
            apiAd: MaxAd,
            adType: AdType,
            placement: AdPlacement,
            requestTime: Long,
            loadTime: Long,
            networkConfig: NetworkConfig,
            adUnitId: String,
            details: Bundle?,
        ) = MaxAdInfo(apiAd, adType, placement, requestTime, loadTime, networkConfig, adUnitId, details)
    }
}

fun networkName(ad: MaxAd): String? = ad.networkName

fun MaxAd.toBundle(): Bundle = Bundle().apply {
    putString("ad_unit_id", adUnitId)
    putString("network", networkName)
    putDouble("revenue", revenue)
}

/** The waterfall a load went through, as the result tells it. */
fun createWaterfall(
    info: MaxAdWaterfallInfo?,
    placement: AdPlacement,
    adType: AdType,
    sdkConfig: Any?,
    networkConfig: NetworkConfig,
) = NetworkConfig(networkConfig.adUnitId, info?.name)
