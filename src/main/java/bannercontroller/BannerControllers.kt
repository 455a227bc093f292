package bannercontroller

import banneranalytics.BannerAnalytics
import bannerevents.BannerEventLogger
import bannerload.BannerLoadState
import bannermediator.BannerMediatorController
import bannerpostbid.BannerPostBidController
import bannersize.BannerSizeProvider
import bannerstate.BannerVisibility
import bidding.BidSource
import config.AdsConfig
import core.UserProfile
import mediatorbanner.MediatorBannerProvider
import preload.PreloadController
import settings.SettingsStorage

/** Makes the banner providers of the networks. */
class BannerProviderFactory(
    private val eventLogger: BannerEventLogger,
    private val sizeProvider: BannerSizeProvider,
    val mediatorBannerProvider: MediatorBannerProvider,
)

object BannerPostBidAdapters {
    /** The adapters that bid for the banner, in the order given. */
    fun create(factory: BannerProviderFactory, vararg adapters: Any): List<Any> = adapters.toList()
}

/** The mediation's own bid in the banner's refresh auction. */
class BannerMediatorBid : BidSource

/** Listens for the banner config that each config update brings. */
interface BannerConfigListener {
    fun onConfigChanged(config: AdsConfig.BannerConfig)
}

/** Loads the first banner. */
class BannerMainController(
    private val userProfile: UserProfile,
    private val storage: SettingsStorage,
    @Volatile var bannerConfig: AdsConfig.BannerConfig,
    private val mediatorController: BannerMediatorController,
    private val postBidController: BannerPostBidController,
    private val analytics: BannerAnalytics,
    private val sizeProvider: BannerSizeProvider,
    private val visibility: BannerVisibility,
    private val preloadController: PreloadController,
    private val loadState: BannerLoadState,
) : BannerConfigListener {
    override fun onConfigChanged(config: AdsConfig.BannerConfig) {
        bannerConfig = config
    }
}

/** Loads the banner that replaces the one shown on each refresh. */
class BannerRefreshController(
    private val userProfile: UserProfile,
    private val storage: SettingsStorage,
    @Volatile var bannerConfig: AdsConfig.BannerConfig,
    private val postBidController: BannerPostBidController,
    private val analytics: BannerAnalytics,
    private val sizeProvider: BannerSizeProvider,
    private val preloadController: PreloadController,
) : BannerConfigListener {
    override fun onConfigChanged(config: AdsConfig.BannerConfig) {
        bannerConfig = config
    }
}

/** The banner placements the config names; [refresh] is told when a new list is set. */
class PlacementList(placements: List<String>) {
    @Volatile
    var placements: List<String> = placements

    /** Nothing shown holds a placement of the old list yet, so there is nothing to refresh. */
    fun refresh() = Unit
}
