package app.ads.routing

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener

/** A post-bid interstitial's listener: it takes the events of its own instance alone. */
interface PostBidInterstitialListener : ISDemandOnlyInterstitialListener {
    val instanceId: String
}

/** A post-bid rewarded video's listener: it takes the events of its own instance alone. */
interface PostBidRewardedVideoListener : ISDemandOnlyRewardedVideoListener {
    val instanceId: String
}
