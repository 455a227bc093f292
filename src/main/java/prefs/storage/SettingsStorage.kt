/*
 * Wraps one SharedPreferences file as typed StoredSetting handles. Each handle reads, writes and
 * checks its key directly in the file, so two handles on the same key see each other's writes.
 * Object settings are stored as strings through an adapter.
 */
package prefs.storage

import android.content.SharedPreferences
import prefs.Setting
import prefs.StoredSetting

/**
 * Settings kept in one SharedPreferences file, each under its own key.
 */
class SettingsStorage(private val preferences: SharedPreferences) {

    /** Reads the file now (its first read loads it). */
    fun load() {
        preferences.all
    }

    /**
     * Booleans go through the string adapter rather than putBoolean, so an absent key reads as
     * false.
     */
    fun getBoolean(key: String): StoredSetting<Boolean> = getObject(key, false, prefs.Adapters.BOOLEAN)

    fun getLong(key: String): StoredSetting<Long> = object : StoredSetting<Long> {
        override fun get(): Long = preferences.getLong(key, 0L)

        override fun set(value: Long) = preferences.edit().putLong(key, value).apply()

        override fun isSet(): Boolean = preferences.contains(key)
    }

    fun <T> getObject(key: String, defaultValue: T, adapter: Setting.Adapter<T>): StoredSetting<T> =
        object : StoredSetting<T> {
            // An absent key, or a string the adapter decodes to null, yields defaultValue.
            override fun get(): T = preferences.getString(key, null)?.let(adapter::decode) ?: defaultValue

            // apply() updates the in-memory values at once and writes to disk later, so an
            // immediate get() already sees the new value.
            override fun set(value: T) = preferences.edit().putString(key, adapter.encode(value)).apply()

            override fun isSet(): Boolean = preferences.contains(key)
        }
}
