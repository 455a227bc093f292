package banneranalytics

import adevents.AdEventLogger
import bannerevents.BannerEventLogger

/** The banner's analytics: which of its events are sent, as the config names them. */
class BannerAnalytics(private val adEventLogger: AdEventLogger, val eventTracker: BannerEventLogger) {
    @Volatile
    var eventsConfig: List<String> = emptyList()
        private set

    fun setEventsConfig(eventsConfig: List<String>) {
        this.eventsConfig = eventsConfig
    }
}
