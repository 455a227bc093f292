/*
 * Checks the Google Ad Manager adapter through the waterfall SDK's entry points. BaseAdapter.start
 * loads it by class name and must initialise MobileAds once. createAd then builds a banner and an
 * interstitial for one ad unit. Every callback the ads make is written to events as a short
 * string. One listener object serves as both the request and the event callbacks, so the list
 * keeps load results and show events in the order they happened. The main looper is idled after
 * each load and show so that posted callbacks run before the next step.
 */
package ads.admanager

import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import com.google.android.gms.ads.MobileAds
import com.lorrafen.ads.AdNetwork
import com.lorrafen.backgammon.board.games.GameApplication
import com.unity3d.player.UnityPlayerActivity
import common.AdErrorCodes
import io.bidmachine.AdsFormat
import io.bidmachine.protobuf.Waterfall
import mediation.Ad2
import mediation.AdCallbacks
import mediation.AdConfig
import mediation.AdContext
import mediation.BaseBannerAd
import mediation.FullScreenAd
import mediation.LoadedAdInfo
import network.BaseAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import version.AdapterVersion

/** The Google Ad Manager adapter as the waterfall SDK finds it in the app that started. */
@RunWith(RobolectricTestRunner::class)
class GoogleMobileAdsAdapterTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication
    private val events = mutableListOf<String>()
    /**
     * Implements both callback interfaces in one object. A payment is recorded as its value and
     * currency, and a failure as its kind's message and its code.
     */
    private val callbacks = object : AdCallbacks.AdEventListener, AdCallbacks.AdRequestCallbacks {
        override fun onLoaded(ad: Ad2, info: LoadedAdInfo?) { events += "loaded" }
        override fun onLoadFailed(ad: Ad2, error: AdErrorCodes) { events += "failed ${error.kind.message} ${error.code}" }
        override fun onAdClicked(ad: Ad2) { events += "clicked" }
        override fun onAdImpression(ad: Ad2) { events += "impression" }
        override fun onAdPaid(ad: Ad2, price: Waterfall.Result.EstimatedPrice) { events += "paid ${price.value.value} ${price.currency.value}" }
        override fun onAdShowFailed(ad: Ad2, error: AdErrorCodes) { events += "show failed" }
        override fun onAdClosed(ad: Ad2, finished: Boolean) { events += "closed finished=$finished" }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aBannerAndAnInterstitialReportTheirEventsToTheCallersCallbacks() {
        assertTrue(AdNetwork.GoogleAdManager in app.ads.adNetworkRegistry.adapters)
        val initializations = MobileAds.initializations
        // The count check shows this start initialised MobileAds exactly once more.
        val adapter = BaseAdapter.start(app, GoogleMobileAdsAdapter::class.java.name, 1, AdapterVersion(1, 0, 0))!!
        assertEquals(initializations + 1, MobileAds.initializations)
        val unit = Waterfall.Configuration.AdUnit("/6499/example", "waterfall", mapOf("tier" to "1"))
        val activity = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!

        val banner = adapter.createAd(AdContext(), AdConfig(), AdsFormat.Banner_300x250, unit, callbacks) as BaseBannerAd
        banner.loadAd(app, callbacks)
        idle()
        banner.show(content)
        idle()
        banner.adView.performClick()
        assertEquals(listOf("loaded", "impression", "paid 0.0 USD", "clicked"), events)

        events.clear()
        val interstitial = adapter.createAd(AdContext(), AdConfig(), AdsFormat.Interstitial, unit, callbacks) as FullScreenAd
        // noFill is a static flag. The finally clears it even if the load throws, so the next load
        // and later tests get fill.
        MobileAds.noFill = true
        try {
            interstitial.loadAd(app, callbacks)
            idle()
        } finally {
            MobileAds.noFill = false
        }
        interstitial.loadAd(app, callbacks)
        idle()
        interstitial.show(activity)
        idle()
        // The interstitial shows as the last child added to the activity's content view. Clicking
        // it reports the click, and its single Button closes it.
        val placeholder = content.getChildAt(content.childCount - 1) as ViewGroup
        placeholder.performClick()
        (0 until placeholder.childCount).map { placeholder.getChildAt(it) }.filterIsInstance<Button>().single().performClick()
        // The failed load reports its kind message "load failed" with code 3, before the events of
        // the successful load.
        assertEquals(
            listOf("failed load failed 3", "loaded", "impression", "paid 0.0 USD", "clicked", "closed finished=true"),
            events,
        )
    }
}
