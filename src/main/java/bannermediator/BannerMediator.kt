package bannermediator

import auction.AuctionLogger
import bannercontroller.BannerProviderFactory
import config.AdsConfig
import configstore.ConfigStore
import coroutines.DispatcherProvider
import extranetwork.ExtraNetworkAdapter
import levelplayadapter.LevelPlayAdapter
import mediatoradapter.MediatorAdapter
import retry.RetryTimerFactory
import waterfall.WaterfallLogger

/** Gives the banners of the mediations. */
class BannerMediatorProvider(
    private val factory: BannerProviderFactory,
    private val mediatorAdapter: MediatorAdapter,
    private val levelPlayAdapter: LevelPlayAdapter,
    private val extraNetworkAdapter: ExtraNetworkAdapter,
    private val configStore: ConfigStore,
    private val waterfallLogger: WaterfallLogger,
    private val auctionLogger: AuctionLogger,
    private val dispatcher: DispatcherProvider,
    private val retryTimerFactory: RetryTimerFactory,
) {
    val mediator get() = factory.mediatorBannerProvider.mediator
}

/** Loads the banner's ad unit through the mediation; each config update gives its load timeout (ms). */
class BannerMediatorController(private val unitConfig: AdsConfig.UnitConfig, private val provider: BannerMediatorProvider) {
    /** The MAX banner mediation the banner is loaded through. */
    val mediator get() = provider.mediator

    @Volatile
    var loadTimeout = 0L
        private set

    fun applySettings(loadTimeout: Long) {
        this.loadTimeout = loadTimeout
    }
}
