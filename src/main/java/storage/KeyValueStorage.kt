package storage

import android.content.SharedPreferences

/**
 * Typed entries over one SharedPreferences file.
 */
class KeyValueStorage(val preferences: SharedPreferences) {

    fun <T : Any> entry(key: String, default: T): StorageEntry<T> = StorageEntry(preferences, key, default)
}
