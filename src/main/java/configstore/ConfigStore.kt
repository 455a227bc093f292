package configstore

import com.google.gson.Gson
import config.AdsConfig
import settings.SettingsStorage

/** The ads config in force, kept in [storage] as the config of the next start, and the ad counters of the current session. */
class ConfigStore(initialConfig: AdsConfig, private val storage: SettingsStorage) {
    @Volatile
    var currentConfig: AdsConfig = initialConfig
        set(value) {
            field = value
            storage.configSetting.set(gson.toJson(value))
        }

    val logTag = "ConfigStore"

    val counters = Counters()

    class Counters {
        @Volatile var sessionCount = 0
        @Volatile var rewardedCount = 0
        @Volatile var interstitialCount = 0
    }

    companion object {
        private val gson = Gson()

        /** The config last in force that [storage] keeps, if any. */
        fun stored(storage: SettingsStorage): AdsConfig? = storage.configSetting.get()?.let { gson.fromJson(it, AdsConfig::class.java) }
    }
}
