package ro

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import storage.KeyValueStorage
import storage.StorageEntry

/**
 * A preferences file with typed entries; scope is where its owner runs the store's background work.
 */
class PreferenceStore(preferences: SharedPreferences, val scope: CoroutineScope) {

    val delegate: KeyValueStorage = KeyValueStorage(preferences)

    /**
     * The entry under key, for what does not depend on its type, such as isSet().
     */
    fun preference(key: String): StorageEntry<Long> = getLong(0L, key)

    fun getLong(default: Long, key: String): StorageEntry<Long> = delegate.entry(key, default)
}
