package banner

import analytics.AdLoadTracker
import app.banner.BannerMediatorManager
import app.banner.MaxBannerAd
import bannercontroller.BannerConfigListener
import bannercontroller.BannerControllerDeps
import bannercontroller.PlacementList
import configevents.ConfigEvents
import impression.AdPlacement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mediator.BannerRequest
import metricsreport.AdMetric
import result.LoadResult
import scopes.AdsScopes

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

    val postBidController = deps.postBidController

    val refreshPostBidController = deps.refreshPostBidController

    val analytics = deps.analytics

    var adViewHolder: BannerViewHolder? = null

    val configListener: BannerConfigListener = deps.mainController

    val configObserver: BannerConfigListener = deps.refreshController

    val configEvents = ConfigEvents()

    val impressionEvents: Flow<Any> = MutableSharedFlow()

    val metricsEvents: Flow<AdMetric> = MutableSharedFlow()

    /** The banner the last refresh showed, which the next one replaces. */
    private var refreshed: MaxBannerAd? = null

    init {
        deps.visibility.changes.onEach { shown ->
            refreshTimer?.stop()
            refreshTimer = if (shown) RefreshTimer(config.refreshInterval, AdsScopes.adsScope, ::refresh).apply { start() } else null
            adViewHolder = if (shown) BannerViewHolder().apply { stateMachine.dispatch(ViewEvent.ConfigChanged(config.viewConfig)) } else null
            if (!shown) refreshed = null
        }.launchIn(AdsScopes.adsScope)
    }

    /** Loads a banner at the placement of the last load and shows it in place of the one the last refresh showed. */
    private fun refresh() {
        val mediator = loader.mediator as? BannerMediatorManager ?: return
        val placement = mediator.lastRequestId ?: return
        AdsScopes.adsScope.launch {
            val ad = (mediator.load(BannerRequest(AdLoadTracker()), AdPlacement(placement)) as? LoadResult.Success)?.ad ?: return@launch
            if (ad.show()) {
                refreshed?.destroy()
                refreshed = ad
            }
        }
    }
}
