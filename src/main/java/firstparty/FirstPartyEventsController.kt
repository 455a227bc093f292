/*
 * Holds the ads config and the services its events use; onConfigUpdated swaps the config, which is
 * volatile so any thread reading it sees the latest one.
 */
package firstparty

import android.app.Application
import config.AdsConfig
import consent.ConsentStore
import core.UserProfile
import deviceid.DeviceIdProvider
import metrics.MetricsRepository
import sessions.NewSessionTracker
import tasks.ActivityStateSource

/** The app's own ad events: the ad loggers hand them to [eventConsumer]; it follows the config. */
class FirstPartyEventsController(
    @Volatile var config: AdsConfig,
    private val application: Application,
    private val metricsApi: MetricsRepository.MetricsApi,
    private val deviceIdProvider: DeviceIdProvider,
    private val activityStateSource: ActivityStateSource,
    private val consentStore: ConsentStore,
    private val sessionTracker: NewSessionTracker,
    private val userProfile: UserProfile,
) {
    val eventConsumer: (Any) -> Unit = {}

    /**
     * Only replaces the reference; nothing here rereads or reacts to the new config.
     */
    fun onConfigUpdated(config: AdsConfig) {
        this.config = config
    }
}
