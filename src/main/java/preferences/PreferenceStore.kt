package preferences

import android.content.SharedPreferences
import io.reactivex.Observable
import java.util.Collections

/**
 * Flags kept in one preferences file; each can be watched, starting with its value now.
 */
class PreferenceStore(private val preferences: SharedPreferences) {

    // The preferences hold their listeners weakly: these keep the watched ones alive.
    private val listeners = Collections.synchronizedSet(HashSet<SharedPreferences.OnSharedPreferenceChangeListener>())

    fun getBoolean(key: String): BooleanSetting = BooleanSetting(key)

    inner class BooleanSetting(private val key: String) {
        fun get(): Boolean = preferences.getBoolean(key, false)

        fun set(value: Boolean) = preferences.edit().putBoolean(key, value).apply()

        fun asObservable(): Observable<Boolean> = Observable.create<Boolean> { emitter ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
                if (changed == key) emitter.onNext(get())
            }
            listeners.add(listener)
            preferences.registerOnSharedPreferenceChangeListener(listener)
            emitter.setCancellable {
                preferences.unregisterOnSharedPreferenceChangeListener(listener)
                listeners.remove(listener)
            }
            emitter.onNext(get())
        }
    }
}
