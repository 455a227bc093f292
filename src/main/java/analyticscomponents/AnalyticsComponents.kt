package analyticscomponents

import com.lorrafen.ads.analytics.config.AnalyticsConfig
import commonanalytics.CommonAnalyticsData
import commoninfo.CommonInfoProvider
import revenue.LtvTracker
import revenue.RevenueTracker

/** What the ads analytics controller is made of. */
class AnalyticsComponents(
    val commonAnalyticsData: CommonAnalyticsData,
    val revenueTracker: RevenueTracker,
    val ltvTracker: LtvTracker,
    val commonInfoProvider: CommonInfoProvider,
    val config: AnalyticsConfig,
)
