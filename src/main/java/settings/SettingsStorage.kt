package settings

import prefs.StoredSetting

/** The ads' stored settings: whether each ad type loads its next ad ahead, and the config in force. */
class SettingsStorage(storage: prefs.storage.SettingsStorage) {
    val bannerSetting: StoredSetting<Boolean> = storage.getBoolean("banner_preload")
    val interstitialSetting: StoredSetting<Boolean> = storage.getBoolean("interstitial_preload")
    val rewardedSetting: StoredSetting<Boolean> = storage.getBoolean("rewarded_preload")

    /** The ads config last in force (JSON), the config of the next start; none before the first. */
    val configSetting: StoredSetting<String?> = storage.getObject("ads_config", null, prefs.Adapters.OPTIONAL_STRING)
}
