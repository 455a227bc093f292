package metrics

import analytics.Analytics
import com.lorrafen.analytics.event.AnalyticsEvent
import metricsreport.AdMetric

/** Where the ads stack's metrics go: each is sent as a system analytics event. */
class MetricsRepository(private val analytics: Analytics) {
    private val api = MetricsApi()

    fun api(): MetricsApi = api

    inner class MetricsApi {
        fun report(metric: AdMetric) {
            analytics.send(
                AnalyticsEvent.Builder("ad_metric", false, true)
                    .putString(metric.adType, "ad_type")
                    .putString(metric.name, "metric")
                    .build()
            )
        }
    }
}
