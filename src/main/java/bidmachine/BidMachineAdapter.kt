/*
 * Asks BidMachine for one rewarded ad and suspends the caller until the bid has loaded or failed.
 * bidRewarded creates the SDK ad, wraps it in BidMachineRewarded as its listener and starts the
 * load; the wrapper's result callback resumes the waiting coroutine with the wrapper itself, or
 * with null. The same wrapper then stands for the ad: readiness, show and destroy go to the SDK
 * ad, and the SDK's shown, rewarded and closed callbacks become events.
 */
package bidmachine

import adapterenv.AdapterEnvironment
import adapters.NetworkAdapter
import adevent.EventType
import adinfo.NetworkAdInfo
import com.lorrafen.ads.AdNetwork
import config.AdsConfig
import io.bidmachine.rewarded.BMError
import io.bidmachine.rewarded.RewardedListener
import io.bidmachine.rewarded.RewardedRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import rewarded.RewardedAd

/** The BidMachine network's adapter: it bids for rewarded ads. */
class BidMachineAdapter(network: AdNetwork, config: AdsConfig.NetworkConfig, environment: AdapterEnvironment) :
    NetworkAdapter(network, config, environment) {

    override suspend fun bidRewarded(): RewardedAd? = suspendCancellableCoroutine { continuation ->
        val ad = io.bidmachine.rewarded.RewardedAd(environment.context)
        // The listener is set before load is called so that the load's callback reaches it.
        ad.setListener(BidMachineRewarded(ad) { continuation.resume(it) })
        ad.load(RewardedRequest.Builder().build())
    }
}

/** A BidMachine rewarded ad: [result] gets it once its bid has loaded, or null. */
private class BidMachineRewarded(
    private val ad: io.bidmachine.rewarded.RewardedAd,
    private val result: (RewardedAd?) -> Unit,
) : RewardedAd(), RewardedListener {

    override fun isReadyToShow() = ad.canShow()

    override fun show(placement: String) = ad.show()

    override fun destroy() = ad.destroy()

    override fun onAdLoaded(ad: io.bidmachine.rewarded.RewardedAd) {
        // The bid's price is recorded with the network name before the waiting caller gets the ad.
        loaded(NetworkAdInfo("bidmachine", ad.price))
        result(this)
    }

    /**
     * A failed bid resumes the caller with null; the BMError is not passed on.
     */
    override fun onAdLoadFailed(ad: io.bidmachine.rewarded.RewardedAd, error: BMError) = result(null)

    override fun onAdShown(ad: io.bidmachine.rewarded.RewardedAd) = tell(EventType.SHOWN)

    override fun onAdRewarded(ad: io.bidmachine.rewarded.RewardedAd) = tell(EventType.REWARDED)

    /**
     * CLOSED is told whether or not the ad was watched to the end.
     */
    override fun onAdClosed(ad: io.bidmachine.rewarded.RewardedAd, finished: Boolean) = tell(EventType.CLOSED)
}
