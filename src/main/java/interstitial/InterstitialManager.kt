package interstitial

import adimpression.ImpressionData
import adimpression.ImpressionSource
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.lorrafen.ads.controller.interstitial.StateActions
import configevents.ConfigEvents
import interstitialcontroller.InterstitialControllerDeps
import interstitiallog.InterstitialLog
import java.util.logging.Level
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import metricsreport.AdMetric

/**
 * The interstitial's manager: it loads the mediation's interstitial and shows it at a placement,
 * telling each state (0 none, 1 loading, 2 loaded, 3 shown, 4 clicked, 5 closed, 6 failed) to
 * [placementController]; a show is told as a show event and a metric. A config update replaces
 * its config once no interstitial is on screen.
 */
class InterstitialManager(private val deps: InterstitialControllerDeps) : MaxAdListener, ImpressionSource {
    @Volatile
    var config = deps.config

    /** The pending apply of a newer config. */
    var configJob: Job? = null

    val configEvents = ConfigEvents()

    /** Whether an interstitial is on screen. */
    val isShowing = MutableStateFlow(false)

    private val states = MutableSharedFlow<Pair<Int, String>>(replay = 1, extraBufferCapacity = 16).apply { tryEmit(0 to "") }

    /** Each state the interstitial moves to, in order, starting with the latest, with the placement it belongs to (empty for a load's). */
    val stateChanges: Flow<Pair<Int, String>> = states

    /** The state the interstitial is in now. */
    val state: Int get() = states.replayCache.last().first

    /** The placement of the last show. */
    var placement = ""
        private set

    val placementController = deps.analytics

    private val stateActions = StateActions(this)

    private val retryTimer = deps.retryTimerFactory.create(config.retryDelays())

    private val ad = deps.mediatorProvider.createInterstitial(config.unitConfig().adUnitId()).apply { setListener(this@InterstitialManager) }

    private val shows = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    private val metrics = MutableSharedFlow<AdMetric>(extraBufferCapacity = 8)

    val metricsEvents: Flow<AdMetric> = metrics

    init {
        if (deps.enabledState.isEnabled) load()
    }

    fun showEvents(): Flow<Any> = shows

    override fun impression() = if (isShowing.value) ImpressionData("interstitial") else null

    fun load() {
        if (!config.isEnabled) return
        moveTo(1, "")
        ad.loadAd()
    }

    /**
     * Shows the loaded interstitial at [placement]; with none loaded, interstitials off, too soon
     * after the last one or past the session's limit, the show fails.
     */
    fun show(placement: String) {
        this.placement = placement
        val allowed = deps.frequencyLimiter.allows(deps.showTimestamp.timestamp.get()) &&
            deps.sessionLimiter.allows(deps.mediatorProvider.configStore.counters.interstitialCount)
        if (config.isEnabled && allowed) ad.showAd(placement) else moveTo(6)
    }

    /** Applies [newConfig] once the interstitial on screen, if any, has closed. */
    suspend fun handleDelay(newConfig: config.AdsConfig.InterstitialConfig) {
        isShowing.first { !it }
        config = newConfig
        val log = InterstitialLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "Controller: New config applied")
        }
    }

    private fun moveTo(code: Int, placement: String = this.placement) {
        states.tryEmit(code to placement)
        stateActions(code)
    }

    override fun onAdLoaded(ad: MaxAd) {
        retryTimer.reset()
        moveTo(2, "")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        moveTo(6, "")
        retryTimer.retry(::load)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        isShowing.value = true
        deps.mediatorProvider.configStore.counters.run {
            sessionCount++
            interstitialCount++
        }
        moveTo(3)
        shows.tryEmit(placement)
        metrics.tryEmit(AdMetric("interstitial", "show"))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = moveTo(6)

    override fun onAdClicked(ad: MaxAd) = moveTo(4)

    override fun onAdHidden(ad: MaxAd) {
        isShowing.value = false
        moveTo(5)
        load()
    }
}
