package interstitial

import interstitiallog.InterstitialLog
import java.util.logging.Level

/** The interstitial analytics' store: the ad events it sends, as the config names them. */
class InterstitialStore(storeConfig: Int) {
    @Volatile
    var eventConfig: List<String> = emptyList()
        private set

    fun dispatch(event: InterstitialEvent) {
        when (event) {
            is InterstitialEvent.ConfigUpdated -> eventConfig = event.eventConfig
        }
        val log = InterstitialLog.log
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[Store] $event")
        }
    }
}

sealed class InterstitialEvent {
    data class ConfigUpdated(val eventConfig: List<String>) : InterstitialEvent()
}

/** The interstitial's show state. */
class InterstitialState
