package ads.mediator.multiadunit

import app.prebid.LoadableAd

/** A mediator loader over several ad units, which a failed or cancelled load finishes. */
interface MultiAdUnitLoader<AdT : LoadableAd, in MediatorParams> : MediatorLoader<AdT, MediatorParams> {
    fun finish(error: Boolean, cancelled: Boolean)
}
