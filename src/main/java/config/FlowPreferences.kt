package config

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Shared preferences whose values are read as flows. */
class FlowPreferences(private val preferences: SharedPreferences) {

    fun getString(key: String, defaultValue: String) = StringPreference(key, defaultValue)

    inner class StringPreference(private val key: String, private val defaultValue: String) {
        /** The value now, then the value after each change of the key. */
        fun asStream(): Flow<String> = callbackFlow {
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
                if (changed == key) trySend(get())
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            send(get())
            awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }

        fun get(): String = preferences.getString(key, defaultValue) ?: defaultValue
    }
}
