package preferences

import android.content.SharedPreferences
import io.reactivex.Observable
import java.util.Collections
import prefs.PreferenceIds

/**
 * Flags kept in one preferences file; each can be watched, starting with its value now.
 */
class PreferenceStore(private val sharedPreferences: SharedPreferences) {

    /** The config's typed preferences it holds, listed and by id; ActionDispatcher writes them all. */
    val preferences = mutableListOf<Preference<*>>()
    val preferenceMap = mutableMapOf<PreferenceIds.Key, Preference<*>>()

    // The preferences hold their listeners weakly: these keep the watched ones alive.
    private val listeners = Collections.synchronizedSet(HashSet<SharedPreferences.OnSharedPreferenceChangeListener>())

    fun getBoolean(key: String): BooleanSetting = BooleanSetting(key)

    inner class BooleanSetting(private val key: String) {
        fun get(): Boolean = sharedPreferences.getBoolean(key, false)

        fun set(value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

        fun asObservable(): Observable<Boolean> = Observable.create<Boolean> { emitter ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
                if (changed == key) emitter.onNext(get())
            }
            listeners.add(listener)
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
            emitter.setCancellable {
                sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
                listeners.remove(listener)
            }
            emitter.onNext(get())
        }
    }
}
