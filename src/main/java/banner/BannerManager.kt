package banner

import bannercontroller.BannerConfigListener
import bannercontroller.BannerControllerDeps
import bannercontroller.PlacementList
import configevents.ConfigEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import metricsreport.AdMetric

/**
 * The banner's manager: its config and the parts each config update reaches. The refresh timer
 * and the view holder exist while a banner is shown.
 */
class BannerManager(deps: BannerControllerDeps) {
    @Volatile
    var config = deps.bannerConfig

    var refreshTimer: RefreshTimer? = null

    val enableSwitch = deps.enabledState

    val loader = deps.mediatorController

    val placementList = PlacementList(config.placements)

    val primaryProvider = deps.postBidController

    val secondaryProvider = deps.refreshPostBidController

    val eventTracker = deps.analytics

    var adViewHolder: BannerViewHolder? = null

    val configListener: BannerConfigListener = deps.mainController

    val configObserver: BannerConfigListener = deps.refreshController

    val configEvents = ConfigEvents()

    val impressionEvents: Flow<Any> = MutableSharedFlow()

    val metricsEvents: Flow<AdMetric> = MutableSharedFlow()
}
