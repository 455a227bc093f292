package interstitialmediator

import auction.AuctionLogger
import com.applovin.mediation.ads.MaxInterstitialAd
import configstore.ConfigStore
import extranetwork.ExtraNetworkAdapter
import interstitialcontroller.InterstitialLoadTracker
import levelplayadapter.LevelPlayAdapter
import mediatoradapter.MediatorAdapter
import retry.RetryTimerFactory
import waterfall.WaterfallLogger

/** Gives the interstitials of the mediations. */
class InterstitialMediatorProvider(
    private val loadTracker: InterstitialLoadTracker,
    private val mediatorAdapter: MediatorAdapter,
    private val levelPlayAdapter: LevelPlayAdapter,
    private val extraNetworkAdapter: ExtraNetworkAdapter,
    val configStore: ConfigStore,
    private val waterfallLogger: WaterfallLogger,
    private val auctionLogger: AuctionLogger,
    private val retryTimerFactory: RetryTimerFactory,
) {
    /** The MAX interstitial of [adUnitId]. */
    fun createInterstitial(adUnitId: String) = MaxInterstitialAd(adUnitId, mediatorAdapter.environment.context)
}
