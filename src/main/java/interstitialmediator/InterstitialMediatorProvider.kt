package interstitialmediator

import auction.AuctionLogger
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
    private val configStore: ConfigStore,
    private val waterfallLogger: WaterfallLogger,
    private val auctionLogger: AuctionLogger,
    private val retryTimerFactory: RetryTimerFactory,
)
