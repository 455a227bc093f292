package configstore

import config.AdsConfig
import settings.SettingsStorage

/** The ads config in force and the ad counters of the current session. */
class ConfigStore(initialConfig: AdsConfig, storage: SettingsStorage) {
    @Volatile
    var currentConfig: AdsConfig = initialConfig

    val logTag = "ConfigStore"

    val counters = Counters()

    class Counters {
        @Volatile var sessionCount = 0
        @Volatile var rewardedCount = 0
        @Volatile var interstitialCount = 0
    }
}
