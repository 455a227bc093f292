package revenue

import core.UserProfile
import metrics.MetricsRepository
import session.SessionTracker
import settings.SettingsStorage

/** Tracks the ads' revenue. */
class RevenueTracker(
    private val storage: SettingsStorage,
    private val sessionTracker: SessionTracker,
    private val metricsApi: MetricsRepository.MetricsApi,
    private val isTablet: Boolean,
    private val userProfile: UserProfile,
    private val logger: RevenueLogger,
)
