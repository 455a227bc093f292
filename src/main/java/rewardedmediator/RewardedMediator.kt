package rewardedmediator

import auction.AuctionLogger
import config.AdsConfig
import configstore.ConfigStore
import extranetwork.ExtraNetworkAdapter
import levelplayadapter.LevelPlayAdapter
import mediatoradapter.MediatorAdapter
import rewardedcontroller.RewardedLoadTracker
import waterfall.WaterfallLogger

/** Gives the rewarded ads of the mediations. */
class RewardedMediatorProvider(
    private val loadTracker: RewardedLoadTracker,
    private val mediatorAdapter: MediatorAdapter,
    private val levelPlayAdapter: LevelPlayAdapter,
    private val extraNetworkAdapter: ExtraNetworkAdapter,
    private val configStore: ConfigStore,
    private val waterfallLogger: WaterfallLogger,
    private val auctionLogger: AuctionLogger,
)

/** Loads the rewarded ad unit through the mediation. */
class RewardedMediatorController(private val unitConfig: AdsConfig.UnitConfig, private val provider: RewardedMediatorProvider)
