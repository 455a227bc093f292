package interstitial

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
 * The interstitial's manager: its config, which a config update replaces once no interstitial is
 * on screen, and its show and metrics events.
 */
class InterstitialManager(deps: InterstitialControllerDeps) {
    @Volatile
    var config = deps.config

    /** The pending apply of a newer config. */
    var configJob: Job? = null

    val configEvents = ConfigEvents()

    /** Whether an interstitial is on screen. */
    val isShowing = MutableStateFlow(false)

    private val shows = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    val metricsEvents: Flow<AdMetric> = MutableSharedFlow()

    fun showEvents(): Flow<Any> = shows

    /** Applies [newConfig] once the interstitial on screen, if any, has closed. */
    suspend fun handleDelay(newConfig: config.AdsConfig.InterstitialConfig) {
        isShowing.first { !it }
        config = newConfig
        val log = InterstitialLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "Controller: New config applied")
        }
    }
}
