package com.lorrafen.ads.unity

import ads.di.AdsComposition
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

    /** The interstitial's states that the game is told. */
    private val INTERSTITIAL_EVENTS = mapOf(2 to "loaded", 3 to "shown", 4 to "clicked", 5 to "closed", 6 to "failed")
}
