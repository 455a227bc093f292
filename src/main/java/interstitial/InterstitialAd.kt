package interstitial

import app.prebid.LoadableAd

/** An interstitial ad of a network, which the pre-bid auction weighs against the mediator's. */
abstract class InterstitialAd : LoadableAd
