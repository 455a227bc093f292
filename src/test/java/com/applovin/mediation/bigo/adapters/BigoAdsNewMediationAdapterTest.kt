/*
 * Creates the Bigo adapter by its class name through reflection, passing the AppLovinSdk the way
 * MAX would. It then loads banners through a MaxAdViewAdapterListener that appends each callback
 * to events. The first load runs while AdRestrictions disables BANNER for BigoAdsCustom and must
 * fail. The restriction is lifted in finally, so a load that throws can't leave it set. The second
 * load succeeds once the main looper idles; its view is placed in the activity's content and
 * clicked. The whole event list is then checked in order.
 */
package com.applovin.mediation.bigo.adapters

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinSdk
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import com.lorrafen.backgammon.board.games.GameApplication
import com.unity3d.player.UnityPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import restrictions.AdRestrictions

/** The app's Bigo adapter as AppLovin MAX creates it by its class name in the app that started. */
@RunWith(RobolectricTestRunner::class)
class BigoAdsNewMediationAdapterTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication

    @Test
    fun anAdViewReportsItsEventsToMaxAndASwitchedOffTypeFails() {
        // The adapter must be in the registry before it is created here.
        assertTrue(AdNetwork.BigoAdsCustom in app.ads.adNetworkRegistry.adapters)
        // The cast fails if the class named here doesn't extend BigoAdsMaxBaseAdapter.
        val adapter = Class.forName("com.applovin.mediation.bigo.adapters.BigoAdsNewMediationAdapter")
            .getConstructor(AppLovinSdk::class.java).newInstance(AppLovinSdk.getInstance(app)) as BigoAdsMaxBaseAdapter
        val activity = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        var adView: View? = null
        val listener = object : MaxAdViewAdapterListener {
            override fun onAdViewAdLoaded(view: View) {
                events += "loaded"
                adView = view
                // Attaching the view to the activity's content puts it in the view hierarchy,
                // where the later click reaches it.
                activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(view)
            }
            override fun onAdViewAdLoadFailed(error: MaxAdapterError) { events += "failed ${error.code}" }
            override fun onAdViewAdDisplayed() { events += "displayed" }
            override fun onAdViewAdClicked() { events += "clicked" }
        }
        val parameters = MaxAdapterResponseParameters("bigo-slot")

        // The initialisation status is recorded as its text, first in the list.
        adapter.initialize(MaxAdapterInitializationParameters(), activity) { status, _ -> events += "$status" }
        AdRestrictions.setAdTypeDisabled(AdNetwork.BigoAdsCustom, AdType.BANNER, true)
        try {
            adapter.loadAdViewAd(parameters, MaxAdFormat.BANNER, activity, listener)
        } finally {
            AdRestrictions.setAdTypeDisabled(AdNetwork.BigoAdsCustom, AdType.BANNER, false)
        }
        adapter.loadAdViewAd(parameters, MaxAdFormat.BANNER, activity, listener)
        // Idling runs the posted work of the second load. adView is only set in onAdViewAdLoaded,
        // so the `!!` fails if no load arrived.
        shadowOf(Looper.getMainLooper()).idle()
        adView!!.performClick()
        // The disabled load reports -5200 through onAdViewAdLoadFailed instead of throwing; the
        // second load then gives loaded, displayed and, after the click, clicked.
        assertEquals(
            listOf("${MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS}", "failed -5200", "loaded", "displayed", "clicked"),
            events,
        )
    }
}
