package consent.impression

import prefs.storage.SettingsStorage

/**
 * Whether a regulation's consent screen has been shown.
 */
internal class ImpressionStore(private val storage: SettingsStorage) {

    fun isShown(): Boolean = storage.getLong("impressionTimestamp").isSet()
}
