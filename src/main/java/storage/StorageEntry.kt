package storage

import android.content.SharedPreferences

/**
 * One key of a preferences file, read as the type of its default: Int, Long or Double (a Double is
 * stored as the bits of a Long, since SharedPreferences has no double).
 */
class StorageEntry<T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val default: T
) {

    fun isSet(): Boolean = preferences.contains(key)

    @Suppress("UNCHECKED_CAST")
    fun get(): T = when (default) {
        is Int -> preferences.getInt(key, default)
        is Long -> preferences.getLong(key, default)
        else -> Double.fromBits(preferences.getLong(key, (default as Double).toRawBits()))
    } as T

    fun set(value: T) {
        val editor = preferences.edit()
        writeTo(editor, value)
        editor.apply()
    }

    fun delete() {
        preferences.edit().remove(key).apply()
    }

    fun writeTo(editor: SharedPreferences.Editor, value: T) {
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putLong(key, (value as Double).toRawBits())
        }
    }
}
