/*
 * Loads a MAX rewarded ad unit and adapts it to RewardedAd. load suspends until MAX calls back,
 * and the MaxRewarded listener then resumes the coroutine with either success or the error
 * message. After that, the same listener turns MAX's show callbacks into events through the base
 * class. The ad's price is MAX's impression revenue scaled to a per-thousand figure.
 */
package rewardedmediator

import adevent.EventType
import adinfo.NetworkAdInfo
import adresult.AdLoadResult
import auction.AuctionLogger
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import config.AdsConfig
import configstore.ConfigStore
import extranetwork.ExtraNetworkAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import levelplayadapter.LevelPlayAdapter
import mediatoradapter.MediatorAdapter
import rewarded.RewardedAd
import rewardedcontroller.RewardedLoadTracker
import waterfall.WaterfallLogger

/** Gives the rewarded ads of the mediations. */
class RewardedMediatorProvider(
    private val loadTracker: RewardedLoadTracker,
    val mediatorAdapter: MediatorAdapter,
    private val levelPlayAdapter: LevelPlayAdapter,
    private val extraNetworkAdapter: ExtraNetworkAdapter,
    val configStore: ConfigStore,
    private val waterfallLogger: WaterfallLogger,
    private val auctionLogger: AuctionLogger,
)

/** Loads the rewarded ad unit through MAX. */
class RewardedMediatorController(private val unitConfig: AdsConfig.UnitConfig, val provider: RewardedMediatorProvider) {
    /**
     * Gets the MAX ad for the configured unit id with the environment's context, attaches a new
     * listener, and starts the load. The coroutine resumes only from the listener's load
     * callbacks.
     */
    suspend fun load(): AdLoadResult<RewardedAd> = suspendCancellableCoroutine { continuation ->
        val ad = MaxRewardedAd.getInstance(unitConfig.adUnitId(), provider.mediatorAdapter.environment.context)
        ad.setListener(MaxRewarded(ad) { continuation.resume(it) })
        ad.loadAd()
    }
}

/** The MAX rewarded ad: [result] gets its load's result (its price is the impression's revenue per mille); then it tells its show's events. */
private class MaxRewarded(private val ad: MaxRewardedAd, private val result: (AdLoadResult<RewardedAd>) -> Unit) :
    RewardedAd(), MaxRewardedAdListener {

    override fun isReadyToShow() = ad.isReady

    override fun show(placement: String) = ad.showAd(placement)

    override fun destroy() = ad.destroy()

    override fun onAdLoaded(maxAd: MaxAd) {
        // MAX gives revenue per impression, so multiplying by 1000 gives the eCPM, for example
        // 0.002 becomes 2.0. loaded runs before result, so the ad info is already set when the
        // caller sees success.
        loaded(NetworkAdInfo("max", maxAd.revenue * 1000))
        result(AdLoadResult.Success(this))
    }

    /**
     * The load error is reduced to its message.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) = result(AdLoadResult.Error(error.message))

    override fun onAdDisplayed(maxAd: MaxAd) = tell(EventType.SHOWN)

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) = tell(EventType.SHOW_FAILED)

    override fun onAdClicked(maxAd: MaxAd) = tell(EventType.CLICKED)

    /**
     * The reward arrives as a separate event; its amount and type are not passed on.
     */
    override fun onUserRewarded(maxAd: MaxAd, reward: MaxReward) = tell(EventType.REWARDED)

    /**
     * CLOSED also resets the base class's ad state to null, and RewardedManager reacts to CLOSED
     * by loading the next ad.
     */
    override fun onAdHidden(maxAd: MaxAd) = tell(EventType.CLOSED)
}
