/*
 * Handles display and click callbacks for one MaxBannerAd. On display it records the network name
 * as "ad_source" and notifies the show callback, setting state 1 first for deferred providers. A
 * click sets state 2.
 */
package app.banner

import com.applovin.mediation.MaxAd
import com.lorrafen.ads.AdType
import listener.AdShowListener
import max.MaxAdInfo
import max.networkName

class BannerEventListener(
    private val bannerAd: MaxBannerAd,
    private val adInfo: MaxAdInfo,
    private val callback: AdShowListener?,
) : MaxBannerListenerAdapter() {

    override fun onAdDisplayed(ad: MaxAd) {
        if (networkName(ad) != null) {
            adInfo.extras.putString("ad_source", networkName(ad))
        }
        if (bannerAd.providers.adProviders.contains(bannerAd.impression.network.adProvider)) {
            bannerAd.setState(1)
        }
        callback?.onAdShown(AdType.BANNER)
    }

    override fun onAdClicked(ad: MaxAd) {
        bannerAd.setState(2)
    }
}
