package rewarded

import java.util.logging.Level
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import metricsreport.AdMetric
import rewardedcontroller.RewardedControllerDeps
import rewardedlog.RewardedLog

/** The rewarded ad's show state. */
class RewardedState

/** The rewarded ad's manager: its config, which a config update replaces once no rewarded ad is on screen. */
class RewardedManager(deps: RewardedControllerDeps) {
    @Volatile
    var config = deps.config

    /** The pending apply of a newer config. */
    var configJob: Job? = null

    /** Whether a rewarded ad is on screen. */
    val isShowing = MutableStateFlow(false)

    val metricsEvents: Flow<AdMetric> = MutableSharedFlow()

    /** Applies [newConfig] once the rewarded ad on screen, if any, has closed. */
    suspend fun handleConfig(newConfig: config.AdsConfig.RewardedConfig) {
        isShowing.first { !it }
        config = newConfig
        val log = RewardedLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "Controller: New config applied")
        }
    }
}
