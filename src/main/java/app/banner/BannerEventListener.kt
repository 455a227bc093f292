package app.banner

import com.applovin.mediation.MaxAd
import com.lorrafen.ads.AdType
import listener.AdShowListener
import max.MaxAdInfo
import max.networkName

class BannerEventListener(
    private val bannerView: MaxBannerAd,
    private val ad: MaxAdInfo,
    private val callback: AdShowListener?,
) : MaxBannerListenerAdapter() {

    override fun onAdDisplayed(ad: MaxAd) {
        if (networkName(ad) != null) {
            this.ad.extras.putString("ad_source", networkName(ad))
        }
        // show() sets state 1 at once for other providers. For listed providers it is set here, on
        // display.
        if (bannerView.providers.adProviders.contains(bannerView.impression.network.adProvider)) {
            bannerView.setState(1)
        }
        callback?.onAdShown(AdType.BANNER)
    }

    override fun onAdClicked(ad: MaxAd) {
        bannerView.setState(2)
    }
}
