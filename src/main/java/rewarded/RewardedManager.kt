package rewarded

import adevent.EventType
import adimpression.ImpressionData
import adimpression.ImpressionSource
import app.prebid.AdSourceHolder
import app.prebid.RewardedAuction
import debuglog.DebugLogger
import java.util.logging.Level
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import metricsreport.AdMetric
import rewardedcontroller.RewardedControllerDeps
import rewardedlog.RewardedLog
import scopes.AdsScopes

/** The rewarded ad's show state. */
class RewardedState

/**
 * The rewarded ad's manager: each load runs the pre-bid auction and the mediation and keeps the
 * better-priced ad; a show tells the ad's events (the reward among them) through [events] and loads
 * the next ad when it closes. A config update replaces its config once no rewarded ad is on screen.
 */
class RewardedManager(private val deps: RewardedControllerDeps) : ImpressionSource {
    @Volatile
    var config = deps.config

    /** The pending apply of a newer config. */
    var configJob: Job? = null

    /** Whether a rewarded ad is on screen. */
    val isShowing = MutableStateFlow(false)

    private val metrics = MutableSharedFlow<AdMetric>(extraBufferCapacity = 8)

    val metricsEvents: Flow<AdMetric> = metrics

    private val auction = RewardedAuction({ config.preBidConfig() }, DebugLogger(RewardedLog))

    private val source = AdSourceHolder()

    /** The events of the ad loaded or shown. */
    val events: Flow<EventType> get() = source.events

    /** The ad loaded, then null once it has closed. */
    val adState get() = source.adState

    /** The ad loaded, until it is shown. */
    @Volatile
    var ad: RewardedAd? = null
        private set

    /** The placement of the last show. */
    var placement = ""
        private set

    init {
        source.events.onEach(::onEvent).launchIn(AdsScopes.adsScope)
        if (deps.enabledState.isEnabled) load()
    }

    override fun impression() = if (isShowing.value) ImpressionData("rewarded") else null

    fun load() {
        if (!config.isEnabled) return
        AdsScopes.adsScope.launch {
            val preBid = deps.preBidController.bid()
            auction.selectAd(preBid, deps.mediatorController.load())
                .onSuccess {
                    deps.retryTimer.reset()
                    ad = it
                    source.setSource(it)
                }
                .onFailure {
                    val log = RewardedLog.log
                    if (log.isEnabled) {
                        log.logger.log(Level.INFO, "[Rewarded] load failed: ${it.message}")
                    }
                    deps.retryTimer.retry(::load)
                }
        }
    }

    /** Shows the loaded ad at [placement]; with none ready, or rewarded ads off, the show fails and false is returned. */
    fun show(placement: String): Boolean {
        val loaded = ad?.takeIf { config.isEnabled && it.isReadyToShow() }
        if (loaded == null) {
            deps.analytics.onFail(placement)
            return false
        }
        ad = null
        this.placement = placement
        loaded.show(placement)
        return true
    }

    private fun onEvent(event: EventType) {
        deps.analytics.onEvent(event, placement)
        when (event) {
            EventType.SHOWN -> {
                isShowing.value = true
                deps.mediatorController.provider.configStore.counters.run {
                    sessionCount++
                    rewardedCount++
                }
                metrics.tryEmit(AdMetric("rewarded", "show"))
            }
            EventType.CLOSED -> {
                isShowing.value = false
                load()
            }
            else -> Unit
        }
    }

    /** Applies [newConfig] once the rewarded ad on screen, if any, has closed. */
    suspend fun handleConfig(newConfig: config.AdsConfig.RewardedConfig) {
        isShowing.first { !it }
        deps.preBidController.config = newConfig.preBidConfig()
        config = newConfig
        val log = RewardedLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "Controller: New config applied")
        }
    }
}
