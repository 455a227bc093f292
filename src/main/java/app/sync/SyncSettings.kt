/*
 * Reads the stored shouldSync flag that marks a sync as owed.
 */
package app.sync

import prefs.StoredSetting
import prefs.storage.SettingsStorage

internal class SyncSettings(val store: SettingsStorage) {

    fun shouldSync(): StoredSetting<Boolean> = store.getBoolean("shouldSync")
}
