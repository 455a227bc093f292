package settings

import prefs.StoredSetting

/** The ads' stored settings: whether each ad type loads its next ad ahead. */
class SettingsStorage(storage: prefs.storage.SettingsStorage) {
    val bannerSetting: StoredSetting<Boolean> = storage.getBoolean("banner_preload")
    val interstitialSetting: StoredSetting<Boolean> = storage.getBoolean("interstitial_preload")
    val rewardedSetting: StoredSetting<Boolean> = storage.getBoolean("rewarded_preload")
}
