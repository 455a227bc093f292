package com.lorrafen.ads.unity

import activitytracker.ActivityTracker
import ads.di.AdsComposition
import analytics.AdLoadTracker
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.banner.MaxBannerAd
import bannerview.BannerContainer
import impression.AdPlacement
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import mediator.BannerRequest
import result.LoadResult
import com.unity3d.player.UnityPlayer
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import scopes.AdsScopes

/**
 * The ads plug-in of the game: the game asks it to show an interstitial or a rewarded ad at a
 * placement, and it tells the game each ad's events (loaded, shown, clicked, reward, closed,
 * failed) as OnAdEvent of the game object AdsPlugin.
 */
object AdsPlugin {
    private lateinit var ads: AdsComposition

    /** Follows the ads stack the app built. */
    fun attach(composition: AdsComposition) {
        ads = composition
        val interstitial = composition.interstitialManager
        interstitial.stateChanges.onEach { (state, placement) ->
            val event = INTERSTITIAL_EVENTS[state] ?: return@onEach
            tell("interstitial", event, placement)
        }.launchIn(AdsScopes.adsScope)
        val rewarded = composition.rewardedManager
        rewarded.adState.filterNotNull().onEach { tell("rewarded", "loaded", "") }.launchIn(AdsScopes.adsScope)
        rewarded.events.onEach { tell("rewarded", it.name.lowercase(), rewarded.placement) }.launchIn(AdsScopes.adsScope)
    }

    @JvmStatic
    fun showInterstitial(placement: String) = ads.interstitialManager.show(placement)

    @JvmStatic
    fun showRewarded(placement: String) {
        if (!ads.rewardedManager.show(placement)) tell("rewarded", "failed", placement)
    }

    private fun tell(type: String, event: String, placement: String) {
        val message = JSONObject().put("type", type).put("event", event).put("placement", placement)
        UnityPlayer.UnitySendMessage("AdsPlugin", "OnAdEvent", message.toString())
    }

    /** The activities of the app: the banner goes at the foot of the current one. */
    internal lateinit var activityTracker: ActivityTracker

    /** The strip the banner is shown in, and the banner, while one is shown. */
    private var bannerStrip: BannerContainer? = null
    private var banner: MaxBannerAd? = null

    /**
     * Shows a banner at [placement] in a strip at the foot of the current activity, registered with
     * the banner mediation; the game is told the banner's events (loaded, shown, clicked, failed).
     */
    @JvmStatic
    fun showBanner(placement: String) {
        AdsScopes.adsScope.launch {
            removeBanner()
            val activity = activityTracker.getCurrentActivity()
                ?: return@launch tell("banner", "failed", placement)
            val strip = BannerContainer(activity).also { bannerStrip = it }
            val wrap = FrameLayout.LayoutParams.WRAP_CONTENT
            activity.addContentView(strip, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, wrap, Gravity.BOTTOM))
            val mediator = ads.bannerManager.loader.mediator
            mediator.register(activity, strip)
            val result = mediator.load(BannerRequest(AdLoadTracker()), AdPlacement(placement))
            if (result !is LoadResult.Success) return@launch tell("banner", "failed", placement)
            banner = result.ad
            launch(start = CoroutineStart.UNDISPATCHED) {
                result.ad.getEventFlow().takeWhile { it < 3 }.collect { tell("banner", BANNER_EVENTS[it], placement) }
            }
            result.ad.show()
        }
    }

    /** Hides the banner: its strip is unregistered from the banner mediation (its views destroyed) and removed. */
    @JvmStatic
    fun hideBanner() {
        AdsScopes.adsScope.launch { removeBanner() }
    }

    private fun removeBanner() {
        val strip = bannerStrip ?: return
        banner?.destroy()
        ads.bannerManager.loader.mediator.unregister()
        (strip.parent as? ViewGroup)?.removeView(strip)
        bannerStrip = null
        banner = null
    }

    /** The banner's states that the game is told: 0 loaded, 1 shown, 2 clicked. */
    private val BANNER_EVENTS = listOf("loaded", "shown", "clicked")

    /** The interstitial's states that the game is told. */
    private val INTERSTITIAL_EVENTS = mapOf(2 to "loaded", 3 to "shown", 4 to "clicked", 5 to "closed", 6 to "failed")
}
