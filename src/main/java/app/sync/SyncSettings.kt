package app.sync

import common.Preference
import storage.SettingsStore

internal class SyncSettings(val store: SettingsStore) {

    /**
     * When true, a sync is sent even if the request equals the previous one.
     */
    fun shouldSync(): Preference<Boolean> = store.getBoolean("shouldSync")
}
