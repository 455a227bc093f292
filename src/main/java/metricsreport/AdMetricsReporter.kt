package metricsreport

import coroutines.FlowAggregator
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import metrics.MetricsRepository
import scopes.AdsScopes

/** One metric of an ad manager, such as an interstitial's show. */
data class AdMetric(val adType: String, val name: String)

/** Reports each metric the ad managers put into [aggregator]. */
class AdMetricsReporter(api: MetricsRepository.MetricsApi, aggregator: FlowAggregator<Any>) {
    init {
        aggregator.events.filterIsInstance<AdMetric>().onEach(api::report).launchIn(AdsScopes.adsScope)
    }
}
