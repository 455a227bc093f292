package revenue

import metrics.MetricsRepository
import settings.SettingsStorage

/** Tracks the ads' lifetime value over [ltvPeriod] days and the revenue of the first impressions. */
class LtvTracker(
    private val ltvPeriod: Int,
    private val metricsApi: MetricsRepository.MetricsApi,
    private val storage: SettingsStorage,
    private val logger: LtvLogger,
    private val isTablet: Boolean,
) {
    /** How many first impressions' revenue is told. */
    @Volatile
    var impressionCount = 0

    fun onImpressionCountChanged(count: Int) = Unit
}
