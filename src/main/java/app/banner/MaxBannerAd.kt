/*
 * Wraps one loaded banner view as an impression. Construction binds a BannerEventListener to the
 * view, show makes the view visible once the state call succeeds, and destroy detaches and hides
 * it.
 */
package app.banner

import android.view.View
import bannerapi.BannerImpression
import bannerdata.BannerAdData
import com.lorrafen.ads.AdNetwork
import listener.AdShowListener
import max.MaxAdInfo
import ui.AdOverlay

public class MaxBannerAd(
    bannerView: MaxBannerView,
    adInfo: MaxAdInfo,
    data: BannerAdData,
    callback: AdShowListener?,
) : BannerImpression(adInfo, data) {

    // Impressions from these providers are reported as shown only once the view is displayed.
    val providers = AdProviderSet(setOf(AdNetwork.Inneractive.adProvider))

    /**
     * Nullable so destroy can drop the reference; show returns false after that.
     */
    private var bannerView: MaxBannerView? = bannerView

    override val supported = true

    init {
        bannerView.setListener(BannerEventListener(this, adInfo, callback))
    }

    override fun overlay(): AdOverlay? = null

    override fun adView(): View? = bannerView

    override fun show(): Boolean {
        val bannerView = bannerView ?: return false
        // Deferred providers only prepare here and get state 1 later from the displayed callback,
        // while other providers take state 1 at once. The view becomes visible only if that call
        // returns true.
        val shown = if (impression.network.adProvider in providers.adProviders) {
            prepareShow()
        } else {
            setState(1)
        }
        if (shown) {
            bannerView.visibility = View.VISIBLE
            return true
        }
        return false
    }

    override fun destroy() {
        bannerView?.let {
            it.setListener(null)
            it.visibility = View.GONE
            it.removeAllViews()
            it.inUse.set(false)
        }
        bannerView = null
        super.destroy()
    }
}
